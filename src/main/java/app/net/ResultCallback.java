/*
 * Callback that posts each non-null result it receives to a LiveData, usable off the main thread
 * because postValue is used.
 */
package app.net;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ResultCallback implements Function1 {
    public final int kind;
    public final MutableLiveData target;

    public ResultCallback(MutableLiveData target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object o) {
        // Both kinds post the result to target, and Unit is returned either way.
        switch (kind) {
            case 0:
                // A null result throws here before anything is posted.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(o, "result");
                this.target.postValue(o);
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(o, "result");
                target.postValue(o);
                break;

        }
        // Returning Unit satisfies the Function1 contract for Kotlin callers expecting no value.
        return Unit.INSTANCE;
    }

}
