/*
 * Draws a horizontal seek bar, centred vertically and drawn taller when expanded. It has a rounded
 * translucent track, a brighter fill proportional to progress in 0..1, and a thin white thumb at
 * the fill's edge. Touches go to a TouchListener built with this view.
 */
package com.norrenex.app.home.view.reader.audio;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.norrenex.app.utils.ext.ContextExtKt;

import kotlin.jvm.functions.Function2;

import app.network.MathUtils;

import app.reader.TouchListener;

public final class AudioProgressBar extends View {

    public static final int DEFAULT_STATE;
    public final Paint progressPaint;
    public final Paint thumbPaint;
    public final Paint trackPaint;
    public Function2 onProgressChanged;
    public float progress;
    public boolean dragging;
    public boolean expanded;

    static {
        DEFAULT_STATE = 0;
    }

    public AudioProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Paint progressPaint = new Paint(1);
        progressPaint.setColor(Color.parseColor("#66FFFFFF"));
        this.progressPaint = progressPaint;
        Paint thumbPaint = new Paint(1);
        thumbPaint.setColor(Color.parseColor("#FFFFFF"));
        this.thumbPaint = thumbPaint;
        Paint trackPaint = new Paint(1);
        trackPaint.setColor(Color.parseColor("#1AFFFFFF"));
        this.trackPaint = trackPaint;
        setOnTouchListener(new TouchListener(1, this));
    }

    public final Function2 getOnProgressChanged() {
        return this.onProgressChanged;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float floatValue = ContextExtKt.dp(12);
        // Track height is 40dp, or 48dp when expanded; the corner radius is 12dp.
        float floatValue2 = ContextExtKt.dp(this.expanded ? 48 : 40);
        float centerY = getHeight() / 2.0f;
        float halfTrack = floatValue2 / 2;
        float height = centerY - halfTrack;
        float f = halfTrack + centerY;
        RectF rectF = new RectF(0.0f, height, getWidth(), f);
        canvas.drawRoundRect(rectF, floatValue, floatValue, this.trackPaint);
        // The fill is clipped to the rounded track so its left end follows the curved corners;
        // save and restore drop the clip before the thumb is drawn.
        canvas.save();
        Path path = new Path();
        path.addRoundRect(rectF, floatValue, floatValue, Path.Direction.CW);
        canvas.clipPath(path);
        float width = getWidth() * this.progress;
        canvas.drawRect(new RectF(0.0f, height, width, f), this.progressPaint);
        canvas.restore();
        float floatValue3 = ContextExtKt.dp(6);
        float floatValue4 = ContextExtKt.dp(this.expanded ? 54 : 46);
        // The thumb is 6dp wide and 6dp taller than the track, and its left edge is clamped to
        // keep it inside the view. At 1px per dp, a 300px wide view at progress 1 puts it at 294.
        float clamp = MathUtils.clamp(width, 0.0f, getWidth() - floatValue3);
        float halfThumb = floatValue4 / 2;
        RectF rectF2 = new RectF(clamp, centerY - halfThumb, floatValue3 + clamp, centerY + halfThumb);
        float floatValue5 = ContextExtKt.dp(2);
        canvas.drawRoundRect(rectF2, floatValue5, floatValue5, this.thumbPaint);
    }

    public final void setOnProgressChanged(Function2 themeFunction) {
        this.onProgressChanged = themeFunction;
    }

    public final void setProgress(float f) {
        // Out-of-range values are clamped, e.g. 1.2 becomes 1.0, before repainting.
        this.progress = MathUtils.clamp(f, 0.0f, 1.0f);
        invalidate();
    }
}
