package com.norrenex.app;

import android.app.Activity;
import android.app.Dialog;
import androidx.appcompat.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.norrenex.app.account.LoginActivity;
import com.norrenex.app.ui.edit_content.EditContentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.binding.ActivityEditContentBinding;
import app.binding.SplitLayoutBinding;
import app.imports.ImportListFragment;
import app.imports.ImportTaskFragment;
import stub.server.SharedServer;
import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The import hub, opened from the editor's extra tab: a local text file picked becomes a task and a note. */
@RunWith(JobRunner.class)
public class ImportJobWip {
    private ActivityController<HomeActivity> homeController;

    @After
    public void closeHome() {
        if (homeController != null) {
            homeController.pause().stop().destroy();
        }
    }

    @Test
    public void aTextFilePickedInTheHubIsImportedAndItsNotesOpenFromTheTask() throws Exception {
        String phone = "13900000080";
        HomeActivity home = home(phone);
        ImportTaskFragment hub = openHub(home);
        JobRunner.waitFor("the source entries", () -> texts(hub.getView()).contains("TXT"));

        find(hub.getView(), "TXT").performClick();
        click(menuItem(home, R.string.import_menu_local));
        File file = new File(home.getCacheDir(), "Harbour notes.txt");
        Files.write(file.toPath(), "Harbour notes\nThe tide turns at six.".getBytes(StandardCharsets.UTF_8));
        Intent picker = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        Store store = SharedServer.get().store;
        String owner = store.userByPhone(phone).id;
        JobRunner.waitFor("the imported note", () -> store.notesOf(owner, n -> n.title != null && n.title.endsWith("Harbour notes")).size() == 1);
        Store.Note note = store.notesOf(owner, n -> n.title != null && n.title.endsWith("Harbour notes")).get(0);
        assertTrue(NoteJobTest.content(note).contains("The tide turns at six."));
        String view = home.getString(R.string.import_action_view);
        JobRunner.waitFor("the finished task's view button", () -> texts(hub.getView()).contains(view));

        find(hub.getView(), view).performClick();
        ImportListFragment[] results = new ImportListFragment[1];
        org.robolectric.shadows.ShadowLog.stream = System.out;
        try { JobRunner.waitFor("x", () -> false); } catch (AssertionError e) { }
        results[0] = shown(home.getSupportFragmentManager(), ImportListFragment.class);
        System.out.println("LIST " + results[0] + " " + (results[0] == null ? null : texts(results[0].getView())) + " " + note.title + " " + home.getSupportFragmentManager().getFragments());
        System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        JobRunner.waitFor("the task's notes", () -> (results[0] = shown(home.getSupportFragmentManager(), ImportListFragment.class)) != null
                && results[0].getView() != null && texts(results[0].getView()).contains(note.title));
    }

    @Test
    public void cancellingARunningTaskAndClearingDropsItsNotes() {
        String phone = "13900000081";
        HomeActivity home = home(phone);
        Store store = SharedServer.get().store;
        String owner = store.userByPhone(phone).id;
        Store.Note half = store.newNote(owner, "DOCUMENT", "SUPER_LINK", null);
        half.title = "Half-read ledger";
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
        find(hub.getView(), "ledger.pdf").performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.import_clear), ask.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        JobRunner.waitFor("the cancelled task", () -> running.status == 4);
        assertTrue(half.deleted);
        JobRunner.waitFor("the hub without the task", () -> !texts(hub.getView()).contains("ledger.pdf"));
    }

    private HomeActivity home(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent homeIntent = PhoneLogin.enterCode(PhoneLogin.requestCode(login, phone), phone);
        homeController = Robolectric.buildActivity(HomeActivity.class, homeIntent).setup();
        HomeActivity home = homeController.get();
        JobRunner.waitFor("the space list", () -> !home.spaceInfos.isEmpty());
        return home;
    }

    /** The editor's extra tab closes the editor and shows the import hub over the home. */
    static ImportTaskFragment openHub(HomeActivity home) {
        ((SplitLayoutBinding) home.binding).icon.performClick();
        Intent next = JobRunner.nextScreen(home);
        EditContentActivity editor = Robolectric.buildActivity(EditContentActivity.class, next).setup().get();
        ((ActivityEditContentBinding) editor.binding).tabExtra.performClick();
        ImportTaskFragment[] hub = new ImportTaskFragment[1];
        JobRunner.waitFor("the import hub", () -> (hub[0] = shown(home.getSupportFragmentManager(), ImportTaskFragment.class)) != null
                && hub[0].getView() != null);
        return hub[0];
    }

    static <T extends Fragment> T shown(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T child = f.isAdded() ? shown(f.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** The view showing the menu item's text in the newest dialog. */
    static View menuItem(FragmentActivity activity, int text) {
        String label = activity.getString(text);
        View[] found = new View[1];
        JobRunner.waitFor("the menu item " + label, () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                    Dialog d = ((DialogFragment) f).getDialog();
                    View v = find(d.getWindow().getDecorView(), label);
                    if (v != null) {
                        found[0] = v;
                    }
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    static void click(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static View find(View view, String text) {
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
