/*
 * Maps an integer action id to one step of the container detail screen, so menu rows, dialogs and
 * sheets can share one Function0 class. invoke switches on actionId and either calls back into the
 * fragment (reload, sort, filter, select mode), opens a dialog, or builds and returns a value;
 * most branches return Unit. Ids 5 to 11 and 16 to 20 are the two sets of rows that
 * MenuActionCallback puts in its option sheet, so renumbering a case here means renumbering it
 * there too. Several branches read fragment.options, which must be set before they run.
 */
package app.container.detail;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import app.binding.CardItemBinding;
import app.binding.ContainerDetailBinding;
import app.container.ContainerEditDialog;
import app.dialog.AuthDialog;
import app.note.edit.DispatchTask;
import app.notetag.TagMode;
import app.notetag.TagPickerLauncher;
import app.ui.container.ContainerPickerArgs;
import app.util.ResponseUtils;

import com.norrenex.app.model.container.detail.ContainerDetailVO;
import com.norrenex.app.model.container.list.ContainerEditBean;
import com.norrenex.app.model.list_option.BaseListOptions;
import com.norrenex.app.model.list_option.sort.SortBy;
import com.norrenex.app.model.tag.CardTagVOV2;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

// Runs one of the container detail screen's actions, selected by actionId.
public final class ListActionCallback implements Function0 {
    /**
     * Selects the branch in invoke; any id not listed there falls to the default, which reloads
     * the first page.
     */
    public final int actionId;
    /**
     * Screen whose state and methods every branch reads or calls.
     */
    public final ContainerDetailFragment fragment;

    public ListActionCallback(ContainerDetailFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    /**
     * Returns the branch's own value for ids 0, 14 and 15 and Unit.INSTANCE for every other id, so
     * a caller that needs a value must use one of those three.
     */
    @Override
    public Object invoke() {
        switch (actionId) {
            case 0:
                // Binds the header's container layout as a card item and hands that binding back
                // to the caller instead of Unit.
                return CardItemBinding.bind((ConstraintLayout) ((ContainerDetailBinding) fragment.getB()).header.container);
            case 1:
                // Runs a DispatchTask built from this fragment with the arguments 1 and null
                // through ResponseUtils.runInBackground.
                ResponseUtils.runInBackground(new DispatchTask(fragment, 1, null));
                break;
            case 2:
                fragment.fetchFirstPageData();
                break;
            case 3:
                fragment.switchSelectMode();
                break;
            case 4: {
                Context context = fragment.getContext();
                // Fragment.getContext is null while the fragment is detached, and in that case no
                // dialog is shown.
                if (context != null) {
                    AuthDialog dialog = new AuthDialog(context);
                    dialog.setHeaderRes(2131951778);
                    dialog.setMessageRes(2131951779);
                    // The negative button runs MenuActionCallback id 1, which dismisses the dialog
                    // and, only if detail data is loaded, starts ContainerDetailAction 6 in the
                    // background.
                    dialog.setNegativeAction(2131951775, new MenuActionCallback(fragment, 1));
                    dialog.show();
                }
                break;
            }
            // Ids 5 to 8 are the sort rows of the my-content sheet and 16 to 18 those of the other
            // sheet; both sets only change the sort key.
            case 5:
                fragment.changeSort(SortBy.Title);
                break;
            case 6:
                fragment.changeSort(SortBy.CreateTime);
                break;
            case 7:
                fragment.changeSort(SortBy.UpdateTime);
                break;
            case 8:
                fragment.changeSort(SortBy.Progress);
                break;
            // Flips the unread-only filter and reloads from the first page so the list matches the
            // new flag; id 19 does the same for the other sheet.
            case 9: {
                BaseListOptions options = fragment.options;
                if (options == null)
                    Intrinsics.throwUninitializedPropertyAccessException("options");
                else {
                    options.setFilterUnread(!options.getFilterUnread());
                    fragment.fetchFirstPageData();
                }
                break;
            }
            case 10:
                fragment.showCardTypeDialog();
                break;
            case 11: {
                FragmentManager manager = fragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(manager, "getChildFragmentManager(...)");
                BaseListOptions options = fragment.options;
                if (options == null)
                    Intrinsics.throwUninitializedPropertyAccessException("options");
                else {
                    ArrayList<CardTagVOV2> filterTags = options.getFilterTags();
                    TagMode tagMode = TagMode.Add;
                    // Opens the tag picker seeded with the current filter tags; the chosen list
                    // comes back to MenuActionCallback id 3, which replaces the filter tags and
                    // reloads.
                    TagPickerLauncher.show(manager, null, filterTags, false, new MenuActionCallback(fragment, 3), 10);
                }
                break;
            }
            case 12:
                // Does nothing until detail data is loaded; the dialog then gets a mini bean taken
                // from that detail and no parent id.
                if (fragment.detailVO != null) {
                    FragmentManager manager = fragment.getParentFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(manager, "getParentFragmentManager(...)");
                    ContainerDetailVO detail = fragment.detailVO;
                    ContainerEditBean bean = detail == null ? null : detail.toMini();
                    ContainerEditDialog dialog = new ContainerEditDialog();
                    dialog.editBean = bean;
                    dialog.parentId = null;
                    dialog.clearDim = false;
                    dialog.show(manager, "");
                }
                break;
            case 13: {
                String id = fragment.containerId;
                // Opens the same dialog with no bean but with this container as parent id; the
                // sheet offers this row only for a level-1 container.
                ContainerEditDialog dialog = new ContainerEditDialog();
                dialog.editBean = null;
                dialog.parentId = id;
                dialog.clearDim = false;
                dialog.show(fragment.getParentFragmentManager(), "");
                break;
            }
            // Returns the current unread-only flag as a Boolean instead of Unit.
            case 14: {
                BaseListOptions options = fragment.options;
                if (options == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("options");
                    return null;
                }
                return options.getFilterUnread();
            }
            case 15:
                // Returns picker arguments whose id list holds only this container's id.
                return new ContainerPickerArgs(false, kotlin.collections.CollectionsKt.arrayListOf(new String[]{fragment.containerId}), null, 24);
            case 16:
                fragment.changeSort(SortBy.Title);
                break;
            case 17:
                fragment.changeSort(SortBy.UpdateTime);
                break;
            case 18:
                fragment.changeSort(SortBy.Progress);
                break;
            case 19: {
                BaseListOptions options = fragment.options;
                if (options == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("options");
                    return null;
                }
                options.setFilterUnread(!options.getFilterUnread());
                fragment.fetchFirstPageData();
                break;
            }
            case 20:
                fragment.showCardTypeDialog();
                break;
            // Id 21 and any unknown id reload the first page without changing the options.
            case 21:
                fragment.fetchFirstPageData();
                break;
            default:
                fragment.fetchFirstPageData();
                break;
        }
        return Unit.INSTANCE;
    }
}
