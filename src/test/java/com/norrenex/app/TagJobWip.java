package com.norrenex.app;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.norrenex.app.account.LoginActivity;
import com.norrenex.app.ui.tag.content.TagContentListFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.binding.ActivityTagListBinding;
import app.notetag.TagNameDialog;
import app.tag.ui.TagListFragment;
import app.ui.sheetmenu.SheetMenuDialogFragment;
import stub.server.SharedServer;
import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Tags: the tag list creates, renames, opens and deletes tags; the tag picker tags a note. */
@RunWith(JobRunner.class)
public class TagJobWip {
    private ActivityController<HomeActivity> homeController;

    @After
    public void closeHome() {
        if (homeController != null) {
            homeController.pause().stop().destroy();
        }
    }

    private HomeActivity home(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent homeIntent = PhoneLogin.enterCode(PhoneLogin.requestCode(login, phone), phone);
        homeController = Robolectric.buildActivity(HomeActivity.class, homeIntent).setup();
        HomeActivity home = homeController.get();
        JobRunner.waitFor("the space list", () -> !home.spaceInfos.isEmpty());
        return home;
    }

    @Test
    public void theTagListCreatesRenamesOpensAndDeletesATag() {
        HomeActivity home = home("13900000050");
        Store store = SharedServer.get().store;
        String owner = store.userByPhone("13900000050").id;
        Store.Note note = store.newNote(owner, "LINK", "SUPER_LINK", null);
        note.title = "Salmon runs";

        TagListFragment list = new TagListFragment();
        HomeHelper.showFragment(list, false);
        JobRunner.waitFor("the tag list", () -> list.getView() != null && !list.isLoading());
        ActivityTagListBinding screen = (ActivityTagListBinding) list.getB();

        // create: the toolbar's add button opens the name sheet
        screen.layoutToolbar.iconThird.performClick();
        TagNameDialog create = sheet(list.getChildFragmentManager());
        ((EditText) create.binding.first).setText("Rivers");
        ((View) create.binding.second).performClick();
        JobRunner.waitFor("the new tag", () -> !store.tagsOf(owner).isEmpty());
        Store.Tag tag = store.tagsOf(owner).get(0);
        System.out.println("DBG " + list.originData + " " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " " + list.tagList + " " + screen.rv.getAdapter().getItemCount() + " " + screen.rv.getChildCount() + " " + screen.rv.getHeight() + " " + screen.rv.getVisibility() + " " + texts(screen.rv));
        JobRunner.waitFor("the new tag row", () -> texts(screen.rv).contains("Rivers"));
        assertEquals("Rivers", tag.name);
        note.tagIds.add(tag.id);

        // rename: the row's menu, then the name sheet filled with the old name
        View row = rowOf(screen.rv, "Rivers");
        row.performLongClick();
        JobRunner.waitFor("the tag menu", () -> menu(list.getParentFragmentManager()) != null);
        clickText(menu(list.getParentFragmentManager()).getView(), home.getString(R.string.edit));
        TagNameDialog rename = sheet(list.getParentFragmentManager());
        assertEquals("Rivers", ((EditText) rename.binding.first).getText().toString());
        ((EditText) rename.binding.first).setText("Streams");
        ((View) rename.binding.second).performClick();
        JobRunner.waitFor("the renamed row", () -> texts(screen.rv).contains("Streams"));
        assertEquals("Streams", store.tags.get(tag.id).name);

        // open: the tag's notes
        rowOf(screen.rv, "Streams").performClick();
        TagContentListFragment content = (TagContentListFragment) find(home.getSupportFragmentManager(), TagContentListFragment.class);
        JobRunner.waitFor("the tag's notes", () -> content.getView() != null && texts(content.getRv()).contains("Salmon runs"));

        // delete: the row's menu, then the warning's delete button
        home.getSupportFragmentManager().executePendingTransactions();
        content.getParentFragmentManager().popBackStackImmediate();
        rowOf(screen.rv, "Streams").performLongClick();
        JobRunner.waitFor("the tag menu", () -> menu(list.getParentFragmentManager()) != null);
        clickText(menu(list.getParentFragmentManager()).getView(), home.getString(R.string.delete));
        Dialog warning = ShadowDialog.getLatestDialog();
        clickText(warning.getWindow().getDecorView(), home.getString(R.string.delete));
        JobRunner.waitFor("the tag gone", () -> !store.tags.containsKey(tag.id));
        JobRunner.waitFor("the row gone", () -> !texts(screen.rv).contains("Streams"));
        assertTrue(note.tagIds.isEmpty());
    }

    private static TagNameDialog sheet(FragmentManager fm) {
        TagNameDialog[] found = new TagNameDialog[1];
        JobRunner.waitFor("the tag name sheet", () -> (found[0] = (TagNameDialog) find(fm, TagNameDialog.class)) != null
                && found[0].binding != null);
        return found[0];
    }

    private static SheetMenuDialogFragment menu(FragmentManager fm) {
        SheetMenuDialogFragment m = (SheetMenuDialogFragment) find(fm, SheetMenuDialogFragment.class);
        return m != null && m.getView() != null && !m.isRemoving() ? m : null;
    }

    static Fragment find(FragmentManager fm, Class<?> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && !f.isRemoving()) {
                return f;
            }
            Fragment inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    static View rowOf(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    static void clickText(View root, String text) {
        View v = views(root, text).get(0);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    static List<View> views(View view, String text) {
        List<View> found = new ArrayList<>();
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) view).getChildAt(i), text));
            }
        }
        return found;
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
