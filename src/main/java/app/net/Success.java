package app.net;

/**
 * A result that carries the server's data; it stands beside Failure under Result.
 */
public final class Success<T> extends Result<T> {
    public final T data;
    /** The same data under the other name that callers read. */
    public final T value;

    public Success(T data) {
        this.data = data;
        this.value = data;
    }

    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof Success)) return false;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.data, ((Success) object).data);
    }

    public int hashCode() {
        return this.data == null ? 0 : this.data.hashCode();
    }

    public String toString() {
        return "Success(data=" + this.data + ")";
    }
}
