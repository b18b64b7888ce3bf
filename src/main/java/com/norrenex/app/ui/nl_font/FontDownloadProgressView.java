/*
 * Draws a horizontal progress bar: a rectangle filled in the theme's primary color runs from the
 * left edge across progress percent of the view's width, at full height. setProgress stores a
 * clamped value and asks for a redraw.
 */
package com.norrenex.app.ui.nl_font;

import app.callbacks.DimenUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.norrenex.app.R;

import kotlin.jvm.internal.Intrinsics;

public final class FontDownloadProgressView extends View {
    /**
     * Anti-aliased fill paint (flag 1 is Paint.ANTI_ALIAS_FLAG), created once in the constructor
     * and reused on every draw.
     */
    public final Paint paint;
    public int progress;
    public final Rect progressRect;

    public FontDownloadProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        int barWidth = DimenUtils.roundToInt((((float) this.progress) / 100.0f) * ((float) getWidth()));
        int barHeight = getHeight();
        this.progressRect = new Rect(0, 0, barWidth, barHeight);
        Paint barPaint = new Paint(1);
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setColor(context.getColor(R.color.md_theme_primary));
        this.paint = barPaint;
    }

    public final int getProgress() {
        return this.progress;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // The width is recomputed on each draw, so changes in view size are picked up; e.g.
        // progress 40 on a 500 px wide view gives round(0.4 × 500) = 200 px.
        int barWidth = DimenUtils.roundToInt((((float) this.progress) / 100.0f) * ((float) getWidth()));
        int barHeight = getHeight();
        Rect rect = this.progressRect;
        rect.set(0, 0, barWidth, barHeight);
        canvas.drawRect(rect, this.paint);
    }

    public final void setProgress(int value) {
        // Clamps to 0..100, so -5 draws nothing and 130 fills the whole width.
        if (value < 0) {
            value = 0;
        } else if (value > 100) {
            value = 100;
        }
        this.progress = value;
        invalidate();
    }
}
