/*
 * Runs UI follow-ups for note and container actions, with the kind fixed by each constructor. Kind
 * 0 follows a move from the note info screen, kind 1 fills the container picker's cache and then
 * shows the picker, and kind 2 follows saving edited note info. Kinds 0 and 2 are built by
 * ContainerTask kinds 0 and 10 with the awaited Boolean result. Kind 1 awaits two container
 * requests itself and then schedules ContainerTask kind 7 through runOnActivityUi.
 */
package app.reader;

import android.app.Activity;
import android.widget.Toast;

import com.norrenex.app.model.common.PagingDataVO;
import com.norrenex.app.model.container.list.ContainerType;
import com.norrenex.app.model.note.NoteInfoVO;

import java.util.ArrayList;

import app.api.ContainerService;
import app.binding.FragmentNoteDetailBinding;
import notehandler.ContentListRefresh;
import app.home.image.MoveToContainerRequest;
import app.note.ui.EditNoteInfoFragment;
import app.ui.ToastUtils;
import app.ui.container.ContainerPickerArgs;
import app.ui.container.ContainerPickerDialog;
import app.util.ResponseUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;
import kotlin.text.StringsKt;
import kotlin.Lazy;
import kotlin.Unit;

/**
 * Five untyped slots whose meaning depends on the constructor; invoke() casts them back per kind
 * and returns Unit.INSTANCE on every branch.
 */
public final class NoteSaveTask implements Function0 {

    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public final Object fifth;

    /**
     * As called from ContainerTask kind 0, title holds the moved item id and containerId the
     * target container id.
     */
    public NoteSaveTask(Boolean success, String title, ContainerType containerType,
                        String containerId, NoteInfoFragment fragment) {
        this.kind = 0;
        this.first = success;
        this.second = title;
        this.third = containerId;
        this.fourth = containerType;
        this.fifth = fragment;
    }

    /**
     * The activity is used both to await the two requests and to schedule the picker on its UI.
     */
    public NoteSaveTask(Activity activity, androidx.fragment.app.FragmentManager fragmentManager, ContainerPickerArgs args, kotlin.jvm.functions.Function2 function, Function0 action0) {
        this.kind = 1;
        this.first = activity;
        this.second = fragmentManager;
        this.third = args;
        this.fourth = function;
        this.fifth = action0;
    }

    /**
     * content receives the note abstract and cover the cover URL; both are applied to noteInfo
     * only on success.
     */
    public NoteSaveTask(EditNoteInfoFragment fragment, Boolean success, String title, String content, String cover) {
        this.kind = 2;
        this.fourth = fragment;
        this.first = success;
        this.second = title;
        this.third = content;
        this.fifth = cover;
    }

    @Override
    public final Object invoke() {
        boolean isTrue;
        switch (this.kind) {
            case 0: {
                Boolean success = (Boolean) this.first;
                // folderId actually holds the item id and displayName the container id, so the
                // event gets (itemId, type, containerId), the same order ContainerTask kind 9
                // posts.
                String folderId = (String) this.second;
                ContainerType containerType = (ContainerType) this.fourth;
                String displayName = (String) this.third;
                NoteInfoFragment fragment = (NoteInfoFragment) this.fifth;
                // Check whether the move request succeeded
                if (success != null && success.booleanValue()) {
                    isTrue = true;
                } else {
                    isTrue = false;
                }

                if (isTrue) {
                    // Show success notification to the user
                    Toast toast = ToastUtils.toast;
                    ToastUtils.showErrorToast(2131952066);
                    // Post the move event
                    org.greenrobot.eventbus.EventBus.getDefault().post(new MoveToContainerRequest(folderId, containerType, displayName));

                    // Only the success path reloads the note detail.
                    fragment.loadNoteDetail();
                } else {
                    // Show failure notification to the user
                    ToastUtils.showIconToast(2131952067);
                }

                return Unit.INSTANCE;
            }
            case 1: {
                Activity activity = (Activity) this.first;
                androidx.fragment.app.FragmentManager fragmentManager = (androidx.fragment.app.FragmentManager) this.second;
                ContainerPickerArgs args = (ContainerPickerArgs) this.third;
                kotlin.jvm.functions.Function2 function = (kotlin.jvm.functions.Function2) this.fourth;
                Function0 callback = (Function0) this.fifth;

                // Both requests go through the service held by the picker's shared lazy cache.
                Lazy cacheLazy = ContainerPickerDialog.cache;

                // The picker's static lists are replaced only when both the default-container list
                // and the paged list come back non-null; otherwise they keep their previous
                // contents.
                ArrayList rootContainers = (ArrayList) ResponseUtils.await(ResponseUtils.request(((ContainerService) cacheLazy.getValue()).listDefaultContainers()), activity);
                if (rootContainers != null) {
                    // Asks for page 1 with a page size of 100000 in a single request.
                    PagingDataVO pagingData = (PagingDataVO) ResponseUtils.await(ResponseUtils.request(
                            ContainerService.listContainersPaged(
                                    (ContainerService) cacheLazy.getValue(), 1, 100000)), activity);
                    if (pagingData != null) {
                        ArrayList sourceContainers = ContainerPickerDialog.sourceContainers;
                        // clear followed by addAll refills the shared static lists in place, so
                        // any code holding these list objects sees the new contents.
                        sourceContainers.clear();
                        sourceContainers.addAll(rootContainers);
                        ArrayList sourceItems = ContainerPickerDialog.sourceItems;
                        sourceItems.clear();
                        sourceItems.addAll(pagingData.getList());
                    }
                }

                // The picker is scheduled whether or not the refresh succeeded.
                ResponseUtils.runOnActivityUi(activity, new ContainerTask(fragmentManager,
                        args,
                        function,
                        callback, 7));

                return Unit.INSTANCE;
            }
            default: {
                EditNoteInfoFragment fragment = (EditNoteInfoFragment) this.fourth;
                Boolean saved = (Boolean) this.first;
                String title = (String) this.second;
                String originalContainerId = (String) this.third;
                String coverImg = (String) this.fifth;
                ViewBinding binding = fragment.binding;
                // The save button is re-enabled on every outcome, including a null result, before
                // the result is checked.
                Intrinsics.checkNotNull(binding);
                ((FragmentNoteDetailBinding) binding).btnSave.setEnabled(true);
                // On success the edited values are copied into noteInfo. A blank cover leaves the
                // stored cover unchanged; for example, saving with an empty cover string keeps the
                // old cover URL.
                if (saved != null && saved.booleanValue()) {
                    NoteInfoVO noteInfo = fragment.noteInfo;
                    Intrinsics.checkNotNull(noteInfo);
                    noteInfo.setTitle(title);
                    NoteInfoVO noteInfo1 = fragment.noteInfo;
                    Intrinsics.checkNotNull(noteInfo1);
                    // originalContainerId carries the abstract passed in by ContainerTask kind 10,
                    // which is why it goes to setNoteAbstract.
                    noteInfo1.setNoteAbstract(originalContainerId);
                    if (!StringsKt.isBlank(coverImg)) {
                        NoteInfoVO noteInfo2 = fragment.noteInfo;
                        Intrinsics.checkNotNull(noteInfo2);
                        noteInfo2.setCoverImg(coverImg);
                    }

                    ToastUtils.showResourceToast(2131951804, -1);
                    Intrinsics.checkNotNull(fragment.noteInfo);
                    ContentListRefresh event = new ContentListRefresh();
                    org.greenrobot.eventbus.EventBus.getDefault().post(event);
                    // The dialog is dismissed only on success; on false or null it stays open with
                    // its edits.
                    fragment.dismiss();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
