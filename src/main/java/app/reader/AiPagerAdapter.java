/*
 * Supplies the pages of a ViewPager2 in one of two modes fixed by the constructor used. Mode 0
 * serves three note pages, built from fields read off the host NoteAiPagerFragment at creation
 * time. Mode 1 serves one TimelineFragment per day, from a fixed start date through today. The
 * field source holds the host fragment in mode 0 and the start LocalDate in mode 1, and every
 * method casts it according to mode, so getPageIndex works only in mode 1.
 */
package app.reader;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.note.NoteListFragment2;
import app.timeline2.CalendarFragment;
import app.timeline2.TimelineFragment;
import com.norrenex.app.home.data.NoteDetailInfo;
import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.List;

public final class AiPagerAdapter extends FragmentStateAdapter {

    /**
     * 0 selects the note pages; any other value takes the date branches in getItemCount and
     * createFragment.
     */
    public final int mode;
    public final Object source;

    /** NoteAiPagerFragment 模式：3 页 */
    public AiPagerAdapter(NoteAiPagerFragment fragment) {
        super(fragment);
        this.mode = 0;
        this.source = fragment;
    }

    /** CalendarFragment 模式：按天数 */
    public AiPagerAdapter(CalendarFragment fragment) {
        super(fragment);
        this.mode = 1;
        // Page 0 is this start date, and each later position adds one day to it.
        LocalDate dataStart = LocalDate.of(1970, 1, 1);
        this.source = dataStart;
    }

    @Override
    public final int getItemCount() {
        switch (mode) {
            case 0:
                return 3;
            default:
                // Counts today inclusively: if today is 10 days after the start, between returns
                // 10 and there are 11 pages, the last being today. The count is computed on each
                // call, so it grows after midnight.
                return (int) ChronoUnit.DAYS.between(
                        (LocalDate) source, LocalDate.now()) + 1;
        }
    }

    @Override
    public final Fragment createFragment(int position) {
        switch (mode) {
            case 0:
                return createNotePage(position);
            default:
                return createDatePage(position);
        }
    }

    /**
     * Position 0 is note info, 1 is the note list, and any other position is the follow-up chat.
     * Each page reads the host's fields when it is created, not when the adapter is built.
     */
    private Fragment createNotePage(int position) {
        NoteAiPagerFragment host = (NoteAiPagerFragment) source;
        switch (position) {
            case 0: {
                String noteId = host.noteId;
                NoteDetailInfo detail = host.noteDetail;
                // Throws if the host's noteId is still null, so these pages can only be created
                // once the host has a note id.
                Intrinsics.checkNotNullParameter(noteId, "noteId");
                NoteInfoFragment f = new NoteInfoFragment();
                f.noteId = noteId;
                f.noteDetail = detail;
                return f;
            }
            case 1: {
                String noteId = host.noteId;
                Intrinsics.checkNotNullParameter(noteId, "noteId");
                NoteListFragment2 f = new NoteListFragment2();
                Bundle args = new Bundle();
                args.putString("key_note_id", noteId);
                f.setArguments(args);
                return f;
            }
            default: {
                String initialSkillName = host.skillName;
                String initialPrompt = host.searchQuery;
                String text = host.focusText;
                String element = host.contextText;
                // The query and skill name are consumed here: they are read first and then cleared
                // on the host. Only the first follow-up page built after they were set receives
                // them, and a recreated page gets empty strings.
                host.searchQuery = "";
                host.skillName = "";
                String noteId = host.noteId;
                Intrinsics.checkNotNullParameter(noteId, "noteId");
                Intrinsics.checkNotNullParameter(initialSkillName, "initialSkillName");
                Intrinsics.checkNotNullParameter(initialPrompt, "initialPrompt");
                Intrinsics.checkNotNullParameter(text, "initialSelectedText");
                Intrinsics.checkNotNullParameter(element, "initialSelectedImageNoteElementId");
                FollowUpFragment f = new FollowUpFragment();
                Bundle args = new Bundle();
                args.putString("key_note_id", noteId);
                args.putString("key_initial_skill_name", initialSkillName);
                args.putString("key_initial_prompt", initialPrompt);
                args.putString("key_initial_selected_text", text);
                args.putString("key_initial_selected_image_note_element_id", element);
                f.setArguments(args);
                // The host's question list reaches the fragment through setSuggestions, outside
                // the arguments Bundle.
                List suggestions = (List) host.questionList;
                f.setSuggestions(suggestions);
                return f;
            }
        }
    }

    private Fragment createDatePage(int position) {
        LocalDate start = (LocalDate) source;
        LocalDate pageDate = start.plusDays(position);
        // Each page identifies its day by an ISO yyyy-MM-dd string stored under arg_date.
        String mDate = pageDate.format(DateTimeFormatter.ISO_LOCAL_DATE);
        Intrinsics.checkNotNullExpressionValue(mDate, "format(...)");
        TimelineFragment f = new TimelineFragment();
        Bundle args = new Bundle();
        args.putString("arg_date", mDate);
        f.setArguments(args);
        return f;
    }

    /**
     * 根据日期返回 ViewPager 页码
     */
    public int getPageIndex(LocalDate date) {
        Intrinsics.checkNotNullParameter(date, "date");
        // A future date is clamped to today, which is the last page.
        if (date.isAfter(LocalDate.now())) {
            date = LocalDate.now();
        }
        long days = ChronoUnit.DAYS.between((LocalDate) source, date);
        // A date before the start gives a negative day count, which coerceIn lifts to 0. The upper
        // bound keeps the index below the current page count.
        return kotlin.ranges.RangesKt.coerceIn((int) days, 0, getItemCount() - 1);
    }
}
