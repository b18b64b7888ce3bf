/*
 * Runs one of several container and note actions, picked by kind, with each action's inputs packed
 * into four untyped slots that invoke() casts back. The request kinds (0, 3, 8, 10 and the default
 * edit branch) call the container or note service and wait on the result with ResponseUtils.await.
 * They then pass that result to runOnUi wrapped in a follow-up task: kind 3 feeds kind 4, kind 8
 * feeds kind 9, and kinds 0 and 10 feed NoteSaveTask. Each constructor writes its arguments into
 * the slots in a different order, so the slot a kind reads depends on which constructor built it.
 */
package app.reader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.norrenex.app.model.common.content.ContainerItemVO;
import com.norrenex.app.model.container.edit.CheckContainerNameResultBean;
import com.norrenex.app.model.container.edit.MoveToContainerParamBean;
import com.norrenex.app.model.container.list.ContainerEditBean;
import com.norrenex.app.model.container.list.ContainerType;
import com.norrenex.app.model.imports.ImportEntryVO;
import com.norrenex.app.model.imports.ImportSource;
import com.norrenex.app.model.imports.ImportTaskItemVO;
import com.norrenex.app.model.imports.ImportTaskStatus;
import com.norrenex.app.model.note.IContainerBase;
import com.norrenex.app.model.note.NoteInfoVO;
import com.norrenex.app.model.note.UpdateNoteInfoParamDTO;
import com.norrenex.app.ui.common.content.BaseContentListFragment;
import com.norrenex.app.ui.common.content.BaseContentListFragment2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import app.api.ContainerService;
import app.api.NoteService;
import app.binding.DialogContainerEditBinding;
import app.binding.FragmentNoteDetailBinding;
import app.container.ContainerEditAction;
import app.container.ContainerEditDialog;
import app.container.StateAction;
import app.container.UploadErrorAction;
import app.container.UploadResultAction;
import app.cover.ContainerEditApi;
import app.home.image.MoveToContainerRequest;
import app.home.image.ThemeColors;
import app.image.encode.ImageEncodeRequest;
import app.image.encode.ImageFormat;
import app.image.encode.ImageSource;
import app.imports.ImportTaskFragment;
import app.net.ApiHolder;
import app.note.edit.NoteParamsMapper;
import app.note.ui.EditNoteInfoFragment;
import app.ui.ReaderWebFragment;
import app.ui.ToastUtils;
import app.ui.container.ContainerPickerArgs;
import app.ui.container.ContainerPickerDialog;
import app.upload.CosUploader;
import app.util.ResponseResult;
import app.util.ResponseUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import reader.ReaderFragment;
import reader.ReaderNoteLauncher;
import ui.base.BaseBindingDialogFragment;

/**
 * Implements Kotlin's Function0 so it can be handed to ResponseUtils.runOnUi and runOnActivityUi;
 * every branch of invoke() returns Unit.INSTANCE.
 */
public final class ContainerTask implements Function0 {
    /**
     * Selects the branch in invoke(); any value outside 0 to 11 runs the container
     * name-check-and-save branch.
     */
    public final int kind;

    /**
     * The meaning of these slots changes per kind and per constructor. For example, kind 0 reads
     * the container id from primary and the item id from secondary, while kind 1 reads its
     * fragment from primary.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;

    /**
     * Fits the slots kind 1 reads: the FollowUpFragment in primary, the query text in secondary,
     * the suggestion list in tertiary and the chat history in quaternary.
     */
    public ContainerTask(Fragment fragment, String text, Object extra, Object extra2, int kind) {
        this.kind = kind;
        this.primary = fragment;
        this.secondary = text;
        this.tertiary = extra;
        this.quaternary = extra2;
    }

    /**
     * Note the swap: a0 goes to secondary and a1 to primary. Kind 3 builds kind 4 through this
     * overload as (moved, fragment, item, dialog), and NoteSaveTask kind 1 builds kind 7 as
     * (fragmentManager, args, listener, dismissCallback). Java picks this overload because their
     * argument types do not match the String or Fragment parameters of the other five-argument
     * constructors.
     */
    public ContainerTask(Object a0, Object a1, Object a2, Object a3, int kind) {
        this.kind = kind;
        this.secondary = a0;
        this.primary = a1;
        this.tertiary = a2;
        this.quaternary = a3;
    }

    /**
     * Fixes kind 9, the follow-up of kind 8. It puts the move result in tertiary, the item id in
     * secondary, the container type in quaternary and the container id in primary.
     */
    public ContainerTask(Boolean success, String itemId, ContainerType containerType, String containerId) {
        this.kind = 9;
        this.tertiary = success;
        this.secondary = itemId;
        this.quaternary = containerType;
        this.primary = containerId;
    }

    /**
     * Nothing is returned to the caller but Unit; results reach the screen only through the
     * follow-up tasks, toasts, fragment calls and EventBus posts inside each case.
     */
    @Override
    public final Object invoke() {
        Unit success = Unit.INSTANCE;

        switch (this.kind) {
            case 0: {
                // Kind 0 moves one item into containerId by wrapping its id in a one-element list.
                // It then hands the nullable Boolean result to NoteSaveTask kind 0, which toasts,
                // posts MoveToContainerRequest and reloads the note detail when the result is
                // true.
                String itemId = (String) this.secondary;
                String containerId = (String) this.primary;
                NoteInfoFragment fragment = (NoteInfoFragment) this.tertiary;
                ContainerType containerType = (ContainerType) this.quaternary;

                ContainerService containerService = (ContainerService) ApiHolder.INSTANCE.create(ContainerService.class);
                ArrayList sequence1 = CollectionsKt.arrayListOf(new String[]{itemId});

                MoveToContainerParamBean params = new MoveToContainerParamBean(sequence1, containerId);
                // await is given the fragment's activity and may yield null; every follow-up
                // checks the Boolean with "!= null &&", so null is handled like false.
                Boolean moved = (Boolean) ResponseUtils.await(ResponseUtils.request(containerService.moveToContainer(params)), fragment.getActivity());

                ResponseUtils.runOnUi(fragment, new NoteSaveTask(moved, itemId, containerType, containerId, fragment));
                return success;
            }
            case 1: {
                // Kind 1 applies suggestions and chat history to a FollowUpFragment in a fixed
                // order: default items, suggestion rendering, selected text, message list, and
                // last any pending initial prompt.
                FollowUpFragment fragment = (FollowUpFragment) this.primary;
                String text = (String) this.secondary;
                List suggestions = (List) this.tertiary;
                Collection historyMessages = (List) this.quaternary;
                // A null text is stored as an empty string, so later blank checks on lastQuery,
                // such as the one in NoteRequestTask, see no query.
                fragment.lastQuery = text != null ? text : "";
                // An empty suggestion list falls back to buildDefaultItems() instead of leaving
                // the default items empty.
                if (!suggestions.isEmpty()) {
                    fragment.defaultItems = FollowUpFragment.buildItems(suggestions);
                } else {
                    fragment.defaultItems = FollowUpFragment.buildDefaultItems();
                }

                fragment.displayedSuggestions = fragment.suggestions;
                fragment.renderDefaultItems();
                fragment.renderSuggestions();
                fragment.updateSelectedText();
                // With history, the adapter's list object is refilled in place and selectedIndex
                // is reset to -1 so no message stays selected, then the view scrolls to the last
                // message. Both paths pass an empty list to showSuggestionChips, so no chips are
                // shown here.
                boolean empty = historyMessages.isEmpty();
                EmptyList emptyList = EmptyList.INSTANCE;
                if (!empty) {
                    ChatMessageAdapter messageAdapter = fragment.messageAdapter;
                    ArrayList messages = messageAdapter.messages;
                    messages.clear();
                    messages.addAll(historyMessages);
                    messageAdapter.selectedIndex = -1;
                    messageAdapter.notifyDataSetChanged();
                    fragment.updateSuggestionsVisibility();
                    fragment.showSuggestionChips(emptyList);
                    fragment.scrollToLast(false);
                } else {
                    fragment.showSuggestionChips(emptyList);
                    fragment.updateSuggestionsVisibility();
                }

                // The initial prompt is consumed once. A blank skill name falls back to a fixed
                // default label, and both fields are cleared afterwards so running this task again
                // does not resend the same question.
                if (!StringsKt.isBlank(fragment.initialPrompt)) {
                    String skillName = fragment.initialSkillName;
                    String prompt = fragment.initialPrompt;
                    if (StringsKt.isBlank(skillName)) {
                        skillName = "技能触发";
                    }

                    if (!StringsKt.isBlank(prompt)) {
                        fragment.sendQuestion(skillName, prompt);
                    }

                    fragment.initialSkillName = "";
                    fragment.initialPrompt = "";
                }

                fragment.updateScrollHint();
                return success;
            }
            case 2: {
                // Kind 2 registers a file import as UPLOADING under taskId in the fragment's
                // pending-task map, then rebuilds the list. Map.put replaces any entry already
                // stored under the same taskId, so a repeated id keeps a single row.
                ImportTaskFragment fragment = (ImportTaskFragment) this.primary;
                String taskId = (String) this.secondary;
                File outputFile = (File) this.tertiary;
                ImportSource importSource = ((ImportEntryVO) this.quaternary).getImportSource();
                Map pendingTasks = fragment.getPendingTasks();
                String contentType = importSource.getRawValue();
                int status = ImportTaskStatus.UPLOADING.getValue();
                String fileName = outputFile.getName();
                Intrinsics.checkNotNullExpressionValue(fileName, "getName(...)");
                // The entry records the import source's raw value as content type, plus the file
                // name, absolute path and current byte length, with the uploading string as its
                // label and the other numeric fields set to 0. checkNotNullExpressionValue above
                // throws if the file name is null.
                pendingTasks.put(taskId, new ImportTaskItemVO(taskId, contentType, status, fileName, fragment.getString(com.norrenex.app.R.string.file_uploading), false, outputFile.getAbsolutePath(), null, 0.0F, 0L, outputFile.length(), null, null, null));
                fragment.buildItems();
                return success;
            }
            case 3: {
                // Kind 3 moves one list item into the container picked in the dialog, using the
                // fragment's own container API. It then schedules kind 4 with the result, passing
                // the fragment, item and dialog so kind 4 can update them.
                BaseContentListFragment2 fragment = (BaseContentListFragment2) this.secondary;
                ContainerItemVO item = (ContainerItemVO) this.primary;
                IContainerBase selectedContainer = (IContainerBase) this.tertiary;
                ContainerPickerDialog pickerDialog = (ContainerPickerDialog) this.quaternary;
                ContainerService containerService1 = fragment.getContainerApi();
                ArrayList sequence1 = CollectionsKt.arrayListOf(new String[]{item.getId()});
                MoveToContainerParamBean requestBean = new MoveToContainerParamBean(sequence1, selectedContainer.getId());
                Boolean moved = (Boolean) ResponseUtils.await(ResponseUtils.request(containerService1.moveToContainer(requestBean)), fragment.getActivity());
                ResponseUtils.runOnUi(fragment, new ContainerTask(moved, fragment, item, pickerDialog, 4));

                return success;
            }
            case 4: {
                // Kind 4: on true, it toasts, removes the item from the host list and dismisses
                // the picker. On false or null it only shows the other toast, and the picker stays
                // open.
                Boolean moved = (Boolean) this.secondary;
                BaseContentListFragment host = (BaseContentListFragment2) this.primary;
                ContainerItemVO item = (ContainerItemVO) this.tertiary;
                com.google.android.material.bottomsheet.BottomSheetDialogFragment dialog = (ContainerPickerDialog) this.quaternary;

                if (moved != null && moved) {
                    Toast toast = ToastUtils.toast;
                    ToastUtils.showErrorToast(2131952066);
                    host.removeItem(item);
                    dialog.dismiss();
                } else {
                    ToastUtils.showIconToast(2131952067);
                }

                return success;
            }
            case 5: {
                // Kind 5 works like kind 4 for several items, except the items are removed only
                // when getRemoveItemAfterAddCollection() returns true. The dialog is dismissed on
                // success either way.
                Boolean moved = (Boolean) this.secondary;
                BaseContentListFragment2 fragment = (BaseContentListFragment2) this.primary;
                List items = (List) this.tertiary;
                com.google.android.material.bottomsheet.BottomSheetDialogFragment dialog = (ContainerPickerDialog) this.quaternary;

                if (moved != null && moved) {
                    Toast toast = ToastUtils.toast;
                    ToastUtils.showErrorToast(2131952066);
                    if (fragment.getRemoveItemAfterAddCollection()) {
                        fragment.removeItems(items);
                    }

                    dialog.dismiss();
                } else {
                    ToastUtils.showIconToast(2131952067);
                }

                return success;
            }
            case 6: {
                // Kind 6 opens a note from a container item. Items whose super type equals
                // SUPER_RICH_TEXT go to openIdeaNote; all others go to openSuccessNote with the
                // item link and the strings held in secondary and primary.
                ContainerItemVO item = (ContainerItemVO) this.tertiary;
                ReaderWebFragment fragment = (ReaderWebFragment) this.quaternary;
                if (Intrinsics.areEqual(item.getSuperType(), "SUPER_RICH_TEXT")) {
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    String id = item.getId();
                    Boolean ownself = item.getOneself();
                    // A null oneself flag counts as owned, so an item with no ownership value
                    // opens with isOwn true.
                    boolean isOwn = ownself != null ? ownself : true;
                    ReaderNoteLauncher.openIdeaNote(context, id, isOwn, item.getStatus(), NoteParamsMapper.fromContainerItem(item));
                } else {
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    ReaderNoteLauncher.openSuccessNote(context, (String) this.secondary, item.getLink(), 112, (String) this.primary);
                }
                return success;
            }
            case 7: {
                // Kind 7 builds a fresh ContainerPickerDialog, sets its args, select listener and
                // dismiss callback before show(), and shows it with an empty tag. NoteSaveTask
                // kind 1 schedules this after refreshing the picker's static container lists.
                androidx.fragment.app.FragmentManager fragmentManager = (androidx.fragment.app.FragmentManager) this.secondary;
                ContainerPickerArgs args = (ContainerPickerArgs) this.primary;
                kotlin.jvm.functions.Function2 selectListener = (kotlin.jvm.functions.Function2) this.tertiary;
                Function0 dismissCallback = (Function0) this.quaternary;
                ContainerPickerDialog dialog = new ContainerPickerDialog();
                dialog.args = args;
                dialog.selectListener = selectListener;
                dialog.dismissCallback = dismissCallback;
                dialog.show(fragmentManager, "");
                return success;
            }
            case 8: {
                // Kind 8 sends the same single-item move as kind 0, but with a service made by
                // ApiHolder and the reader fragment's activity. The result goes to kind 9, which
                // posts the move event and reloads nothing.
                String itemId = (String) this.secondary;
                String containerId = (String) this.primary;
                ReaderFragment fragment = (ReaderFragment) this.tertiary;
                ContainerType containerType = (ContainerType) this.quaternary;

                ContainerService containerService3 = (ContainerService) ApiHolder.INSTANCE.create(ContainerService.class);
                ArrayList sequence1 = CollectionsKt.arrayListOf(new String[]{itemId});
                MoveToContainerParamBean params = new MoveToContainerParamBean(sequence1, containerId);
                Boolean moved = (Boolean) ResponseUtils.await(ResponseUtils.request(containerService3.moveToContainer(params)), fragment.getActivity());
                ResponseUtils.runOnUi(fragment, new ContainerTask(moved, itemId, containerType, containerId));
                return success;
            }
            case 9: {
                // Kind 9: on true, it toasts and posts MoveToContainerRequest(itemId, type,
                // containerId) on the default EventBus for subscribers to handle. On false or null
                // only the other toast is shown.
                Boolean moved = (Boolean) this.tertiary;
                String itemId = (String) this.secondary;
                ContainerType containerType = (ContainerType) this.quaternary;
                String containerId = (String) this.primary;

                if (moved != null && moved) {
                    Toast toast = ToastUtils.toast;
                    ToastUtils.showErrorToast(2131952066);
                    org.greenrobot.eventbus.EventBus.getDefault().post(new MoveToContainerRequest(itemId, containerType, containerId));
                } else {
                    ToastUtils.showIconToast(2131952067);
                }
                return success;
            }
            case 10: {
                // Kind 10 saves a note's title, abstract and cover. The note id comes from
                // fragment.noteInfo, which must be non-null or checkNotNull throws before any
                // request is sent.
                EditNoteInfoFragment fragment = (EditNoteInfoFragment) this.tertiary;
                final String title = (String) this.secondary;
                final String noteAbstract = (String) this.primary;
                String coverImg = (String) this.quaternary;

                NoteService service = fragment.service;
                NoteInfoVO noteInfo = fragment.noteInfo;
                Intrinsics.checkNotNull(noteInfo);
                String id = noteInfo.getId();
                ResponseResult updateResult = ResponseUtils.request(service.updateNoteInfo(new UpdateNoteInfoParamDTO(id,
                        title,
                        noteAbstract,
                        coverImg)));

                ViewBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);

                // awaitInView receives the binding's root view rather than an activity;
                // checkNotNull above throws if the fragment's binding is already null.
                Boolean saved = (Boolean) ResponseUtils.awaitInView(updateResult, ((FragmentNoteDetailBinding) binding).rootView);
                // NoteSaveTask kind 2 re-enables saving and applies these values locally only when
                // saved is true.
                ResponseUtils.runOnUi(fragment, new NoteSaveTask(fragment, saved, title, noteAbstract, coverImg));
                return success;
            }
            case 11: {
                // Kind 11 follows a move of the current note. On true, it toasts, posts a
                // ThemeColors event and writes the new container name into tvContainerName. The
                // checkNotNullParameter calls throw if the note id or the target container id is
                // null.
                Boolean moved = (Boolean) this.tertiary;
                String containerId = (String) this.secondary;
                EditNoteInfoFragment fragment = (EditNoteInfoFragment) this.quaternary;
                String containerName = (String) this.primary;

                if (moved != null && moved) {
                    Toast toast = ToastUtils.toast;
                    ToastUtils.showErrorToast(2131952066);
                    NoteInfoVO noteInfo = fragment.noteInfo;
                    Intrinsics.checkNotNull(noteInfo);
                    Intrinsics.checkNotNullParameter(noteInfo.getId(), "noteId");
                    Intrinsics.checkNotNullParameter(containerId, "targetContainerId");
                    ThemeColors event = new ThemeColors();
                    org.greenrobot.eventbus.EventBus.getDefault().post(event);
                    ViewBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((FragmentNoteDetailBinding) binding).tvContainerName.setText(containerName);
                } else {
                    ToastUtils.showIconToast(2131952067);
                }
                return success;
            }
            default: {
                // The default branch checks the container name with the server, then creates a
                // container or edits an existing one. A null editBean selects creation and a
                // non-null one selects editing.
                ContainerEditDialog container = (ContainerEditDialog) this.tertiary;
                ContainerEditApi dispatcher = container.dispatcher;

                String containerName = (String) this.secondary;
                String order = (String) this.primary;
                Drawable pickedDrawable = (Drawable) this.quaternary;
                ContainerEditBean editBean = container.editBean;

                CheckContainerNameResultBean nameResult;

                // This is the creation branch. editBean is null here, so the id sent with the name
                // check is always null.
                if (!(editBean != null ? true : false)) {
                    // Creating a new container
                    String id = editBean != null ? editBean.getId() : null;
                    dispatcher.getClass(); // NPE null guard

                    nameResult = (CheckContainerNameResultBean) ResponseUtils.await(ResponseUtils.request(ContainerEditApi.getApi()
                            .checkContainerName(containerName, id)), container.getActivity());
                    // A null name-check result resets saving and posts state 3, and a duplicate
                    // name posts state 4. The creation branch uses codes 3 and 4, while the edit
                    // branch below uses 0 and 1 for the same two cases.
                    if (nameResult == null) {
                        container.saving = false;
                        ResponseUtils.runOnUi(container, new StateAction(container, 3));
                    } else if (nameResult.getDuplicate()) {
                        container.saving = false;
                        ResponseUtils.runOnUi(container, new StateAction(container, 4));
                    } else {
                        // Process and upload cover image
                        Intrinsics.checkNotNull(pickedDrawable);

                        // New containers take their cover from the drawable in quaternary, which
                        // checkNotNull requires to be non-null. It is scaled to a 588 by 588
                        // ARGB_8888 bitmap before being encoded and uploaded.
                        Bitmap coverBitmap =
                                androidx.core.graphics.drawable.DrawableKt.toBitmap(pickedDrawable, 588, 588, Bitmap
                                        .Config.ARGB_8888);

                        ImageFormat imageFormat = ImageFormat.jpeg;

                        // Mode 1 tags the upload callbacks for creation and the edit path passes
                        // 0. No further step runs in this task once the upload has started.
                        UploadResultAction resultAction = new UploadResultAction(container, containerName, order, 1);
                        UploadErrorAction errorAction = new UploadErrorAction(container, containerName, 1);
                        CosUploader.upload(
                                new ImageEncodeRequest(
                                        coverBitmap, ImageSource.ContainerCoverImage,
                                        resultAction,
                                        errorAction), false);
                    }
                } else {
                    Intrinsics.checkNotNull(editBean);
                    String id = editBean.getId();

                    dispatcher.getClass(); // NPE null guard
                    nameResult = (CheckContainerNameResultBean) ResponseUtils.await(ResponseUtils.request(ContainerEditApi.getApi()
                            .checkContainerName(containerName, id)), container.getActivity());
                    // In the edit branch the state action is posted before saving is reset, the
                    // reverse of the creation branch's order.
                    if (nameResult == null) {
                        StateAction stateAction0 = new StateAction(container, 0);
                        ResponseUtils.runOnUi(container, stateAction0);
                        container.saving = false;
                    } else if (nameResult.getDuplicate()) {
                        StateAction stateAction1 = new StateAction(container, 1);
                        ResponseUtils.runOnUi(container, stateAction1);
                        container.saving = false;
                    } else {
                        // Check if cover image has changed
                        boolean imageChanged = container.pending;
                        // container.pending decides whether the cover must be re-uploaded. When it
                        // is false, the bean's existing main color and cover URL are saved
                        // unchanged along with the new name and order.
                        if (!imageChanged) {
                            // No image change, just update text
                            String editId = editBean.getId();
                            String mainColor = editBean.getMainColor();
                            String coverImg = editBean.getCoverImg();

                            dispatcher.getClass(); // NPE null guard
                            ResponseResult updateResult = ContainerEditApi.saveContainerEdit(
                                    editId, containerName, order, mainColor, coverImg);
                            Boolean success0 = (Boolean) ResponseUtils.await(updateResult, container.getActivity());
                            // ContainerEditAction kind 0 receives the possibly null result
                            // together with the name, bean and order, so it can update the dialog.
                            ResponseUtils.runOnUi(container, new ContainerEditAction(container, success0, containerName, editBean, order, 0));
                        } else {
                            // Image changed, need to upload new image
                            ViewBinding binding = container.binding;
                            Intrinsics.checkNotNull(binding);

                            DialogContainerEditBinding dialogContainerEditBinding =
                                    (DialogContainerEditBinding) binding;

                            // An edited cover is read back from the ivProductPic image view, not
                            // from quaternary, so that view must currently hold a non-null
                            // drawable.
                            Drawable coverDrawable = dialogContainerEditBinding.ivProductPic.getDrawable();
                            Intrinsics.checkNotNullExpressionValue(coverDrawable, "getDrawable(...)");

                            Bitmap coverBitmap =
                                    androidx.core.graphics.drawable.DrawableKt.toBitmap(coverDrawable, 588, 588, Bitmap
                                            .Config.ARGB_8888);

                            ImageFormat imageFormat = ImageFormat.jpeg;

                            UploadResultAction resultAction = new UploadResultAction(container, containerName, order, 0);
                            UploadErrorAction errorAction = new UploadErrorAction(container, containerName, 0);
                            CosUploader.upload(
                                    new ImageEncodeRequest(
                                            coverBitmap, ImageSource.ContainerCoverImage,
                                            resultAction,
                                            errorAction), false);
                        }
                    }
                }
                return success;
            }
        }
    }

    /**
     * Fits the slots kind 11 reads: the move result in tertiary, the fragment in quaternary, the
     * container id in secondary and the container name in primary.
     */
    public ContainerTask(Object value, Fragment fragment, String nameVal, String orderBean, int kind) {
        this.kind = kind;
        this.tertiary = value;
        this.quaternary = fragment;
        this.secondary = nameVal;
        this.primary = orderBean;
    }

    /**
     * Puts the dialog in tertiary, the first string in secondary, the second in primary and the
     * last value in quaternary. This matches the slots the default branch reads as dialog, name,
     * order and picked drawable.
     */
    public ContainerTask(BaseBindingDialogFragment baseBindingDialogFragment, String mEncodedImage, String api, Object extra, int kind) {
        this.kind = kind;
        this.tertiary = baseBindingDialogFragment;
        this.secondary = mEncodedImage;
        this.primary = api;
        this.quaternary = extra;
    }
}
