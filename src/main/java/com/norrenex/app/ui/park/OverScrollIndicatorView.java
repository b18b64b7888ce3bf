/*
 * Draws a circular progress ring with a filled inner disc and a centered icon bitmap. The ring
 * starts at the top and sweeps clockwise in proportion to progress. setProgress also hides the
 * view when progress is zero or below, and triggers a redraw. The other setters only store fields,
 * which take effect on a later draw.
 */
package com.norrenex.app.ui.park;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.norrenex.app.R;

import app.callbacks.DimenUtils;

import app.ui.util.UiHelpers;

import app.image.ImageLoader;

public final class OverScrollIndicatorView extends View {
    public float progress = 0.5f;
    public TextPaint progressPaint = new TextPaint(1);
    public float ringLineWidth = 10.0f;
    /**
     * Field initializers run after the View constructor, so getResources is already usable here.
     */
    public final int fullBgColor = this.getR().getColor(R.color.ledge_secondary_bg, null);
    public final int progressBgColor = this.getR().getColor(R.color.ledge_select, null);
    public int progressColor = this.getR().getColor(R.color.ledge_primary_bg, null);
    public final Bitmap icon;

    public OverScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The default of 10 is replaced with 2dp before the paint's stroke width is set from it.
        ringLineWidth = DimenUtils.dp(context, 2);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(ringLineWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        
        Drawable iv = ImageLoader.getDrawable(context, R.drawable.ic_icon);
        // The icon is converted to a Bitmap once here and reused on every draw.
        icon = UiHelpers.toBitmapWithDefaults(iv, 7);

    }

    private final Resources getR() {
        return getResources();
    }
    
    public final float getProgress() {
        return progress;
    }
    
    public final void setProgress(float value) {
        progress = value;
        // Any positive progress makes the view opaque; zero or a negative value makes it fully
        // transparent.
        if (value > 0f) {
            setAlpha(1.0f);
        } else {
            setAlpha(0.0f);
        }
        invalidate();
    }
    
    public final int getFullBgColor() {
        return fullBgColor;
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
    
    
    public final int getProgressColor() {
        return progressColor;
    }
    
    public final void setProgressColor(int value) {
        progressColor = value;
    }
    
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float pl = ringLineWidth / 2f;
        // Insetting by half the stroke width keeps the stroked ring inside the view bounds.
        RectF oval = new RectF(pl, pl, getWidth() - pl, getHeight() - pl);

        // The style is reset to STROKE because the inner disc leaves the shared paint in FILL at
        // the end of each draw.
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(progressBgColor);
        canvas.drawArc(oval, 270f, 360f, false, progressPaint);

        progressPaint.setColor(progressColor);
        // The sweep is 360 × progress, starting at 270°, the top; e.g. 0.25 draws a quarter ring
        // clockwise to the right side.
        canvas.drawArc(oval, 270f, 360f * progress, false, progressPaint);
    
        float pla = DimenUtils.dp(getContext(), 2);
        
        // Inner filled disc, inset from the ring
        oval.set(oval.left + pla, oval.top + pla, oval.right - pla, oval.bottom - pla);
        // The disc switches to fullBgColor only when progress is exactly 1f.
        progressPaint.setColor(progress==1f? fullBgColor : progressBgColor);
        progressPaint.setStyle(Paint.Style.FILL);
        canvas.drawArc(oval, 270f, 360f, false, progressPaint);
    
        // The bitmap is centered using its pixel size.
        canvas.drawBitmap(icon,
                (getWidth() - icon.getWidth()) / 2f,
                (getHeight() - icon.getHeight()) / 2f,
                null);
        
    }
}
