package app.net;

import app.adapter2.MemoryCache;

public abstract class CookieSpecs {

    /**
     * One cache shared by every caller, created at class load.
     */
    public static final MemoryCache cookieSpec = new MemoryCache("cookie-sp");

}
