package com.norrenex.app;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.norrenex.app.account.LoginActivity;
import com.norrenex.app.ui.favorite.FavoriteListFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.binding.FragmentNoteDetailBinding;
import app.binding.TagEditBinding;
import app.note.ui.EditNoteInfoFragment;
import app.notetag.TagPickerDialog;
import app.ui.container.ContainerPickerDialog;
import stub.server.SharedServer;
import stub.server.Store;

import static org.junit.Assert.assertEquals;

/** Edit a note's info: a list row's menu opens the info sheet; its collection, tags, title and abstract reach the server. */
@RunWith(JobRunner.class)
public class NoteInfoJobTest {
    private ActivityController<HomeActivity> homeController;

    @After
    public void closeHome() {
        if (homeController != null) {
            homeController.pause().stop().destroy();
        }
    }

    @Test
    public void theInfoSheetMovesTagsAndRetitlesTheNote() {
        String phone = "13900000054";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent homeIntent = PhoneLogin.enterCode(PhoneLogin.requestCode(login, phone), phone);
        homeController = Robolectric.buildActivity(HomeActivity.class, homeIntent).setup();
        HomeActivity home = homeController.get();
        Store store = SharedServer.get().store;
        String owner = store.userByPhone(phone).id;
        Store.Note note = store.newNote(owner, "LINK", "SUPER_LINK", null);
        note.title = "Moss notes";
        note.link = "https://example.org/moss";
        note.favorite = true;
        Store.Container shelf = store.newContainer(owner, "Garden shelf", "CUSTOM", null);
        Store.Tag green = store.newTag(owner, "Green", null);

        FavoriteListFragment list = new FavoriteListFragment();
        HomeHelper.showFragment(list, false);
        JobRunner.waitFor("the favourite row", () -> list.getView() != null && TagJobTest.texts(list.getRv()).contains("Moss notes"));
        TagJobTest.longPress(TagJobTest.rowOf(list.getRv(), "Moss notes"));
        String entry = home.getString(R.string.read_edit_info);
        DialogFragment[] menu = new DialogFragment[1];
        JobRunner.waitFor("the row's menu", () -> (menu[0] = (DialogFragment) TagJobTest.find(home.getSupportFragmentManager(), DialogFragment.class)) != null
                && menu[0].getDialog() != null && ReaderScreen.find(menu[0].getDialog().getWindow().getDecorView(), entry) != null);
        ReaderScreen.click(menu[0].getDialog().getWindow().getDecorView(), entry);
        EditNoteInfoFragment[] info = new EditNoteInfoFragment[1];
        JobRunner.waitFor("the info sheet", () -> (info[0] = (EditNoteInfoFragment) TagJobTest.find(home.getSupportFragmentManager(), EditNoteInfoFragment.class)) != null
                && info[0].noteInfo != null);
        FragmentNoteDetailBinding views = (FragmentNoteDetailBinding) info[0].binding;
        assertEquals("Moss notes", views.titleInput.getText().toString());

        // the collection: the picker moves the note at once
        views.coverButton.performClick();
        ContainerPickerDialog[] picker = new ContainerPickerDialog[1];
        JobRunner.waitFor("the collection picker", () -> (picker[0] = (ContainerPickerDialog) TagJobTest.find(home.getSupportFragmentManager(), ContainerPickerDialog.class)) != null
                && picker[0].getView() != null && ReaderScreen.find(picker[0].getView(), "Garden shelf") != null);
        ReaderScreen.click(picker[0].getView(), "Garden shelf");
        JobRunner.waitFor("the note in the collection", () -> shelf.id.equals(note.containerId));

        // the tags: the picker, a tag ticked, done
        views.deleteButton.performClick();
        TagPickerDialog[] tags = new TagPickerDialog[1];
        JobRunner.waitFor("the tag picker", () -> (tags[0] = (TagPickerDialog) TagJobTest.find(info[0].getChildFragmentManager(), TagPickerDialog.class)) != null
                && tags[0].binding != null && TagJobTest.texts(((TagEditBinding) tags[0].binding).suggestionList).contains("Green"));
        ReaderScreen.click(((TagEditBinding) tags[0].binding).suggestionList, "Green");
        ((TagEditBinding) tags[0].binding).clearInput.performClick();
        JobRunner.waitFor("the note's tag", () -> note.tagIds.contains(green.id));
        JobRunner.waitFor("the tag on the sheet", () -> TagJobTest.texts(views.tagLayout).contains("#Green"));

        // the title: saved
        views.titleInput.setText("Moss and lichen");
        views.contentInput.setText("Green on old walls");
        views.submitButton.performClick();
        JobRunner.waitFor("the new title", () -> "Moss and lichen".equals(note.title));
        assertEquals("Green on old walls", note.description);
    }
}
