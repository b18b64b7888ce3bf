/*
 * Caches the icon image, icon text and title views of one skill row, and keeps the
 * ItemTouchHelper. A TouchListener of type 0 goes on a separate handle image, so touches there
 * reach this holder and, through it, the helper.
 */
package app.reader;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class SkillItemHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    /**
     * The helper comes from SkillListAdapter, and the holder stores it for its TouchListener.
     */
    public final androidx.recyclerview.widget.ItemTouchHelper callback;
    /**
     * This field shadows the inherited ViewHolder.itemView but holds the same view that is passed
     * to super.
     */
    public final View itemView;
    public final ImageView iconView;
    public final TextView contentView, titleView;

    public SkillItemHolder(View itemView, androidx.recyclerview.widget.ItemTouchHelper callback) {
        super(itemView);
        this.callback = callback;
        this.itemView = itemView;
        View findViewById = itemView.findViewById(2131362477);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.iconView = (ImageView) findViewById;
        View findViewById2 = itemView.findViewById(2131363124);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.contentView = (TextView) findViewById2;
        View findViewById3 = itemView.findViewById(2131363141);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.titleView = (TextView) findViewById3;
        View findViewById4 = itemView.findViewById(2131362466);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        ((ImageView) findViewById4).setOnTouchListener(new TouchListener(0, this));
    }
}
