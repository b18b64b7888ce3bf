/*
 * Routes the edit-content screen's UI callbacks to EditContentActivity, and the index given to the
 * constructor picks the branch that invoke runs. Indices 0 and 1 (a view click and a back-press
 * callback) pass an EditContentTask that finishes the activity to confirmExit. Indices 2 to 4
 * switch the activity to mode 0, 1 or 2. Index 5 hides the keyboard, hands a DevMenuAction to
 * HomeHelper.runWhenResumed and then confirms exit. Index 6 saves the input of the current mode,
 * and any other index starts a NoteSaveTask that opens a container picker.
 */
package editcontent;

import android.content.Context;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentManager;

import app.base.ActionHandler;
import app.base.BackgroundTask;
import kotlin.collections.CollectionsKt;
import app.concurrent.BlockThread;
import app.taldenex.DevMenuAction;
import app.network.MathUtils;
import app.note.edit.DeferredAction;
import app.note.edit.NoteEditFragment;
import app.note.edit.VoiceRecordFragment;
import app.reader.NoteSaveTask;
import app.record.RecordState;
import app.ui.ToastUtils;
import app.ui.container.ContainerPickerArgs;
import app.ui.container.ContainerPickerDialog;
import app.util.ResponseUtils;
import app.widget.WidgetActionTask;
import com.norrenex.app.HomeHelper;
import com.norrenex.app.ui.edit_content.EditContentActivity;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class EditContentActionHandler implements Function1<Object, Unit> {
    public final EditContentActivity activity;
    /**
     * Fixed at construction, so each instance serves one listener role, and the argument type
     * invoke expects depends on it.
     */
    public final int index;

    public EditContentActionHandler(EditContentActivity editContentActivity, int which) {
        this.index = which;
        this.activity = editContentActivity;
    }

    @Override
    public final Unit invoke(Object obj) {
        int which = this.index;
        final EditContentActivity editContentActivity = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (which) {
            case 0:
                // Click branches cast the argument to View and index 1 casts it to
                // OnBackPressedCallback, so pairing an index with the wrong argument type fails at
                // the cast.
                View it = (View) obj;
                Intrinsics.checkNotNullParameter(it, "it");

                // EditContentTask index 0 calls finish(), so this task is what confirmExit is
                // given to run for exiting.
                editContentActivity.confirmExit(new EditContentTask(editContentActivity, 0));

                return unit;
            case 1:
                OnBackPressedCallback addCallback = (OnBackPressedCallback) obj;
                Intrinsics.checkNotNullParameter(addCallback, "$this$addCallback");
                editContentActivity.confirmExit(new EditContentTask(editContentActivity, 0));
                return unit;
            case 2:
                View it2 = (View) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                editContentActivity.switchMode(0);
                return unit;
            case 3:
                View it3 = (View) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                editContentActivity.switchMode(1);
                return unit;
            case 4:
                View it4 = (View) obj;
                Intrinsics.checkNotNullParameter(it4, "it");
                editContentActivity.switchMode(2);
                return unit;
            case 5:
                View it5 = (View) obj;
                Intrinsics.checkNotNullParameter(it5, "it");
                editContentActivity.hideKeyboard();
                HomeHelper.runWhenResumed(new DevMenuAction(7));
                // EditContentTask index 2 also calls finish(), so this exit path differs from
                // index 0 only in the keyboard and DevMenuAction steps above.
                editContentActivity.confirmExit(new EditContentTask(editContentActivity, 2));
                return unit;

            case 6:
                View it6 = (View) obj;
                Intrinsics.checkNotNullParameter(it6, "it");
                editContentActivity.hideKeyboard();

                // Mode 0 saves a link, and the note and voice tabs are matched against getNoteTab
                // and getVoiceTab. Any other mode only hides the keyboard.
                int i = editContentActivity.getMode();

                if (i == 0) {
                    // The link text is trimmed, and blank input shows an info toast instead of
                    // submitting.
                    String obj2 = StringsKt.trim(editContentActivity.linkInput().getText().toString()).toString();
                    if (obj2 != null && !StringsKt.isBlank(obj2)) {
                        ArrayList arrayList = new ArrayList();
                        Matcher matcher = editContentActivity.getUrlPattern().matcher(obj2);
                        while (matcher.find()) {
                            String group = matcher.group();
                            Intrinsics.checkNotNull(group);
                            // Add a scheme to links typed without one
                            if (!(StringsKt.startsWith(group, "http", false))) {
                                group = "https://".concat(group);
                            }
                            Intrinsics.checkNotNull(group);
                            arrayList.add(group);
                        }
                        // With zero matches the trimmed text is still submitted, together with an
                        // empty list.
                        List links = CollectionsKt.toList(arrayList);
                        MathUtils.showLoading(editContentActivity);
                        // Loading is shown first, then BackgroundTask variant 16 takes the trimmed
                        // text and the links off the main thread.
                        ResponseUtils.runInBackground(new BackgroundTask(editContentActivity, obj2, links, 16));
                    } else {
                        ToastUtils.showInfoToast("请输入链接内容");
                    }
                } else if (i == editContentActivity.getNoteTab()) {
                    // When no note fragment is attached, this branch does nothing.
                    NoteEditFragment noteEditFragment = editContentActivity.getNoteFragment();
                    if (noteEditFragment != null) {
                        // The activity's container id is copied into the fragment's noteId before
                        // any save work starts.
                        noteEditFragment.noteId = editContentActivity.getContainerId();
                        Context requireContext = noteEditFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                        MathUtils.showLoading(requireContext);
                        // The latch is sized to the number of pending paths, one for each
                        // WidgetActionTask started below. With nothing pending its count is zero.
                        noteEditFragment.latch = new CountDownLatch(noteEditFragment.getAdapter().getPendingPaths().size());
                        ArrayList arrayList2 = noteEditFragment.attachments;
                        // Clearing before adding resets attachments to exactly the
                        // already-uploaded items, so saving again does not append duplicates.
                        arrayList2.clear();
                        arrayList2.addAll(noteEditFragment.getAdapter().getUploadedItems());
                        // With no pending uploads the note is saved at once, and no background
                        // work or thread is used.
                        if (noteEditFragment.getAdapter().getPendingPaths().isEmpty()) {
                            noteEditFragment.saveNote();
                        } else {
                            ArrayList pendingPaths = noteEditFragment.getAdapter().getPendingPaths();
                            int size = pendingPaths.size();
                            int pos = 0;
                            while (pos < size) {
                                Object item = pendingPaths.get(pos);
                                pos++;
                                // One WidgetActionTask (variant 28) per pending path is started in
                                // the background.
                                ResponseUtils.runInBackground(new WidgetActionTask(noteEditFragment, 28, (String) item));
                            }
                            // DeferredAction variant 4 runs on its own BlockThread rather than on
                            // the calling thread.
                            DeferredAction func = new DeferredAction(noteEditFragment, 4);
                            new BlockThread(func).start();
                        }
                    }
                } else if (i == editContentActivity.getVoiceTab()) {
                    VoiceRecordFragment voiceRecordFragment = editContentActivity.getVoiceFragment();
                    if (voiceRecordFragment != null) {
                        String str = editContentActivity.getContainerId();
                        // After a save is submitted, locked is set to true below, so further taps
                        // do nothing.
                        if (!voiceRecordFragment.locked) {
                            RecordState recordState = voiceRecordFragment.state;
                            Intrinsics.checkNotNullParameter(recordState, "<this>");
                            // Only a finished recording, or one that is playing or paused in
                            // playback, may be saved. Any other state shows a toast.
                            if (recordState == RecordState.FINISHED || recordState == RecordState.PLAYING || recordState == RecordState.PLAY_PAUSED) {
                                File file = voiceRecordFragment.recordedFile;
                                // The recorded file must be set and exist on disk, otherwise a
                                // toast is shown instead.
                                if (file != null && file.exists()) {
                                    // The ticker is cancelled and the fragment is locked before
                                    // the save button is refreshed. The background save then
                                    // receives the file, the fragment and the container id.
                                    voiceRecordFragment.cancelProgressTicker();
                                    voiceRecordFragment.locked = true;
                                    voiceRecordFragment.updateSaveButton();
                                    Context requireContext2 = voiceRecordFragment.requireContext();
                                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                                    MathUtils.showLoading(requireContext2);
                                    ResponseUtils.runInBackground(new BackgroundTask(18, file, voiceRecordFragment, str));
                                } else {
                                    String string = voiceRecordFragment.getString(2131951683);
                                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                    ToastUtils.showInfoToast(string);
                                }
                            } else {
                                String string2 = voiceRecordFragment.getString(2131951684);
                                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                                ToastUtils.showInfoToast(string2);
                            }
                        }
                    }
                }

                return unit;
            default:
                View it8 = (View) obj;
                Intrinsics.checkNotNullParameter(it8, "it");

                Lazy LazyValue = ContainerPickerDialog.cache;
                FragmentManager supportFragmentManager = editContentActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                // The picker arguments use a string resource for one field. The NoteSaveTask also
                // receives ActionHandler 9 and EditContentTask index 1, which posts the focus
                // runnable 120 ms later.
                ContainerPickerArgs pickerArgs = new ContainerPickerArgs(false, null, editContentActivity.getString(2131952311), 15);
                EditContentTask listener = new EditContentTask(editContentActivity, 1);

                ResponseUtils.runInBackground(new NoteSaveTask(editContentActivity, supportFragmentManager, pickerArgs, new ActionHandler(9, editContentActivity), listener));
                return unit;
        }
    }

}
