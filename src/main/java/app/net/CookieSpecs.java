/*
 * Holds one shared CacheDispatcher built once with the name cookie-sp.
 */
package app.net;

import app.adapter2.CacheDispatcher;

public abstract class CookieSpecs {

    public static final CacheDispatcher cookieSpec = new CacheDispatcher("cookie-sp");

}
