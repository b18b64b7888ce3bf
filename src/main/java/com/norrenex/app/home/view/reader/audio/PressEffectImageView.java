/*
 * Gives an image view press feedback. On touch down it shrinks its image to 0.9, fades itself to
 * 0.3 alpha and fades in a white circle behind the image. On release or cancel it runs the reverse
 * animations, each over 150 ms. The three static Property objects let ObjectAnimator drive the
 * private scale, alpha and background-alpha accessors. Scale is applied as a canvas transform
 * inside onDraw, not through the view's own scaleX and scaleY.
 */
package com.norrenex.app.home.view.reader.audio;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Property;
import android.view.MotionEvent;

import androidx.annotation.Keep;
import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public final class PressEffectImageView extends AppCompatImageView {
    /**
     * White fill for the press circle, starting fully transparent; its alpha carries the animated
     * background opacity.
     */
    private final Paint backgroundPaint;
    /**
     * Canvas scale applied in onDraw: 1 at rest, 0.9 when fully pressed.
     */
    private float scale;
    private final ObjectAnimator scaleDownAnimator;
    private final ObjectAnimator scaleUpAnimator;
    private final ObjectAnimator fadeInAlphaAnimator;
    private final ObjectAnimator fadeOutAlphaAnimator;
    private final ObjectAnimator fadeInBackgroundAnimator;
    private final ObjectAnimator fadeOutBackgroundAnimator;
    /**
     * The circle is drawn only while this is true.
     */
    private boolean isPressedEffect;
    private static final Property<PressEffectImageView, Float> SCALE = new Property<PressEffectImageView, Float>(Float.class, "scale") {
        @Override
        public Float get(PressEffectImageView v) { return v.getScale(); }
        @Override
        public void set(PressEffectImageView v, Float f) { v.setScale(f); }
    };
    private static final Property<PressEffectImageView, Float> VIEW_ALPHA = new Property<PressEffectImageView, Float>(Float.class, "viewAlpha") {
        @Override
        public Float get(PressEffectImageView v) { return v.getViewAlpha(); }
        @Override
        public void set(PressEffectImageView v, Float f) { v.setViewAlpha(f); }
    };
    private static final Property<PressEffectImageView, Float> BACKGROUND_ALPHA = new Property<PressEffectImageView, Float>(Float.class, "backgroundAlpha") {
        @Override
        public Float get(PressEffectImageView v) { return v.getBackgroundAlpha(); }
        @Override
        public void set(PressEffectImageView v, Float f) { v.setBackgroundAlpha(f); }
    };

    public PressEffectImageView(Context context) {
        this(context, null, 0, 6, null);
    }

    private final float getBackgroundAlpha() {
        // Paint alpha runs 0..255, so 76 reads back as about 0.298.
        return backgroundPaint.getAlpha() / 255.0f;
    }

    private final float getScale() {
        return this.scale;
    }

    private final float getViewAlpha() {
        return getAlpha();
    }

    private final void setBackgroundAlpha(float f) {
        // The value is truncated to an int, e.g. 0.3 becomes 76 rather than 77.
        backgroundPaint.setAlpha((int) (f * 255));
        invalidate();
    }

    private final void setScale(float f) {
        this.scale = f;
        // invalidate is needed because the scale only takes effect in the next onDraw.
        invalidate();
    }

    private final void setViewAlpha(float f) {
        setAlpha(f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (this.isPressedEffect) {
            float height = getHeight() / 2.0f;
            float width2 = getWidth() / 2.0f;
            // The radius is half the width, so the circle spans the full width around the view
            // centre.
            canvas.drawCircle(width2, height, width2, this.backgroundPaint);
        }
        canvas.save();
        // Scaling about the centre shrinks only the image; the circle was drawn before save and
        // keeps its full size.
        canvas.scale(getScale(), getScale(), getWidth() / 2.0f, getHeight() / 2.0f);
        super.onDraw(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // DOWN starts the press animations. UP and CANCEL both start the release animations; only
        // UP calls performClick. Returning true for every action keeps the whole gesture here.
        if (action != 0) {
            if (action == 1 || action == 3) {
                this.isPressedEffect = false;
                this.fadeInAlphaAnimator.start();
                this.fadeOutBackgroundAnimator.start();
                this.scaleUpAnimator.start();
                if (action == 1) {
                    performClick();
                }
            }
        } else {
            this.isPressedEffect = true;
            this.fadeOutAlphaAnimator.start();
            this.fadeInBackgroundAnimator.start();
            this.scaleDownAnimator.start();
        }
        return true;
    }

    public PressEffectImageView(Context context, AttributeSet set) {
        this(context, set, 0, 4, null);
    }

    public PressEffectImageView(Context context, AttributeSet set, int i) {
        super(context, set, i);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // -1 is 0xFFFFFFFF, opaque white; the alpha is then set to 0.
        paint.setColor(-1);
        paint.setAlpha(0);
        this.backgroundPaint = paint;
        this.scale = 1.0f;
        // The animators drive the private "scale", "viewAlpha" and "backgroundAlpha" properties above
        ObjectAnimator duration = ObjectAnimator.ofFloat(this, SCALE, 1.0f, 0.9f).setDuration(150L);
        this.scaleDownAnimator = duration;
        ObjectAnimator duration2 = ObjectAnimator.ofFloat(this, SCALE, 0.9f, 1.0f).setDuration(150L);
        this.scaleUpAnimator = duration2;
        ObjectAnimator duration3 = ObjectAnimator.ofFloat(this, VIEW_ALPHA, 1.0f, 0.3f).setDuration(150L);
        this.fadeOutAlphaAnimator = duration3;
        ObjectAnimator duration4 = ObjectAnimator.ofFloat(this, VIEW_ALPHA, 0.3f, 1.0f).setDuration(150L);
        this.fadeInAlphaAnimator = duration4;
        ObjectAnimator duration5 = ObjectAnimator.ofFloat(this, BACKGROUND_ALPHA, 0.0f, 0.3f).setDuration(150L);
        this.fadeInBackgroundAnimator = duration5;
        ObjectAnimator duration6 = ObjectAnimator.ofFloat(this, BACKGROUND_ALPHA, 0.3f, 0.0f).setDuration(150L);
        this.fadeOutBackgroundAnimator = duration6;
        // View-level scale stays at 1; the shrink comes only from the canvas scale.
        setScaleX(1.0f);
        setScaleY(1.0f);
    }

    public PressEffectImageView(Context context, AttributeSet set, int i, int i10, DefaultConstructorMarker defaultConstructorMarker) {
        // Default-argument constructor: bit 2 replaces set with null and bit 4 replaces i with 0.
        // The one-argument constructor's mask 6 defaults both, and the two-argument constructor's
        // mask 4 defaults only the style.
        this(context, (i10 & 2) != 0 ? null : set, (i10 & 4) != 0 ? 0 : i);
    }
}
