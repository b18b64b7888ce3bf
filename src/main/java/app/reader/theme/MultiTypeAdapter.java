/*
 * Serves several unrelated RecyclerView lists from one adapter class, with kind, fixed by the
 * constructor used, choosing how item count, view type, holder creation and binding behave. Each
 * constructor stores an item list and a per-kind helper (holder factory, callback, fragment or
 * click handler) in primary and secondary. Kind 4 is the exception: it keeps the fragment in
 * primary and the list in secondary. RecyclerView calls getItemViewType, then onCreateViewHolder
 * with that type, then onBindViewHolder. For the kinds that use layout ids as view types, the
 * first two methods must agree on every id. Unsupported types raise exceptions that pass through
 * these framework methods unwrapped.
 */
package app.reader.theme;

import app.callbacks.TaskRunner;
import app.dispatch.DialogCancelAction;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.reader.ChoiceFunction;
import app.reader.ClickActionHandler;
import app.reader.ReaderSettingsCallback;

import com.google.android.material.card.MaterialCardView;
import com.norrenex.app.home.view.reader.theme.ResDownloadProgressView;
import com.norrenex.app.model.container.list.ListContainerVOV2;
import com.norrenex.app.model.space.QuickEntrance;
import com.norrenex.app.ui.common.content.TextItemHolder;
import com.norrenex.app.ui.pathfinder.PathfinderListFragment;
import com.norrenex.app.ui.subscription.list.SubListFragment;
import com.norrenex.app.utils.ext.ContextExtKt;

import kotlin.jvm.functions.Function1;

import app.ui.util.UiHelpers;

import kotlin.jvm.internal.Intrinsics;

import app.space.ThemeOptionHolder;

import app.annotation.list.ListUtils;

import app.binding.ItemHeaderBinding;
import app.binding.ImageTextRowBinding;
import app.binding.RecyclerRefreshBinding;
import app.binding.ResDownloadBinding;

import app.image.ImageLoader;

import ui.base.BaseBindingViewHolder;

import app.ui.core.BottomItem;
import app.ui.core.BottomItemBinder;
import app.ui.core.BottomViewHolder;
import app.ui.core.DataItemType;

import ui.subset.SubsetActionHandler;

import androidx.recyclerview.widget.RecyclerView;

import app.container.detail.DeferredClickAction;

import app.dialog2.ClickHandler;

import app.container2.ListContainerViewHolder;

import java.util.ArrayList;
import java.util.List;

public final class MultiTypeAdapter extends RecyclerView.Adapter {
    // Selects which of the merged list variants this adapter serves
    public final int kind;
    /**
     * Item list for every kind except 4, where it holds the PathfinderListFragment. Each kind
     * casts it to the type it expects, so a wrong element type fails with ClassCastException at
     * bind time.
     */
    public final Object primary;
    /**
     * Per-kind helper: a DialogCancelAction, DispatchFunction, ReaderSettingsCallback, Function1,
     * SubListFragment or ClickHandler, or, for kind 4, the item list itself.
     */
    public Object secondary;
    /** The click handler of kind 0 and 1 items; PressScaleTouchListener calls it with the position. */
    public Object onItemClick;

    /**
     * Kind 0: theme cards backed by ThemeItemBean entries.
     */
    public MultiTypeAdapter(ArrayList list) {
        this.kind = 0;
        Intrinsics.checkNotNullParameter(list, "data");
        this.primary = list;
        this.secondary = new DialogCancelAction(19);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i10) {
        // The try block lets the checked exceptions thrown below leave a method that cannot
        // declare them.
        try {
            switch (this.kind) {
                case 0:
                    // Kind 0 inflates one card layout whatever the view type. It checks each
                    // required child in turn and sets missingId before each lookup, so the
                    // exception below names the first view that was not found.
                    View inflateView = ListUtils.inflateView(viewGroup, 2131558615, viewGroup, false);
                    int missingId = 2131361980;
                    MaterialCardView cardView = (MaterialCardView) UiHelpers.findViewByIdRecursive(inflateView, 2131361980);
                    if (cardView != null) {
                        missingId = 2131362443;
                        ImageView imageView = (ImageView) UiHelpers.findViewByIdRecursive(inflateView, 2131362443);
                        if (imageView != null) {
                            missingId = 2131362507;
                            ImageView imageView2 = (ImageView) UiHelpers.findViewByIdRecursive(inflateView, 2131362507);
                            if (imageView2 != null) {
                                missingId = 2131362805;
                                View maskView = UiHelpers.findViewByIdRecursive(inflateView, 2131362805);
                                if (maskView != null) {
                                    missingId = 2131362836;
                                    ResDownloadProgressView downloadProgressView = (ResDownloadProgressView) UiHelpers.findViewByIdRecursive(inflateView, 2131362836);
                                    if (downloadProgressView != null) {
                                        missingId = 2131363141;
                                        TextView titleView = (TextView) UiHelpers.findViewByIdRecursive(inflateView, 2131363141);
                                        if (titleView != null) {
                                            // The inflated root itself is cast to
                                            // ConstraintLayout; any other root type fails here
                                            // with ClassCastException.
                                            ConstraintLayout rootLayout = (ConstraintLayout) inflateView;
                                            ResDownloadBinding resDownloadBinding = new ResDownloadBinding(rootLayout, cardView, imageView, imageView2, maskView, downloadProgressView, titleView);
                                            return new ItemViewHolder(resDownloadBinding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when a lookup returned null. getResourceName turns the stored
                    // id into its resource name for the message.
                    throw new NullPointerException("Missing required view with ID: ".concat(inflateView.getResources().getResourceName(missingId)));
                case 1:
                    // Kind 1 inflates one fixed layout whatever the view type and leaves the view
                    // lookups to ThemeViewHolder.
                    View inflateView2 = ListUtils.inflateView(viewGroup, 2131558618, viewGroup, false);
                    Intrinsics.checkNotNull(inflateView2);
                    return new ThemeViewHolder(inflateView2);
                case 2:
                    // Kind 2 accepts only the layout id that getItemViewType returns for
                    // FontFamily items. Any other type throws, and every holder receives the same
                    // ReaderSettingsCallback.
                    View inflateView3 = ListUtils.inflateView(viewGroup, i10, viewGroup, false);
                    switch (i10) {
                        case 2131558622:
                            Intrinsics.checkNotNull(inflateView3);
                            return new app.note.ItemViewHolder(inflateView3, (ReaderSettingsCallback) this.secondary);
                        default:
                            throw new Exception("FontFamilyViewAdapter holder not supported.");
                    }
                case 3:
                    // Kind 3 passes both the parent and the view type to the DispatchFunction
                    // stored by its constructor, so that function chooses the layout. Its result
                    // must be a ThemeOptionHolder or the cast fails.
                    return (ThemeOptionHolder) ((DispatchFunction) this.secondary).invoke(viewGroup, Integer.valueOf(i10));
                case 4:
                    RecyclerView.ViewHolder itemViewHolder = null;
                    // Kind 4 maps the three layout ids produced by getItemViewType to holders. The
                    // bottom row gets a ClickActionHandler built from this adapter and the view,
                    // the text row gets a plain TextItemHolder, and the remaining layout gets a
                    // holder tied to the fragment kept in primary.
                    View inflateView4 = ListUtils.inflateView(viewGroup, i10, viewGroup, false);
                    switch (i10) {
                        case 2131558623:
                            Intrinsics.checkNotNull(inflateView4);
                            itemViewHolder = new app.note.ItemViewHolder(inflateView4, (PathfinderListFragment) this.primary);
                            break;
                        case 2131558749:
                            Intrinsics.checkNotNull(inflateView4);
                            itemViewHolder = new BottomViewHolder(inflateView4, new ClickActionHandler(this, 19, inflateView4));
                            break;
                        case 2131558791:
                            Intrinsics.checkNotNull(inflateView4);
                            itemViewHolder = new TextItemHolder(inflateView4);
                            break;
                        default:
                            throw new Exception("不支持的卡片类型");
                    }
                    return itemViewHolder;
                case 5:
                    return (BaseBindingViewHolder) ((Function1) this.secondary).invoke(viewGroup);
                case 6:
                    RecyclerView.ViewHolder itemViewHolder2 = null;
                    // Kind 6 tests the bottom-row layout first, then the fragment's header layout,
                    // then the list-item layout. If the fragment reported the bottom-row id as its
                    // header layout, headers would get the bottom holder.
                    View inflateView5 = ListUtils.inflateView(viewGroup, i10, viewGroup, false);
                    if (i10 == 2131558749) {
                        Intrinsics.checkNotNull(inflateView5);
                        itemViewHolder2 = new BottomViewHolder(inflateView5, new DeferredClickAction(this, 2, inflateView5));
                    } else {
                        SubListFragment subListFragment = (SubListFragment) this.secondary;
                        if (i10 == subListFragment.getLayoutResId()) {
                            Intrinsics.checkNotNull(inflateView5);
                            itemViewHolder2 = new TextItemHolder(inflateView5);
                        } else {
                            if (i10 != 2131558785) {
                                throw new Exception("不支持的卡片类型");
                            }
                            Intrinsics.checkNotNull(inflateView5);
                            // The list-item holder is built first and then given a binding
                            // assembled from the required children. The first two lookups only
                            // confirm that those views exist; their results are not kept.
                            app.note.ItemViewHolder itemViewHolder3 = new app.note.ItemViewHolder(inflateView5, 6);
                            int missingId2 = 2131362008;
                            if (((ConstraintLayout) UiHelpers.findViewByIdRecursive(inflateView5, 2131362008)) != null) {
                                missingId2 = 2131362475;
                                if (((ImageView) UiHelpers.findViewByIdRecursive(inflateView5, 2131362475)) != null) {
                                    missingId2 = 2131362618;
                                    LinearLayout linearLayout = (LinearLayout) UiHelpers.findViewByIdRecursive(inflateView5, 2131362618);
                                    if (linearLayout != null) {
                                        missingId2 = 2131362638;
                                        LinearLayout linearLayout2 = (LinearLayout) UiHelpers.findViewByIdRecursive(inflateView5, 2131362638);
                                        if (linearLayout2 != null) {
                                            missingId2 = 2131363087;
                                            TextView textView = (TextView) UiHelpers.findViewByIdRecursive(inflateView5, 2131363087);
                                            if (textView != null) {
                                                itemViewHolder3.setItem(new RecyclerRefreshBinding((ConstraintLayout) inflateView5, linearLayout, linearLayout2, textView));
                                                // The click on the second LinearLayout is wired
                                                // once, when the holder is created, not at each
                                                // bind.
                                                UiHelpers.setOnClick(linearLayout2, new SubsetActionHandler(3, itemViewHolder3));
                                                return itemViewHolder3;
                                            }
                                        }
                                    }
                                }
                            }
                            // As in kind 0, missingId2 names the first child lookup that returned
                            // null.
                            throw new NullPointerException("Missing required view with ID: ".concat(inflateView5.getResources().getResourceName(missingId2)));
                        }
                    }
                    return itemViewHolder2;
                default:
                    // Kind 7, and any kind not listed, inflates whatever layout id the view type
                    // names; for kind 7, getItemViewType always supplies the same id.
                    View inflateView6 = ListUtils.inflateView(viewGroup, i10, viewGroup, false);
                    Intrinsics.checkNotNull(inflateView6);
                    return new ListContainerViewHolder(inflateView6, (ClickHandler) this.secondary);
            }
        } catch (Throwable th2) {
            // rethrowUnchecked throws the caught Throwable itself, so callers see the original
            // exception, not a wrapper. The throw keyword here only lets the compiler see that the
            // block ends.
            throw rethrowUnchecked(th2);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, final int i10) {
        switch (this.kind) {
            case 0:
                // Kind 0 binds a ThemeItemBean card. Its image, name and check mark are reset on
                // every bind, so recycled cards never keep another item's state.
                final ItemViewHolder itemViewHolder = (ItemViewHolder) baseViewHolder;
                View itemView = itemViewHolder.itemView;
                final List list = (List) this.primary;
                Log.i("ReaderThemeDialog", "onBindViewHolder, pos: " + i10 + ", isChecked: " + ((ThemeItemBean) list.get(i10)).checked);
                ResDownloadBinding resDownloadBinding = itemViewHolder.item;
                ImageView coverImage = resDownloadBinding.logoImage;
                View dividerView = resDownloadBinding.historyView;
                ResDownloadProgressView progressView = (ResDownloadProgressView) resDownloadBinding.fontLayout;
                coverImage.setImageResource(((ThemeItemBean) list.get(i10)).picResId);
                resDownloadBinding.fontText.setText(((ThemeItemBean) list.get(i10)).displayName);
                resDownloadBinding.logoView.setVisibility(((ThemeItemBean) list.get(i10)).checked ? View.VISIBLE : View.GONE);
                // The entrance step runs once per bean. The row is made transparent, and a
                // TaskRunner is posted with a delay of 100 ms per position, so position 3 waits
                // 300 ms. Setting showedAnimation stops later rebinds and scrolling from repeating
                // it.
                if (!((ThemeItemBean) list.get(i10)).showedAnimation) {
                    itemView.setAlpha(0.0f);
                    itemView.postDelayed(new TaskRunner(18, itemViewHolder), i10 * 100);
                    ((ThemeItemBean) list.get(i10)).showedAnimation = true;
                }
                // The overlay and progress view show only while the font downloads. The value is
                // divided by 100, so a progress of 45 is passed as 0.45. Otherwise both are
                // hidden, which also clears them on recycled rows.
                if (((ThemeItemBean) list.get(i10)).font.isDownloading()) {
                    dividerView.setVisibility(View.VISIBLE);
                    progressView.setVisibility(View.VISIBLE);
                    progressView.setProgress(((ThemeItemBean) list.get(i10)).font.getProgress() / 100.0f);
                } else {
                    dividerView.setVisibility(View.GONE);
                    progressView.setVisibility(View.GONE);
                }
                ((MaterialCardView) resDownloadBinding.frameView).setOnTouchListener(new PressScaleTouchListener(this, i10));
                return;
            case 1:
                ThemeViewHolder themeViewHolder = (ThemeViewHolder) baseViewHolder;
                View itemView2 = themeViewHolder.itemView;
                ImageView ivPic = themeViewHolder.imageView;
                View ivRing = themeViewHolder.labelView;
                Intrinsics.checkNotNullExpressionValue(ivRing, "<get-ivRing>(...)");
                // Kind 1 binds ThemeBgItem swatches.
                List<ThemeBgItem> list2 = (List) this.primary;
                String color = list2.get(i10).color;
                String white = "#FFFFFF";
                // The ring is shown only for white, compared case-insensitively, so "#ffffff" also
                // shows it.
                ivRing.setVisibility(color.equalsIgnoreCase("#FFFFFF") ? View.VISIBLE : View.GONE);
                Intrinsics.checkNotNullExpressionValue(ivPic, "<get-ivPic>(...)");
                // The picture view is visible whenever imageUrl is non-empty.
                ivPic.setVisibility(list2.get(i10).imageUrl.length() > 0 ? View.VISIBLE : View.GONE);
                View selectBorder = themeViewHolder.checkView;
                ThemeBgItem themeBgItem = list2.get(i10);
                // Only the selected item gets a rounded border
                GradientDrawable borderDrawable;
                // Unselected items get a null background, which removes a border left over from a
                // recycled selected row. The selected border has 24 dp corners and a 2 dp stroke,
                // dark on light items and white otherwise.
                if (!themeBgItem.selected) {
                    borderDrawable = null;
                } else {
                    borderDrawable = new GradientDrawable();
                    borderDrawable.setCornerRadius(ContextExtKt.dpToPx(24));
                    borderDrawable.setStroke((int) ContextExtKt.dpToPx(2), Color.parseColor(themeBgItem.lightColor ? "#E5000000" : white));
                }
                selectBorder.setBackground(borderDrawable);
                // A network URL shows the item's bundled imageRes. Any other imageUrl paints the
                // row background from displayColor, which Color.parseColor must be able to parse
                // or it throws IllegalArgumentException.
                if (URLUtil.isNetworkUrl(list2.get(i10).imageUrl)) {
                    ivPic.setImageResource(list2.get(i10).imageRes);
                } else {
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setColor(ColorStateList.valueOf(Color.parseColor(list2.get(i10).displayColor)));
                    itemView2.setBackground(gradientDrawable);
                }
                Intrinsics.checkNotNullExpressionValue(itemView2, "itemView");
                // Clicks go to a ChoiceFunction holding this adapter and the position from this
                // bind.
                UiHelpers.setOnClick(itemView2, new ChoiceFunction(this, i10, 1));
                return;
            // Kinds 2, 4 and 6 let the holder bind its own BottomItem; kind 4 reads from secondary
            // because that is where its list is stored.
            case 2:
                ((BottomItemBinder) baseViewHolder).bindItem((BottomItem) ((List) this.primary).get(i10));
                return;
            case 3:
                ThemeOptionHolder themeOptionHolder = (ThemeOptionHolder) baseViewHolder;
                QuickEntrance quickEntrance = (QuickEntrance) ((ArrayList) this.primary).get(i10);
                Intrinsics.checkNotNullParameter(quickEntrance, "data");
                // The entrance is stored on the holder before the views are filled.
                themeOptionHolder.bean = quickEntrance;
                ItemHeaderBinding itemHeaderBinding = themeOptionHolder.binding;
                itemHeaderBinding.titleView.setText(quickEntrance.getTitle());
                ImageLoader.load(itemHeaderBinding.iconView, quickEntrance.getIcon(), 4);
                // The TaskRunner is posted to the item view's queue, so it runs after this bind
                // returns, not inside it.
                themeOptionHolder.itemView.post(new TaskRunner(23, themeOptionHolder));
                return;
            case 4:
                ((BottomItemBinder) baseViewHolder).bindItem((BottomItem) ((ArrayList) this.secondary).get(i10));
                return;
            case 5:
                BaseBindingViewHolder baseBindingViewHolder = (BaseBindingViewHolder) baseViewHolder;
                // The item is stored in data before bind is called, so bind code can read either.
                Object item = ((ArrayList) this.primary).get(i10);
                baseBindingViewHolder.data = item;
                baseBindingViewHolder.bind(item);
                return;
            case 6:
                ((BottomItemBinder) baseViewHolder).bindItem((BottomItem) ((ArrayList) this.primary).get(i10));
                return;
            default:
                // Default kind: the container with id create_mail_box shows a fixed hint. Every
                // other container shows a formatted resource string filled with its content count.
                ListContainerVOV2 listContainerVOV2 = (ListContainerVOV2) ((List) this.primary).get(i10);
                ListContainerViewHolder listContainerViewHolder = (ListContainerViewHolder) baseViewHolder;
                ImageTextRowBinding listContainerItemBinding = listContainerViewHolder.binding;
                Intrinsics.checkNotNullParameter(listContainerVOV2, "item");
                listContainerViewHolder.container = listContainerVOV2;
                if (Intrinsics.areEqual(listContainerVOV2.getId(), "create_mail_box")) {
                    listContainerItemBinding.pageImage.setText("将自动创建并收信至此位置");
                } else {
                    TextView descText = listContainerItemBinding.pageImage;
                    Resources resources = listContainerViewHolder.itemView.getResources();
                    // container was set to the non-null item a few lines above, so the
                    // uninitialized-property branch is not reached on this path.
                    ListContainerVOV2 bean = listContainerViewHolder.container;
                    if (bean == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bean");
                        throw null;
                    }
                    descText.setText(resources.getString(2131951742, Integer.valueOf(bean.getContentCount())));
                }
                listContainerItemBinding.titleImage.setText(listContainerVOV2.getTitle());
                ImageLoader.load(listContainerItemBinding.countText, listContainerVOV2.getCoverImg(), 6);
                return;
        }
    }

    /**
     * Kind 6: a sub-list with header, item and bottom rows. The fragment supplies the header
     * layout id.
     */
    public MultiTypeAdapter(ArrayList arrayList, SubListFragment subListFragment) {
        this.kind = 6;
        Intrinsics.checkNotNullParameter(arrayList, "data");
        this.primary = arrayList;
        this.secondary = subListFragment;
    }

    /**
     * Kind 1: ThemeBgItem swatches.
     */
    public MultiTypeAdapter(List list) {
        this.kind = 1;
        Intrinsics.checkNotNullParameter(list, "data");
        this.primary = list;
        this.secondary = new DispatchFunction(0);
    }

    /**
     * Kind 5: the function turns the parent into a BaseBindingViewHolder for every item, whatever
     * its type.
     */
    public MultiTypeAdapter(ArrayList arrayList, Function1 function) {
        this.kind = 5;
        Intrinsics.checkNotNullParameter(arrayList, "data");
        this.primary = arrayList;
        this.secondary = function;
    }

    /**
     * Kind 2: font family rows. The callback is handed to each created holder.
     */
    public MultiTypeAdapter(ArrayList arrayList, ReaderSettingsCallback readerSettingsCallback) {
        this.kind = 2;
        Intrinsics.checkNotNullParameter(arrayList, "data");
        this.primary = arrayList;
        this.secondary = readerSettingsCallback;
    }

    /**
     * Kind 7: ListContainerVOV2 rows that share one click handler.
     */
    public MultiTypeAdapter(ArrayList arrayList, ClickHandler clickHandler) {
        this.kind = 7;
        Intrinsics.checkNotNullParameter(arrayList, "data");
        this.primary = arrayList;
        this.secondary = clickHandler;
    }

    /**
     * Kind 3: QuickEntrance items. holderFactory builds every holder.
     */
    public MultiTypeAdapter(ArrayList arrayList, DispatchFunction holderFactory) {
        this.kind = 3;
        Intrinsics.checkNotNullParameter(arrayList, "data");
        this.primary = arrayList;
        this.secondary = holderFactory;
    }

    /**
     * Kind 4 reverses the fields: the fragment goes to primary and the data list to secondary.
     * getItemCount, getItemViewType and onBindViewHolder all follow this layout.
     */
    public MultiTypeAdapter(PathfinderListFragment pathfinderListFragment, ArrayList arrayList) {
        this.kind = 4;
        Intrinsics.checkNotNullParameter(arrayList, "data");
        this.primary = pathfinderListFragment;
        this.secondary = arrayList;
    }

    @Override
    public final int getItemCount() {
        // Kind 4 counts secondary because its list is stored there; every other kind counts
        // primary.
        switch (this.kind) {
            case 0:
                return ((List) this.primary).size();
            case 1:
                return ((List) this.primary).size();
            case 2:
                return ((List) this.primary).size();
            case 3:
                return ((ArrayList) this.primary).size();
            case 4:
                return ((ArrayList) this.secondary).size();
            case 5:
                return ((ArrayList) this.primary).size();
            case 6:
                return ((ArrayList) this.primary).size();
            default:
                return ((List) this.primary).size();
        }
    }

    @Override
    public int getItemViewType(int i10) {
        try {
            switch (this.kind) {
                // Kind 2 supports only FontFamily items. Any other item throws here, before a
                // holder is created.
                case 2:
                    DataItemType dataItemType = ((BottomItem) ((List) this.primary).get(i10)).getDataItemType();
                    int i11 = dataItemType == DataItemType.FontFamily ? 1 : 0;
                    if (i11 == 1) {
                        return 2131558622;
                    }
                    throw new Exception("FontFamilyViewAdapter list not supported.");
                case 4:
                    Object obj = ((ArrayList) this.secondary).get(i10);
                    Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                    DataItemType dataItemType2 = ((BottomItem) obj).getDataItemType();
                    // The mapping uses enum ordinals, so reordering DataItemType's constants
                    // changes which layout each type gets. Ordinal 2 gives the bottom row, 7 the
                    // text row and 21 the fragment-bound row; any other ordinal throws.
                    int ordinal = dataItemType2.ordinal();
                    if (ordinal != 2) {
                        if (ordinal != 7) {
                            if (ordinal == 21) {
                                return 2131558623;
                            }
                            throw new Exception("未知的contentDataItemType");
                        }
                        return 2131558791;
                    }
                    return 2131558749;
                case 6:
                    Object obj2 = ((ArrayList) this.primary).get(i10);
                    Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
                    BottomItem bottomItem = (BottomItem) obj2;
                    // Header rows use whatever layout id the fragment reports at the time of the
                    // call.
                    if (bottomItem.getDataItemType() == DataItemType.Header) {
                        return ((SubListFragment) this.secondary).getLayoutResId();
                    }
                    if (bottomItem.getDataItemType() == DataItemType.Bottom) {
                        return 2131558749;
                    }
                    if (bottomItem.getDataItemType() == DataItemType.SubListItem) {
                        return 2131558785;
                    }
                    throw new Exception("不支持");
                case 7:
                    // Kind 7 has a single row layout, so every position gets the same type.
                    return 2131558770;
                default:
                    // Kinds 0, 1, 3 and 5 fall back to the base adapter, which returns 0 for every
                    // position. Kinds 0, 1 and 5 ignore the type; kind 3 forwards that 0 to its
                    // factory.
                    return super.getItemViewType(i10);
            }
        } catch (Throwable th2) {
            throw rethrowUnchecked(th2);
        }
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Because of erasure, the cast to T is unchecked and does nothing at run time, so any
        // Throwable is thrown as it is. Callers write throw rethrowUnchecked(...) so the compiler
        // treats the call site as ending the block.
        throw (T) thrown;
    }
}
