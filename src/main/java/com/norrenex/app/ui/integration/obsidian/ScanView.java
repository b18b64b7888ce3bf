/*
 * Draws a scanner overlay: a mask colour over the whole view with a rounded square hole in the
 * centre, a laser image sweeping down through the hole, and stroked arcs on the four corners.
 * layout builds the frame rectangle, its rounded path and the laser bitmap from vfSize and
 * vfCornerRadius, and onDraw reads them, so a layout pass must come before the first draw.
 * laserProgress, from 0 to 100, sets the laser's vertical position, and its setter redraws the
 * view.
 */
package com.norrenex.app.ui.integration.obsidian;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import app.image.ImageLoader;
import app.callbacks.DimenUtils;
import app.ui.util.UiHelpers;

import java.util.Objects;

public final class ScanView extends View {
    public final Drawable laserDrawable;
    /**
     * Erases pixels with DST_OUT, punching the frame shape out of the mask drawn just before it.
     */
    public final Paint maskPaint;
    public final RectF frameRect;
    public final Path framePath;
    public final Paint cornerPaint;
    public final RectF cornerRect;
    /**
     * The laser's position as a percentage of its travel; it starts at 50.
     */
    public float laserProgress;
    public int maskColor;
    public int vfBorderColor;
    public float vfSize;
    public float vfCornerRadius;
    /**
     * Built in layout to match the frame width; it is null until the first layout.
     */
    public Bitmap laserBitmap;

    public final Paint getCornerPaint() {
        return cornerPaint;
    }

    public final RectF getCornerRect() {
        return cornerRect;
    }

    public final float getLaserProgress() {
        return laserProgress;
    }

    public final int getMaskColor() {
        return maskColor;
    }

    public final int getVfBorderColor() {
        return vfBorderColor;
    }

    public final float getVfCornerRadius() {
        return vfCornerRadius;
    }

    public final float getVfSize() {
        return vfSize;
    }

    @Override
    public final void layout(int left, int top, int right, int bottom) {
        super.layout(left, top, right, bottom);
        // Fall back to 70% of the width when the configured frame does not fit
        if (vfSize >= (float) getWidth() || vfSize <= 0.0F) {
            vfSize = (float) getWidth() * 0.7F;
        }

        // Centres the square frame. For a 1080×1920 view and vfSize 756: left = (1080 − 756) / 2 =
        // 162, top = (1920 − 756) / 2 = 582, right = 918 and bottom = 1338.
        float frameLeft = (float) getWidth() - vfSize;
        float divisor = 2.0F;
        frameLeft /= divisor;
        float frameTop = ((float) getHeight() - vfSize) / divisor;
        float frameRight = (float) getWidth() - frameLeft;
        float frameBottom = (float) getHeight() - frameTop;
        this.frameRect.set(frameLeft, frameTop, frameRight, frameBottom);
        float rx = vfCornerRadius;
        float ry = vfCornerRadius;
        // reset drops the previous outline, since layout can run many times.
        framePath.reset();
        framePath.addRoundRect(this.frameRect, rx, ry, Path.Direction.CW);
        // Scale the laser drawable to the frame width, keeping its aspect ratio
        float scale = this.frameRect.width() / (float) laserDrawable.getIntrinsicWidth();
        float bitmapWidth = this.frameRect.width();
        // For example, a 756 px frame and a drawable 378 px wide and 40 px high give scale 2 and
        // an 756×80 bitmap.
        float bitmapHeight = (float) laserDrawable.getIntrinsicHeight() * scale;
        // A new bitmap is allocated on every layout call.
        laserBitmap = UiHelpers.drawableToBitmap(
                laserDrawable,
                DimenUtils.roundToInt(bitmapWidth), DimenUtils.roundToInt(bitmapHeight),
                Bitmap.Config.ARGB_8888
        );
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fills the whole view with maskColor; the DST_OUT path then clears the rounded frame so
        // what lies beneath shows through.
        canvas.drawColor(maskColor);
        canvas.drawPath(framePath, maskPaint);
        canvas.save();
        // Clipping to the frame path hides any part of the laser outside the hole, including its
        // starting point above the frame.
        canvas.clipPath(this.framePath);
        // The laser sweeps from just above the frame down to its bottom edge
        int laserHeight = laserBitmap.getHeight();
        float laserMinY = this.frameRect.top - (float) laserHeight;
        float laserRangeY = this.frameRect.bottom - laserMinY;
        // With top 582, bottom 1338 and an 80 px laser, laserMinY is 502 and the range is 836.
        // Progress 50 places the bitmap at 418 + 502 = 920; progress 0 puts it at 502, wholly
        // above the frame and clipped; progress 100 puts it at 1338, wholly below and clipped.
        float currentY = this.laserProgress / (float) 100 * laserRangeY + laserMinY;
        canvas.drawBitmap(laserBitmap, this.frameRect.left, currentY, null);
        // restore removes the clip so the corner arcs below can draw over the frame edge.
        canvas.restore();
        // Each arc uses a box twice the corner radius, matching the rounded corners of framePath;
        // a radius of 72 gives a 144×144 box at each corner.
        float cornerRadiusX = vfCornerRadius * (float) 2;
        float cornerRadiusY = vfCornerRadius * (float) 2;
        float cornerSweep = 90.0F;
        float l = this.frameRect.left;
        float t = this.frameRect.top;
        float r = this.frameRect.left + cornerRadiusX;
        float b = this.frameRect.top + cornerRadiusY;
        this.cornerRect.set(l, t, r, b);
        // Angles run clockwise from 3 o'clock. −180 starts at the left and sweeps 90° up to the
        // top for the top-left corner; −90 covers top-right, 0 bottom-right and 90 bottom-left.
        canvas.drawArc(this.cornerRect, -180.0F, cornerSweep, false, cornerPaint);
        l = this.frameRect.right - cornerRadiusX;
        t = this.frameRect.top;
        r = this.frameRect.right;
        b = this.frameRect.top + cornerRadiusY;
        this.cornerRect.set(l, t, r, b);
        canvas.drawArc(this.cornerRect, -90.0F, cornerSweep, false, cornerPaint);
        l = this.frameRect.left;
        t = this.frameRect.bottom - cornerRadiusY;
        r = this.frameRect.left + cornerRadiusX;
        b = this.frameRect.bottom;
        this.cornerRect.set(l, t, r, b);
        canvas.drawArc(this.cornerRect, cornerSweep, cornerSweep, false, cornerPaint);
        l = this.frameRect.right - cornerRadiusX;
        t = this.frameRect.bottom - cornerRadiusY;
        r = this.frameRect.right;
        b = this.frameRect.bottom;
        this.cornerRect.set(l, t, r, b);
        canvas.drawArc(this.cornerRect, 0.0F, cornerSweep, false, cornerPaint);
    }

    public final void setLaserProgress(float laserProgress) {
        this.laserProgress = laserProgress;
        // invalidate makes every change, such as each animator frame, redraw the laser.
        invalidate();
    }

    public final void setMaskColor(int maskColor) {
        this.maskColor = maskColor;
    }

    public final void setVfBorderColor(int vfBorderColor) {
        this.vfBorderColor = vfBorderColor;
    }

    public final void setVfCornerRadius(float vfCornerRadius) {
        // The radius feeds both the path built in layout and the arcs in onDraw, so the path only
        // follows after the next layout.
        this.vfCornerRadius = vfCornerRadius;
    }

    public final void setVfSize(float vfSize) {
        // vfSize is read only in layout, so a new size shows after the next layout pass.
        this.vfSize = vfSize;
    }

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        frameRect = new RectF();
        framePath = new Path();
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.maskPaint = new Paint(1);
        this.laserProgress = 50.0F;
        this.cornerPaint = new Paint(1);
        cornerRect = new RectF();
        this.maskColor = this.getContext().getColor(2131100586);
        this.vfBorderColor = this.getContext().getColor(2131100592);
        Drawable drawable = ImageLoader.loadDrawable(context, 2131231400);
        // Construction fails with a NullPointerException if the laser drawable cannot be loaded.
        Objects.requireNonNull(drawable);
        laserDrawable = drawable;
        this.vfSize = (float) DimenUtils.dpToPx(context, 300);
        this.vfCornerRadius = (float) DimenUtils.dpToPx(context, 24);
        this.maskPaint.setStyle(Paint.Style.FILL);
        this.maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // The corner colour is copied from vfBorderColor once, here.
        cornerPaint.setColor(vfBorderColor);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setStrokeCap(Paint.Cap.ROUND);
        // Round-capped stroke, 6 dp wide as converted by DimenUtils.dpToPx.
        cornerPaint.setStrokeWidth((float) DimenUtils.dpToPx(context, 6));
    }
}
