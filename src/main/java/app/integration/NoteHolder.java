/*
 * Binds one row of the integrations list: the constructor looks up the icon, title, description
 * and divider views once and installs a throttled click handler given this holder, and bindItem
 * later fills those views from the row's bean.
 */
package app.integration;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.norrenex.app.R;
import com.norrenex.app.model.integration.IntegrationItemBean;

import app.dispatch.ClickHandler;
import app.image.ImageLoader;
import app.ui.core.BottomItem;
import app.ui.core.BottomItemBinder;
import app.ui.util.UiHelpers;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * A platform that is not bound yet, in the integrations list. A tap opens that platform's bind
 * dialog (ClickHandler kind 18), whose success goes to callback so the list reloads.
 */
public final class NoteHolder extends ViewHolder implements BottomItemBinder {
    public final FragmentManager fragmentManager;
    public final Function1 callback;
    /**
     * Replaced on every bind, so after recycling it names the row now shown; it is null until the
     * first bindItem.
     */
    public IntegrationItemBean bean;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView descView;
    public final View dividerView;

    public NoteHolder(View view, FragmentManager fragmentManager, RefreshCallback callback) {
        super(view);
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        this.fragmentManager = fragmentManager;
        this.callback = callback;
        this.iconView = (ImageView) view.findViewById(2131362477);
        this.titleView = (TextView) view.findViewById(2131363238);
        this.descView = (TextView) view.findViewById(2131363096);
        this.dividerView = view.findViewById(R.id.divider_view);
        // The handler is given the holder itself rather than a bean, so a recycled holder needs no
        // new listener.
        UiHelpers.setThrottledClickListener(view, new ClickHandler(18, this));
    }

    @Override
    public final void bindItem(BottomItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Any BottomItem other than an IntegrationItemBean throws ClassCastException here.
        IntegrationItemBean itemBean = (IntegrationItemBean) item;
        this.bean = itemBean;
        ImageLoader.loadImage(iconView, itemBean.getIcon(), 6);
        titleView.setText(itemBean.getTitle());
        descView.setText(itemBean.getDesc());
        // Only the last row hides its divider (GONE, so it takes no space); setting VISIBLE
        // otherwise resets a recycled holder that last showed a final row.
        dividerView.setVisibility(itemBean.isLast() ? View.GONE : View.VISIBLE);
    }
}
