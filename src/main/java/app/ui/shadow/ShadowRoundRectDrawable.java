/*
 * Paints its bounds as a rounded rectangle in up to three layers: an optional blurred shadow, then
 * the fill, then an optional stroke. Fill and stroke colours come from optional ColorStateLists.
 * They are resolved into the paints when the drawable state changes, not during draw, so draw only
 * reads the paints.
 */
package app.ui.shadow;

import app.callbacks.DimenUtils;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import kotlin.jvm.internal.Intrinsics;

public final class ShadowRoundRectDrawable extends Drawable {
    public ColorStateList fillColors;
    /**
     * Flag value 5 is ANTI_ALIAS_FLAG | DITHER_FLAG, used by all three paints.
     */
    public final Paint fillPaint = new Paint(5);
    public float shadowRadius;
    public int shadowColor;
    public final Paint shadowPaint = new Paint(5);
    public float strokeWidth;
    public final Paint strokePaint = new Paint(5);

    public ColorStateList strokeColors;
    public final Rect boundsRect = new Rect();
    public final RectF boundsRectF = new RectF();
    /**
     * -1 means unset. The first draw replaces it with half the width, giving a pill shape, and it
     * then stays fixed. Each draw still caps it at half the current width.
     */
    public float cornerRadius = -1f;

    public ShadowRoundRectDrawable() {
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        shadowPaint.setAntiAlias(true);
        shadowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        int[] state = getState();
        Intrinsics.checkNotNullExpressionValue(state, "state");
        // Both colour lists are still null here, so this call leaves the paints unchanged.
        updateColors(state);
    }

    /**
     * Picks each paint's colour for stateSet, falling back to its current colour when the list has
     * no match. It reports whether either colour changed, which onStateChange passes on so the
     * drawable is redrawn.
     */
    public final boolean updateColors(int[] stateSet) {
        boolean changed = false;
        if (fillColors != null) {
            int previousColor = fillPaint.getColor();
            int newColor = fillColors.getColorForState(stateSet, previousColor);
            if (previousColor != newColor) {
                fillPaint.setColor(newColor);
                changed = true;
            }
        }
        if (strokeColors != null) {
            int previousColor = strokePaint.getColor();
            int newColor = strokeColors.getColorForState(stateSet, previousColor);
            if (previousColor != newColor) {
                strokePaint.setColor(newColor);
                // Returning here skips nothing: any fill change has already been applied, and the
                // answer is true either way.
                return true;
            }
        }
        return changed;
    }

    @Override
    public final boolean onStateChange(int[] state) {
        Intrinsics.checkNotNullParameter(state, "state");
        return updateColors(state);
    }

    @Override
    public final boolean isStateful() {
        ColorStateList colorStateList;
        // Reports stateful when either colour list reacts to state, so that the framework calls
        // onStateChange.
        return super.isStateful() || ((colorStateList = fillColors) != null && colorStateList.isStateful()) || (colorStateList = strokeColors) != null && colorStateList.isStateful();
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        Intrinsics.checkNotNullParameter(bounds, "bounds");
        super.onBoundsChange(bounds);
    }

    @Override
    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        final Rect bounds = boundsRect;
        copyBounds(bounds);
        final RectF rectF = boundsRectF;
        rectF.set(bounds);
        if (cornerRadius == -1.0f) {
            cornerRadius = rectF.width() / 2.0f;
        }
        float radius = Math.min(this.cornerRadius, rectF.width() / 2.0f);
        // One dp in whole pixels, for example 3 at density 3. It sets both the shadow inset and
        // the extra blur.
        float radiusPixels = DimenUtils.roundToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, Resources.getSystem().getDisplayMetrics()));
        if (shadowRadius > 0.0f && shadowColor != 0) {
            final Paint shadowPaint = this.shadowPaint;
            shadowPaint.setColor(shadowColor);
            // The blur is shadowRadius plus 1 dp, capped at the corner radius. For example, width
            // 100 gives radius 50, and shadowRadius 8 at 3 px per dp gives min(11, 50) = 11. The
            // rect is inset by 1 dp for the shadow and restored before the fill and stroke are
            // drawn.
            shadowPaint.setShadowLayer(Math.min(shadowRadius + radiusPixels, radius), 0.0f, 0.0f, shadowColor);
            rectF.inset(radiusPixels, radiusPixels);
            canvas.drawRoundRect(rectF, radius, radius, shadowPaint);
            rectF.inset(-radiusPixels, -radiusPixels);
        }
        canvas.drawRoundRect(rectF, radius, radius, fillPaint);
        if (strokeWidth > 0.0f) {
            strokePaint.setStrokeWidth(strokeWidth);
            canvas.drawRoundRect(rectF, radius, radius, strokePaint);
        }
    }

    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, because the corners and shadow leave some pixels only
        // partly covered.
        return -3;
    }
}
