package app.net;

import dh.l_2;

public abstract class Result {
    /**
     * Runs the function on Success data only; other results are ignored.
     */
    public final void ifSuccess(l_2 oneArgFunction) {
        if (this instanceof Success) {
            oneArgFunction.invoke(((Success) this).data);
        }
    }


}
