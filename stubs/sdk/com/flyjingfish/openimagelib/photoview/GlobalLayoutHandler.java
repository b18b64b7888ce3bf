// Stand-in for the OpenImage library, which no registry serves; what it does is in the class comment.
package com.flyjingfish.openimagelib.photoview;

import android.view.ViewTreeObserver;

/**
 * Stand-in for the OpenImage library, which no registry serves: waits for a PhotoViewLocator's
 * view to be laid out, then marks it so and applies what is pending, once.
 */
public class GlobalLayoutHandler implements ViewTreeObserver.OnGlobalLayoutListener {
    private final PhotoViewLocator locator;

    public GlobalLayoutHandler(PhotoViewLocator locator) {
        this.locator = locator;
    }

    @Override
    public void onGlobalLayout() {
        locator.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        locator.laidOut = true;
        locator.applyPending();
    }
}
