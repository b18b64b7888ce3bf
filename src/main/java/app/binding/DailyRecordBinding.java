package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.norrenex.app.ui.container.module.daily_record.DailyRecordHeaderView;
import ui.binding.ImageViewBinding;

/**
 * Binds fragment_daily_record_module: the week header, its title row, the placeholder shown before data arrives and the list of the day.
 */
public final class DailyRecordBinding implements ViewBinding {
    public final LinearLayout root;
    public final DailyRecordHeaderView headerView;
    public final ImageViewBinding header;
    public final LinearLayout placeholderView;
    public final RecyclerView contentView;
    /** contentView under the name the module fragment reads it by. */
    public final RecyclerView recyclerView;

    public DailyRecordBinding(LinearLayout root, DailyRecordHeaderView headerView, ImageViewBinding header, LinearLayout placeholderView, RecyclerView contentView) {
        this.root = root;
        this.headerView = headerView;
        this.header = header;
        this.placeholderView = placeholderView;
        this.contentView = contentView;
        this.recyclerView = contentView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
