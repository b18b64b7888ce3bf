/*
 * Shows a paged list of audio containers on top of a shared content-list base fragment, which this
 * class supplies with bindings, a header, an empty state and page-fetch calls. An AudioListOptions
 * object holds the sort field, sort direction, filter tag and compact flag. onViewCreated loads it
 * from ListParameterStore, onStop saves it back, and every method that reads it throws while it is
 * still null. Both fetches call the lazily built AudioCollectionService with the current options
 * and unwrap the reply through ResponseUtils. Toolbar icons and the four visible selection-bar
 * actions route to OptionsClickHandler by index, and sort changes, created text notes and the
 * first creation reload from page one.
 */
package app.audio.list;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.AudioCollectionService;
import app.binding.ActionBarBinding;
import app.binding.CardItemBinding;
import app.binding.MultiPanelCardBinding;
import app.binding.PageBinding;
import app.callbacks.DimenUtils;
import app.home.image.MoveToContainerRequest;
import app.home.image.ThemeColors;
import app.coroutine.DeferredPlayerAction;
import app.cover.ListParameterStore;
import app.model.RecordInfo;
import app.ui.ServiceProvider;
import app.reader.ActionClickListener3;
import ui.binding.ImageViewBinding;
import app.ui.container.ContainerPickerArgs;
import app.ui.util.UiHelpers;
import app.util.ResponseUtils;

import com.google.android.material.card.MaterialCardView;
import com.norrenex.app.home.view.edit.TextNoteParams;
import com.norrenex.app.model.common.PagingDataVO;
import com.norrenex.app.model.common.content.ContainerItemVO;
import com.norrenex.app.model.container.list.ContainerType;
import com.norrenex.app.model.list_option.AudioListOptions;
import com.norrenex.app.model.list_option.sort.Sort;
import com.norrenex.app.model.list_option.sort.SortBy;
import com.norrenex.app.ui.common.content.BaseContentListFragment2;
import com.norrenex.app.ui.common.content.ContentItem;
import com.norrenex.app.ui.common.content.TextItemHolder;
import com.norrenex.app.ui.common.content.TitleHeaderItem;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;

import androidx.core.graphics.Insets;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.core.view.WindowInsetsCompat;



public final class AudioListFragment extends BaseContentListFragment2 {
    /**
     * Stays null until onViewCreated assigns it. Every reader throws
     * UninitializedPropertyAccessException before then.
     */
    public AudioListOptions options;
    /**
     * Built on first getValue() by ServiceProvider(12) and cast to AudioCollectionService on each
     * fetch.
     */
    public final Lazy viewModel;
    /**
     * One header instance is shared by getHeaderBean, onSelectModeChanged and the restore swap in
     * onViewCreated, so setting its title updates the displayed header.
     */
    public final TitleHeaderItem header;
    public final ListParameterStore store;
    public final ContainerPickerArgs selectOptions;

    @Override
    public final RecyclerView.ViewHolder createHeaderViewHolder(View view) {
        return new TextItemHolder(view);
    }

    @Override
    public final PagingDataVO fetchFirstPageDataImpl() {
        AudioCollectionService service = (AudioCollectionService) this.viewModel.getValue();
        AudioListOptions options = this.options;
        if (options == null) {
            Intrinsics.throwUninitializedPropertyAccessException("options");
            throw null;
        }
        // The first page is always page 1 with size 10, whatever page size the base class uses for
        // later pages. The reply is parsed, unwrapped against the current activity and cast to
        // PagingDataVO.
        return (PagingDataVO) ResponseUtils.consumeResult(ResponseUtils.parseDataResponse(service.listAudioContainers(1, 10, options.getSortBy(), options.getSort(), options.getFilterTag(), null)), getActivity());
    }

    @Override
    public final PagingDataVO fetchNextPageDataImpl(int page, int pageSize) {
        AudioCollectionService service = (AudioCollectionService) this.viewModel.getValue();
        AudioListOptions options = this.options;
        if (options == null) {
            Intrinsics.throwUninitializedPropertyAccessException("options");
            throw null;
        }
        // Takes the page number and size chosen by the base class, with the same sort and filter
        // as the first page.
        return (PagingDataVO) ResponseUtils.consumeResult(ResponseUtils.parseDataResponse(service.listAudioContainers(page, pageSize, options.getSortBy(), options.getSort(), options.getFilterTag(), null)), getActivity());
    }

    @Override
    public final ContentItem getHeaderBean() {
        return this.header;
    }

    @Override
    public final int getHeaderLayout() {
        // Layout resource for the header row. Its views are wrapped by createHeaderViewHolder in a
        // TextItemHolder.
        return 2131558791;
    }

    @Override
    public final MultiPanelCardBinding getLayoutBottomSelectionBarBinding() {
        MultiPanelCardBinding multiPanelCardBinding = ((PageBinding) getB()).contentBinding;
        Intrinsics.checkNotNullExpressionValue(multiPanelCardBinding, "layoutBottomSelectionBar");
        return multiPanelCardBinding;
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
    public final RecyclerView getRv() {
        // The list and the swipe-refresh view are read from the toolbar binding's primaryView and
        // secondaryView fields. A layout that puts other view types there fails at these casts.
        RecyclerView recyclerView = (RecyclerView) ((PageBinding) getB()).toolbar.primaryView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rv");
        return recyclerView;
    }

    @Override
    public final ContainerPickerArgs getSelectContainerOptions() {
        return this.selectOptions;
    }

    @Override
    public final SwipeRefreshLayout getSrl() {
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ((PageBinding) getB()).toolbar.secondaryView;
        Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "srl");
        return swipeRefreshLayout;
    }

    @Override
    public final boolean isCompatMode() {
        AudioListOptions options = this.options;
        if (options == null) {
            Intrinsics.throwUninitializedPropertyAccessException("options");
            throw null;
        }
        return options.isCompactMode();
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Only the top and bottom of these insets are used below.
        Insets insets = windowInsetsCompat.getInsets(7);
        Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
        RecyclerView rv = getRv();
        int i = insets.top;
        // Top padding is a dimension resource plus the top inset, and bottom padding is 50 dp
        // rounded plus the bottom inset. For example, a 56 px dimension and a 24 px top inset give
        // 80 px of top padding.
        rv.setPadding(0, getResources().getDimensionPixelSize(2131166074) + i, 0, DimenUtils.roundToInt(getDp(50)) + insets.bottom);
        // The same insets object is passed on to the base class and returned unchanged.
        super.onApplyWindowInsets(view, windowInsetsCompat);
        return windowInsetsCompat;
    }

    @Override
    public final void onCreateTextNoteSuccess(TextNoteParams textNoteParams) {
        Intrinsics.checkNotNullParameter(textNoteParams, "params");
        super.onCreateTextNoteSuccess(textNoteParams);
        // Reloads from page one after the base class has handled the created note.
        fetchFirstPageData();
    }

    @Subscribe
    public final void onEvent(MoveToContainerRequest moveToContainerRequest) {
        Intrinsics.checkNotNullParameter(moveToContainerRequest, "e");
        // Moves for note-list containers are ignored here.
        if (moveToContainerRequest.containerType != ContainerType.NOTE_LIST) {
            // Find the position of the moved container in the list
            ArrayList data = getData();
            int size = data.size();
            int i = 0;
            int i2 = 0;
            while (true) {
                // i ends as the index of the first ContainerItemVO whose id equals noteId, or -1
                // if none matches. Non-container rows also advance i, so it is a position in the
                // full data list. For data [header, A, B] with noteId equal to B's id, i is 2.
                if (i2 >= size) {
                    i = -1;
                    break;
                }
                Object next = data.get(i2);
                i2++;
                ContentItem contentItem = (ContentItem) next;
                if ((contentItem instanceof ContainerItemVO) && Intrinsics.areEqual(((ContainerItemVO) contentItem).getId(), moveToContainerRequest.noteId)) {
                    break;
                }
                i++;
            }
            if (i >= 0) {
                // Runs only for a found item, and only while the fragment is attached.
                ResponseUtils.runIfAttached(this, new DeferredPlayerAction(this, i, 4));
            }
        }
    }

    @Override
    public final void onSelectModeChanged(boolean z) {
        // The title is set from the same string resource that onViewCreated uses, before the base
        // class handles the mode switch.
        String string = getString(2131952381);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        TitleHeaderItem titleHeaderItem = this.header;
        titleHeaderItem.title = string;
        super.onSelectModeChanged(z);
    }

    @Override
    public final void onStop() {
        ListParameterStore listParameterStore = this.store;
        AudioListOptions audioListOptions = this.options;
        if (audioListOptions == null) {
            Intrinsics.throwUninitializedPropertyAccessException("options");
            throw null;
        }
        // getClass() serves only to throw if the store reference is null.
        listParameterStore.getClass();
        // Saves the current options under a null key. onViewCreated reads them back under the same
        // key.
        ListParameterStore.save(audioListOptions, null);
        super.onStop();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Empty-state text, secondary text and image resource are filled in before
        // super.onViewCreated runs.
        RecordInfo emptyInfo = getEmptyInfo();
        emptyInfo.label = getString(2131951806);
        emptyInfo.url = getString(2131951679);
        emptyInfo.position = 2131231142;
        super.onViewCreated(view, bundle);
        ListParameterStore listParameterStore = this.store;
        listParameterStore.getClass();
        Object load = ListParameterStore.load(null, AudioListOptions.class);
        // A missing value, or a value of any other type, falls back to a new AudioListOptions
        // built with its defaults.
        if (!(load instanceof AudioListOptions)) {
            load = null;
        }
        AudioListOptions audioListOptions = (AudioListOptions) load;
        if (audioListOptions == null) {
            audioListOptions = new AudioListOptions(null, null, null, false, 15, null);
        }
        this.options = audioListOptions;
        String string = getString(2131952381);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        TitleHeaderItem titleHeaderItem = this.header;
        titleHeaderItem.title = string;
        // On recreation the restored data list still holds an older header object. The first
        // TitleHeaderItem found is replaced by this.header, so later title changes reach the
        // displayed row. For data [oldHeader, X], index 0 is replaced. If no header is found, i
        // becomes -1 and nothing changes.
        if (!isFirstTimeCreate(bundle)) {
            // Replace the restored header item with the current one
            ArrayList data = getData();
            int size = data.size();
            int i = 0;
            int i2 = 0;
            while (true) {
                if (i2 < size) {
                    Object obj = data.get(i2);
                    i2++;
                    if (!(obj instanceof TitleHeaderItem)) {
                        i++;
                        continue;
                    }
                } else {
                    i = -1;
                }
                if (i > -1) {
                    getData().set(i, titleHeaderItem);
                }
                break;
            }
        }
        ActionBarBinding actionBarBinding = ((PageBinding) getB()).headerBinding;
        ImageView firstIcon = actionBarBinding.iconFirst;
        ImageView secondIcon = actionBarBinding.iconSecond;
        firstIcon.setImageResource(2131231239);
        secondIcon.setImageResource(2131231240);
        // Index 0 goes to the second icon and index 1 to the first. OptionsClickHandler chooses
        // its action by this index.
        UiHelpers.setThrottledClickListener(secondIcon, new OptionsClickHandler(this, 0));
        UiHelpers.setThrottledClickListener(firstIcon, new OptionsClickHandler(this, 1));
        UiHelpers.setThrottledClickListener(actionBarBinding.iconThird, new OptionsClickHandler(this, 2));
        // Only three toolbar icons are used, so the fourth is hidden.
        UiHelpers.hide(actionBarBinding.iconFourth);
        actionBarBinding.titleText.setOnClickListener(new ActionClickListener3(29, this));
        MultiPanelCardBinding multiPanelCardBinding = ((PageBinding) getB()).contentBinding;
        MaterialCardView selectionBar = multiPanelCardBinding.cardView;
        ImageViewBinding fourthAction = multiPanelCardBinding.fourthPanel;
        ImageViewBinding thirdAction = multiPanelCardBinding.thirdPanel;
        ImageViewBinding secondAction = multiPanelCardBinding.secondPanel;
        ImageViewBinding firstAction = multiPanelCardBinding.firstPanel;
        // The selection bar starts hidden. Its first four panels get a label, an icon and handler
        // indices 3 to 6.
        UiHelpers.hide(selectionBar);
        ((TextView) firstAction.third).setText(2131952179);
        ((ImageView) firstAction.second).setImageResource(2131231066);
        UiHelpers.setThrottledClickListener(firstAction.root, new OptionsClickHandler(this, 3));
        ((TextView) secondAction.third).setText(2131951663);
        ((ImageView) secondAction.second).setImageResource(2131231055);
        UiHelpers.setThrottledClickListener(secondAction.root, new OptionsClickHandler(this, 4));
        ((TextView) thirdAction.third).setText(2131952217);
        ((ImageView) thirdAction.second).setImageResource(2131231037);
        UiHelpers.setThrottledClickListener(thirdAction.root, new OptionsClickHandler(this, 5));
        ((TextView) fourthAction.third).setText(ThemeColors.styledLabel());
        ((ImageView) fourthAction.second).setImageResource(2131231046);
        UiHelpers.setThrottledClickListener(fourthAction.root, new OptionsClickHandler(this, 6));
        // The fifth panel is not used in this list.
        UiHelpers.hide((ConstraintLayout) multiPanelCardBinding.fifthPanel.root);
        // Only the first creation fetches. On recreation the restored data is kept, with its
        // header swapped above.
        if (isFirstTimeCreate(bundle)) {
            fetchFirstPageData();
        }
    }

    public final void updateSortBy(SortBy sortBy) {
        AudioListOptions options = this.options;
        if (options == null) {
            Intrinsics.throwUninitializedPropertyAccessException("options");
            throw null;
        }
        // Choosing the current field again reverses its direction, and a new field starts
        // descending. For example, with field A descending, updateSortBy(B) gives B descending,
        // while updateSortBy(A) gives Sort.reverse() of the current direction.
        Sort sort = options.getSortBy() == sortBy ? options.getSort().reverse() : Sort.Desc;
        options.setSort(sort);
        options.setSortBy(sortBy);
        fetchFirstPageData();
    }

    @Override
    public final void setCompatMode(boolean z) {
        AudioListOptions options = this.options;
        if (options == null) {
            Intrinsics.throwUninitializedPropertyAccessException("options");
            throw null;
        }
        // Only stores the flag. It is persisted with the other options in onStop.
        options.setCompactMode(z);
    }

    public AudioListFragment() {
        // The base class inflates the page with ContentBindingInflater. The service is created
        // lazily, the store is the shared ListParameterStore singleton, and selectOptions is
        // handed out through getSelectContainerOptions.
        super(ContentBindingInflater.INSTANCE_INFLATER);
        this.viewModel = LazyKt.lazy(new ServiceProvider(12));
        this.header = new TitleHeaderItem(3);
        this.store = ListParameterStore.INSTANCE;
        this.selectOptions = new ContainerPickerArgs(true, null, null, 24);
    }
}
