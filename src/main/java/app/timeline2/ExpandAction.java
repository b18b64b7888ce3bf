/*
 * Button state saying that the thread under rootId can be expanded; like the collapse state, it
 * takes equality and hashing from rootId alone.
 */
package app.timeline2;

import androidx.annotation.NonNull;

import base.LazyFactory;
import kotlin.jvm.internal.Intrinsics;

/**
 * 展开按钮状态。
 */
public final class ExpandAction extends LazyFactory {

    @NonNull
    public final String rootId;

    /**
     * A null root id is rejected here, which lets hashCode call rootId.hashCode() without a check.
     */
    public ExpandAction(@NonNull String rootId) {
        Intrinsics.checkNotNullParameter(rootId, "rootId");
        this.rootId = rootId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ExpandAction)) return false;
        ExpandAction that = (ExpandAction) other;
        return Intrinsics.areEqual(this.rootId, that.rootId);
    }

    @Override
    public final int hashCode() {
        return this.rootId.hashCode();
    }

    @NonNull
    @Override
    public final String toString() {
        return "Expand(rootId=" + this.rootId + ")";
    }
}
