// The kinds of LayoutChangeListener that copy library internals and that nothing in the project creates, kept apart as they stood:
// CameraX PreviewView's layout listener (kind 1) and Material CarouselLayoutManager's (kind 3). The class in LayoutChangeListener.java
// leaves those to the real libraries; this class stays out of the build.
package app.floating;

import android.view.View;

import androidx.camera.view.PreviewView;

import com.google.android.material.carousel.CarouselLayoutManager;

import common.ListUtils;

import layout.LayoutRunnable;

public final class LayoutChangeListenerLibraryKinds implements View.OnLayoutChangeListener {
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (i) {
            case 1:
                PreviewView previewView = (PreviewView) obj;
                int i4 = PreviewView.l;
                if ((right - left) != (oldRight - oldLeft) || (bottom - top) != (oldBottom - oldTop)) {
                    previewView.a();
                    ListUtils.checkMainThread();
                    previewView.getViewPort();
                    return;
                }
            case 3:
                CarouselLayoutManager manager = (CarouselLayoutManager) obj;
                // Any bound change counts here, including moves with no size change.
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    v.post(new LayoutRunnable(15, manager));
                    return;
                }
        }
    }
}
