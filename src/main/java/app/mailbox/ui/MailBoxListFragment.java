/*
 * Shows the user's mailbox list in a dialog fragment with a RecyclerView and a header text that
 * fades in once the list scrolls past a threshold. initViews connects the header, the scroll
 * listener and a SubSourceAdapter built over the items list. It also sets
 * AppServices.cloudManager, which onDestroyView clears. On a fresh start it runs MailBoxListLoader
 * mode 1 in the background. onSaveInstanceState saves the items under "data", and on recreation
 * initViews reads them back from ScopeRegistry. There, the stored header and footer entries are
 * swapped for this fragment's own instances. currentAnimator lets only one header animation run at
 * a time.
 */
package app.mailbox.ui;

import app.api.SubscribeApi;
import app.net.ApiHolder;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrenex.app.ScopeRegistry;
import com.norrenex.app.ui.common.content.TitleHeaderItem;

import app.annotation.list.ListUtils;

import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;

import screens.MailBoxListBinding;

import kotlin.collections.EmptyList;

import app.mail.MailNewButtonItem;
import app.mail.MailGuideItem;
import dataitems.BottomBarItem;
import app.home.image.AppServices;
import app.ui.util.UiHelpers;
import app.util.ResponseUtils;
import app.callbacks2.SubSourceAdapter;
import ui.subset.SubsetActionHandler;
import ui.base.BaseBindingDialogFragment;
import listeners.ClickListener;

public final class MailBoxListFragment extends BaseBindingDialogFragment<MailBoxListBinding> implements View.OnScrollChangeListener {
    /**
     * Not null while a header animation runs. onScrollChange starts nothing new until
     * AnimatorEndListener sets it back to null.
     */
    public AnimatorSet currentAnimator;
    /**
     * The duration in milliseconds for both the fade-in set and the fade-out set.
     */
    public final long animDuration;
    /**
     * Kept as a field so that a restored list can get this same instance back in place of the
     * saved one.
     */
    public final MailNewButtonItem headerItem;
    /**
     * The same list object is handed to the adapter and read by MailBoxListLoader mode 0. Its
     * initial capacity is 5.
     */
    public final ArrayList items;
    public final MailGuideItem footerItem;
    /**
     * Created once per fragment. MailBoxListLoader uses it to fetch the list and
     * MailBoxActionHandler uses it to delete an address.
     */
    public final SubscribeApi mailService = (SubscribeApi) ApiHolder.client.create(SubscribeApi.class);
    public final float pressedScale;
    /**
     * Set in initViews to 56 dp converted to pixels by ListUtils.dpToPx. It is compared against
     * the RecyclerView's vertical scroll offset.
     */
    public float scrollThreshold;
    public final TitleHeaderItem titleState;

    public MailBoxListFragment() {
        this.animDuration = 200L;
        this.pressedScale = 0.95f;
        this.headerItem = new MailNewButtonItem();
        this.footerItem = new MailGuideItem();
        this.items = new ArrayList(5);
        this.titleState = new TitleHeaderItem(3);
    }

    @Override
    public final MailBoxListBinding createBinding() {
        // Inflated with no parent. i always holds the id being checked, so the exception below
        // names the first view that is missing.
        View inflate = getLayoutInflater().inflate(2131558558, null, false);
        int i = 2131362054;
        if (((ConstraintLayout) UiHelpers.findView(inflate, 2131362054)) != null) {
            i = 2131362474;
            if (((ImageView) UiHelpers.findView(inflate, 2131362474)) != null) {
                i = 2131362879;
                RecyclerView recyclerView = (RecyclerView) UiHelpers.findView(inflate, 2131362879);
                if (recyclerView != null) {
                    i = 2131363238;
                    TextView textView = (TextView) UiHelpers.findView(inflate, 2131363238);
                    if (textView != null) {
                        i = 2131363294;
                        View topLine = UiHelpers.findView(inflate, 2131363294);
                        if (topLine != null) {
                            // The root must be a CoordinatorLayout. The ConstraintLayout and
                            // ImageView are only checked for presence and are not passed to the
                            // binding.
                            return new MailBoxListBinding((CoordinatorLayout) inflate, recyclerView, textView, topLine);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        // Cleared before super, so the static reference set in initViews does not stay after this
        // view is destroyed.
        AppServices.cloudManager = null;
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        ArrayList arrayList = this.items;
        if (arrayList == null) {
            return;
        }
        // Saved under "data". initViews reads it back from ScopeRegistry under getScopeKey()
        // joined with ":data".
        saveState("data", arrayList);
    }

    // Fades the header in when scrolling down past the threshold and out when scrolling back above it
    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        ViewBinding viewBinding = this.binding;
        // The decision uses the RecyclerView's own content offset, not the i2 argument. i2 and i4
        // are used only for the direction.
        int computeVerticalScrollOffset = ((MailBoxListBinding) viewBinding).recyclerView.computeVerticalScrollOffset();
        long duration = this.animDuration;
        // i2 - i4 is the new vertical scroll minus the old one. Positive means scrolling down, and
        // zero or negative goes to the fade-out branch. For example, with a threshold of 168 px, a
        // down scroll that leaves the offset at 200 starts the fade-in only if no animation is
        // running and alpha is exactly 0.
        if (i2 - i4 > 0) {
            if (computeVerticalScrollOffset > this.scrollThreshold && this.currentAnimator == null) {
                ViewBinding viewBinding2 = this.binding;
                // The exact alpha checks mean a fade only starts from a fully hidden or fully
                // shown header.
                if (((MailBoxListBinding) viewBinding2).headerText.getAlpha() == 0.0f) {
                    AnimatorSet animatorSet = new AnimatorSet();
                    ViewBinding viewBinding3 = this.binding;
                    ObjectAnimator ofFloat = ObjectAnimator.ofFloat(((MailBoxListBinding) viewBinding3).headerText, "scaleX", 0.8f, 1.0f);
                    ViewBinding viewBinding4 = this.binding;
                    ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(((MailBoxListBinding) viewBinding4).headerText, "scaleY", 0.8f, 1.0f);
                    ViewBinding viewBinding5 = this.binding;
                    animatorSet.playTogether(ofFloat, ofFloat2, ObjectAnimator.ofFloat(((MailBoxListBinding) viewBinding5).headerText, "alpha", 0.0f, 1.0f));
                    animatorSet.setDuration(duration);
                    // Mode 1 marks this as the fade-in set. Its listener clears currentAnimator
                    // when the set ends.
                    animatorSet.addListener(new AnimatorEndListener(this, 1));
                    animatorSet.start();
                    this.currentAnimator = animatorSet;
                    return;
                }
            }
        } else if (computeVerticalScrollOffset < this.scrollThreshold && this.currentAnimator == null) {
            ViewBinding viewBinding6 = this.binding;
            if (((MailBoxListBinding) viewBinding6).headerText.getAlpha() == 1.0f) {
                AnimatorSet animatorSet2 = new AnimatorSet();
                ViewBinding viewBinding7 = this.binding;
                ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(((MailBoxListBinding) viewBinding7).headerText, "scaleX", 1.0f, 0.8f);
                ViewBinding viewBinding8 = this.binding;
                ObjectAnimator ofFloat4 = ObjectAnimator.ofFloat(((MailBoxListBinding) viewBinding8).headerText, "scaleY", 1.0f, 0.8f);
                ViewBinding viewBinding9 = this.binding;
                animatorSet2.playTogether(ofFloat3, ofFloat4, ObjectAnimator.ofFloat(((MailBoxListBinding) viewBinding9).headerText, "alpha", 1.0f, 0.0f));
                animatorSet2.setDuration(duration);
                animatorSet2.addListener(new AnimatorEndListener(this, 0));
                animatorSet2.start();
                this.currentAnimator = animatorSet2;
            }
        }
    }

    @Override
    public final void initViews(Bundle bundle) {
        ArrayList arrayList = this.items;
        if (bundle != null) {
            // Restore the saved items and swap the stored placeholders for this fragment's own instances
            arrayList.clear();
            LinkedHashMap linkedHashMap = ScopeRegistry.store;
            String key = getScopeKey().concat(":data");
            // A missing entry gives null, and the restore then falls back to an empty list instead
            // of throwing.
            Object stored = ScopeRegistry.store.get(key);
            Collection collection;
            if (stored == null) {
                collection = null;
            } else {
                collection = (Collection) stored;
            }
            arrayList.addAll(collection == null ? EmptyList.INSTANCE : collection);
            // i2 stays -1 unless a BottomBarItem is found. Only the first match is replaced. For
            // example, [MailNewButtonItem, bean, BottomBarItem] gives i2 = 2.
            int i2 = -1;
            int i3 = 0;
            Iterator it = arrayList.iterator();
            while (true) {
                boolean hasNext = it.hasNext();
                if (!hasNext) {
                    break;
                } else if (it.next() instanceof BottomBarItem) {
                    i2 = i3;
                    break;
                } else {
                    i3++;
                }
            }
            if (i2 > -1) {
                arrayList.set(i2, this.footerItem);
            }
            // i4 counts up from 0 and is set to -1 only when the loop finds no MailNewButtonItem.
            // In the same example, i4 = 0, so headerItem goes into slot 0.
            Iterator it2 = arrayList.iterator();
            int i4 = 0;
            while (true) {
                if (!it2.hasNext()) {
                    i4 = -1;
                    break;
                } else if (it2.next() instanceof MailNewButtonItem) {
                    break;
                } else {
                    i4++;
                }
            }
            if (i4 > -1) {
                arrayList.set(i4, this.headerItem);
            }
        }
        // Worked out again on every initViews, so it follows the current activity's display
        // density.
        this.scrollThreshold = ListUtils.dpToPx(requireActivity(), 56);
        String string = getString(2131952038);
        TitleHeaderItem titleHeaderItem = this.titleState;
        // titleState and the header text get the same string resource.
        titleHeaderItem.title = string;
        ViewBinding viewBinding = this.binding;
        ((MailBoxListBinding) viewBinding).headerText.setText(2131952038);
        ViewBinding viewBinding2 = this.binding;
        ((MailBoxListBinding) viewBinding2).headerText.setAlpha(0.0f);
        ViewBinding viewBinding3 = this.binding;
        ((MailBoxListBinding) viewBinding3).headerText.setOnClickListener(new ClickListener(16, this));
        ViewBinding viewBinding4 = this.binding;
        ((MailBoxListBinding) viewBinding4).recyclerView.setOnScrollChangeListener(this);
        ViewBinding viewBinding5 = this.binding;
        RecyclerView recyclerView = ((MailBoxListBinding) viewBinding5).recyclerView;
        FragmentManager parentFragmentManager = getParentFragmentManager();
        SubsetActionHandler contextMenuLauncher = new SubsetActionHandler(8, this);
        MailBoxListLoader mailBoxListLoader = new MailBoxListLoader(this, 0);
        // The adapter holds arrayList itself, so whatever the loader later puts into items is what
        // the list shows.
        recyclerView.setAdapter(new SubSourceAdapter(arrayList, parentFragmentManager, contextMenuLauncher, mailBoxListLoader));
        AppServices.cloudManager = this;
        // After recreation the items come from saved state, so the network fetch runs only when
        // the fragment is first created.
        if (bundle == null) {
            ResponseUtils.runInBackground(new MailBoxListLoader(this, 1));
        }
    }
}
