package com.norrenex.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.norrenex.app.ui.container.module.daily_record.DailyRecordModuleFragment;
import com.norrenex.app.ui.container.module.review.ReviewModuleFragment;
import com.norrenex.app.ui.container.module.tag.TagModuleFragment;
import com.norrenex.app.ui.edit_content.EditContentActivity;
import com.norrenex.app.ui.note.NoteListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.binding.ActivityEditContentBinding;
import app.binding.DailyRecordBinding;
import app.binding.FragmentCreateNoteBinding;
import app.binding.TimelineEventBinding;
import app.binding.FontDownloadBinding;
import app.binding.RecyclerRefreshBinding;
import app.binding.ReviewBinding;
import app.binding.SplitLayoutBinding;
import app.notetag.TagNameDialog;
import app.reading.ThinkingFragment;
import com.norrenex.app.ui.review.ReviewFragment;
import app.timeline2.CalendarFragment;
import app.timeline2.TimelineEventViewHolder;
import stub.server.SharedServer;
import stub.server.Store;

import static com.norrenex.app.CollectionJobTest.shown;
import static com.norrenex.app.ImportJobTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The thinking tab's modules: the review card and the daily record show the user's notes (a thought written in the editor too) and open the review and the calendar; the tag module creates a tag. */
@RunWith(JobRunner.class)
public class ModuleJobTest extends JobTestBase {
    @Test
    public void theReviewModuleAndTheDailyRecordShowTodaysThoughtAndOpenTheirScreens() {
        String phone = "13900000940";
        Store store = SharedServer.get().store;
        // a user who wrote a thought today, before opening the app
        Store.User user = store.newUser();
        user.phone = phone;
        Store.Note thought = store.newNote(user.id, "SUPER_RICH_TEXT", "SUPER_RICH_TEXT", null);
        thought.title = "Fog over the moor";
        store.record(user, "NOTE_CREATE_RICH_TEXT", thought);
        HomeActivity home = home(phone);

        ReviewModuleFragment review = thinkingModule(home, ReviewModuleFragment.class);
        FontDownloadBinding card = review.viewBinding;
        JobRunner.waitFor("the review card", () -> card.mainView.isShown());
        DailyRecordModuleFragment daily = thinkingModule(home, DailyRecordModuleFragment.class);
        DailyRecordBinding record = (DailyRecordBinding) daily.getB();
        JobRunner.waitFor("today's record", () -> record.contentView.isShown() && texts(record.contentView).contains("Fog over the moor"));
        // its row: the event's label beside the icon, the note's title under it, inside the row
        JobRunner.frame();
        TimelineEventBinding row = ((TimelineEventViewHolder) record.contentView.findViewHolderForAdapterPosition(0)).binding;
        assertEquals("记录了想法", row.dateText.getText().toString());
        assertTrue(row.dateText.isShown() && row.dateText.getWidth() > 0 && top(row.dateText) >= top(row.root));
        assertTrue(top(row.titleText) >= bottom(row.dateText) && bottom(row.titleText) <= bottom(row.root));

        JobRunner.press(card.mainView);
        JobRunner.waitFor("the review", () -> shown(home, ReviewFragment.class) != null);
        // back from the review, which covers the thinking tab, to its daily record
        JobRunner.press(((ReviewBinding) shown(home, ReviewFragment.class).getBinding()).rewind);
        JobRunner.waitFor("the thinking tab", () -> shown(home, ReviewFragment.class) == null);
        JobRunner.press((View) record.header.root);
        JobRunner.waitFor("the calendar", () -> shown(home, CalendarFragment.class) != null);
    }

    @Test
    public void aThoughtWrittenInTheEditorReachesTheDailyRecord() {
        HomeActivity home = home("13900000942");
        // written from the reading tab; the editor shows the note list, and back leads to the reading tab
        JobRunner.press(((SplitLayoutBinding) home.binding).icon);
        EditContentActivity editor = Robolectric.buildActivity(EditContentActivity.class, JobRunner.nextScreen(home)).setup().get();
        ActivityEditContentBinding screen = (ActivityEditContentBinding) editor.binding;
        JobRunner.press(screen.tabNote);
        JobRunner.waitFor("the note list in the header", () -> screen.tvTitle.getText().length() > 0);
        ((FragmentCreateNoteBinding) editor.getNoteFragment().getBinding()).etContent.setText("Rain on the estuary");
        JobRunner.press(screen.btnSave);
        JobRunner.waitFor("the editor to close", editor::isFinishing);
        JobRunner.press(CalendarJobTest.shown(home, NoteListFragment.class).getLayoutToolbarBinding().iconFirst);

        DailyRecordModuleFragment daily = thinkingModule(home, DailyRecordModuleFragment.class);
        View rows = ((DailyRecordBinding) daily.getB()).contentView;
        JobRunner.waitFor("the thought in the daily record", () -> texts(rows).contains("Rain on the estuary"));
    }

    @Test
    public void theTagModulesEmptyCardCreatesATag() {
        String phone = "13900000941";
        HomeActivity home = home(phone);
        Store store = SharedServer.get().store;
        TagModuleFragment tags = thinkingModule(home, TagModuleFragment.class);

        JobRunner.press((View) ((RecyclerRefreshBinding) tags.viewBinding.secondState).firstView);
        TagNameDialog[] sheet = new TagNameDialog[1];
        JobRunner.waitFor("the name sheet", () -> (sheet[0] = shown(home, TagNameDialog.class)) != null && sheet[0].binding != null);
        ((EditText) sheet[0].binding.first).setText("Moorland");
        JobRunner.press((View) sheet[0].binding.second);

        String owner = store.userByPhone(phone).id;
        JobRunner.waitFor("the tag on the server", () -> store.tagsOf(owner).size() == 1);
        assertEquals("Moorland", store.tagsOf(owner).get(0).name);
    }

    /** Where the view's top and bottom are on the screen. */
    static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    static int bottom(View view) {
        return top(view) + view.getHeight();
    }

    /** The thinking tab of the bottom bar (once the home has its tabs from the server), and its module of that type once it shows. */
    static <T extends Fragment> T thinkingModule(HomeActivity home, Class<T> type) {
        ViewGroup bar = ((SplitLayoutBinding) home.binding).contentPanel;
        JobRunner.settle();
        JobRunner.waitFor("the home's tabs", () -> bar.getChildCount() > 1);
        JobRunner.press(bar.getChildAt(1));
        Object[] module = new Object[1];
        JobRunner.waitFor(type.getSimpleName(), () -> (module[0] = shownIn(home.getSupportFragmentManager(), type)) != null);
        return type.cast(module[0]);
    }

    /** The thinking tab's module of that type that shows (a tab built before the home's tabs came may stay hidden). */
    private static <T extends Fragment> T shownIn(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.getParentFragment() instanceof ThinkingFragment && f.getView() != null && f.getView().isShown()) {
                return type.cast(f);
            }
            T child = f.isAdded() ? shownIn(f.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}
