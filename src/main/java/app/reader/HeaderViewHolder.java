/*
 * Holds the title and subtitle TextViews of a user chat row, looked up once at creation so that
 * binds skip findViewById. If the layout lacks either id, the constructor fails with a null-check
 * exception.
 */
package app.reader;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TextView subtitleView;
    public final TextView titleView;

    public HeaderViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(2131363243);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.titleView = (TextView) findViewById;
        View findViewById2 = view.findViewById(2131363245);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.subtitleView = (TextView) findViewById2;
    }
}
