/*
 * One-shot layout listener that reports the RecyclerView's width to an EntrySource after a global
 * layout pass, once the width is known.
 */
package app.space;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

public final class LayoutWidthListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final RecyclerView recyclerView;
  public final EntrySource listener;

  public LayoutWidthListener(RecyclerView recyclerView, EntrySource listener){
    this.recyclerView = recyclerView;
    this.listener = listener;
  }

  @Override
  public final void onGlobalLayout() {
    View view = recyclerView;
    // Removed before the size is read so later layout passes do not call onWidthMeasured again.
    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    int width = view.getWidth();
    view.getHeight();
    listener.onWidthMeasured(width);
  }
}
