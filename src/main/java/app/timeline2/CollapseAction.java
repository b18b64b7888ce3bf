/*
 * Button state saying that the thread under rootId can be collapsed; two instances are equal
 * exactly when their root ids are equal, and hashCode and toString use that single field too.
 */
package app.timeline2;

import androidx.annotation.NonNull;

import base.LazyFactory;
import kotlin.jvm.internal.Intrinsics;

/**
 * 折叠按钮状态。
 */
public final class CollapseAction extends LazyFactory {

    @NonNull
    public final String rootId;

    /**
     * A null root id is rejected up front, so equals and hashCode can rely on it.
     */
    public CollapseAction(@NonNull String rootId) {
        Intrinsics.checkNotNullParameter(rootId, "rootId");
        this.rootId = rootId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CollapseAction)) return false;
        CollapseAction that = (CollapseAction) other;
        return Intrinsics.areEqual(this.rootId, that.rootId);
    }

    @Override
    public final int hashCode() {
        return this.rootId.hashCode();
    }

    @NonNull
    @Override
    public final String toString() {
        return "Collapse(rootId=" + this.rootId + ")";
    }
}
