/*
 * Backs three different RecyclerView lists with one adapter, and the constructor used fixes the
 * mode in the viewType field. Mode 0 serves sub-source rows with click and long-click
 * BeanHandlers, mode 1 serves SpaceItemHolder rows with an ItemTouchHelper, and mode 2 serves
 * mailbox rows and placeholders. The untyped host, listener and callback fields hold that
 * constructor's collaborators and are cast back per mode, so they only make sense together with
 * viewType. getItemViewType turns each item's data-item-type ordinal into a layout resource id,
 * and onCreateViewHolder inflates that layout and picks the holder. onBindViewHolder then hands
 * the same item to the holder. The items list is stored by reference, not copied.
 */
package app.callbacks2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import app.annotation.list.ClickActionHandler;
import app.annotation.list.ListUtils;
import app.coroutine.DialogClickAction;
import app.mailbox.ui.MailBoxListLoader;
import app.mailbox.ui.MailBoxViewHolder;
import app.mailbox.ui.PlaceholderViewHolder;
import app.note.ItemViewHolder;
import app.bridelix.SpaceItemHolder;
import app.ui.core.BottomItem;
import app.ui.core.BottomItemBinder;
import app.ui.util.UiHelpers;

import com.norrenex.app.R;
import com.norrenex.app.ui.common.content.TextItemHolder;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;



import ui.subset.SubsetActionHandler;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

public final class SubSourceAdapter extends Adapter {
    /**
     * This field is the adapter mode, not an Android view type. The onCreateViewHolder parameter
     * with the same name is the layout id from getItemViewType, which is why the mode is read as
     * this.viewType there.
     */
    public final int viewType;
    public final ArrayList items;
    public final Object callback;
    public final Object host;
    public final Object listener;

    /**
     * Mode 1 stores spaceId in listener and the ClickActionHandler in callback. SpaceItemHolder
     * gets them back in the order host, callback, listener.
     */
    public SubSourceAdapter(ArrayList data, ItemTouchHelper host, String spaceId, ClickActionHandler clickActionHandler) {
        this.viewType = 1;
        Intrinsics.checkNotNullParameter(data, "data");
        this.items = data;
        this.host = host;
        this.listener = spaceId;
        this.callback = clickActionHandler;
    }

    public SubSourceAdapter(ArrayList data, FragmentManager host, SubsetActionHandler subsetActionHandler, MailBoxListLoader mailBoxListLoader) {
        this.viewType = 2;
        Intrinsics.checkNotNullParameter(data, "data");
        this.items = data;
        this.host = host;
        this.listener = subsetActionHandler;
        this.callback = mailBoxListLoader;
    }

    /**
     * In mode 0, listener holds the click handler and callback the long-click handler. They are
     * passed to SubSourceViewHolder in that order, with the FragmentManager last.
     */
    public SubSourceAdapter(ArrayList data, FragmentManager host, BeanHandler clickHandler, BeanHandler longClickHandler) {
        this.viewType = 0;
        Intrinsics.checkNotNullParameter(data, "data");
        this.items = data;
        this.host = host;
        this.listener = clickHandler;
        this.callback = longClickHandler;
    }

    @Override
    public final int getItemCount() {
        // All three modes return the full list size, with no extra header or footer rows.
        switch (viewType) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0: {
                // The layout id from getItemViewType is both inflated and compared below, so a new
                // layout needs a matching case in both methods.
                View view = ListUtils.inflateView(parent, viewType, parent, false);
                if (viewType == R.layout.vc_recycler_subscribe_source_item_audio) {
                    Intrinsics.checkNotNull(view);
                    return new SubSourceViewHolder(view, (BeanHandler) listener, (BeanHandler) callback, (FragmentManager) host);
                }
                if (viewType == R.layout.vc_recycler_text_item) {
                    Intrinsics.checkNotNull(view);
                    return new TextItemHolder(view);
                }
                if (viewType == R.layout.vc_recycler_normal_item) {
                    Intrinsics.checkNotNull(view);
                    return new ItemViewHolder(view, 5);
                }
                // A layout id with no holder here ends in a checked Exception, thrown through
                // sneakyThrow without a throws clause.
                throw sneakyThrow(new Exception("new sub list holder not supported."));
            }
            case 1: {
                // Mode 1 ignores the layout parameter and always inflates the space item layout,
                // which matches the fixed value getItemViewType returns in this mode.
                View view = ListUtils.inflateView(parent, R.layout.sj_listviews_bridelix_item, parent, false);
                Intrinsics.checkNotNull(view);
                return new SpaceItemHolder(view, (ItemTouchHelper) host, (ClickActionHandler) callback, (String) listener);
            }
            default: {
                FragmentManager fm = (FragmentManager) host;
                View view = ListUtils.inflateView(parent, viewType, parent, false);
                if (viewType == R.layout.vc_recycler_text_item) {
                    Intrinsics.checkNotNull(view);
                    return new TextItemHolder(view);
                }
                if (viewType == R.layout.sj_listitem_sub_source_list_placeholder) {
                    Intrinsics.checkNotNull(view);
                    MailBoxListLoader onCloseClick = (MailBoxListLoader) callback;
                    // This throws NullPointerException up front if mode 2 was built with a null
                    // MailBoxListLoader, because the close button needs it.
                    Intrinsics.checkNotNullParameter(onCloseClick, "onCloseClick");
                    PlaceholderViewHolder holder = new PlaceholderViewHolder(view, 0);
                    // resId is set before each lookup. If one of the three required views is
                    // missing, the exception after the checks names the first one not found.
                    int resId = 2131361982;
                    if ((CardView) UiHelpers.findViewByIdRecursive(view, 2131361982) != null) {
                        resId = R.id.backButton;
                        ImageView closeButton = (ImageView) UiHelpers.findViewByIdRecursive(view, R.id.backButton);
                        if (closeButton != null) {
                            resId = 2131363121;
                            if ((TextView) UiHelpers.findViewByIdRecursive(view, 2131363121) != null) {
                                FrameLayout root = (FrameLayout) view;
                                // Only the close button gets a listener here, and tapping it runs
                                // DialogClickAction mode 1 with the loader.
                                UiHelpers.setClickListener(closeButton, new DialogClickAction(onCloseClick, 1));
                                return holder;
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
                }
                if (viewType == R.layout.sj_listitem_sub_source_mail_box) {
                    Intrinsics.checkNotNull(view);
                    // Mailbox rows get the SubsetActionHandler kept in listener and the
                    // FragmentManager cast from host.
                    return new MailBoxViewHolder(view, (SubsetActionHandler) listener, fm);
                }
                if (viewType == R.layout.sj_listitem_sub_source_map_place_holder) {
                    Intrinsics.checkNotNull(view);
                    Intrinsics.checkNotNullParameter(fm, "fm");
                    PlaceholderViewHolder holder = new PlaceholderViewHolder(view, 1);
                    // This uses the same resId tracking as the list placeholder, so a missing view
                    // is reported by its own resource name.
                    int resId = 2131362010;
                    ConstraintLayout container = (ConstraintLayout) UiHelpers.findViewByIdRecursive(view, 2131362010);
                    if (container != null) {
                        resId = 2131362107;
                        if ((CardView) UiHelpers.findViewByIdRecursive(view, 2131362107) != null) {
                            resId = 2131363083;
                            if ((TextView) UiHelpers.findViewByIdRecursive(view, 2131363083) != null) {
                                FrameLayout root = (FrameLayout) view;
                                // The container click runs SubsetActionHandler mode 9 with the
                                // same FragmentManager checked above.
                                UiHelpers.setClickListener(container, new SubsetActionHandler(9, fm));
                                return holder;
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
                }
                throw sneakyThrow(new Exception("new sub list holder not supported."));
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (this.viewType) {
            case 0: {
                // Modes 0 and 2 require every holder they create, placeholders included, to be a
                // BottomItemBinder and every item to be a BottomItem; otherwise these casts throw
                // ClassCastException.
                BottomItemBinder binder = (BottomItemBinder) holder;
                Object bean = items.get(i);
                Intrinsics.checkNotNullExpressionValue(bean, "get(...)");
                binder.bindItem((BottomItem) bean);
                return;
            }
            case 1: {
                SpaceItemHolder holder2 = (SpaceItemHolder) holder;
                Object bean = items.get(i);
                Intrinsics.checkNotNullExpressionValue(bean, "get(...)");
                // data is assigned before bind, so the holder already carries the item when bind
                // runs.
                holder2.data = bean;
                holder2.bind(bean);
                return;
            }
            default: {
                BottomItemBinder binder = (BottomItemBinder) holder;
                Object bean2 = items.get(i);
                Intrinsics.checkNotNullExpressionValue(bean2, "get(...)");
                binder.bindItem((BottomItem) bean2);
            }
        }
    }

    @Override
    public final int getItemViewType(int i) {
        switch (viewType) {
            case 0: {
                Object obj = items.get(i);
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                // The switch keys on the enum ordinal, so reordering or inserting enum constants
                // changes which layout each item gets. For example, an item whose type has ordinal
                // 11 maps to the audio sub-source layout, which onCreateViewHolder turns into a
                // SubSourceViewHolder.
                switch (((BottomItem) obj).getDataItemType().ordinal()) {
                    case 7:
                        return R.layout.vc_recycler_text_item;
                    case 10:
                        return R.layout.vc_recycler_normal_item;
                    case 11:
                        return R.layout.vc_recycler_subscribe_source_item_audio;
                    default:
                        throw sneakyThrow(new Exception("new sub list not supported."));
                }
            }
            case 1:
                return R.layout.sj_listviews_bridelix_item;
            default: {
                Object obj = items.get(i);
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                // Mode 2 accepts ordinals 6 to 9 and shares only ordinal 7, the text layout, with
                // mode 0. Ordinals 10 and 11 are rejected in this mode.
                switch (((BottomItem) obj).getDataItemType().ordinal()) {
                    case 6:
                        return R.layout.sj_listitem_sub_source_mail_box;
                    case 7:
                        return R.layout.vc_recycler_text_item;
                    case 8:
                        return R.layout.sj_listitem_sub_source_list_placeholder;
                    case 9:
                        return R.layout.sj_listitem_sub_source_map_place_holder;
                    default:
                        throw sneakyThrow(new Exception("new sub list not supported."));
                }
            }
        }
    }

    // Throws a checked exception from a method that does not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception passes through unchanged.
        // The RuntimeException return type exists only so callers can write throw sneakyThrow(...)
        // and end the branch for the compiler.
        throw (T) thrown;
    }
}
