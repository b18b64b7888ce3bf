/*
 * Tests the import hub under Robolectric, reaching it through the editor's extra tab. Each test
 * logs in and may seed tasks or notes straight into the shared server's store. It then opens the
 * hub with openHub, finds views by their visible text and presses them, and polls until the store
 * or the views change. Fragments are looked up by walking fragment managers and their children
 * recursively, and menu items by searching each dialog's window. The paste tests put text on the
 * system clipboard and sleep past the buttons' half-second throttle between presses.
 */
package com.norrenex.app;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.norrenex.app.ui.edit_content.EditContentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.binding.ActivityEditContentBinding;
import app.binding.SplitLayoutBinding;
import android.content.ClipData;
import android.content.ClipboardManager;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImportFragmentBinding;
import app.binding.NoteEditBinding;
import app.binding.WeReadImportBinding;
import app.imports.ContentListFragment;
import app.imports.NoteEditFragment;
import app.imports.WeReadImportFragment;
import app.imports.ImportListFragment;
import app.imports.ImportTaskFragment;
import stub.server.SharedServer;
import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The import hub, opened from the editor's extra tab: a local file picked is uploaded with the stand-in's token and
 * becomes a task and notes; a running task cancelled; the reading app's exported notes pasted, edited and sent.
 */
@RunWith(JobRunner.class)
public class ImportJobTest extends JobTestBase {
    /**
     * Follows one local TXT import end to end: picker result, upload, the stored note, then the
     * finished count, the completed list and the task's notes list.
     */
    @Test
    public void aTextFilePickedInTheHubIsImportedAndItsNotesOpenFromTheTask() throws Exception {
        String phone = "13900000080";
        HomeActivity home = home(phone);
        ImportTaskFragment hub = openHub(home);
        JobRunner.waitFor("the source entries", () -> texts(hub.getView()).contains("TXT"));

        JobRunner.press(find(hub.getView(), "TXT"));
        click(menuItem(home, R.string.import_menu_local));
        // The file is written under the app's cache directory and handed back as a file: URI, as a
        // picker result would carry it; its first line is the name the stored title is matched
        // against.
        File file = new File(home.getCacheDir(), "Harbour notes.txt");
        Files.write(file.toPath(), "Harbour notes\nThe tide turns at six.".getBytes(StandardCharsets.UTF_8));
        // The menu item started the picker for a result; taking its intent back lets receiveResult
        // deliver RESULT_OK and the URI to that same request.
        Intent picker = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        Store store = SharedServer.get().store;
        String owner = store.userByPhone(phone).id;
        // The title is matched by its end, so anything the server puts before the file's base name
        // does not fail the wait.
        JobRunner.waitFor("the imported note", () -> store.notesOf(owner, n -> n.title != null && n.title.endsWith("Harbour notes")).size() == 1);
        Store.Note note = store.notesOf(owner, n -> n.title != null && n.title.endsWith("Harbour notes")).get(0);
        assertTrue(NoteJobTest.content(note).contains("The tide turns at six."));
        // the finished task is counted at the hub's foot, its upload row gone; the completed list opens its notes
        String done = home.getString(R.string.import_completed_count_format, "1");
        // frame() runs first in each poll and must return true before the texts are read; the
        // pending list must also be empty, which shows the upload row is gone and not just the
        // count drawn.
        JobRunner.waitFor("the finished count", () -> JobRunner.frame() && texts(hub.getView()).contains(done) && hub.getPendingTasks().isEmpty());
        JobRunner.press(find(hub.getView(), done));
        ContentListFragment[] finished = new ContentListFragment[1];
        // The completed list is found anywhere under the home's fragment tree and must show a row
        // ending with the picked file's full name.
        JobRunner.waitFor("the completed task", () -> (finished[0] = shown(home.getSupportFragmentManager(), ContentListFragment.class)) != null
                && finished[0].getView() != null && texts(finished[0].getView()).stream().anyMatch(t -> t.endsWith("Harbour notes.txt")));
        JobRunner.press(find(finished[0].getView(), home.getString(R.string.import_action_view)));
        ImportListFragment[] results = new ImportListFragment[1];
        // The task's notes list passes once it shows the stored note's exact title.
        JobRunner.waitFor("the task's notes", () -> (results[0] = shown(home.getSupportFragmentManager(), ImportListFragment.class)) != null
                && results[0].getView() != null && texts(results[0].getView()).contains(note.title));
    }

    /** A picked file whose type the entry doesn't take is refused before anything is uploaded. */
    @Test
    public void aFileOfAnotherTypeIsRefusedBeforeTheUpload() throws Exception {
        String phone = "13900000091";
        HomeActivity home = home(phone);
        ImportTaskFragment hub = openHub(home);
        JobRunner.waitFor("the source entries", () -> texts(hub.getView()).contains("TXT"));
        JobRunner.press(find(hub.getView(), "TXT"));
        click(menuItem(home, R.string.import_menu_local));
        File file = new File(home.getCacheDir(), "Harbour chart.pdf");
        Files.write(file.toPath(), "%PDF-1.4".getBytes(StandardCharsets.UTF_8));
        Intent picker = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        // The refusal toast is the resource string formatted with the one extension the TXT entry
        // takes.
        String refused = home.getString(R.string.import_file_type_not_supported, ".txt");
        JobRunner.waitFor("the refusal", () -> refused.equals(LoginJobTest.toast()));
        // Both the hub's pending list and the store are empty for this owner, so the refusal came
        // before any task was created.
        assertTrue(hub.getPendingTasks().isEmpty());
        String owner = SharedServer.get().store.userByPhone(phone).id;
        assertTrue(SharedServer.get().store.importTasks.values().stream().noneMatch(t -> t.owner.equals(owner)));
    }

    @Test
    public void cancellingARunningTaskAndClearingDropsItsNotes() {
        String phone = "13900000081";
        HomeActivity home = home(phone);
        Store store = SharedServer.get().store;
        String owner = store.userByPhone(phone).id;
        Store.Note half = store.newNote(owner, "DOCUMENT", "SUPER_LINK", null);
        half.title = "Half-read ledger";
        // The task is put straight into the store with the owner, a source, the filename the hub
        // lists, and the half-read note among its noteIds, so clearing it has a note to drop.
        Store.ImportTask running = new Store.ImportTask();
        running.id = store.newId();
        running.owner = owner;
        running.source = "PDF";
        running.status = 2;
        running.originalFilename = "ledger.pdf";
        running.createTime = Store.now();
        running.noteIds.add(half.id);
        store.importTasks.put(running.id, running);

        ImportTaskFragment hub = openHub(home);
        JobRunner.waitFor("the running task", () -> texts(hub.getView()).contains("ledger.pdf"));
        JobRunner.press(find(hub.getView(), "ledger.pdf"));
        // Pressing the task opens an alert; its negative button's label is checked against the
        // clear string first, so the press below is known to be the clear action.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.import_clear), ask.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        JobRunner.press(ask.getButton(AlertDialog.BUTTON_NEGATIVE));

        // the server marks the task cancelled, then drops its notes
        JobRunner.waitFor("the cancelled task and its notes dropped", () -> running.status == 4 && half.deleted);
        // The hub's row goes away only after it reloads its tasks, so this waits separately from
        // the store check.
        JobRunner.waitFor("the hub without the task", () -> !texts(hub.getView()).contains("ledger.pdf"));
    }

    /** A tap on a failed task sends the user's feedback on it to the server, and thanks them. */
    @Test
    public void aTapOnAFailedTaskSendsFeedback() {
        String phone = "13900000098";
        HomeActivity home = home(phone);
        Store store = SharedServer.get().store;
        // The failed task is seeded by hand like the running one, with no notes attached.
        Store.ImportTask failed = new Store.ImportTask();
        failed.id = store.newId();
        failed.owner = store.userByPhone(phone).id;
        failed.source = "PDF";
        failed.status = 3;
        failed.originalFilename = "torn.pdf";
        failed.createTime = Store.now();
        store.importTasks.put(failed.id, failed);

        ImportTaskFragment hub = openHub(home);
        JobRunner.waitFor("the failed task", () -> texts(hub.getView()).contains("torn.pdf"));
        JobRunner.press(find(hub.getView(), "torn.pdf"));
        // The store's feedback flag is set once the app's request arrives; the thanks toast is
        // checked only after that.
        JobRunner.waitFor("the feedback on the server", () -> failed.feedback);
        JobRunner.waitFor("the thanks", () -> home.getString(R.string.import_feedback_success).equals(LoginJobTest.toast()));
    }

    @Test
    public void notesCopiedFromTheReadingAppAreImportedThroughTheEditor() throws InterruptedException {
        String phone = "13900000082";
        HomeActivity home = home(phone);
        Store store = SharedServer.get().store;
        String owner = store.userByPhone(phone).id;
        // The clip has the export's shape: a bracketed book title, a count line, a chapter mark
        // and two highlight lines each starting with >>.
        home.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("notes",
                "《潮汐手册》\n微信读书 · 2个笔记\n◆ 第一章\n>> 潮水六点转向。\n>> 北风带来雾。"));
        WeReadImportFragment weRead = weRead(home);
        JobRunner.press(((WeReadImportBinding) weRead.binding).pasteButton);
        NoteEditFragment editor = dialog(home, NoteEditFragment.class);
        NoteEditBinding edit = (NoteEditBinding) editor.binding;
        // The editor's title is built from the bracketed book title.
        assertEquals("潮汐手册笔记", edit.titleText.getText().toString());
        // with its highlights edited away the server refuses it, and the editor stays open
        String notes = edit.contentInput.getText().toString();
        edit.contentInput.setText("《潮汐手册》\n微信读书 · 0个笔记");
        JobRunner.press(edit.confirmButton);
        // settle() lets the refused request and its answer finish before the editor and the store
        // are checked.
        JobRunner.settle();
        assertTrue(editor.getView() != null);
        assertTrue(store.notesOf(owner, n -> "潮汐手册".equals(n.title)).isEmpty());
        // The original export is put back unchanged, so the second confirm sends both highlights.
        edit.contentInput.setText(notes);
        Thread.sleep(510); // the button takes one tap each half second
        JobRunner.press(edit.confirmButton);

        // The book is stored under the bracketed title, and each >> line becomes a note whose
        // sourceNoteId points at it, giving the count of 2.
        JobRunner.waitFor("the book on the server", () -> store.notesOf(owner, n -> "潮汐手册".equals(n.title)).size() == 1);
        String book = store.notesOf(owner, n -> "潮汐手册".equals(n.title)).get(0).id;
        assertEquals(2, store.notesOf(owner, n -> book.equals(n.sourceNoteId)).size());
        JobRunner.waitFor("the editor to close", () -> editor.getView() == null);
    }

    /** The reading app's import dialog opens the reading app, where the user exports the notes. */
    @Test
    public void theReadingAppIsOpenedFromItsImportDialog() {
        // Registering a ResolveInfo for this exact view intent makes the package manager resolve
        // it to an activity, so the open-app text has something to start.
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse("weread://"));
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.tencent.weread";
        app.activityInfo.name = "com.tencent.weread.WeReadFragmentActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(open, app);
        HomeActivity home = home("13900000102");
        JobRunner.press(((WeReadImportBinding) weRead(home).binding).openAppText);

        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("weread://", started.getDataString());
    }

    /** The hub's entry of the reading app, scrolled to and tapped: its import dialog. */
    private static WeReadImportFragment weRead(HomeActivity home) {
        // Opens the hub the same way as every other test, through openHub.
        ImportTaskFragment hub = openHub(home);
        RecyclerView list = ((ImportFragmentBinding) hub.binding).recycler;
        // The entry is near the list's end and may not be bound until scrolled to, so each poll
        // scrolls to the last position before reading the texts.
        JobRunner.waitFor("the reading app's entry", () -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return texts(hub.getView()).contains("微信读书");
        });
        JobRunner.frame(); // the list lays out after its scroll, and may bind the row found before that to another entry
        JobRunner.press(find(hub.getView(), "微信读书"));
        return dialog(home, WeReadImportFragment.class);
    }

    /** Only the reading app's export goes on to the editor: an empty clipboard, or text without its marks, is refused. */
    @Test
    public void aClipboardThatIsNotTheReadingAppsExportIsRefused() throws InterruptedException {
        HomeActivity home = home("13900000087");
        // One dialog's paste button is reused for all three clipboard cases.
        View paste = ((WeReadImportBinding) weRead(home).binding).pasteButton;
        ClipboardManager clipboard = home.getSystemService(ClipboardManager.class);

        // A clip of only spaces gets the empty-clipboard toast, not the format one.
        clipboard.setPrimaryClip(ClipData.newPlainText("notes", "  "));
        JobRunner.press(paste);
        assertEquals(home.getString(R.string.import_wechat_reading_clipboard_empty), LoginJobTest.toast());
        // Each text lacks one mark of the export: the first has the bracketed title but no count
        // line, the second the count line but no brackets.
        for (String text : new String[]{"《潮汐手册》\n潮水六点转向。", "潮汐手册\n微信读书 · 2个笔记\n潮水六点转向。"}) {
            Thread.sleep(510); // the button takes one tap each half second
            clipboard.setPrimaryClip(ClipData.newPlainText("notes", text));
            JobRunner.press(paste);
            assertEquals(home.getString(R.string.import_wechat_reading_invalid_format), LoginJobTest.toast());
        }
        // Running all pending main-thread work first means an editor opened late would already be
        // attached when the check runs.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(null, shown(home.getSupportFragmentManager(), NoteEditFragment.class));
    }

    /**
     * Polls until a fragment of the type, not being removed and found anywhere in the home's
     * fragment tree, has a view; frame() runs first in each poll, and type.cast turns the Object
     * slot the lambda fills back into T.
     */
    static <T extends Fragment> T dialog(HomeActivity home, Class<T> type) {
        Object[] found = new Object[1];
        JobRunner.waitFor(type.getSimpleName(), () -> JobRunner.frame() && (found[0] = shown(home.getSupportFragmentManager(), type)) != null
                && ((Fragment) found[0]).getView() != null);
        return type.cast(found[0]);
    }

    /** The editor's extra tab closes the editor and shows the import hub over the home. */
    static ImportTaskFragment openHub(HomeActivity home) {
        // The split layout's icon starts the editor as a separate activity; nextScreen returns
        // that intent and the editor is built from it by hand, then its extra tab closes it and
        // puts the hub over the home.
        JobRunner.press(((SplitLayoutBinding) home.binding).icon);
        Intent next = JobRunner.nextScreen(home);
        EditContentActivity editor = Robolectric.buildActivity(EditContentActivity.class, next).setup().get();
        JobRunner.press(((ActivityEditContentBinding) editor.binding).tabExtra);
        ImportTaskFragment[] hub = new ImportTaskFragment[1];
        // isResumed is required too, since the second load described below starts on resume.
        JobRunner.waitFor("the import hub", () -> (hub[0] = shown(home.getSupportFragmentManager(), ImportTaskFragment.class)) != null
                && hub[0].getView() != null && hub[0].isResumed());
        // the hub loads its tasks twice as it opens (its views, then its resume); a later answer redraws the list
        // and binds a row found before it to another entry, so both answer first
        JobRunner.settle();
        return hub[0];
    }

    /**
     * Depth-first search that returns the first fragment of the type not being removed, in the
     * manager's list order, or null if none; only added fragments have their child managers
     * searched, as getChildFragmentManager throws on a fragment with no host.
     */
    static <T extends Fragment> T shown(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && !f.isRemoving()) {
                return type.cast(f);
            }
            T child = f.isAdded() ? shown(f.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    static View menuItem(FragmentActivity activity, int text) {
        // Resolves the string resource and searches for its text.
        return menuItem(activity, activity.getString(text));
    }

    /** The view showing the menu item's text in the newest dialog. */
    static View menuItem(FragmentActivity activity, String label) {
        View[] found = new View[1];
        // Polls the activity's whole fragment tree until some dialog shows a view with the label.
        JobRunner.waitFor("the menu item " + label, () -> (found[0] = menuItem(activity.getSupportFragmentManager(), label)) != null);
        return found[0];
    }

    /**
     * Unlike shown, the loop never stops early: each later match replaces an earlier one, and a
     * match in a fragment's child managers replaces one in its own dialog, so the last fragment
     * searched with the label wins.
     */
    private static View menuItem(FragmentManager manager, String label) {
        View found = null;
        for (Fragment f : manager.getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                View v = find(((DialogFragment) f).getDialog().getWindow().getDecorView(), label);
                found = v != null ? v : found;
            }
            View inner = f.isAdded() ? menuItem(f.getChildFragmentManager(), label) : null;
            found = inner != null ? inner : found;
        }
        return found;
    }

    /**
     * Climbs to the nearest ancestor with a click listener, or the root if none has one, and
     * presses that, since a label's own view may not handle the tap.
     */
    static void click(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        JobRunner.press(view);
    }

    /**
     * Subtrees that are GONE or INVISIBLE are skipped whole. On an exact text match it returns the
     * nearest ancestor with a click listener, or the text view itself if none has one; children
     * are searched in order and the first match wins.
     */
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            View v = view;
            while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            return v.hasOnClickListeners() ? v : view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Collects the text of every TextView in the subtree, depth first and including invisible
     * ones, unlike find, so a contains check can pass on a view the user could not see.
     */
    static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }
}
