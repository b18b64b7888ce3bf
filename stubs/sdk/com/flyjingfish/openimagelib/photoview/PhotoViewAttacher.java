// Stand-in for the OpenImage library, which no registry serves; what it does is in the class comment.
package com.flyjingfish.openimagelib.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Stand-in for the OpenImage library's photo view, which no registry serves: the zoom state of a
 * PhotoView. The picture is fitted into the view (centred, whole) by a base matrix; suppMatrix
 * zooms it further, and linkedSuppMatrix takes the same changes for a view that mirrors this one.
 * After changing the matrices, update() shows the result.
 */
public class PhotoViewAttacher {
    public float minScale = 1.0f;
    public float maxScale = 3.0f;
    public final Matrix suppMatrix = new Matrix();
    public final Matrix linkedSuppMatrix = new Matrix();
    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final float[] values = new float[9];

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
    }

    /** The zoom that suppMatrix adds to the fitted picture. */
    public float getScale() {
        suppMatrix.getValues(values);
        return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X] + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
    }

    /** Fits the picture into the view again and shows it with the current zoom. */
    public void update() {
        Drawable drawable = imageView.getDrawable();
        int width = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int height = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        baseMatrix.reset();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0 && width > 0 && height > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
        }
        show();
    }

    /** Shows the picture with the current zoom. */
    public void show() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        imageView.setImageMatrix(drawMatrix);
    }
}
