// Stand-in for the OpenImage library, which no registry serves; what it does is in the class comment.
package com.flyjingfish.openimagelib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the OpenImage library's loading spinner, which no registry serves: a turning arc
 * drawn while the view is shown.
 */
public class LoadingView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float angle;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0xFFFFFFFF);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float stroke = Math.max(2.0f, size / 12.0f);
        paint.setStrokeWidth(stroke);
        oval.set((getWidth() - size) / 2 + stroke, (getHeight() - size) / 2 + stroke,
                (getWidth() + size) / 2 - stroke, (getHeight() + size) / 2 - stroke);
        canvas.drawArc(oval, angle, 270.0f, false, paint);
        if (getVisibility() == VISIBLE && isAttachedToWindow()) {
            angle = (angle + 12.0f) % 360.0f;
            postInvalidateDelayed(32);
        }
    }
}
