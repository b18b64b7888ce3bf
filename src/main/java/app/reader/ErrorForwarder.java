/*
 * Forwards an error message from a request callback to the follow-up fragment by scheduling a
 * RegenerateCallback through ResponseUtils.runIfAttached.
 */
package app.reader;

import kotlin.jvm.internal.Ref;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.util.ResponseUtils;

public final class ErrorForwarder implements Function1 {
    public final int mode;
    public final FollowUpFragment dispatcher;
    public final int index;
    public final Ref.BooleanRef target;
    public final int extra;

    public ErrorForwarder(FollowUpFragment dispatcher, int index, Ref.BooleanRef target, int extra, int mode) {
        this.mode = mode;
        this.dispatcher = dispatcher;
        this.index = index;
        this.target = target;
        this.extra = extra;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        // Mode 0 builds the callback with a last argument of 1, and every other mode passes 0.
        // Both branches reject a null message before scheduling anything.
        switch (this.mode) {
            case 0:
                String errorMsg = (String) obj;
                Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
                ResponseUtils.runIfAttached(this.dispatcher, new RegenerateCallback(this.index, this.dispatcher, this.target, errorMsg, this.extra, 1));
                break;
            default:
                String errorMsg2 = (String) obj;
                Intrinsics.checkNotNullParameter(errorMsg2, "errorMsg");
                ResponseUtils.runIfAttached(this.dispatcher, new RegenerateCallback(this.index, this.dispatcher, this.target, errorMsg2, this.extra, 0));
                break;
        }
        // Returns Unit so the class fits a Kotlin callback that takes a String and returns
        // nothing.
        return Unit.INSTANCE;
    }
}
