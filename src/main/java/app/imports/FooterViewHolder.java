package app.imports;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.norrenex.app.R;

import kotlin.jvm.functions.Function0;

/**
 * The last row of the import hub: how many tasks have finished. A tap opens the completed-tasks
 * list.
 */
public final class FooterViewHolder extends ViewHolder {
    public final Function0 onMoreClick;
    public final TextView titleView;

    public FooterViewHolder(View view, Function0 onMoreClick) {
        super(view);
        this.onMoreClick = onMoreClick;
        this.titleView = (TextView) view.findViewById(2131363238);
    }

    public final void bind(int count) {
        titleView.setText(itemView.getContext().getString(R.string.import_completed_count_format, String.valueOf(count)));
        itemView.setOnClickListener(v -> onMoreClick.invoke());
    }
}
