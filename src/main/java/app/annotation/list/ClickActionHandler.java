/*
 * A single one-argument callback class serves many screens and view holders; the constructor's
 * kind chooses which case `invoke` runs. Each case casts the stored target, and usually the
 * argument, to the types it expects. Most arguments are the clicked View, but some cases take a
 * Float progress, an Activity, an IndexedValue or a SpaceInfoVO. Pairing a kind with the wrong
 * target type fails with a ClassCastException at invoke time. Most cases return Unit; the
 * exceptions are case 7, which returns what the wrapped lambda returns, case 8, which returns a
 * Boolean, and case 15, which returns a String.
 */
package app.annotation.list;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FragmentTodayCurationModuleBinding;
import app.binding.FragmentTop10ModuleBinding;
import databinding.FragmentWeeklyCurationModuleBinding;
import bookmodule.DalreNiaViewHolder;
import app.note.edit.NoteParamsMapper;
import app.note.split.SplitPanelController;
import app.note.split.SplitPosition;
import reader.ReaderNoteLauncher;
import app.search.AggregateSearchResultViewHolder;
import app.search.SearchEventHandler;
import app.search.SearchFragment;
import app.search.SearchResultViewHolder;
import app.space2.SpaceFragment;
import app.bridelix.SpaceItemHolder;
import app.bridelix.SpaceSwitchDialog;
import app.task.RunnableAction;
import app.annotation.action.SimpleTextNoteViewHolder;
import app.annotation.action.BeanViewHolder;
import app.top10.Top10ModuleFragment;
import ui.binding.ImageViewBinding;
import app.ui.container.ContainerItemViewHolder;
import app.ui.container.SubContainerViewHolder;
import app.ui.space.DalreNiaFragment2;
import app.ui.space.DalreNiaTagFragment;
import app.ui.binding.TodayCurationFragment;
import app.ui.util.UiHelpers;
import app.ui.weeklycuration.WeeklyCurationModuleFragment;
import app.util.ActivityUtils;
import app.util.Navigator;
import app.util.ResponseUtils;

import com.norrenex.app.HomeActivity;
import com.norrenex.app.HomeHelper;
import com.norrenex.app.home.data.SimpleTextNoteDetailVO;
import com.norrenex.app.model.annotation.AnnotationListItemBean;
import com.norrenex.app.model.answer.SpaceSuperLinkVO;
import com.norrenex.app.model.answer.WorkspaceContainerVO;
import com.norrenex.app.model.note.ContainerInfoVO;
import com.norrenex.app.model.space.SpaceInfoVO;
import com.norrenex.app.ui.annotation.first.Annotation1stListFragment;
import com.norrenex.app.ui.annotation.second.Annotation2ndListFragment;
import com.norrenex.app.ui.container.module.trash.TrashModuleFragment;
import com.norrenex.app.ui.pathfinder.PathfinderListFragment;
import com.norrenex.app.ui.reading.ReadingFragment;
import com.norrenex.app.ui.search.SearchResultItemVO;

import kotlin.jvm.internal.Lambda;

import java.io.IOException;

import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import launch.RedirectActivity;

import kotlin.collections.IndexedValue;


import ui.base.BaseBindingViewHolder;

/** Single-argument callbacks shared by many screens; {@code kind} selects the behaviour. */
public final class ClickActionHandler implements Function1 {
    /**
     * Chooses the case in invoke, and the target passed alongside must have the type that case
     * casts to. A value with no case of its own, 17 included, falls to the default case and is
     * treated as a SpaceSwitchDialog selection.
     */
    public final int kind;
    /**
     * Receiver of the action; its concrete type depends on kind.
     */
    public final Object target;

    @Override
    public final Object invoke(Object arg) {
        int i = this.kind;
        // Stands in for the super type when the search item is null, so the comparison with
        // "SUPER_RICH_TEXT" comes out false.
        String noSuperType = null;
        // Fallback status passed to openIdeaNote when the item's status is null or blank.
        String successStatus = "SUCCESS";
        // Shared buffer for an item's status or position; it stays "" when that value is null, so
        // callees never receive null from it.
        String text = "";
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (i) {
            case 0: {
                AnnotationListAdapter adapter = (AnnotationListAdapter) target;
                Intrinsics.checkNotNullParameter((View) arg, "it");
                Annotation1stListFragment listFragment = adapter.fragment;
                listFragment.getClass();
                // Footer click on the annotation list asks the owning fragment to load the next
                // page.
                listFragment.loadMore();
                return unit;
            }
            case 1: {
                AnnotationItemViewHolder holder = (AnnotationItemViewHolder) target;
                Intrinsics.checkNotNullParameter((View) arg, "it");
                Annotation1stListFragment annotation1stListFragment = holder.fragment;
                // In selection mode a tap toggles the item's selected flag, redraws its background
                // and lets the fragment recompute the selection state. Otherwise the tap opens the
                // second-level list for this bean. An unset bean throws
                // UninitializedPropertyAccessException.
                if (annotation1stListFragment.isSelectionMode()) {
                    AnnotationListItemBean annotationListItemBean = holder.bean;
                    if (annotationListItemBean == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bean");
                        throw null;
                    }
                    annotationListItemBean.setSelected(!annotationListItemBean.isSelected());
                    holder.updateBackground();
                    AnnotationListItemBean bean = holder.bean;
                    if (bean == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bean");
                        throw null;
                    }
                    annotation1stListFragment.getClass();
                    annotation1stListFragment.updateSelectionState();
                } else {
                    AnnotationListItemBean bean = holder.bean;
                    if (bean == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bean");
                        throw null;
                    }
                    Annotation2ndListFragment fragment = new Annotation2ndListFragment();
                    fragment.listItemBean = bean;
                    HomeHelper.showFragment(fragment, false);
                }
                return unit;
            }
            case 2: {
                BeanViewHolder holder = (BeanViewHolder) target;
                Intrinsics.checkNotNullParameter((View) arg, "it");
                // Title clicks are ignored while select mode is on.
                if (!((Boolean) holder.isSelectModeProvider.invoke()).booleanValue()) {
                    holder.onTitleClickListener.invoke();
                }
                return unit;
            }
            case 3: {
                SimpleTextNoteViewHolder holder = (SimpleTextNoteViewHolder) target;
                Intrinsics.checkNotNullParameter((View) arg, "it");
                // In select mode the tap toggles selection, refreshes the row and reports the bean
                // through onItemSelectChanged. Otherwise the bean goes to onClick.
                if (((Boolean) holder.isSelectMode.invoke()).booleanValue()) {
                    SimpleTextNoteDetailVO bean = holder.bean;
                    if (bean == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bean");
                        throw null;
                    }
                    bean.setSelected(!bean.isSelected());
                    holder.updateSelectionState();
                    Function1 onItemSelectChanged = holder.onItemSelectChanged;
                    SimpleTextNoteDetailVO simpleTextNoteDetailVO = holder.bean;
                    if (simpleTextNoteDetailVO == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bean");
                        throw null;
                    }
                    onItemSelectChanged.invoke(simpleTextNoteDetailVO);
                } else {
                    Function1 onClick = holder.onClick;
                    SimpleTextNoteDetailVO simpleTextNoteDetailVO = holder.bean;
                    if (simpleTextNoteDetailVO == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bean");
                        throw null;
                    }
                    onClick.invoke(simpleTextNoteDetailVO);
                }
                return unit;
            }
            case 4: {
                DalreNiaViewHolder holder = (DalreNiaViewHolder) target;
                Intrinsics.checkNotNullParameter((View) arg, "it");
                SpaceSuperLinkVO spaceSuperLinkVO = (SpaceSuperLinkVO) holder.data;
                // Cases 4, 10 and 12 all do the same thing: open the note by id and link with code
                // 120 and no position. They do nothing if the holder has no data yet.
                if (spaceSuperLinkVO != null) {
                    Context context = holder.itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    ReaderNoteLauncher.openSuccessNote(context, spaceSuperLinkVO.getId(), spaceSuperLinkVO.getLink(), 120, null);
                }
                return unit;
            }
            case 5: {
                DalreNiaFragment2 fragment = (DalreNiaFragment2) target;
                Intrinsics.checkNotNullParameter((View) arg, "it");
                // Cases 5, 6 and 13 close their fragment through finishOrExit.
                ResponseUtils.finishOrExit(fragment);
                return unit;
            }
            case 6: {
                DalreNiaTagFragment fragment = (DalreNiaTagFragment) target;
                Intrinsics.checkNotNullParameter((View) arg, "it");
                ResponseUtils.finishOrExit(fragment);
                return unit;
            }
            case 7: {
                Lambda lambda = (Lambda) target;
                Intrinsics.checkNotNullParameter(arg, "it");
                // Adapts a Function0 to a one-argument callback. The argument must be non-null but
                // is otherwise ignored, and the lambda's own result is returned.
                return ((Function0) lambda).invoke();
            }
            case 8: {
                Function2 function2 = (Function2) target;
                IndexedValue indexed = (IndexedValue) arg;
                Intrinsics.checkNotNullParameter(indexed, "it");
                // Adapts a two-argument predicate to IndexedValue by passing the index and the
                // value. Unboxing the result throws NullPointerException if the predicate returned
                // null.
                Boolean bool = (Boolean) function2.invoke(indexed.getIndex(), indexed.getValue());
                bool.booleanValue();
                return bool;
            }
            case 9: {
                // Cases 9, 11 and 18 forward a Float progress value to their screen's progress
                // view.
                TodayCurationFragment fragment = (TodayCurationFragment) target;
                ((FragmentTodayCurationModuleBinding) fragment.getB()).indicatorView.setProgress(((Float) arg).floatValue());
                return unit;
            }
            case 10: {
                DalreNiaViewHolder holder = (DalreNiaViewHolder) target;
                Intrinsics.checkNotNullParameter((View) arg, "it");
                SpaceSuperLinkVO spaceSuperLinkVO = (SpaceSuperLinkVO) holder.data;
                if (spaceSuperLinkVO != null) {
                    Context context = holder.itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    ReaderNoteLauncher.openSuccessNote(context, spaceSuperLinkVO.getId(), spaceSuperLinkVO.getLink(), 120, null);
                }
                return unit;
            }
            case 11: {
                Top10ModuleFragment fragment = (Top10ModuleFragment) target;
                ((FragmentTop10ModuleBinding) fragment.getB()).progressView.setProgress(((Float) arg).floatValue());
                return unit;
            }
            case 12: {
                DalreNiaViewHolder holder = (DalreNiaViewHolder) target;
                Intrinsics.checkNotNullParameter((View) arg, "it");
                SpaceSuperLinkVO spaceSuperLinkVO = (SpaceSuperLinkVO) holder.data;
                if (spaceSuperLinkVO != null) {
                    Context context = holder.itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    ReaderNoteLauncher.openSuccessNote(context, spaceSuperLinkVO.getId(), spaceSuperLinkVO.getLink(), 120, null);
                }
                return unit;
            }
            case 13: {
                PathfinderListFragment fragment = (PathfinderListFragment) target;
                Intrinsics.checkNotNullParameter((View) arg, "it");
                ResponseUtils.finishOrExit(fragment);
                return unit;
            }
            case 14: {
                ReadingFragment fragment = (ReadingFragment) target;
                Intrinsics.checkNotNullParameter((View) arg, "it");
                // The requireContext check throws while the fragment is detached, before the
                // search screen is pushed; case 26 does the same for SpaceFragment.
                Intrinsics.checkNotNullExpressionValue(fragment.requireContext(), "requireContext(...)");
                HomeHelper.showFragment(new SearchFragment(), true);
                return unit;
            }
            case 15:
                // Renders one element for a collection's string form, printing the collection
                // itself as "(this Collection)" so that a self-containing collection does not
                // recurse forever.
                return arg == (AbstractCollection) target ? "(this Collection)" : String.valueOf(arg);
            case 16: {
                TrashModuleFragment fragment = (TrashModuleFragment) target;
                Intrinsics.checkNotNullParameter((View) arg, "it");
                fragment.reloadContent();
                return unit;
            }
            case 18: {
                WeeklyCurationModuleFragment fragment = (WeeklyCurationModuleFragment) target;
                ((FragmentWeeklyCurationModuleBinding) fragment.getB()).progressView.setProgress(((Float) arg).floatValue());
                return unit;
            }
            case 19: {
                DalreNiaViewHolder holder = (DalreNiaViewHolder) target;
                Intrinsics.checkNotNullParameter((View) arg, "it");
                WorkspaceContainerVO workspaceContainerVO = (WorkspaceContainerVO) holder.data;
                // Opens the container detail screen by id, or does nothing while the holder has no
                // data.
                if (workspaceContainerVO != null) {
                    Context context = holder.itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    Navigator.openContainerDetail(context, workspaceContainerVO.getId(), null);
                }
                return unit;
            }
            case 20: {
                BaseBindingViewHolder holder = (DalreNiaViewHolder) target;
                Intrinsics.checkNotNullParameter((View) arg, "it");
                SearchResultItemVO item = (SearchResultItemVO) holder.data;
                // Rich text results open as idea notes, but only when their id is non-blank. A
                // null or blank status is replaced by "SUCCESS": for example, status null leaves
                // text "", which is blank, so "SUCCESS" is sent. All other results open as notes
                // with code 112 and their position, or "" if there is none; for these the holder
                // data must be non-null, or checkNotNull throws.
                if (Intrinsics.areEqual(item != null ? item.getSuperType() : noSuperType, "SUPER_RICH_TEXT")) {
                    SearchResultItemVO richItem = (SearchResultItemVO) holder.data;
                    if (richItem != null) {
                        String id = richItem.getId();
                        if (id == null) {
                            id = "";
                        }
                        if (!StringsKt.isBlank(id)) {
                            Context context = ActivityUtils.getContext(holder);
                            boolean oneself = richItem.getOneself();
                            String status = richItem.getStatus();
                            if (status != null) {
                                text = status;
                            }
                            ReaderNoteLauncher.openIdeaNote(context, id, oneself, !StringsKt.isBlank(text) ? text : successStatus, NoteParamsMapper.fromSearchResult(richItem));
                        }
                    }
                } else {
                    Context context = ActivityUtils.getContext(holder);
                    Object data = holder.data;
                    Intrinsics.checkNotNull(data);
                    String id = ((SearchResultItemVO) data).getId();
                    Object data2 = holder.data;
                    Intrinsics.checkNotNull(data2);
                    String link = ((SearchResultItemVO) data2).getLink();
                    SearchResultItemVO positionItem = (SearchResultItemVO) holder.data;
                    if (positionItem != null) {
                        String position = positionItem.getPosition();
                        if (position != null) {
                            text = position;
                        }
                    }
                    ReaderNoteLauncher.openSuccessNote(context, id, link, 112, text);
                }
                return unit;
            }
            case 21: {
                BaseBindingViewHolder holder = (SearchResultViewHolder) target;
                Intrinsics.checkNotNullParameter((View) arg, "it");
                SearchResultItemVO item = (SearchResultItemVO) holder.data;
                if (Intrinsics.areEqual(item != null ? item.getSuperType() : noSuperType, "SUPER_RICH_TEXT")) {
                    SearchResultItemVO richItem = (SearchResultItemVO) holder.data;
                    if (richItem != null) {
                        String id = richItem.getId();
                        if (id == null) {
                            id = "";
                        }
                        if (!StringsKt.isBlank(id)) {
                            Context context = ActivityUtils.getContext(holder);
                            boolean oneself = richItem.getOneself();
                            String status = richItem.getStatus();
                            if (status != null) {
                                text = status;
                            }
                            ReaderNoteLauncher.openIdeaNote(context, id, oneself, !StringsKt.isBlank(text) ? text : successStatus, NoteParamsMapper.fromSearchResult(richItem));
                        }
                    }
                } else {
                    SearchResultItemVO processingItem = (SearchResultItemVO) holder.data;
                    // Same as the previous case, except that non-rich results still being
                    // processed are not opened. A null item passes this check but then fails the
                    // checkNotNull below.
                    if (processingItem == null || !processingItem.isProcessing()) {
                        Context context = ActivityUtils.getContext(holder);
                        Object data = holder.data;
                        Intrinsics.checkNotNull(data);
                        String id = ((SearchResultItemVO) data).getId();
                        Object data2 = holder.data;
                        Intrinsics.checkNotNull(data2);
                        String link = ((SearchResultItemVO) data2).getLink();
                        SearchResultItemVO positionItem = (SearchResultItemVO) holder.data;
                        if (positionItem != null) {
                            String position = positionItem.getPosition();
                            if (position != null) {
                                text = position;
                            }
                        }
                        ReaderNoteLauncher.openSuccessNote(context, id, link, 112, text);
                    }
                }
                return unit;
            }
            case 22: {
                AggregateSearchResultViewHolder holder = (AggregateSearchResultViewHolder) target;
                Intrinsics.checkNotNullParameter((View) arg, "it");
                Object data = holder.data;
                // Aggregate results are handed to the holder's click handler only when data is
                // present.
                if (data != null) {
                    ((SearchEventHandler) holder.clickHandler).invoke(data);
                }
                return unit;
            }
            case 23: {
                ContainerItemViewHolder holder = (ContainerItemViewHolder) target;
                Intrinsics.checkNotNullParameter((View) arg, "it");
                holder.onItemClick.invoke(holder.getBean());
                return unit;
            }
            case 24: {
                SubContainerViewHolder holder = (SubContainerViewHolder) target;
                Intrinsics.checkNotNullParameter((View) arg, "it");
                Function1 onSubItemClick = holder.onSubItemClick;
                ContainerInfoVO bean = holder.bean;
                if (bean == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bean");
                    throw null;
                }
                // Throws if the holder's bean was never set, instead of passing null to the
                // sub-item callback.
                onSubItemClick.invoke(bean);
                return unit;
            }
            case 25: {
                RedirectActivity activity = (RedirectActivity) target;
                Intrinsics.checkNotNullParameter((Activity) arg, "it");
                // Here the argument is an Activity; only its non-null check matters before the
                // redirect runs.
                activity.onRedirect();
                return unit;
            }
            case 26: {
                SpaceFragment fragment = (SpaceFragment) target;
                Intrinsics.checkNotNullParameter((View) arg, "it");
                Intrinsics.checkNotNullExpressionValue(fragment.requireContext(), "requireContext(...)");
                HomeHelper.showFragment(new SearchFragment(), true);
                return unit;
            }
            case 27: {
                SplitPanelController controller = (SplitPanelController) target;
                float floatValue = ((Float) arg).floatValue();
                // Snaps the split ratio to the edges: at or below 0.15 only the bottom panel
                // shows, at or above 0.85 only the top panel shows, and anything between keeps a
                // split and remembers the ratio. For example, 0.5 stores SPLIT with lastSplitRatio
                // 0.5, while 0.1 calls setBottomOnly.
                if (floatValue <= 0.15f) {
                    controller.setBottomOnly();
                } else if (floatValue >= 0.85f) {
                    controller.setTopOnly();
                } else {
                    controller.panelState = SplitPosition.SPLIT;
                    controller.lastSplitRatio = floatValue;
                    controller.updateInfoPanelState();
                }
                return unit;
            }
            case 28: {
                SpaceItemHolder holder = (SpaceItemHolder) target;
                Intrinsics.checkNotNullParameter((View) arg, "it");
                SpaceInfoVO spaceInfoVO = (SpaceInfoVO) holder.data;
                if (spaceInfoVO != null) {
                    // A tap does nothing until the holder has data.
                    holder.onClick.invoke(spaceInfoVO);
                }
                return unit;
            }
            default: {
                SpaceSwitchDialog dialog = (SpaceSwitchDialog) target;
                SpaceInfoVO vo = (SpaceInfoVO) arg;
                Intrinsics.checkNotNullParameter(vo, "it");
                // In quick-switch mode the dialog closes and navigation pops first. The switch
                // itself, RunnableAction 25 carrying the chosen space, is posted to the decor view
                // so it runs after the current pass. Without a live HomeActivity or decor view
                // nothing is posted.
                if (dialog.quickSwitchMode) {
                    dialog.dismiss();
                    HomeActivity homeActivity = HomeActivity.instance;
                    if (homeActivity != null) {
                        homeActivity.popNavigation();
                    }
                    Activity activity = HomeActivity.instance;
                    if (activity != null) {
                        Window window = activity.getWindow();
                        if (window != null) {
                            View decorView = window.getDecorView();
                            if (decorView != null) {
                                decorView.post(new RunnableAction(25, vo));
                            }
                        }
                    }
                } else {
                    // Outside quick-switch mode the selection is only recorded and the list
                    // refreshed to show it. RunnableAction 26 on the dialog then follows 150 ms
                    // later.
                    dialog.selectedSpaceId = vo.getId();
                    ImageViewBinding imageViewBinding = dialog.binding;
                    Intrinsics.checkNotNull(imageViewBinding);
                    UiHelpers.refreshAdapter((RecyclerView) imageViewBinding.third);
                    ImageViewBinding imageViewBinding2 = dialog.binding;
                    Intrinsics.checkNotNull(imageViewBinding2);
                    ((CoordinatorLayout) imageViewBinding2.first).postDelayed(new RunnableAction(26, dialog), 150L);
                }
                return unit;
            }
        }
    }

    /**
     * Shortcut for kind 7. The cast requires the function to be a Kotlin Lambda instance,
     * otherwise construction throws ClassCastException.
     */
    public ClickActionHandler(Function0 lambda) {
        this.kind = 7;
        this.target = (Lambda) lambda;
    }

    public ClickActionHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
