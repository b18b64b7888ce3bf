/*
 * Draws a circular progress ring: a full background circle in progressBgColor, with an arc in
 * progressColor on top that starts at the top and sweeps clockwise in proportion to progress. For
 * example, 0.5 covers the right half. The setters only store values, which the view shows on its
 * next draw.
 */
package com.norrenex.app.ui.park;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.norrenex.app.R;

import app.callbacks.DimenUtils;

public final class ReadProgressView extends View {
    public float progress = 0.5f;
    public TextPaint progressPaint = new TextPaint(1);
    public float ringLineWidth = 10.0f;
    public int progressBgColor = this.getR().getColor(R.color.ledge_select, null);
    public int progressColor = this.getR().getColor(R.color.ledge_primary, null);

    public ReadProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The default of 10 is replaced with 2dp before the stroke width is set from it.
        ringLineWidth = DimenUtils.dp(context, 2);
        // onDraw never sets a style, so the ring relies on this stroke style; a paint passed to
        // setProgressPaint is drawn with its own style and width.
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(ringLineWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    private final Resources getR() {
        return getResources();
    }
    
    public final float getProgress() {
        return progress;
    }
    
    public final void setProgress(float value) {
        progress = value;
    }
    
    public final TextPaint getProgressPaint() {
        return progressPaint;
    }
    
    public final void setProgressPaint(TextPaint value) {
        progressPaint = value;
    }
    
    public final float getRingLineWidth() {
        return ringLineWidth;
    }
    
    public final void setRingLineWidth(float value) {
        ringLineWidth = value;
    }
    
    public final int getProgressBgColor() {
        return progressBgColor;
    }
    
    public final void setProgressBgColor(int value) {
        progressBgColor = value;
    }
    public final int getProgressColor() {
        return progressColor;
    }
    public final void setProgressColor(int value) {
        progressColor = value;
    }
    
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke width keeps the ring inside the view bounds.
        float pl = ringLineWidth / 2;
        RectF oval = new RectF(pl, pl, getWidth() - pl, getHeight() - pl);

        progressPaint.setColor(progressBgColor);
        canvas.drawArc(oval, 270f, 360f, false, progressPaint);

        progressPaint.setColor(progressColor);
        // The sweep is 360 × progress from 270°, so 0.25 draws a quarter ring from the top to the
        // right side.
        canvas.drawArc(oval, 270f, 360f * progress, false, progressPaint);
    }
}
