// Stand-in for the OpenImage library, which no registry serves; what it does is in the class comment.
package com.flyjingfish.openimagelib.photoview;

import android.view.View;

/**
 * Stand-in for the OpenImage library, which no registry serves: opens a photo from the place of
 * its thumbnail. pendingCoordinates is the thumbnail's rectangle on screen (left, top, right,
 * bottom); once the view is laid out, applyPending() puts the view over that rectangle and moves
 * it to its own place in pendingValue ms. With pendingFlag false the view just shows in place.
 */
public class PhotoViewLocator {
    public final View view;
    public int[] pendingCoordinates;
    public boolean pendingFlag;
    public int pendingValue;
    public boolean laidOut;

    public PhotoViewLocator(View view) {
        this.view = view;
    }

    public void applyPending() {
        int[] rect = pendingCoordinates;
        pendingCoordinates = null;
        if (!pendingFlag || rect == null || rect.length < 4 || view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        int[] own = new int[2];
        view.getLocationOnScreen(own);
        view.setPivotX(0);
        view.setPivotY(0);
        view.setTranslationX(rect[0] - own[0]);
        view.setTranslationY(rect[1] - own[1]);
        view.setScaleX((rect[2] - rect[0]) / (float) view.getWidth());
        view.setScaleY((rect[3] - rect[1]) / (float) view.getHeight());
        view.animate().translationX(0).translationY(0).scaleX(1).scaleY(1).setDuration(Math.max(0, pendingValue)).start();
    }
}
