/*
 * Routes a View click to one of many unrelated screen actions, chosen by the integer kind fixed at
 * construction and applied to the target object stored beside it. onClick casts target to the type
 * that kind expects, so a kind paired with a target of another type fails with ClassCastException
 * only when the view is clicked. Most kinds scroll a list back to its first row. Others restart
 * paging, seek audio, toggle selection, check dialog input, close an activity or open another
 * screen. Kinds with no case of their own fall to the default branch.
 */
package app.reader;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.norrenex.app.base.ui.WebActivity;
import com.norrenex.app.model.common.content.ContainerItemVO;
import com.norrenex.app.settings.notification.SettingsNotificationFragment;
import com.norrenex.app.ui.annotation.second.Annotation2ndListFragment;
import com.norrenex.app.ui.archive.ArchiveListFragment;
import com.norrenex.app.ui.common.content.ContainerViewHolder;
import com.norrenex.app.ui.common.content.ContentAdapter;
import com.norrenex.app.ui.common.content.ContentItem;
import com.norrenex.app.ui.common.content.ContentOptions;
import com.norrenex.app.ui.common.content.TagTreeHolder;
import com.norrenex.app.ui.note.NoteListFragment;
import com.norrenex.app.ui.pathfinder.PathfinderListFragment;
import com.norrenex.app.ui.tag.content.OtherPeopleTagContentListFragment;
import com.norrenex.app.ui.tag.content.TagContentListFragment;
import com.norrenex.app.ui.tempstorage.TempStorageListFragment;

import java.util.ArrayList;

import app.actions.AudioPlayerDialog;
import app.assistant.AssistantFragment;
import app.audio.list.AudioListFragment;
import app.binding.ActivityTagListBinding;
import app.binding.FragmentPathfinderBinding;
import app.binding.TagEditBinding;
import ui.binding.ImageViewBinding;
import app.callbacks2.SwitchTask;
import app.callbacks2.TaskRunner;
import app.imports.ContentListFragment;
import app.imports.ImportListFragment;
import app.imports.TaskAdapter;
import app.notetag.TagNameDialog;
import app.notetag.TagPickerDialog;
import me.ParkFragment;
import app.tag.ui.TagListFragment;
import app.tag.ui.TagViewHolder;
import app.ui.ToastUtils;
import app.util.Navigator;
import app.util.ResponseUtils;
import app.ui.space.DalreNiaFragment;
import app.ui.space.DalreNiaFragment2;
import app.ui.space.DalreNiaTagFragment;

/**
 * Shared click listener; {@code kind} selects which screen's action runs on {@code target}.
 */

public final class ActionClickListener3 implements View.OnClickListener {


    /**
     * Picks the branch in onClick. Kinds 0 and 1 run the same SwitchTask invoke, and 10 and 11 do
     * nothing. Any value without a case, such as 3, 9 or 17, takes the default branch and treats
     * target as an AudioListFragment.
     */
    public final int kind;
    /**
     * Held as Object and cast on each click; it must be the type that the kind's branch expects.
     */
    public final Object target;
    public ActionClickListener3(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                ((SwitchTask) this.target).invoke();
                break;
            }
            case 1: {
                ((SwitchTask) this.target).invoke();
                break;
            }
            case 2: {
                // Restarts paging from the first page. page and hasMore are reset before loadData,
                // so the fetch starts at page 1 and is allowed to go on to later pages.
                ContentListFragment f = (ContentListFragment) this.target;
                f.page = 1;
                f.hasMore = true;
                TaskAdapter adapter = f.getAdapter();
                ArrayList tasks = adapter.tasks;
                // The task list is emptied and the adapter notified before loading, so rows from
                // the old pages are not shown while the first page loads; adding EmptyList leaves
                // the list empty.
                tasks.clear();
                tasks.addAll(kotlin.collections.EmptyList.INSTANCE);
                adapter.notifyDataSetChanged();
                // Hides the empty-state view during the reload; loadData(true) then decides what
                // to show.
                f.setEmptyVisible(false);
                f.loadData(true);
                break;
            }
            case 4: {
                // Same reset as kind 2, for the import list: page 1, more pages allowed, and items
                // cleared with the adapter refreshed before fetchPage(true) requests again. The
                // loading view is hidden first.
                ImportListFragment f = (ImportListFragment) this.target;
                f.page = 1;
                f.hasMore = true;
                f.items.clear();
                ((ContentAdapter) f.adapter.getValue()).notifyDataSetChanged();
                f.setLoadingVisible(false);
                f.fetchPage(true);
                break;
            }
            case 5: {
                ((OtherPeopleTagContentListFragment) this.target).getRv().scrollToPosition(0);
                break;
            }
            case 6: {
                ((TagContentListFragment) this.target).getRv().scrollToPosition(0);
                break;
            }
            case 7: {
                // Skip forward 30 seconds, capped at the end
                AudioPlayerDialog f = (AudioPlayerDialog) this.target;
                // The sum is done in long, so adding 30_000 cannot wrap, and the min keeps the
                // target at or below lastSeek. Example: savedPosition 100000 with lastSeek 120000
                // gives min(130000, 120000) = 120000, while savedPosition 10000 gives 40000.
                f.getViewModel().seekTo3((int) Math.min(f.getViewModel().savedPosition + 30_000L, (long) f.getViewModel().lastSeek));
                break;
            }
            case 8: {
                ((ActivityTagListBinding) ((TagListFragment) this.target).getB()).rv.scrollToPosition(0);
                break;
            }
            case 10: {
                // Material's date picker wires this click itself; no caller of the project uses this kind.
                break;
            }
            case 11: {
                // camera-scan's BaseCameraScanActivity wires its flashlight click itself (onClickFlashlight).
                break;
            }
            case 12: {
                ((TagTreeHolder) this.target).getOptions().onExpandClick(((TagTreeHolder) this.target));
                break;
            }
            case 13: {
                ContainerViewHolder h = (ContainerViewHolder) this.target;
                ContentItem item = h.item;
                if (item == null) {
                    // item must be bound before a click. If it is still null, this throws the
                    // uninitialized-property exception naming "bean" and the click does nothing
                    // else.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bean");
                    throw null;
                }
                ContentOptions opts = h.options;

                // In select mode a container row toggles its selected flag instead of navigating.
                // The options are told of the change and the background is redrawn so the
                // highlight matches the new state. Any other item, or any click outside select
                // mode, opens the detail screen.
                if (opts.isSelectMode() && item instanceof ContainerItemVO) {
                    ContainerItemVO container = (ContainerItemVO) item;
                    container.setSelected(!container.isSelected());
                    opts.onItemSelectChanged(item);
                    h.updateBackground();
                } else {
                    // The context comes from the holder's root view and is used to open the detail
                    // screen for the item's id.
                    Context context = ((FrameLayout) h.binding.root).getContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    Navigator.openContainerDetail(context, item.getId(), null);
                }
                break;
            }
            case 14: {
                ((TempStorageListFragment) this.target).getRv().scrollToPosition(0);
                break;
            }
            case 15: {
                final TagPickerDialog f = (TagPickerDialog) this.target;
                androidx.viewbinding.ViewBinding binding = f.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                // binding is checked for null first, so a click after the dialog's view is gone
                // throws instead of reading the input.
                CharSequence text = ((TagEditBinding) binding).nameInput.getText();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                // isBlank treats whitespace-only input as empty: "  " shows the toast, while " a "
                // is submitted.
                if (!kotlin.text.StringsKt.isBlank(text)) {
                    f.submitInput();
                } else {
                    ToastUtils.showResourceToast(2131952372, -1);
                }
                break;
            }
            case 16: {
                TagNameDialog f = (TagNameDialog) this.target;
                ImageViewBinding binding = f.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                // Submits only when the edited text differs from the current tagName; a click with
                // the name unchanged does nothing.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(((EditText) binding.first).getText().toString(), f.tagName))
                    f.submit();
                break;
            }
            case 18: {
                ((wastebasket.ContentListFragment) this.target).getRv().scrollToPosition(0);
                break;
            }
            case 19: {
                WebActivity f = (WebActivity) this.target;
                f.finish();
                break;
            }
            case 20: {
                SettingsNotificationFragment f = (SettingsNotificationFragment) this.target;
                ResponseUtils.openNotificationSettings(f);
                break;
            }
            case 21: {
                ((NoteListFragment) this.target).getRv().scrollToPosition(0);
                break;
            }
            case 22: {
                ((Annotation2ndListFragment) this.target).toggleSelectionMode();
                break;
            }
            case 23: {
                ((DalreNiaFragment) this.target).getRv().scrollToPosition(0);
                break;
            }
            case 24: {
                ((DalreNiaFragment2) this.target).getRv().scrollToPosition(0);
                break;
            }
            case 25: {
                ((DalreNiaTagFragment) this.target).getRv().scrollToPosition(0);
                break;
            }
            case 26: {
                androidx.fragment.app.Fragment f = (ParkFragment) this.target;
                // Shows the assistant as a dialog in the ParkFragment's child fragment manager, so
                // that fragment, not the activity, manages it.
                new AssistantFragment().show(f.getChildFragmentManager(), "");
                break;
            }
            case 27: {
               ((ArchiveListFragment) this.target).getRv().scrollToPosition(0);
               break;
            }
            case 28: {
                ((FragmentPathfinderBinding) ((PathfinderListFragment) this.target).getB()).recyclerView.scrollToPosition(0);
                break;
            }
            default: {
                ((AudioListFragment) this.target).getRv().scrollToPosition(0);
            }
        }
    }
}
