/*
 * Holder for an assistant chat row. Its constructor resolves the message text view, the three-dot
 * typing indicator, the action container and three further views, and stores each in a final field
 * for ChatMessageAdapter to bind. If the layout lacks any of these ids, the constructor fails with
 * a null-check exception instead of failing later during binding.
 */
package app.reader;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrenex.app.home.view.reader.TypingIndicatorView;

import kotlin.jvm.internal.Intrinsics;

public final class TypingViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ImageView actionView;
    public final ImageView avatarView;
    public final TextView nameView;
    public final LinearLayout typingContainer;
    public final TypingIndicatorView typingIndicator;
    public final TextView timeView;

    public TypingViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(2131363062);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.nameView = (TextView) findViewById;
        View findViewById2 = view.findViewById(2131363266);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.typingIndicator = (TypingIndicatorView) findViewById2;
        View findViewById3 = view.findViewById(2131362609);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.typingContainer = (LinearLayout) findViewById3;
        View findViewById4 = view.findViewById(2131361967);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        // timeView is cast to TextView while avatarView and actionView are cast to ImageView; a
        // layout using other view types throws ClassCastException here.
        this.timeView = (TextView) findViewById4;
        View findViewById5 = view.findViewById(2131361949);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.avatarView = (ImageView) findViewById5;
        View findViewById6 = view.findViewById(2131361963);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.actionView = (ImageView) findViewById6;
    }
}
