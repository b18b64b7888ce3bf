/*
 * Sets horizontal gaps between list items. Each inner edge gets half the spacing, so two
 * neighbours add up to the full gap, while the first item's left edge and the last item's right
 * edge get 20 dp. Top and bottom offsets are left unchanged.
 */
package app.reader.theme;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norrenex.app.utils.ext.ContextExtKt;


public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
        int bindingAdapterPosition = (viewHolder == null) ? -1 : viewHolder.getBindingAdapterPosition();
        int lastPosition = state.getItemCount() - 1;
        int halfSource = this.spacing;
        // With spacing 15 the halves are 7 each, a gap of 14; a single item is both first and
        // last, so it gets 20 dp on both sides.
        rect.left = bindingAdapterPosition == 0 ? (int) ContextExtKt.dpToPx(20) : halfSource / 2;
        rect.right = bindingAdapterPosition == lastPosition ? (int) ContextExtKt.dpToPx(20) : halfSource / 2;
    }
}
