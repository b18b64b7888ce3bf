/*
 * Failure result holding a non-null message, with equality and hash taken from the message alone.
 */
package app.net;

import app.callbacks.AppUtils;

public final class Failure<T> extends Result<T> {
    public final String message;

    public Failure(String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    public boolean equals(Object object) {
        if (this == object) return true;
        // The type argument is not compared, so Failure<A> and Failure<B> with one message are
        // equal.
        if (!(object instanceof Failure)) return false;
        Failure failure = (Failure) object;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.message, failure.message);
    }

    public int hashCode() {
        return this.message.hashCode();
    }

    public String toString() {
        return AppUtils.concatThreeBuilder("Failure(message=", this.message, ")");
    }
}
