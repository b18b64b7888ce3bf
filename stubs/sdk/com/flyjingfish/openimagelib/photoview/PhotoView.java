// Stand-in for the OpenImage library, which no registry serves; what it does is in the class comment.
package com.flyjingfish.openimagelib.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the OpenImage library's photo view, which no registry serves: an ImageView that
 * shows its picture through a PhotoViewAttacher, fitted to the view and then zoomed by the
 * attacher's matrix.
 */
public class PhotoView extends ImageView {
    /** How long, in ms, a zoom of a photo view is meant to take. */
    public static final int DEFAULT_ZOOM_DURATION = 200;

    private final PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attacher = new PhotoViewAttacher(this);
        super.setScaleType(ScaleType.MATRIX);
    }

    public PhotoViewAttacher getAttacher() {
        return attacher;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        if (changed) {
            attacher.update();
        }
        return changed;
    }
}
