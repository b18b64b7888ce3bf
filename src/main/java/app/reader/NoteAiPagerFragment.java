/*
 * A three-page fragment (info, record and follow-up) that hosts a ViewPager2 with tabs and
 * forwards note state to its child FollowUpFragment. initViews wires the buttons, the adapter and
 * the tab titles, restores currentPage and posts a refresh. pushQuestionsToChild, applyNoteFilter
 * and refreshChild each take the first FollowUpFragment among the child fragments, and they return
 * without effect when none exists yet. currentPage stays within 0 to 2 and is applied to the pager
 * again on every page change.
 */
package app.reader;

import com.norrenex.app.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.norrenex.app.home.data.NoteDetailInfo;
import com.norrenex.app.home.data.NoteQuestionItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import app.base.BindingFragment;
import app.binding.NoteAiPagerBinding;
import kotlin.ranges.RangesKt;
import app.note.split.PanelActionCallable;
import app.ui.util.UiHelpers;
import app.util.ResponseUtils;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NoteAiPagerFragment extends BindingFragment<NoteAiPagerBinding> {

    /**
     * noteId, focusText, contextText and skillName start as empty strings rather than null.
     * applyNoteFilter still maps a null focusText or contextText to empty.
     */
    public String noteId = "";
    public NoteDetailInfo noteDetail;
    public PanelActionCallable selectionModel;
    public String searchQuery = "";
    public PanelActionCallable panelModel;
    public PanelActionCallable filterModel;
    public int sortMode;
    public String skillName = "";
    public String focusText = "";
    public String contextText = "";
    /**
     * Declared as Object but read as a List of suggestions in pushQuestionsToChild; it starts as
     * an immutable empty list.
     */
    public Object questionList = Collections.emptyList();
    /**
     * Index of the visible page, from 0 to 2; onPageChanged clamps it before storing.
     */
    public int currentPage;
    /**
     * Decides whether aiContainer is shown when the views are set up.
     */
    public boolean aiEnabled;

    public NoteAiPagerFragment() {
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = inflater.inflate(2131558570, null, false);
        
        // id always holds the ID of the last lookup, so when a lookup fails the exception message
        // names the missing view's resource.
        int id = 2131362436;
        ImageView backButton = (ImageView) UiHelpers.findViewByIdRecursive(root, id);
        if (backButton != null) {
            
            id = 2131362488;
            ImageView btnClose = (ImageView) UiHelpers.findViewByIdRecursive(root, id);
            if (btnClose != null) {
                
                id = 2131362611;
                LinearLayout aiContainer = (LinearLayout) UiHelpers.findViewByIdRecursive(root, id);
                if (aiContainer != null) {
                    
                    id = 2131363024;
                    TabLayout tabLayout = (TabLayout) UiHelpers.findViewByIdRecursive(root, id);
                    if (tabLayout != null) {
                        
                        id = 2131363066;
                        TextView actionText = (TextView) UiHelpers.findViewByIdRecursive(root, id);
                        if (actionText != null) {
                            
                            id = 2131363296;
                            ViewPager2 pager = (ViewPager2) UiHelpers.findViewByIdRecursive(root, id);
                            if (pager != null) {
                                return new NoteAiPagerBinding((LinearLayout) root, backButton, aiContainer, tabLayout, actionText, pager);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing, and the inflated root is then discarded.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        NoteAiPagerBinding binding = (NoteAiPagerBinding) this.binding;
        Intrinsics.checkNotNull(binding);
        // ActionClickListener2 kind 0 handles the back button and kind 1 handles the action text.
        binding.backButton.setOnClickListener(new ActionClickListener2(this, 0));
        binding.actionText.setOnClickListener(new ActionClickListener2(this, 1));

        binding.pager.setAdapter(new AiPagerAdapter(this));
        // Tab titles follow the page position. Position 0 gets the info title, position 1 gets a
        // record title formatted with sortMode, and any other position gets the follow-up title.
        new TabLayoutMediator(binding.tabLayout, binding.pager, (tab, position) -> tab.setText(position == 0 ? getString(R.string.reader_tab_info) : position == 1 ? getString(R.string.read_info_record, this.sortMode) : getString(R.string.reader_tab_follow_up))).attach();

        // Jumps without animation to the stored page, so the fragment reopens on that page.
        binding.pager.setCurrentItem(this.currentPage, false);
        
        // Posted to the pager's queue, so FragmentRefreshTask kind 1 runs after initViews returns
        // rather than during it.
        binding.pager.post(new FragmentRefreshTask(this, 1));

        binding.aiContainer.setVisibility(this.aiEnabled ? View.VISIBLE : View.GONE);

        // Results under the reader_ai_skill_changed key from child fragments reach
        // ParentResultListener while this view's lifecycle is at least started.
        getChildFragmentManager().setFragmentResultListener("reader_ai_skill_changed", getViewLifecycleOwner(),
                new ParentResultListener(this));
    }

    /**
     * Passes the question suggestions to the child FollowUpFragment, if it exists.
     */
    public final void pushQuestionsToChild() {
        // Only the first FollowUpFragment is used. With none, nothing happens and questionList is
        // left as it is.
        List<Fragment> frags = getChildFragmentManager().getFragments();
        Intrinsics.checkNotNullExpressionValue(frags, "getFragments(...)");
        ArrayList<FollowUpFragment> arrayList = new ArrayList<>();
        for (Object object : frags) {
            if (object instanceof FollowUpFragment) {
                arrayList.add((FollowUpFragment) object);
            }
        }
        FollowUpFragment fu = CollectionsKt.firstOrNull(arrayList);
        if (fu == null) return;
        fu.setSuggestions((List) this.questionList);
    }

    /**
     * Passes the current selection to the child FollowUpFragment and reloads its skill list.
     */
    public final void applyNoteFilter() {
        List<Fragment> frags = getChildFragmentManager().getFragments();
        Intrinsics.checkNotNullExpressionValue(frags, "getFragments(...)");
        ArrayList<FollowUpFragment> arrayList = new ArrayList<>();
        for (Object object : frags) {
            if (object instanceof FollowUpFragment) {
                arrayList.add((FollowUpFragment) object);
            }
        }
        FollowUpFragment fu = CollectionsKt.firstOrNull(arrayList);
        if (fu == null) return;
        // A null focus or context text becomes empty. The scope is FULL_TEXT when both are blank
        // and SELECTED otherwise; for example, focusText "  " with no image id gives FULL_TEXT.
        String selectedText = this.focusText;
        String imageId = this.contextText;
        if (selectedText == null) {
            selectedText = "";
        }
        fu.selectedText = selectedText;
        fu.selectedImageElementId = imageId == null ? "" : imageId;
        fu.scopeMode = (StringsKt.isBlank(selectedText) && StringsKt.isBlank(fu.selectedImageElementId))
                ? SkillScope.FULL_TEXT : SkillScope.SELECTED;
        fu.updateSelectedText();
        // ReloadFunction kind 2 fetches skill entries again in the background for the scope just
        // set.
        ResponseUtils.runInBackground(new ReloadFunction(fu, 2));
        // The child's state is redrawn only when its view exists, and its current state is saved
        // as previousState first.
        if (fu.isAdded() && fu.getView() != null) {
            fu.previousState = fu.state;
            fu.renderState();
        }
    }

    /**
     * Fetches the child's skill entries again with its current scope, and does nothing if the
     * follow-up page has no fragment yet.
     */
    public final void refreshChild() {
        List<Fragment> frags = getChildFragmentManager().getFragments();
        Intrinsics.checkNotNullExpressionValue(frags, "getFragments(...)");
        ArrayList<FollowUpFragment> arrayList = new ArrayList<>();
        for (Object object : frags) {
            if (object instanceof FollowUpFragment) {
                arrayList.add((FollowUpFragment) object);
            }
        }
        FollowUpFragment fu = CollectionsKt.firstOrNull(arrayList);
        if (fu == null) return;
        ResponseUtils.runInBackground(new ReloadFunction(fu, 2));
    }

    public final void onPageChanged(int position) {
        // Out-of-range positions are clamped, so 5 becomes 2 and -1 becomes 0. Without a view,
        // only the stored page changes.
        this.currentPage = RangesKt.coerceIn(position, 0, 2);
        View view = getView();
        if (view != null) {
            // On the last page, reload the follow-up chat if it already exists.
            if (this.currentPage == 2) {
                List<Fragment> frags2 = getChildFragmentManager().getFragments();
                Intrinsics.checkNotNullExpressionValue(frags2, "getFragments(...)");
                ArrayList<FollowUpFragment> arrayList2 = new ArrayList<>();
                for (Object object : frags2) {
                    if (object instanceof FollowUpFragment) {
                        arrayList2.add((FollowUpFragment) object);
                    }
                }
                FollowUpFragment fu = CollectionsKt.firstOrNull(arrayList2);
                if (fu != null) {
                    // History is reloaded only when input is not locked and a note id is set.
                    // ReloadFunction kind 1 fetches the latest session and its messages.
                    if (!fu.inputLocked && !StringsKt.isBlank(fu.noteId)) {
                        ResponseUtils.runInBackground(new ReloadFunction(fu, 1));
                    }
                } else {
                    // When the follow-up fragment does not exist yet, FragmentRefreshTask kind 0
                    // is posted to the pager instead.
                    NoteAiPagerBinding binding = (NoteAiPagerBinding) this.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.pager.post(new FragmentRefreshTask(this, 0));
                }
            }
            NoteAiPagerBinding binding = (NoteAiPagerBinding) this.binding;
            Intrinsics.checkNotNull(binding);
            // Moves the pager to the clamped page without animation, so a caller's out-of-range
            // position still lands on a valid page.
            binding.pager.setCurrentItem(this.currentPage, false);
        }
    }

    /**
     * Converts question items to cloud items, dropping blank questions and duplicates.
     */
    public static ArrayList toUniqueQuestionItems(List list) {
        // A null input gives an empty result.
        List source = list == null ? Collections.emptyList() : list;
        ArrayList<AiQuestionCloudItem> items = new ArrayList<>();
        for (NoteQuestionItem it : (List<NoteQuestionItem>) source) {
            String str = it.getQuestion();
            // Questions are trimmed, and null or blank ones are skipped.
            String str2 = str != null ? StringsKt.trim((CharSequence) str).toString() : null;
            if (str2 == null) {
                str2 = "";
            }
            if (StringsKt.isBlank(str2)) {
                continue;
            }
            ContentItemBinder level = null;
            // Weights 1, 2 and 3 map to LOW, MEDIUM and HIGH. A null weight or any other value
            // leaves level null.
            Number number = it.getWeight();
            if (number != null) {
                switch (number.intValue()) {
                    case 1: {
                        level = ContentItemBinder.LOW;
                        break;
                    }
                    case 2: {
                        level = ContentItemBinder.MEDIUM;
                        break;
                    }
                    case 3: {
                        level = ContentItemBinder.HIGH;
                        break;
                    }
                }
            }
            items.add(new AiQuestionCloudItem(str2, level));
        }
        // Duplicates are judged by the trimmed question text alone, and the first occurrence wins
        // with its level while order is kept. For example, " Why? " with weight 3 followed by
        // "Why?" with weight 1 keeps a single HIGH item.
        HashSet<String> seen = new HashSet<String>();
        ArrayList<AiQuestionCloudItem> unique = new ArrayList<>();
        for (AiQuestionCloudItem item : items) {
            if (seen.add(item.question)) {
                unique.add(item);
            }
        }
        return unique;
    }
}
