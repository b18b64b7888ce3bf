package app.imports;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Touch listener of the import-result notes list, which sits in a bottom sheet: each touch goes to
 * the gesture detector, and while the list can scroll back up the sheet is kept from taking the
 * gesture (see ImportViewUtils), so that the list scrolls instead of the sheet being dragged.
 */
public final class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    public final GestureDetector detector;
    public final ImportListFragment fragment;

    public RecyclerTouchListener(GestureDetector detector, ImportListFragment fragment) {
        this.detector = detector;
        this.fragment = fragment;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        detector.onTouchEvent(e);
        ViewParent parent = rv.getParent();
        if (parent != null && fragment.viewUtils.keepsTouch(rv)) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
