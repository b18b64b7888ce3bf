/*
 * Shows the reader's AI skill list in a dialog with two scope tabs, an add button and a list that
 * supports dragging. createBinding builds the binding by hand. initViews then wires the back and
 * add buttons, attaches the lazily created adapter and ItemTouchHelper to the list, sets up the
 * tabs, listens for results from the child edit dialog and starts background work on a thread
 * pool. showSkillEditDialog opens a SkillEditFragment carrying an entry's fields and the current
 * scope. On dismissal, a change signal may go to the parent fragment manager, depending on two
 * edit flags.
 */
package app.reader;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.binding.AiSkillsDialogBinding;
import app.callbacks.CallbackAdapter;
import app.dispatch.SkillChatClient;
import androidx.recyclerview.widget.ItemTouchHelper;
import com.norrenex.app.R;
import app.ui.util.UiHelpers;
import app.util.ResponseUtils;
import com.google.android.material.tabs.TabLayout;
import kotlin.jvm.internal.Intrinsics;
import ui.base.BaseBindingDialogFragment;

public final class AiSkillsDialogFragment extends BaseBindingDialogFragment<AiSkillsDialogBinding> {
    public final SkillChatClient lifecycleHelper = new SkillChatClient();
    /**
     * The repository is built around the same SkillChatClient instance that lifecycleHelper holds,
     * so the two share it.
     */
    public final SkillRepository skillRepository = new SkillRepository(lifecycleHelper);

    /**
     * Both lazies are built by ReaderInitAction, with selectors 1 and 0. Each is created on its
     * first getValue, which initViews triggers when it sets up the list.
     */
    public final kotlin.Lazy<SkillListAdapter> skillAdapter;
    public final kotlin.Lazy itemTouchHelper;
    public boolean skillEditFlag = false;
    public boolean skillEditDone = false;
    public boolean skillsChanged = false;
    public boolean skillsLoaded = false;

    /**
     * Decides which tab setupTabs selects and which scope name the edit dialog receives; it starts
     * at FULL_TEXT.
     */
    public SkillScope initialScope = SkillScope.FULL_TEXT;

    public AiSkillsDialogFragment() {
        super();
        itemTouchHelper = kotlin.LazyKt.lazy(new ReaderInitAction(this, 0));
        skillAdapter = kotlin.LazyKt.lazy(new ReaderInitAction(this, 1));
        // Assigned here because the field is declared final further down. Keeping a single
        // instance lets setupTabs remove and re-add the same object.
        tabListener = new TabSelectionListener(0, this);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        // The parent hears reader_ai_skill_changed only when an edit was flagged but not marked
        // done. The result is an empty Bundle, so listeners get the event but no data.
        if (skillEditFlag && !skillEditDone) {
            getParentFragmentManager().setFragmentResult("reader_ai_skill_changed", Bundle.EMPTY);
        }
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        ((AiSkillsDialogBinding)binding).backButton.setOnClickListener(v -> dismiss());

        ((AiSkillsDialogBinding)binding).addButton.setOnClickListener(v -> showSkillEditDialog(null));

        ((AiSkillsDialogBinding)binding).recyclerView.setLayoutManager(
                new LinearLayoutManager(requireContext()));
        ((AiSkillsDialogBinding)binding).recyclerView.setAdapter((SkillListAdapter) skillAdapter.getValue());
        ((ItemTouchHelper) itemTouchHelper.getValue()).attachToRecyclerView(((AiSkillsDialogBinding)binding).recyclerView);
        setupTabs();

        // 监听编辑弹框结果
        getChildFragmentManager().setFragmentResultListener("reader_ai_skill_edit_done",
                getViewLifecycleOwner(), new CallbackAdapter(4, this));

        // The edit-done listener above is tied to the view lifecycle owner, so it is dropped when
        // the view is destroyed and registered again by the next initViews. Selector 2 then runs
        // off the main thread, after the views and listeners are in place.
        ResponseUtils.runInThreadPool(new ReaderInitAction(this, 2));
    }

    @Override
    public final AiSkillsDialogBinding createBinding() {
        // Inflated without a parent; the root must be a CoordinatorLayout for the cast in the
        // return below.
        View view = getLayoutInflater().inflate(2131558568, null, false);
        // 逐个查找必需的子 View，缺失时报出对应的资源名
        int id = 2131362054;
        // Each nested check first stores the ID it is about to look up in id. When any lookup
        // returns null, the fall-through at the end reports that view's resource name.
        if ((ConstraintLayout) UiHelpers.findChildViewById(view, 2131362054) != null) {
            id = 2131362445;
            ImageView backButton = (ImageView) UiHelpers.findChildViewById(view, 2131362445);
            if (backButton != null) {
                id = 2131362461;
                ImageView addButton = (ImageView) UiHelpers.findChildViewById(view, 2131362461);
                if (addButton != null) {
                    id = 2131362474;
                    if ((ImageView) UiHelpers.findChildViewById(view, 2131362474) != null) {
                        id = 2131362885;
                        RecyclerView recyclerView = (RecyclerView) UiHelpers.findChildViewById(view, 2131362885);
                        if (recyclerView != null) {
                            id = 2131363025;
                            TabLayout tabLayout = (TabLayout) UiHelpers.findChildViewById(view, 2131363025);
                            if (tabLayout != null) {
                                id = 2131363105;
                                TextView titleView = (TextView) UiHelpers.findChildViewById(view, 2131363105);
                                if (titleView != null) {
                                    id = 2131363238;
                                    if ((TextView) UiHelpers.findChildViewById(view, 2131363238) != null) {
                                        // Two of the checked views must exist but are not kept in
                                        // the binding.
                                        return new AiSkillsDialogBinding((CoordinatorLayout) view, backButton,
                                                addButton, recyclerView, tabLayout, titleView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setupTabs() {
        // Tabs are added only when none exist, so repeated calls don't duplicate them. Each
        // addTab's second argument is evaluated before the tab is added, so it is true for the
        // first tab and false for the second, which leaves the first tab selected.
        if (((AiSkillsDialogBinding) binding).tabLayout.getTabCount() == 0) {
            ((AiSkillsDialogBinding) binding).tabLayout.addTab(
                    ((AiSkillsDialogBinding) binding).tabLayout.newTab().setText(R.string.tab_current_page),
                    ((AiSkillsDialogBinding) binding).tabLayout.getTabCount() == 0);
            ((AiSkillsDialogBinding) binding).tabLayout.addTab(
                    ((AiSkillsDialogBinding) binding).tabLayout.newTab().setText(R.string.tab_selection),
                    ((AiSkillsDialogBinding) binding).tabLayout.getTabCount() == 0);
        }

        // 先移除旧 listener 再添加新的，防止重复调用
        ((AiSkillsDialogBinding) binding).tabLayout.removeOnTabSelectedListener(tabListener);
        ((AiSkillsDialogBinding) binding).tabLayout.addOnTabSelectedListener(tabListener);

        // 根据初始 scope 选中对应 tab，0=当前页 1=已选中
        int targetTab = (initialScope == SkillScope.SELECTED) ? 1 : 0;
        TabLayout.Tab tab =
                ((AiSkillsDialogBinding) binding).tabLayout.getTabAt(targetTab);
        // The listener is attached before this call, so it receives this selection. Selecting the
        // tab that is already selected yields a reselect callback instead.
        if (tab != null) tab.select();
    }

    public final TabSelectionListener tabListener;

    /** The skill list's adapter under the name that the skill loader reads. */
    public final kotlin.Lazy<SkillListAdapter> getSkillsLiveData() {
        return skillAdapter;
    }



    /** 编辑弹框 */
    public final void showSkillEditDialog(AiSkillEntry entry) {
        // Only one edit dialog may be open; a call while the tagged dialog exists does nothing.
        if (getChildFragmentManager().findFragmentByTag("reader_ai_skill_edit_dialog") != null) return;

        // A null entry means a new skill, and every field below becomes an empty string. Null
        // fields of an existing entry are also sent as empty strings.
        String skillId = entry != null ? entry.skillId : null;
        if (skillId == null) skillId = "";

        String icon = entry != null ? entry.icon : null;
        if (icon == null) icon = "";

        String name = entry != null ? entry.name : null;
        if (name == null) name = "";

        String prompt = entry != null ? entry.prompt : null;
        if (prompt == null) prompt = "";

        SkillScope scope = initialScope;
        SkillEditFragment f = new SkillEditFragment();
        Bundle args = new Bundle();
        args.putString("key_skill_id", skillId);
        args.putString("key_skill_icon", icon);
        args.putString("key_skill_name", name);
        args.putString("key_skill_prompt", prompt);
        // The scope travels as the enum constant's name, so the receiver must map it back with the
        // same SkillScope constants.
        args.putString("key_scope", scope.name());
        f.setArguments(args);
        f.show(getChildFragmentManager(), "reader_ai_skill_edit_dialog");
    }

}
