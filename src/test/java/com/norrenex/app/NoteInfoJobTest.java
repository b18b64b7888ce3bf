/*
 * Seeds a favourited link note, a custom collection and a tag straight into the shared store for a
 * new phone user. It then opens the note's info sheet from the personal page's favourites card,
 * through a long-pressed row's menu. Each edit on the sheet is checked against the stored note:
 * the collection picker moves the note, the tag picker adds the tag, which the sheet then shows
 * with a leading '#', and the submit button saves the title and abstract. Every check polls, since
 * the app's server calls finish later.
 */
package com.norrenex.app;

import com.norrenex.app.ui.favorite.FavoriteListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.binding.FragmentNoteDetailBinding;
import app.binding.TagEditBinding;
import binding.FragmentParkBinding;
import app.note.ui.EditNoteInfoFragment;
import app.notetag.TagPickerDialog;
import app.ui.container.ContainerPickerDialog;
import stub.server.SharedServer;
import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

/** Edit a note's info: a list row's menu opens the info sheet; its collection, tags, title and abstract reach the server. */
@RunWith(JobRunner.class)
public class NoteInfoJobTest extends JobTestBase {
    @Test
    public void theInfoSheetMovesTagsAndRetitlesTheNote() {
        String phone = "13900000054";
        homeController = PhoneLogin.home(phone);
        HomeActivity home = homeController.get();
        Store store = SharedServer.get().store;
        String owner = store.userByPhone(phone).id;
        Store.Note note = store.newNote(owner, "LINK", "SUPER_LINK", null);
        note.title = "Moss notes";
        note.link = "https://example.org/moss";
        // Marked as a favourite so that the row shows up in the favourites list opened below.
        note.favorite = true;
        Store.Container shelf = store.newContainer(owner, "Garden shelf", "CUSTOM", null);
        Store.Tag green = store.newTag(owner, "Green", null);

        // the personal page's favourites card
        JobRunner.press(((FragmentParkBinding) IntegrationJobTest.openPark(home).getBinding()).primaryCard);
        FavoriteListFragment list = CalendarJobTest.shown(home, FavoriteListFragment.class);
        JobRunner.waitFor("the favourite row", () -> list.getView() != null && ImportJobTest.texts(list.getRv()).contains("Moss notes"));
        TagJobTest.longPress(TagJobTest.rowOf(list.getRv(), "Moss notes"));
        ImportJobTest.click(ImportJobTest.menuItem(home, R.string.read_edit_info));
        // A one-element array lets the polling lambda keep the fragment it found, for use after
        // the wait.
        EditNoteInfoFragment[] info = new EditNoteInfoFragment[1];
        // The wait also needs noteInfo, so that titleText already holds the note's title when it
        // is read below.
        JobRunner.waitFor("the info sheet", () -> (info[0] = ImportJobTest.shown(home.getSupportFragmentManager(), EditNoteInfoFragment.class)) != null
                && info[0].noteInfo != null && JobRunner.frame());
        FragmentNoteDetailBinding views = (FragmentNoteDetailBinding) info[0].binding;
        assertEquals("Moss notes", views.titleText.getText().toString());

        // the collection: the picker moves the note at once
        JobRunner.press(views.coverButton);
        ContainerPickerDialog[] picker = new ContainerPickerDialog[1];
        // This picker is looked up in the activity's fragment manager, whereas the tag picker
        // below is looked up in the info sheet's child manager.
        JobRunner.waitFor("the collection picker", () -> (picker[0] = ImportJobTest.shown(home.getSupportFragmentManager(), ContainerPickerDialog.class)) != null
                && picker[0].getView() != null && HomeLinksJobTest.find(picker[0].getView(), "Garden shelf") != null);
        ReaderScreen.click(picker[0].getView(), "Garden shelf");
        JobRunner.waitFor("the note in the collection", () -> shelf.id.equals(note.containerId));

        // the tags: the picker, a tag ticked, done
        JobRunner.press(views.deleteButton);
        TagPickerDialog[] tags = new TagPickerDialog[1];
        JobRunner.waitFor("the tag picker", () -> (tags[0] = ImportJobTest.shown(info[0].getChildFragmentManager(), TagPickerDialog.class)) != null
                && tags[0].binding != null && ImportJobTest.texts(((TagEditBinding) tags[0].binding).suggestionList).contains("Green"));
        ReaderScreen.click(((TagEditBinding) tags[0].binding).suggestionList, "Green");
        // The button bound as clearInput confirms the ticked tag; the note's tagIds must then
        // contain the tag's id.
        JobRunner.press(((TagEditBinding) tags[0].binding).clearInput);
        JobRunner.waitFor("the note's tag", () -> note.tagIds.contains(green.id));
        JobRunner.waitFor("the tag on the sheet", () -> ImportJobTest.texts(views.tagLayout).contains("#Green"));

        // the title and abstract: 保存 looks apart while a blank title keeps it from being pressed; saved
        views.titleText.setText(" ");
        int disabled = views.submitButton.getCurrentTextColor();
        assertFalse(views.submitButton.isEnabled());
        views.titleText.setText("Moss and lichen");
        assertNotEquals(disabled, views.submitButton.getCurrentTextColor());
        views.abstractText.setText("Green on old walls");
        // Only the title is polled for; the abstract is read straight after, so it must reach the
        // server in the same save.
        JobRunner.press(views.submitButton);
        JobRunner.waitFor("the new title", () -> "Moss and lichen".equals(note.title));
        assertEquals("Green on old walls", note.description);
    }
}
