/*
 * Binds AiSkillEntry rows. Each row shows an image icon, a short text icon or no icon, chosen from
 * the entry's icon field or, failing that, its name. A long press on a row hands the row's entry
 * to listener through ItemLongClickListener type 1. The same ItemTouchHelper is passed to every
 * holder created.
 */
package app.reader;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import app.annotation.list.ListUtils;
import app.image.ImageLoader;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Lists AiSkillEntry rows. getItemCount() reports items.size(), and onCreateViewHolder() always creates a SkillItemHolder.
 */
public final class SkillListAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public final ArrayList items;
    public final androidx.recyclerview.widget.ItemTouchHelper callback;
    /**
     * Receives the AiSkillEntry of the row that was long-pressed.
     */
    public final kotlin.jvm.functions.Function1 listener;

    public SkillListAdapter(ArrayList items, androidx.recyclerview.widget.ItemTouchHelper callback, kotlin.jvm.functions.Function1 listener) {
        this.items = items;
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        SkillItemHolder skillItemHolder = (SkillItemHolder) holder;
        TextView titleView = skillItemHolder.titleView;
        ImageView iconView = skillItemHolder.iconView;
        TextView contentView = skillItemHolder.contentView;
        AiSkillEntry aiSkillEntry = (AiSkillEntry) this.items.get(position);
        String icon = aiSkillEntry.icon;
        String name = aiSkillEntry.name;
        // A non-blank icon is used as it is, and the full name becomes the title.
        if (icon != null && !StringsKt.isBlank(icon)) {
            titleView.setText(name);
            // The match ignores case, so http and https URLs load as images, and so would any text
            // starting with "HTTP". Anything else is shown as text.
            if (StringsKt.startsWith(icon, "http", true)) {
                iconView.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(iconView, icon, false, false);
                contentView.setVisibility(View.GONE);
            } else {
                contentView.setText(icon);
                contentView.setVisibility(View.VISIBLE);
                iconView.setVisibility(View.GONE);
            }
        } else {
            // Without an icon, the icon text is taken from the name instead.
            String trimmedName = StringsKt.trim(name).toString();
            // A short leading token (at most two code points) before the first space is shown as the icon text
            Pair pair = null;
            if (!StringsKt.isBlank(trimmedName)) {
                // Only a plain space splits the name, and only at its first occurrence. Example:
                // "AB Notes" gives icon "AB" and title "Notes", while "ABC Notes" keeps the whole
                // name as the title because "ABC" has three code points.
                int spaceIndex = kotlin.text.StringsKt.indexOf(trimmedName, ' ', 0, false);
                if (spaceIndex > 0) {
                    String head = trimmedName.substring(0, spaceIndex);
                    Intrinsics.checkNotNullExpressionValue(head, "substring(...)");
                    String prefix = StringsKt.trim(head).toString();
                    String tail = trimmedName.substring(spaceIndex + 1);
                    Intrinsics.checkNotNullExpressionValue(tail, "substring(...)");
                    String rest = StringsKt.trim(tail).toString();
                    // Code points are counted rather than chars, so a character stored as a
                    // surrogate pair counts as one. A prefix with nothing after the space does not
                    // split.
                    if (prefix.codePointCount(0, prefix.length()) <= 2 && !StringsKt.isBlank(rest)) {
                        pair = new Pair(prefix, rest);
                    }
                }
            }
            if (pair == null) {
                // Fallback: no icon text and the trimmed name as the title. For a blank name, both
                // are empty strings.
                pair = new Pair("", trimmedName);
            }
            String iconText = (String) pair.getFirst();
            String title = (String) pair.getSecond();
            iconView.setVisibility(View.GONE);
            // An empty icon text hides the text view, so the row shows only the title.
            contentView.setVisibility(!StringsKt.isBlank(iconText) ? View.VISIBLE : View.GONE);
            contentView.setText(iconText);
            titleView.setText(title);
        }
        // Set on every bind, so a recycled holder reports its current entry rather than one it
        // held earlier.
        skillItemHolder.itemView.setOnLongClickListener(new ItemLongClickListener(this, 1, aiSkillEntry));
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = ListUtils.inflateView(viewGroup, 2131558616, viewGroup, false);
        Intrinsics.checkNotNull(view);
        androidx.recyclerview.widget.ItemTouchHelper callback = this.callback;
        return new SkillItemHolder(view, callback);
    }
}
