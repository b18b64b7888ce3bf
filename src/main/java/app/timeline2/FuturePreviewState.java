/*
 * Holds, as a value type, the dot view and icon view of one date cell. Both views must be
 * non-null, and the constructor rejects null for either. Two instances are equal when both view
 * references compare equal.
 */
package app.timeline2;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

public final class FuturePreviewState {
    public final View dotView;
    public final ImageView iconView;

    public FuturePreviewState(View dotView, ImageView iconView) {
        Intrinsics.checkNotNullParameter(dotView, "dotView");
        Intrinsics.checkNotNullParameter(iconView, "iconView");
        this.dotView = dotView;
        this.iconView = iconView;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FuturePreviewState)) {
            return false;
        }
        FuturePreviewState futurePreviewState = (FuturePreviewState) other;
        return Intrinsics.areEqual(this.dotView, futurePreviewState.dotView) && Intrinsics.areEqual(this.iconView, futurePreviewState.iconView);
    }

    @Override
    public final int hashCode() {
        // Combined as dotView.hashCode() * 31 + iconView.hashCode(), which matches equals because
        // it uses the same two fields.
        return this.iconView.hashCode() + (this.dotView.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "FuturePreviewState(dotView=" + this.dotView + ", iconView=" + this.iconView + ")";
    }
}
