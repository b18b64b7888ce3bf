package app.imports;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.norrenex.app.model.imports.ImportEntryVO;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * One import source of a group (a file type, the reading app, a mini program). A tap hands the
 * entry to the fragment's handleEntryClick; the divider shows under every entry but a group's
 * last one.
 */
public final class EntryViewHolder extends ViewHolder {
    public final Function1 onEntryClick;
    public final ImageView iconView;
    public final TextView titleView;
    public final View dividerView;

    public EntryViewHolder(View view, Function1 onEntryClick) {
        super(view);
        this.onEntryClick = onEntryClick;
        this.iconView = (ImageView) view.findViewById(2131362477);
        this.titleView = (TextView) view.findViewById(2131363238);
        this.dividerView = view.findViewById(com.norrenex.app.R.id.divider_view);
    }

    public final void bind(ImportEntryVO entry, boolean isFirst, boolean isLast) {
        String iconName = entry.getImportSource().getIconName();
        int iconId = StringsKt.isBlank(iconName) ? 0 : itemView.getResources().getIdentifier(iconName, "drawable", itemView.getContext().getPackageName());
        iconView.setVisibility(iconId == 0 ? View.INVISIBLE : View.VISIBLE);
        if (iconId != 0) {
            iconView.setImageResource(iconId);
        }
        titleView.setText(StringsKt.isBlank(entry.getName()) ? entry.getImportSource().getDisplayName() : entry.getName());
        dividerView.setVisibility(isLast ? View.GONE : View.VISIBLE);
        itemView.setOnClickListener(v -> onEntryClick.invoke(entry));
    }
}
