/*
 * Over-scroll policy that calls a callback once a pull passes a threshold. canOverScroll reads the
 * behavior's current offset, calls onTrigger when the offset is zero or below and its magnitude
 * exceeds threshold, and always returns false. getSnapOffset and getOverScrollRatio return values
 * derived from the offset and maxDistance fixed in the constructor.
 */
package app.ui.overscroll;

import android.content.Context;
import android.view.View;

import com.norrenex.app.ui.common.overscroll.BaseOverScrollBehavior;

import app.callbacks.DimenUtils;

import kotlin.jvm.functions.Function0;

import view.overscroll.DefaultOverScrollCallback;

import app.network.MathUtils;

public final class OverScrollDismissHandler extends DefaultOverScrollCallback {
    public final int offset;
    public final Function0 onTrigger;
    public final float maxDistance;
    public final float threshold;

    /**
     * maxDistance is 150 dp. offset is the smaller of 100 dp and the threshold, rounded, minus 5.
     */
    public OverScrollDismissHandler(Context context, float f, Function0 onDismiss) {
        this.threshold = f;
        this.onTrigger = onDismiss;
        this.maxDistance = DimenUtils.dp(context, 150);
        // For example, if 100 dp is 300 px and the threshold is 250, offset is 250 - 5 = 245.
        this.offset = Math.round(Math.min(DimenUtils.dp(context, 100), f)) - 5;
    }

    @Override
    public final boolean canOverScroll(BaseOverScrollBehavior baseOverScrollBehavior, View view) {
        int offset = baseOverScrollBehavior.getOffset(view);
        // Only the negative direction counts: with threshold 200, an offset of -250 triggers and
        // +250 does not. Every call past the threshold invokes onTrigger again.
        if (offset <= 0 && Math.abs(offset) > this.threshold) {
            this.onTrigger.invoke();
        }
        return false;
    }

    @Override
    public final int getSnapOffset(BaseOverScrollBehavior baseOverScrollBehavior, View view, int i) {
        int i2 = this.offset;
        // Directions 2 and 8 get the positive offset and any other direction gets its negation; an
        // offset of 95 gives 95 or -95.
        return i == 2 || i == 8 ? i2 : -i2;
    }

    @Override
    public final float getOverScrollRatio(BaseOverScrollBehavior baseOverScrollBehavior, View view, int i) {
        // 1 + 4 × distance / maxDistance, kept within 1 and 5. At half of maxDistance the value
        // is 3.
        return MathUtils.clamp(4 * (Math.abs(baseOverScrollBehavior.getOffset(view)) * 1.0f / this.maxDistance) + 1, 1.0f, 5.0f);
    }
}
