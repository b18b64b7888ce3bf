/*
 * Base list screen for a space module's content. A subclass such as AuthorDalreNiaFragment
 * supplies the page fetches, and this class supplies the layout, filter header, context menus,
 * toolbar and batch-selection bar. The layout comes from UniversalContentInflater through the
 * constructor, and the binding getters read their views out of that binding. A lazily built
 * FilterHeaderItem is the list header; it is given DalreNiaClickHandler kind 0, which writes the
 * unread flag into listOptions that the fetches then read. onViewCreated wires each button to a
 * DalreNiaClickHandler kind and fetches the first page only on first creation.
 */
package app.ui.space;

import app.callbacks.AppUtils;

import app.callbacks.DimenUtils;

import com.norrenex.app.R;
import com.norrenex.app.ScopeRegistry;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.reader.ActionClickListener;

import com.google.android.material.card.MaterialCardView;
import com.norrenex.app.model.common.content.ContainerItemVO;
import com.norrenex.app.model.space.DalreNiaInfoVO;
import com.norrenex.app.model.space.SpaceNoteListOptions;
import com.norrenex.app.ui.common.content.FilterHeaderItem;
import com.norrenex.app.ui.common.content.TagGroupHolder;
import com.norrenex.app.ui.common.content.BaseContentListFragment2;
import com.norrenex.app.ui.common.content.ContentItem;

import app.ui.container.ContainerPickerArgs;

import app.model.RecordInfo;

import java.util.ArrayList;

import app.binding.CardItemBinding;
import app.binding.ActionBarBinding;
import app.binding.PageBinding;
import app.binding.MultiPanelCardBinding;

import androidx.core.view.WindowInsetsCompat;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.home.image.ThemeColors;

import app.layout.PageSpec;

import app.layout.ItemList;

import androidx.core.graphics.Insets;

import kotlin.jvm.internal.Intrinsics;

import app.ui.util.UiHelpers;

import ui.binding.ImageViewBinding;

public abstract class DalreNiaFragment extends BaseContentListFragment2 {
    /**
     * Null until set or restored. While null, the author fetches return null and getModuleTitle
     * here falls back to an empty string.
     */
    public DalreNiaInfoVO moduleInfo;
    /**
     * Replaced with defaults in onViewCreated only while the header item is not yet built, since
     * the header holds this instance's filter tags and card types.
     */
    public SpaceNoteListOptions listOptions = new SpaceNoteListOptions();
    /**
     * One shared instance handed out by getSelectContainerOptions.
     */
    public final ContainerPickerArgs selectOptions = new ContainerPickerArgs(false, null, null, 24);
    /**
     * The header item comes from DalreNiaActions kind 1, which reads listOptions' filter tags
     * and card types.
     */
    public final kotlin.Lazy headerBean = kotlin.LazyKt.lazy(new DalreNiaActions(this, 1));

    public DalreNiaFragment() {
        // Passes UniversalContentInflater.INSTANCE as the base's binding factory; getB() results
        // are cast to PageBinding throughout this class.
        super(UniversalContentInflater.INSTANCE);
    }

    @Override
    public final ArrayList createContextMenus(ContentItem bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        // Only ContainerItemVO items get menus; any other bean gets null.
        if (!(bean instanceof ContainerItemVO)) {
            return null;
        }
        ContainerItemVO containerItemVO = (ContainerItemVO) bean;
        // Own content keeps the base menus; a null or false oneself value takes the custom branch
        // below.
        if (Intrinsics.areEqual(containerItemVO.getOneself(), Boolean.TRUE)) {
            return super.createContextMenus(bean);
        }
        // One favorite toggle entry whose icon and label follow the current state. For example,
        // favorite true gives the solid favorite icon with the already_favorite text.
        ArrayList menus = kotlin.collections.CollectionsKt.arrayListOf(new PageSpec[]{new PageSpec(R.id.menu_favorite_or_un, containerItemVO.getFavorite() ? R.drawable.ic_solid_favorite_16 : R.drawable.ic_solid_favorite_un_16, containerItemVO.getFavorite() ? R.string.already_favorite : R.string.favorite_it, 24)});
        // Link items get an extra entry at the top
        if (Intrinsics.areEqual(containerItemVO.getSuperType(), "SUPER_LINK")) {
            menus.add(0, new PageSpec(2131361874, 2131231065, 2131952158, 24));
        }
        // All entries go into a single menu group.
        return kotlin.collections.CollectionsKt.arrayListOf(new ItemList[]{new ItemList(menus)});
    }

    @Override
    public final ViewHolder createHeaderViewHolder(View view) {
        // Gives the holder DalreNiaActions kind 0, which reloads the first page when invoked.
        return new TagGroupHolder(view, new DalreNiaActions(this, 0));
    }

    @Override
    public final boolean getHasMultipleFavoriteBatchOption() {
        return true;
    }

    @Override
    public final ContentItem getHeaderBean() {
        // Builds the header on the first call; later calls return the same instance.
        return (FilterHeaderItem) this.headerBean.getValue();
    }

    @Override
    public final int getHeaderLayout() {
        return R.layout.layout_space_module_filter_tag;
    }

    @Override
    public final MultiPanelCardBinding getLayoutBottomSelectionBarBinding() {
        return ((PageBinding) getB()).contentBinding;
    }

    @Override
    public final CardItemBinding getLayoutStateBinding() {
        CardItemBinding cardItemBinding = ((PageBinding) getB()).cardBinding;
        Intrinsics.checkNotNullExpressionValue(cardItemBinding, "layoutEmpty");
        return cardItemBinding;
    }

    @Override
    public final ActionBarBinding getLayoutToolbarBinding() {
        ActionBarBinding actionBarBinding = ((PageBinding) getB()).headerBinding;
        Intrinsics.checkNotNullExpressionValue(actionBarBinding, "layoutToolbar");
        return actionBarBinding;
    }

    @Override
    public final int getMultipleFavoriteBatchOptionIndex() {
        return 1;
    }

    @Override
    public final RecyclerView getRv() {
        // The binding's toolbar field holds a pair: first is this RecyclerView, second the
        // SwipeRefreshLayout returned by getSrl.
        RecyclerView recyclerView = (RecyclerView) ((PageBinding) getB()).toolbar.first;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rv");
        return recyclerView;
    }

    @Override
    public final ContainerPickerArgs getSelectContainerOptions() {
        return this.selectOptions;
    }

    @Override
    public final SwipeRefreshLayout getSrl() {
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ((PageBinding) getB()).toolbar.second;
        Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "srl");
        return swipeRefreshLayout;
    }

    @Override
    public final boolean isCompatMode() {
        // Compact mode is stored in listOptions, so it follows whichever instance is current,
        // including a fresh one onViewCreated may install.
        return this.listOptions.isCompactMode();
    }

    @Override
    public final boolean isMyContentList() {
        return false;
    }

    @Override
    public final void setCompatMode(boolean z) {
        this.listOptions.setCompactMode(z);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Intrinsics.checkNotNullParameter(view, "view");
        Insets inset = insets.getInsets(7);
        Intrinsics.checkNotNullExpressionValue(inset, "getInsets(...)");
        // Top padding is card spacing plus the top inset, and bottom padding is 50dp rounded plus
        // the bottom inset. For example, at density 2 with a 48px bottom inset, the bottom padding
        // is 100 + 48 = 148px. Padding is set before super runs, and the insets are returned as
        // received.
        getRv().setPadding(0, getResources().getDimensionPixelSize(R.dimen.card_spacing) + inset.top, 0, DimenUtils.roundToInt(getDp(50)) + inset.bottom);
        super.onApplyWindowInsets(view, insets);
        return insets;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // Saved under its own name. onViewCreated looks it up in ScopeRegistry under the scope key
        // plus ":moduleInfo".
        safeSaveState("moduleInfo", this.moduleInfo);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The empty-state values are filled in before super.onViewCreated, so they are already set
        // when the base setup runs.
        RecordInfo emptyInfo = getEmptyInfo();
        emptyInfo.label = getString(R.string.space_module_includes);
        emptyInfo.url = null;
        emptyInfo.position = R.drawable.ic_empty_note;
        super.onViewCreated(view, savedInstanceState);
        if (!isFirstTimeCreate(savedInstanceState)) {
            // Restore the module info and put the current header item back in place of the old one
            Object obj = ScopeRegistry.scopes.get(AppUtils.concatStrings(getScopeKey(), ":moduleInfo"));
            this.moduleInfo = obj != null ? (DalreNiaInfoVO) obj : null;
            ArrayList<ContentItem> data = getData();
            int size = data.size();
            int headerIndex = -1;
            // Linear search for the first FilterHeaderItem in the restored list; headerIndex stays
            // -1 when there is none, and then nothing is replaced.
            for (int i = 0; i < size; i++) {
                if (data.get(i) instanceof FilterHeaderItem) {
                    headerIndex = i;
                    break;
                }
            }
            if (headerIndex > -1) {
                // Getting headerBean here builds the header before the isInitialized check below,
                // so on this path the existing listOptions is kept.
                getData().set(headerIndex, (FilterHeaderItem) this.headerBean.getValue());
            }
        }
        // Only replaced before the header item exists, so the header and fetches share the same
        // options.
        if (!this.headerBean.isInitialized()) {
            this.listOptions = new SpaceNoteListOptions();
        }
        // The header title comes from getModuleTitle, which subclasses may override, as the author
        // fragment does with the author's name.
        FilterHeaderItem filterHeaderItem = (FilterHeaderItem) this.headerBean.getValue();
        String moduleTitle = getModuleTitle();
        filterHeaderItem.getClass();
        Intrinsics.checkNotNullParameter(moduleTitle, "<set-?>");
        filterHeaderItem.title = moduleTitle;
        ActionBarBinding actionBarBinding = ((PageBinding) getB()).headerBinding;
        // Only the first toolbar icon stays visible, and it calls finishOrExit through handler
        // kind 1; icons two to four are hidden.
        UiHelpers.hide(actionBarBinding.iconThird);
        UiHelpers.hide(actionBarBinding.iconFourth);
        UiHelpers.setThrottledClickListener(actionBarBinding.iconFirst, new DalreNiaClickHandler(this, 1));
        UiHelpers.hide(actionBarBinding.iconSecond);
        actionBarBinding.titleText.setOnClickListener(new app.reader.ActionClickListener3(23, this));
        MultiPanelCardBinding multiPanelCardBinding = ((PageBinding) getB()).contentBinding;
        MaterialCardView materialCardView = multiPanelCardBinding.cardView;
        ImageViewBinding imageViewBinding = multiPanelCardBinding.fifthPanel;
        ImageViewBinding imageViewBinding2 = multiPanelCardBinding.fourthPanel;
        ImageViewBinding imageViewBinding3 = multiPanelCardBinding.thirdPanel;
        ImageViewBinding imageViewBinding4 = multiPanelCardBinding.secondPanel;
        ImageViewBinding imageViewBinding5 = multiPanelCardBinding.firstPanel;
        // The card of the selection-bar binding starts hidden. Panels one to five below map to
        // favorite, add tag, move to collection, archive and delete, using handler kinds 2 to 6 in
        // that order.
        UiHelpers.hide(materialCardView);
        ((TextView) imageViewBinding5.third).setText(R.string.favorite);
        imageViewBinding5.icon.setImageResource(R.drawable.ic_solid_favorite_un_16);
        UiHelpers.setThrottledClickListener(imageViewBinding5.container, new DalreNiaClickHandler(this, 2));
        ((TextView) imageViewBinding4.third).setText(R.string.add_tag2);
        imageViewBinding4.icon.setImageResource(R.drawable.ic_add_tag_16);
        UiHelpers.setThrottledClickListener(imageViewBinding4.container, new DalreNiaClickHandler(this, 3));
        ((TextView) imageViewBinding3.third).setText(R.string.menu_move_to_collection_title);
        imageViewBinding3.icon.setImageResource(R.drawable.ic_move_to_collection_16);
        UiHelpers.setThrottledClickListener(imageViewBinding3.container, new DalreNiaClickHandler(this, 4));
        ((TextView) imageViewBinding2.third).setText(R.string.archived);
        imageViewBinding2.icon.setImageResource(R.drawable.ic_solid_archive_16);
        UiHelpers.setThrottledClickListener(imageViewBinding2.container, new DalreNiaClickHandler(this, 5));
        ((TextView) imageViewBinding.third).setText(ThemeColors.styledLabel());
        // The delete panel's label, set just above, comes from ThemeColors.styledLabel rather than
        // from a string resource.
        imageViewBinding.icon.setImageResource(R.drawable.ic_delete_16);
        UiHelpers.setThrottledClickListener(imageViewBinding.container, new DalreNiaClickHandler(this, 6));
        // Recreated views reuse the restored data and header, so only the first creation fetches.
        if (isFirstTimeCreate(savedInstanceState)) {
            fetchFirstPageData();
        }
    }

    /**
     * Falls back to an empty string when moduleInfo or its title is null, so the header title set
     * from it is never null.
     */
    public String getModuleTitle() {
        String title;
        DalreNiaInfoVO dalreNiaInfoVO = this.moduleInfo;
        return (dalreNiaInfoVO == null || (title = dalreNiaInfoVO.getTitle()) == null) ? "" : title;
    }
}
