// Stand-in for the ViewfinderView library, which no registry serves; what it does is in the class comment.
package com.king.view.viewfinderview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ViewfinderView library, which no registry serves (the zxing-lite scanner
 * screen finds it by id and keeps it): a scanner's viewfinder. It dims the view outside a centred
 * square frame, whose side is frameRatio of the view's shorter side, marks the frame's corners and,
 * with LaserStyle.LINE, sweeps a line down the frame.
 */
public class ViewfinderView extends View {
    public enum LaserStyle {
        NONE, LINE
    }

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF frame = new RectF();
    private final Path mask = new Path();
    private LaserStyle laserStyle = LaserStyle.LINE;
    private float frameRatio = 0.625f;
    private float laserY;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(0x60000000);
        framePaint.setColor(0xFF1FB3E2);
        framePaint.setStrokeWidth(4.0f * context.getResources().getDisplayMetrics().density);
    }

    public void setLaserStyle(LaserStyle laserStyle) {
        this.laserStyle = laserStyle;
        invalidate();
    }

    public void setFrameRatio(float frameRatio) {
        this.frameRatio = Math.max(0.0f, Math.min(1.0f, frameRatio));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float side = Math.min(getWidth(), getHeight()) * frameRatio;
        float left = (getWidth() - side) / 2;
        float top = (getHeight() - side) / 2;
        frame.set(left, top, left + side, top + side);
        mask.reset();
        mask.setFillType(Path.FillType.EVEN_ODD);
        mask.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        mask.addRect(frame, Path.Direction.CW);
        canvas.drawPath(mask, maskPaint);
        float corner = side / 10;
        float[][] corners = {{frame.left, frame.top, 1, 1}, {frame.right, frame.top, -1, 1},
                {frame.left, frame.bottom, 1, -1}, {frame.right, frame.bottom, -1, -1}};
        for (float[] c : corners) {
            canvas.drawLine(c[0], c[1], c[0] + c[2] * corner, c[1], framePaint);
            canvas.drawLine(c[0], c[1], c[0], c[1] + c[3] * corner, framePaint);
        }
        if (laserStyle == LaserStyle.LINE && side > 0) {
            laserY = laserY < frame.top || laserY > frame.bottom ? frame.top : laserY + side / 60;
            canvas.drawLine(frame.left, laserY, frame.right, laserY, framePaint);
            postInvalidateDelayed(16);
        }
    }
}
