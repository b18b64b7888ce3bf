package app.space;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrenex.app.R;
import com.norrenex.app.model.space.QuickEntrance;

import app.binding.ItemHeaderBinding;
import app.dispatch.ClickHandler;
import app.ui.util.UiHelpers;

/**
 * One quick entrance of a space (item_theme_option): its icon and title. A tap opens the page of
 * the entrance's data type (ClickHandler kind 17). The entrances share the list's width, at most
 * four of them across, so a longer row scrolls.
 */
public final class ThemeOptionHolder extends RecyclerView.ViewHolder implements EntrySource {
    private static final int MAX_COLUMNS = 4;

    public final ItemHeaderBinding binding;
    /** The entrance shown; set when the holder is bound. */
    public QuickEntrance bean;

    public ThemeOptionHolder(View itemView) {
        super(itemView);
        binding = new ItemHeaderBinding((LinearLayout) itemView, (ImageView) itemView.findViewById(R.id.icon_view),
                (TextView) itemView.findViewById(R.id.title_view));
        UiHelpers.onClick(itemView, new ClickHandler(17, this));
    }

    /** Sizes the item from the list's width once that is laid out. */
    public final void onParentWidth(int width) {
        RecyclerView.Adapter<?> adapter = getBindingAdapter();
        int count = adapter == null ? 1 : adapter.getItemCount();
        int columns = Math.max(1, Math.min(count, MAX_COLUMNS));
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        params.width = width / columns;
        itemView.setLayoutParams(params);
    }

    @Override
    public final void onWidthMeasured(int width) {
        onParentWidth(width);
    }
}
