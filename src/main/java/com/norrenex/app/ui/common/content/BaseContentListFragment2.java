/*
 * Runs multi-select mode and batch actions for a content list whose data, list view and toolbar
 * and bottom-bar bindings come from BaseContentListFragment. Selection state lives on the items,
 * and updateSelectionTitle recounts it after each change to rewrite the header title, the
 * select-all label and the shouldShowSelectAll flag. Each batch action (tag, archive, unarchive,
 * delete, move, favorite, export) first checks isSelectAnything and shows a toast when nothing is
 * selected. Archive, unarchive and delete go through a confirmation dialog first. Entering and
 * leaving select mode animates the toolbar, selection bar and bottom bar together and hides or
 * shows the home navigation bar over the same duration. Event-bus events are passed to
 * ResponseUtils.runIfAttached with this fragment.
 */
package com.norrenex.app.ui.common.content;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import actions.FragmentEventAction;
import anim.SelectionHideListener;
import app.network.api.NoteApi;
import app.network.api.TagApi;
import app.util.ResponseUtils;
import app.reader.UploadResultFunction;
import com.google.android.material.card.MaterialCardView;
import com.norrenex.app.HomeActivity;
import com.norrenex.app.HomeHelper;
import com.norrenex.app.AnimatorDispatcher;
import com.norrenex.app.model.common.content.ContainerItemVO;
import com.norrenex.app.ui.note.NoteListFragment;
import com.norrenex.app.utils.NlEvents;
import com.norrenex.app.utils.ext.ContextExtKt;
import app.api.ContainerService;
import app.ui.container.ContainerPickerArgs;
import app.binding.ActionBarBinding;
import app.binding.MultiPanelCardBinding;
import app.dialog.AuthDialog;
import app.dialog.DialogConfig;
import ui.binding.ImageViewBinding;
import app.dialog.DialogBuilder;
import app.home.image.SpaceId;
import app.home.image.ThemeColors;
import support.ApiLazyInitializer;
import app.base.ActionHandler;
import app.notetag.TagPickerLauncher;
import app.imports.DataAction;
import camera.StringFormatter;
import app.ui.ToastUtils;
import uiutils.UiUtils;
import app.ui.util.UiHelpers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function3;

import org.greenrobot.eventbus.Subscribe;

/**
 * Abstract layer that relies on the base class for getData, getRv, getHeaderBean, the binding
 * getters and select-mode switching, and adds selection handling on top.
 */
public abstract class BaseContentListFragment2 extends BaseContentListFragment {
    /**
     * Each Lazy delegate resolves its service on the first getter call, not when the fragment is
     * built.
     */
    private final Lazy containerApi$delegate;
    private final Lazy homeApi$delegate;
    private boolean isArchiveList;
    private final Lazy tagApi$delegate;
    /**
     * True means the next select-all tap selects every ContainerItemVO, and false means it
     * deselects them. It is reset to true when select mode starts and recomputed in
     * updateSelectionTitle.
     */
    private boolean shouldShowSelectAll = true;
    /**
     * One shared options instance is passed to every container picker opened from this fragment.
     */
    private final ContainerPickerArgs selectContainerOptions = new ContainerPickerArgs(false, null, null, 24);
    /**
     * These 300 ms drive both animator sets and the navigation bar hide or show, so the bars move
     * in step.
     */
    private final long selectionAnimationDuration = 300;

    /**
     * The three lazy initializers differ only by their constructor argument, and none is resolved
     * here.
     */
    public BaseContentListFragment2(Function3 function3) {
        super(function3);
        this.containerApi$delegate = LazyKt.lazy(new ApiLazyInitializer(9));
        this.tagApi$delegate = LazyKt.lazy(new ApiLazyInitializer(10));
        this.homeApi$delegate = LazyKt.lazy(new ApiLazyInitializer(11));
    }

    /**
     * Static click handler that takes the fragment explicitly. The current flag is applied to
     * every ContainerItemVO, and other item kinds stay as they are. Example: with the flag true
     * and four containers, all four become selected, the label switches, and the flag becomes
     * false, so the next tap deselects them.
     */
    public static void onSelectAllClick(BaseContentListFragment2 baseContentListFragment2, View view) {
        Context context = baseContentListFragment2.getContext();
        if (context != null) {
            // A short delay is given so the keyboard closes before the list changes.
            ContextExtKt.hideKeyboard(context, 100L);
        }
        Iterator<ContentItem> it2 = baseContentListFragment2.getData().iterator();
        while (it2.hasNext()) {
            ContentItem contentItem = it2.next();
            if (contentItem instanceof ContainerItemVO) {
                ((ContainerItemVO) contentItem).setSelected(baseContentListFragment2.shouldShowSelectAll);
            }
        }
        ActionBarBinding layoutToolbarBinding = baseContentListFragment2.getLayoutToolbarBinding();
        if (layoutToolbarBinding != null) {
            layoutToolbarBinding.tvSelectAll.setText(baseContentListFragment2.shouldShowSelectAll ? 2131952397 : 2131952307);
        }
        baseContentListFragment2.shouldShowSelectAll = !baseContentListFragment2.shouldShowSelectAll;
        // This recounts the selection and derives the label and flag again from the data, so the
        // final state follows the real selected count rather than only the flip above.
        baseContentListFragment2.updateSelectionTitle();
        UiHelpers.refreshAdapter(baseContentListFragment2.getRv());
    }

    public final ContainerService getContainerApi() {
        return (ContainerService) this.containerApi$delegate.getValue();
    }

    public final SpannableString getDeleteText() {
        return ThemeColors.styledLabel();
    }

    public boolean getHasMultipleFavoriteBatchOption() {
        // Only NoteListFragment instances and their subclasses get the favorite batch slot, and
        // for others updateMultipleFavoriteOptionAppearance returns at once.
        return this instanceof NoteListFragment;
    }

    public final NoteApi getHomeApi$app_release() {
        return (NoteApi) this.homeApi$delegate.getValue();
    }

    public int getMultipleFavoriteBatchOptionIndex() {
        // The default of 2 matches no branch in updateMultipleFavoriteOptionAppearance, so the
        // secondPanel slot is used.
        return 2;
    }

    @Override
    public View getScrollableView() {
        return getRv();
    }

    public ContainerPickerArgs getSelectContainerOptions() {
        return this.selectContainerOptions;
    }

    public final long getSelectionAnimationDuration() {
        return this.selectionAnimationDuration;
    }

    public final TagApi getTagApi$app_release() {
        return (TagApi) this.tagApi$delegate.getValue();
    }

    @Override
    public boolean getUseEventBus() {
        return true;
    }

    public boolean isArchiveList() {
        return this.isArchiveList;
    }

    /**
     * Items are removed by equality, and then only container-kind items are counted. Example:
     * removing the last two notes when only header items remain gives a count of 0, so setEmpty
     * runs and, through the override below, leaves select mode.
     */
    public final void removeItems(List<? extends ContentItem> list) {
        getData().removeAll(list);
        updateSelectionTitle();
        ArrayList<ContentItem> data = getData();
        int i = 0;
        for (ContentItem contentItem : data) {
            if (contentItem.getContainerItemType().isContainerKind()) {
                i++;
            }
        }
        if (i == 0) {
            setEmpty();
        }
        UiHelpers.refreshAdapter(getRv());
    }

    public final void showNothingSelected() {
        Context context = getContext();
        if (context != null) {
            ContextExtKt.hideKeyboard(context, 100L);
        }
        ToastUtils.showResourceToast(2131952145, -1);
    }

    public void onAddTag2MultipleContentClick() {
        if (!isSelectAnything()) {
            showNothingSelected();
            return;
        }
        FragmentManager childFragmentManager = getChildFragmentManager();
        // The tag picker is shown in the child fragment manager, and its result goes to a
        // ContentDialogClickAction bound to this fragment.
        TagPickerLauncher.show(childFragmentManager, null, null, false, new ContentDialogClickAction(this, 1), 30);
    }

    public void onArchiveMultipleContentClick() {
        if (!isSelectAnything()) {
            showNothingSelected();
            return;
        }
        Context context = getContext();
        // If the fragment has no context, no dialog is shown and nothing happens.
        if (context != null) {
            AuthDialog authDialog = new AuthDialog(context);
            authDialog.setHeaderRes(2131951735);
            authDialog.setMessageText("即将归档所选内容");
            // The archive runs only from the dialog's negative-action button, and closing the
            // dialog in any other way does nothing.
            authDialog.setNegativeAction(2131952217, new ContentDialogClickAction(this, 5));
            authDialog.show();
        }
    }

    @Override
    public void onContextMenuItemClick(int i, ContentItem contentItem) {
        // Items that are not ContainerItemVO are ignored completely, without calling super.
        if (!(contentItem instanceof ContainerItemVO)) {
            return;
        }
        // One menu id opens the container picker for this single item, and another enters select
        // mode with it. Any other id goes to the base class.
        if (i != 2131361867) {
            if (i != 2131361873) {
                super.onContextMenuItemClick(i, contentItem);
                return;
            } else {
                ((ContainerItemVO) contentItem).setSelected(true);
                switchSelectMode();
                return;
            }
        }
        ContainerItemVO containerItemVO = (ContainerItemVO) contentItem;
        FragmentActivity activity = getActivity();
        FragmentManager parentFragmentManager = getParentFragmentManager();
        // The picker callback carries the chosen item, so the result applies only to it and not to
        // the wider selection.
        UiUtils.showContainerPicker(activity, parentFragmentManager, getSelectContainerOptions(), new UploadResultFunction(this, 2, containerItemVO));
    }

    public void onDeleteMultipleContentClick() {
        if (!isSelectAnything()) {
            showNothingSelected();
            return;
        }
        Context context = getContext();
        if (context != null) {
            AuthDialog authDialog = new AuthDialog(context);
            authDialog.setHeaderRes(2131951780);
            authDialog.setMessageText("即将删除所选内容");
            authDialog.setNegativeAction(2131951775, new ContentDialogClickAction(this, 3));
            authDialog.show();
        }
    }

    @Subscribe
    public final void onEvent(SpaceId spaceId) {
        ResponseUtils.runIfAttached(this, new FragmentEventAction(this, 21, spaceId));
    }

    public void onExportMultipleClick() {
        // The ids are read before the empty check, and all five export options share this list,
        // each with its own mode value.
        List<String> selectedIds = getSelectedIds();
        if (!isSelectAnything()) {
            showNothingSelected();
            return;
        }
        DialogBuilder build = new DialogConfig(5, false).build();
        DialogBuilder.addOption(build, 2131231159, 2131951869, false, new ExportAction(this, selectedIds, 5));
        DialogBuilder.addOption(build, 2131231157, 2131951867, false, new ExportAction(this, selectedIds, 0));
        DialogBuilder.addOption(build, 2131231156, 2131951866, false, new ExportAction(this, selectedIds, 1));
        DialogBuilder.addOption(build, 2131231158, 2131951868, false, new ExportAction(this, selectedIds, 2));
        DialogBuilder.addOption(build, 2131231154, 2131951865, false, new ExportAction(this, selectedIds, 3));
        build.create().show(getParentFragmentManager());
    }

    /**
     * Only selected ContainerItemVO items take part, since other selected kinds are filtered out
     * below.
     */
    public void onFavoriteMultipleContentClick() {
        if (!isSelectAnything()) {
            showNothingSelected();
            return;
        }
        Iterable selectedItems = getSelectedItems();
        ArrayList arrayList = new ArrayList();
        for (Object item : selectedItems) {
            if (item instanceof ContainerItemVO) {
                arrayList.add(item);
            }
        }
        // Items can be selected without any of them being a container, and that case gets the same
        // nothing-selected toast.
        if (arrayList.isEmpty()) {
            showNothingSelected();
            return;
        }
        List list = (List) arrayList;
        // Mark as favorite if any selected item is not yet a favorite
        boolean z = false;
        if (!list.isEmpty()) {
            Iterator it2 = list.iterator();
            while (it2.hasNext()) {
                if (!((ContainerItemVO) it2.next()).getFavorite()) {
                    z = true;
                    break;
                }
            }
        }
        // The update runs in the background with the item list and the target state. Example:
        // three selected notes with one not a favorite give z = true, so all three become
        // favorites, and only when all are favorites does z become false.
        ResponseUtils.runInBackground(new DataAction(3, this, list, z));
    }

    /**
     * Called after a successful toggle. It writes the new state onto the same item objects, then
     * redraws the list and the favorite button.
     */
    public void onFavoriteToggleSuccess(List<ContainerItemVO> list, boolean z) {
        for (ContainerItemVO containerItemVO : list) {
            containerItemVO.setFavorite(z);
        }
        UiHelpers.refreshAdapter(getRv());
        updateMultipleFavoriteOptionAppearance();
    }

    @Override
    public void onItemSelectChanged(ContentItem contentItem) {
        updateSelectionTitle();
    }

    public final void onMoveMultipleContentToCollectionClick() {
        if (!isSelectAnything()) {
            showNothingSelected();
            return;
        }
        FragmentActivity activity = getActivity();
        FragmentManager parentFragmentManager = getParentFragmentManager();
        UiUtils.showContainerPicker(activity, parentFragmentManager, getSelectContainerOptions(), new ActionHandler(4, this));
    }

    @Override
    public void onSelectModeChanged(boolean z) {
        // Enter and exit both need the toolbar content, the selection bar and the bottom bar card,
        // and requireNonNull throws if any binding is missing.
        ActionBarBinding layoutToolbarBinding = getLayoutToolbarBinding();
        MaterialCardView bottomBar = null;
        View toolbarContent;
        if (layoutToolbarBinding != null) {
            toolbarContent = layoutToolbarBinding.toolbarContent;
        } else {
            toolbarContent = null;
        }
        Objects.requireNonNull(toolbarContent);
        ActionBarBinding layoutToolbarBinding2 = getLayoutToolbarBinding();
        LinearLayout selectionBar;
        if (layoutToolbarBinding2 != null) {
            selectionBar = layoutToolbarBinding2.selectionBar;
        } else {
            selectionBar = null;
        }
        Objects.requireNonNull(selectionBar);
        MultiPanelCardBinding layoutBottomSelectionBarBinding = getLayoutBottomSelectionBarBinding();
        if (layoutBottomSelectionBarBinding != null) {
            bottomBar = layoutBottomSelectionBarBinding.rootCard;
        }
        Objects.requireNonNull(bottomBar);
        if (z) {
            // The flag is reset so that the first select-all tap in a new session selects
            // everything.
            this.shouldShowSelectAll = true;
            UiHelpers.show(selectionBar);
            UiHelpers.show(bottomBar);
            updateSelectionTitle();
            AnimatorSet animatorSet = new AnimatorSet();
            Context context = requireContext();
            // On enter, the bottom bar rises from 10 dp below while fading in, the selection bar
            // fades in, and the toolbar content fades out. All four run together.
            animatorSet.playTogether(ObjectAnimator.ofFloat(bottomBar, "translationY", UiUtils.dpToPx(context, 10), 0.0f),
                    ObjectAnimator.ofFloat(bottomBar, "alpha", 0.0f, 1.0f),
                    ObjectAnimator.ofFloat(selectionBar, "alpha", 0.0f, 1.0f),
                    ObjectAnimator.ofFloat(toolbarContent, "alpha", 0.0f));
            animatorSet.setDuration(this.selectionAnimationDuration);
            // The dispatcher is given the toolbar content, so it can act on it when the fade-out
            // finishes.
            animatorSet.addListener(new AnimatorDispatcher(1, toolbarContent));
            animatorSet.start();
            HomeHelper.hideNavbar(this.selectionAnimationDuration);
            return;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        // The toolbar content is made visible before its alpha runs from 0 to 1, so the fade-in
        // can be seen.
        toolbarContent.setVisibility(View.VISIBLE);
        animatorSet.playTogether(ObjectAnimator.ofFloat(bottomBar, "translationY", 0.0f),
                ObjectAnimator.ofFloat(bottomBar, "alpha", 0.0f),
                ObjectAnimator.ofFloat(selectionBar, "alpha", 0.0f),
                ObjectAnimator.ofFloat(toolbarContent, "alpha", 0.0f, 1.0f));
        animatorSet.setDuration(this.selectionAnimationDuration);
        // The listener receives both selection bars, so they can be handled once their fade-out
        // ends.
        animatorSet.addListener(new SelectionHideListener(selectionBar, bottomBar));
        animatorSet.start();
        // The navigation bar is shown through the static activity instance, and this step is
        // skipped when no instance is set.
        HomeActivity homeActivity = HomeActivity.instance;
        if (homeActivity != null) {
            homeActivity.showWithAnimation(this.selectionAnimationDuration);
        }
    }

    public void onUnArchiveMultipleContentClick() {
        if (!isSelectAnything()) {
            showNothingSelected();
            return;
        }
        Context context = getContext();
        if (context != null) {
            AuthDialog authDialog = new AuthDialog(context);
            authDialog.setHeaderRes(2131952398);
            authDialog.setMessageText("即将取消归档所选内容");
            authDialog.setNegativeAction(2131951734, new ContentDialogClickAction(this, 0));
            authDialog.show();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ActionBarBinding layoutToolbarBinding = getLayoutToolbarBinding();
        if (layoutToolbarBinding != null) {
            // Both toolbar buttons get throttled listeners, so rapid repeat taps are limited, and
            // each is skipped when the toolbar binding is null.
            UiHelpers.setThrottledClickListener(layoutToolbarBinding.tvSelectAll, new ContentDialogClickAction(this, 2));
        }
        ActionBarBinding layoutToolbarBinding2 = getLayoutToolbarBinding();
        if (layoutToolbarBinding2 != null) {
            UiHelpers.setThrottledClickListener(layoutToolbarBinding2.btnCancelSelect, new ContentDialogClickAction(this, 4));
        }
    }

    /**
     * Counts selected items of any kind for the title: zero uses a string resource, and otherwise
     * the count sits between a prefix and a suffix. The same count is compared with the number of
     * ContainerItemVO items to set the select-all label and flag.
     */
    public final void updateSelectionTitle() {
        String str;
        ArrayList<ContentItem> data = getData();
        int i = 0;
        for (ContentItem contentItem : data) {
            if (contentItem.isSelected()) {
                i++;
            }
        }
        if (i == 0) {
            str = getString(2131952309);
        } else {
            str = StringFormatter.format(i, "已选 ", " 项");
        }
        ArrayList<ContentItem> data2 = getData();
        int i2 = 0;
        for (ContentItem contentItem : data2) {
            if (contentItem instanceof ContainerItemVO) {
                i2++;
            }
        }
        // Equal counts mean that all are selected. Example: four containers with four selected
        // give false, and with three selected give true. With no containers and nothing selected
        // the counts are also equal, so the flag becomes false.
        if (i2 == i) {
            ActionBarBinding layoutToolbarBinding = getLayoutToolbarBinding();
            if (layoutToolbarBinding != null) {
                TextView textView = layoutToolbarBinding.tvSelectAll;
                if (textView != null) {
                    textView.setText(2131952397);
                }
            }
            this.shouldShowSelectAll = false;
        } else {
            ActionBarBinding layoutToolbarBinding2 = getLayoutToolbarBinding();
            if (layoutToolbarBinding2 != null) {
                TextView textView2 = layoutToolbarBinding2.tvSelectAll;
                if (textView2 != null) {
                    textView2.setText(2131952307);
                }
            }
            this.shouldShowSelectAll = true;
        }
        // The title goes into whichever header type is present, and the two checks are
        // independent.
        ContentItem headerBean = getHeaderBean();
        if (!(headerBean instanceof TitleHeaderItem)) {
            headerBean = null;
        }
        TitleHeaderItem titleHeaderItem2 = (TitleHeaderItem) headerBean;
        if (titleHeaderItem2 != null) {
            titleHeaderItem2.title = str;
        }
        ContentItem headerBean2 = getHeaderBean();
        if (!(headerBean2 instanceof FilterHeaderItem)) {
            headerBean2 = null;
        }
        FilterHeaderItem filterHeaderItem2 = (FilterHeaderItem) headerBean2;
        if (filterHeaderItem2 != null) {
            filterHeaderItem2.title = str;
        }
        UiHelpers.refreshAdapter(getRv());
        updateMultipleFavoriteOptionAppearance();
    }

    public void refresh() {
        ResponseUtils.runIfAttached(this, new TagBatchAction(this, 0));
    }

    @Override
    public void setEmpty() {
        super.setEmpty();
        // When the list becomes empty while selecting, select mode is switched off, which also
        // runs the exit animation.
        if (isSelectMode()) {
            switchSelectMode();
        }
    }

    /**
     * Shows which favorite action a tap would perform on the current selection, and it agrees with
     * the target state chosen in onFavoriteMultipleContentClick.
     */
    public void updateMultipleFavoriteOptionAppearance() {
        if (!getHasMultipleFavoriteBatchOption()) {
            return;
        }
        MultiPanelCardBinding layoutBottomSelectionBarBinding = getLayoutBottomSelectionBarBinding();
        if (layoutBottomSelectionBarBinding == null) {
            return;
        }
        ImageViewBinding option = layoutBottomSelectionBarBinding.secondPanel;
        Iterable selectedItems = getSelectedItems();
        ArrayList arrayList = new ArrayList();
        for (Object item : selectedItems) {
            if (item instanceof ContainerItemVO) {
                arrayList.add(item);
            }
        }
        // With no selected containers, the label and icon keep their previous state.
        if (arrayList.isEmpty()) {
            return;
        }
        // Pick the bottom bar slot that holds the favorite action
        int multipleFavoriteBatchOptionIndex = getMultipleFavoriteBatchOptionIndex();
        // Indexes 1, 3, 4 and 5 pick those panels, and any other value keeps secondPanel.
        if (multipleFavoriteBatchOptionIndex == 1) {
            option = layoutBottomSelectionBarBinding.firstPanel;
        } else if (multipleFavoriteBatchOptionIndex == 3) {
            option = layoutBottomSelectionBarBinding.thirdPanel;
        } else if (multipleFavoriteBatchOptionIndex == 4) {
            option = layoutBottomSelectionBarBinding.fourthPanel;
        } else if (multipleFavoriteBatchOptionIndex == 5) {
            option = layoutBottomSelectionBarBinding.fifthPanel;
        }
        // The panel binding keeps its icon in first and its label in third.
        ImageView icon = (ImageView) option.first;
        TextView label = (TextView) option.third;
        // One non-favorite item is enough to show the first label and icon pair. Only when every
        // item is a favorite is the second pair shown.
        for (Object item : arrayList) {
            if (!((ContainerItemVO) item).getFavorite()) {
                label.setText(2131951874);
                icon.setImageResource(2131231040);
                return;
            }
        }
        label.setText(2131951875);
        icon.setImageResource(2131231041);
    }

    @Subscribe
    public final void onEvent(NlEvents.UnArchive unArchive) {
        ResponseUtils.runIfAttached(this, new FragmentEventAction(this, 22, unArchive));
    }

    @Subscribe
    public final void onEvent(NlEvents.Archive archive) {
        ResponseUtils.runIfAttached(this, new FragmentEventAction(this, 20, archive));
    }

    @Subscribe
    public final void onEvent(NlEvents.FavoriteStatusChanged favoriteStatusChanged) {
        ResponseUtils.runIfAttached(this, new FragmentEventAction(this, 23, favoriteStatusChanged));
    }
}
