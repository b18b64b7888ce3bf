/*
 * Stores a clamped 0-to-1 value and redraws on each change. onDraw rebuilds the oval bounds from
 * the current size every pass, then paints a translucent white track under an opaque white,
 * round-capped arc whose sweep is the progress.
 */
package com.norrenex.app.home.view.reader.theme;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The download progress of a theme's resources, drawn as a ring that fills clockwise from the top.
 * progress runs from 0 to 1.
 */
public final class ResDownloadProgressView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float progress;

    public ResDownloadProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Three dp in pixels, shared by both paints, e.g. density 2 gives a 6 px stroke.
        float stroke = 3 * context.getResources().getDisplayMetrics().density;
        this.trackPaint.setStyle(Paint.Style.STROKE);
        this.trackPaint.setStrokeWidth(stroke);
        this.trackPaint.setColor(0x66FFFFFF);
        this.progressPaint.setStyle(Paint.Style.STROKE);
        this.progressPaint.setStrokeWidth(stroke);
        this.progressPaint.setStrokeCap(Paint.Cap.ROUND);
        this.progressPaint.setColor(0xFFFFFFFF);
    }

    public final float getProgress() {
        return this.progress;
    }

    /** Values outside 0..1 are clamped. */
    public final void setProgress(float value) {
        this.progress = Math.max(0.0f, Math.min(1.0f, value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on the oval's edge, so this inset keeps it inside the view.
        float inset = this.trackPaint.getStrokeWidth();
        this.bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(this.bounds, this.trackPaint);
        // -90 degrees is the top. The sweep is 360 times progress, e.g. 0.25 gives 90 degrees,
        // ending at the right.
        canvas.drawArc(this.bounds, -90.0f, 360.0f * this.progress, false, this.progressPaint);
    }
}
