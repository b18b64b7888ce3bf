/*
 * ifSuccess calls the callback with the data only for a Success; other results do nothing.
 */
package app.net;

import kotlin.jvm.functions.Function1;

public abstract class Result<T> {
    public final void ifSuccess(Function1 oneArgFunction) {
        if (this instanceof Success) {
            oneArgFunction.invoke(((Success) this).data);
        }
    }


}
