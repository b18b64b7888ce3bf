/*
 * Shows the wastebasket as a paged, swipe-to-refresh list on top of BaseContentListFragment2,
 * taking its views from a PageBinding, its pages from WasteBasketApi.getWasteBasket and a
 * title-and-description header row. A single item is sent to recoverNotes or deleteWasteItem from
 * its context menu through an AuthDialog whose action is a ConfirmDialogListener, while a
 * multi-selection goes through the bottom bar panels and ContextMenuClickHandler. Background tasks
 * run the requests and later apply the result to getData() and the adapter through ItemRemovalTask
 * or BatchRemovalTask.
 */
package wastebasket;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.WasteBasketApi;

import app.base.AppContext;

import com.google.android.material.card.MaterialCardView;
import com.norrenex.app.model.common.PagingDataVO;
import com.norrenex.app.model.common.content.ContainerItemVO;
import com.norrenex.app.ui.common.content.BaseContentListFragment2;
import com.norrenex.app.ui.common.content.ContainerItemType;
import com.norrenex.app.ui.common.content.ContentItem;
import com.norrenex.app.ui.common.content.DescItemHolder;
import com.norrenex.app.ui.common.content.TitleDescHeaderItem;

import app.binding.ActionBarBinding;
import app.binding.CardItemBinding;
import app.binding.PageBinding;
import app.binding.MultiPanelCardBinding;

import app.dialog.AuthDialog;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import app.reader.ActionClickListener3;

import app.layout.ItemList;
import app.layout.PageSpec;

import app.net.ApiHolder;

import kotlin.collections.CollectionsKt;

import androidx.core.view.WindowInsetsCompat;

import app.model.RecordInfo;

import app.util.ResponseUtils;

import ui.binding.ImageViewBinding;

import app.ui.util.UiHelpers;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ContentListFragment extends BaseContentListFragment2 {
    /**
     * Created once per fragment instance from ApiHolder.api; every background task of this package
     * reads it through this field.
     */
    public final WasteBasketApi api = (WasteBasketApi) ApiHolder.api.create(WasteBasketApi.class);
    /**
     * The one header object: onViewCreated fills its title and description and puts it back into
     * restored data, getHeaderBean returns it, and onSelectModeChanged resets its title.
     */
    public final TitleDescHeaderItem headerBean = new TitleDescHeaderItem();

    public ContentListFragment() {
        super(ContentBindingInflater.INSTANCE);
    }

    @Override
    public final ArrayList createContextMenus(ContentItem contentItem) {
        Intrinsics.checkNotNullParameter(contentItem, "bean");
        // No menu for rows other than ContainerItemVO or for items whose getOneself() is
        // Boolean.FALSE; a null getOneself() is not equal to FALSE and still gets menus.
        if (!(contentItem instanceof ContainerItemVO) || Intrinsics.areEqual(((ContainerItemVO) contentItem).getOneself(), Boolean.FALSE)) {
            return null;
        }
        // Two groups, the first with two entries and the second with one; the first value of each
        // PageSpec equals an id that onContextMenuItemClick branches on.
        return CollectionsKt.arrayListOf(new ItemList[]{new ItemList(CollectionsKt.arrayListOf(new PageSpec[]{new PageSpec(2131361871, 2131231062, 2131952253, 24), new PageSpec(2131361856, 2131231046, 2131952220, 8)})), new ItemList(CollectionsKt.arrayListOf(new PageSpec[]{new PageSpec(2131361873, 2131231309, 2131952310, 24)}))});
    }

    @Override
    public final ViewHolder createHeaderViewHolder(View view) {
        return new DescItemHolder(view);
    }

    @Override
    public final PagingDataVO fetchFirstPageDataImpl() {
        // Uses the fixed arguments 1 and 10, while fetchNextPageDataImpl passes its own two
        // arguments straight through to the same call.
        return (PagingDataVO) ResponseUtils.consumeResult(ResponseUtils.parseDataResponse(this.api.getWasteBasket(1, 10)), getActivity());
    }

    @Override
    public final PagingDataVO fetchNextPageDataImpl(int i, int i2) {
        return (PagingDataVO) ResponseUtils.consumeResult(ResponseUtils.parseDataResponse(this.api.getWasteBasket(i, i2)), getActivity());
    }

    @Override
    public final ContentItem getHeaderBean() {
        return this.headerBean;
    }

    @Override
    public final int getHeaderLayout() {
        return 2131558793;
    }

    @Override
    public final MultiPanelCardBinding getLayoutBottomSelectionBarBinding() {
        // getB() is cast to PageBinding, matching the ContentBindingInflater given to the
        // constructor; the view getters below rely on the same cast.
        MultiPanelCardBinding multiPanelCardBinding = ((PageBinding) getB()).layoutBottomSelectionBar;
        Intrinsics.checkNotNullExpressionValue(multiPanelCardBinding, "layoutBottomSelectionBar");
        return multiPanelCardBinding;
    }

    @Override
    public final CardItemBinding getLayoutStateBinding() {
        CardItemBinding cardItemBinding = ((PageBinding) getB()).layoutEmpty;
        Intrinsics.checkNotNullExpressionValue(cardItemBinding, "layoutEmpty");
        return cardItemBinding;
    }

    @Override
    public final ActionBarBinding getLayoutToolbarBinding() {
        ActionBarBinding actionBarBinding = ((PageBinding) getB()).layoutToolbar;
        Intrinsics.checkNotNullExpressionValue(actionBarBinding, "layoutToolbar");
        return actionBarBinding;
    }

    @Override
    public final RecyclerView getRv() {
        // The RecyclerView and the SwipeRefreshLayout are the toolbar binding's primaryView and
        // secondaryView, so both casts depend on that layout.
        RecyclerView recyclerView = (RecyclerView) ((PageBinding) getB()).toolbar.primaryView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rv");
        return recyclerView;
    }

    @Override
    public final List getSelectedItems() {
        ArrayList<ContentItem> data = getData();
        // Built as an ArrayList because ContextMenuClickHandler casts the returned list to
        // ArrayList.
        ArrayList arrayList = new ArrayList();
        for (Object next : data) {
            if (next instanceof ContainerItemVO) {
                ContainerItemVO containerItemVO = (ContainerItemVO) next;
                // Keeps a row only if it is selected and its container type is SuperRichText or
                // SuperLink or its item type is "CONTAINER". Example: a selected SuperLink is
                // kept, an unselected one is skipped, and header rows never pass the instanceof
                // test.
                if (((containerItemVO.getContainerItemType() != ContainerItemType.SuperRichText && containerItemVO.getContainerItemType() != ContainerItemType.SuperLink) && !Intrinsics.areEqual(containerItemVO.getItemType(), "CONTAINER")) || !containerItemVO.isSelected()) {
                    continue;
                } else {
                    arrayList.add(next);
                }
            }
        }
        return arrayList;
    }

    @Override
    public final SwipeRefreshLayout getSrl() {
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ((PageBinding) getB()).toolbar.secondaryView;
        Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "srl");
        return swipeRefreshLayout;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        Intrinsics.checkNotNullParameter(view, "view");
        androidx.core.graphics.Insets insets = windowInsetsCompat.getInsets(7);
        Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
        View rv = getRv();
        // Top padding is the top inset plus a dimension resource, bottom padding the bottom inset
        // plus getDp(50) rounded to an int. Example: insets 24 and 48, a 56 pixel dimension and
        // getDp(50) of 131.25 give 80 at the top and 179 at the bottom.
        rv.setPadding(0, insets.top + getResources().getDimensionPixelSize(2131166074), 0, insets.bottom + kotlin.math.MathKt.roundToInt(getDp(50)));
        super.onApplyWindowInsets(view, windowInsetsCompat);
        // The insets are returned unconsumed once the base class has handled them.
        return windowInsetsCompat;
    }

    @Override
    public final void onContextMenuItemClick(int i, ContentItem contentItem) {
        Intrinsics.checkNotNullParameter(contentItem, "bean");
        if (contentItem instanceof ContainerItemVO) {
            // This id opens a dialog whose action, ConfirmDialogListener case 0, leads to
            // deleteWasteItem for this item.
            if (i == 2131361856) {
                ContainerItemVO containerItemVO = (ContainerItemVO) contentItem;
                Context requireContext = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                AuthDialog authDialog = new AuthDialog(requireContext);
                authDialog.setHeaderRes(2131952220);
                authDialog.setMessageRes(2131951907);
                authDialog.setNegativeAction(2131951775, new ConfirmDialogListener(this, containerItemVO, 0));
                authDialog.show();
            } else if (i == 2131361871) {
                ContainerItemVO containerItemVO2 = (ContainerItemVO) contentItem;
                Context requireContext2 = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                AuthDialog authDialog2 = new AuthDialog(requireContext2);
                authDialog2.setHeaderRes(2131952253);
                authDialog2.setMessageText(containerItemVO2.getTitle());
                authDialog2.setNegativeAction(2131952253, new ConfirmDialogListener(this, containerItemVO2, 1));
                authDialog2.show();
            } else if (i == 2131361873) {
                ((ContainerItemVO) contentItem).setSelected(true);
                switchSelectMode();
            }
        }
    }

    @Override
    public final void onSelectModeChanged(boolean z) {
        // The title is reset on every mode change, before the base class reacts to it.
        String string = getString(2131952394);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        this.headerBean.title = string;
        super.onSelectModeChanged(z);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The empty-state texts and drawable are set before super.onViewCreated, so they are in
        // place while the base setup runs.
        RecordInfo emptyInfo = getEmptyInfo();
        emptyInfo.label = getString(2131952396);
        emptyInfo.url = getString(2131952395);
        emptyInfo.position = 2131231140;
        super.onViewCreated(view, bundle);
        String string = getString(2131952394);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        this.headerBean.title = string;
        String string2 = getString(2131951908);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        this.headerBean.desc = string2;
        if (!isFirstTimeCreate(bundle)) {
            // Put the fresh header item in place of the one restored with the data
            ArrayList<ContentItem> data = getData();
            // i and i2 always advance together, so i ends as the index of the first
            // TitleDescHeaderItem, or -1 when there is none. Example: [header, A] gives 0.
            int size = data.size();
            int i = 0;
            int i2 = 0;
            while (true) {
                if (i2 >= size) {
                    i = -1;
                    break;
                } else if (!(((ContentItem) data.get(i2)) instanceof TitleDescHeaderItem)) {
                    i++;
                    i2++;
                } else {
                    break;
                }
            }
            // Only the first header is replaced; with none found the data is left as it is.
            if (i > -1) {
                getData().set(i, this.headerBean);
            }
        }
        ActionBarBinding layoutToolbarBinding = ((PageBinding) getB()).layoutToolbar;
        ImageView imageView = layoutToolbarBinding.iconFourth;
        imageView.setImageResource(2131231122);
        // The fourth icon gets ContextMenuClickHandler case 0, which opens a dialog whose action
        // runs a TaskRunner; the first icon gets case 2, which calls ResponseUtils.finishOrExit.
        UiHelpers.setThrottledClickListener(imageView, new ContextMenuClickHandler(this, 0));
        UiHelpers.setThrottledClickListener(layoutToolbarBinding.iconFirst, new ContextMenuClickHandler(this, 2));
        UiHelpers.hide(layoutToolbarBinding.iconSecond);
        UiHelpers.hide(layoutToolbarBinding.iconThird);
        layoutToolbarBinding.titleText.setOnClickListener(new ActionClickListener3(18, this));
        // Of the bottom bar's panels only the third and fourth are left unhidden here: the third
        // leads to recoverNotes through ContextMenuClickHandler case 3, the fourth to
        // deleteWasteItem through case 4.
        MultiPanelCardBinding layoutBottomSelectionBarBinding = ((PageBinding) getB()).layoutBottomSelectionBar;
        MaterialCardView materialCardView = layoutBottomSelectionBarBinding.cardView;
        ImageViewBinding imageViewBinding4 = layoutBottomSelectionBarBinding.fourthPanel;
        ImageViewBinding imageViewBinding3 = layoutBottomSelectionBarBinding.thirdPanel;
        UiHelpers.hide(materialCardView);
        UiHelpers.hide(layoutBottomSelectionBarBinding.firstPanel.root);
        UiHelpers.hide(layoutBottomSelectionBarBinding.secondPanel.root);
        ((TextView) imageViewBinding3.third).setText(2131952253);
        ((ImageView) imageViewBinding3.first).setImageResource(2131231062);
        UiHelpers.setThrottledClickListener(imageViewBinding3.root, new ContextMenuClickHandler(this, 3));
        TextView textView = (TextView) imageViewBinding4.third;
        String string3 = requireContext().getString(2131952220);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        SpannableString spannableString = new SpannableString(string3);
        // The span runs from 0 to the label's full length, so the whole text takes the color
        // resource.
        spannableString.setSpan(new ForegroundColorSpan(AppContext.getAppContext().getColor(2131100590)), 0, spannableString.length(), 33);
        textView.setText(spannableString);
        ((ImageView) imageViewBinding4.first).setImageResource(2131231046);
        UiHelpers.setThrottledClickListener(imageViewBinding4.root, new ContextMenuClickHandler(this, 4));
        UiHelpers.hide(layoutBottomSelectionBarBinding.fifthPanel.root);
        // Page one is fetched only on a first creation; otherwise the restored data, with its
        // header swapped above, is kept.
        if (isFirstTimeCreate(bundle)) {
            fetchFirstPageData();
        }
    }
}
