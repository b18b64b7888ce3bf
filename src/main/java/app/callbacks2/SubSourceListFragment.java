/*
 * Shows the sub-source list as a dialog fragment. createBinding inflates the layout and checks for
 * its required views. initViews then wires the title, the back button, the scroll listener and a
 * mode-0 SubSourceAdapter over the items list, and starts TaskRunner in the background. The scroll
 * listener fades and scales the title in or out around an offset threshold, and currentAnimator
 * keeps two title animations from running at once. updateItemStates is a static helper that sets
 * the active state on a list of SubSourceItemBean and flags the first and last beans.
 */
package app.callbacks2;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.SubscribeApi;
import app.binding.SubSourceListBinding;
import app.net.ApiHolder;
import app.ui.util.UiHelpers;
import app.util.ResponseUtils;

import com.norrenex.app.R;
import com.norrenex.app.model.sub.SubSourceItemBean;
import com.norrenex.app.ui.common.content.TitleHeaderItem;

import app.callbacks.DimenUtils;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.Iterator;

import ui.base.BaseBindingDialogFragment;

public final class SubSourceListFragment extends BaseBindingDialogFragment<SubSourceListBinding> implements View.OnScrollChangeListener {

    /**
     * This value goes to AnimatorSet.setDuration, which takes milliseconds, and is used for both
     * the show and hide title animations.
     */
    public final long animationDuration = 200L;
    public final float scaleFactor = 0.95F;
    /**
     * This is the pixel offset the list must pass before the title shows. It is assigned in
     * initViews before the scroll listener is registered.
     */
    public float scrollThreshold;
    public String keyword = "";
    /**
     * The same list instance is handed to the adapter, so what is put in this list is what the
     * list displays. The capacity of 5 only presizes it.
     */
    public final ArrayList items = new ArrayList(5);

    public final SubscribeApi subSourceApi = (SubscribeApi) ApiHolder.api.create(SubscribeApi.class);
    /**
     * While this is non-null, onScrollChange starts no new animation. Whatever clears it after an
     * animation ends therefore decides when the next one can start.
     */
    public AnimatorSet currentAnimator;
    /**
     * This holds the title string that initViews also puts on titleView.
     */
    public final TitleHeaderItem titleState = new TitleHeaderItem(1);

    // Sets the active state of every bean and flags the first and last ones.
    public static void updateItemStates(ArrayList list, boolean active) {
        Iterator iterator = list.iterator();
        int index = 0;
        // Flags are only ever set to true, never cleared, so a bean reused from an earlier list
        // keeps any old top or bottom flag. For three beans, lastIndex is 2, so bean 0 gets top
        // and bean 2 gets bottom. A single bean gets both flags, and an empty list gives lastIndex
        // -1 and changes nothing.
        int lastIndex = list.size() - 1;
        while (iterator.hasNext()) {
            int i = index + 1;
            SubSourceItemBean bean = (SubSourceItemBean) iterator.next();
            bean.setActive(active);
            if (index == 0) {
                bean.setTop(true);
            }
            if (index == lastIndex) {
                bean.setBottom(true);
            }
            index = i;
        }
    }

    @Override
    public final SubSourceListBinding createBinding() {
        int resId;
        // The layout is inflated with a null parent, so the root gets no layout params from a
        // container.
        View root = getLayoutInflater().inflate(R.layout.vc_bottom_sub_source, null, false);
        // resId tracks the id being looked up, so the exception below names the first missing
        // view. bookmarkImageView and bottomGroup must exist but are not kept in the binding.
        resId = R.id.back;
        if (((ConstraintLayout) UiHelpers.findViewByIdRecursive(root, R.id.back)) != null) {
            resId = R.id.backButton;
            ImageView backButton = (ImageView) UiHelpers.findViewByIdRecursive(root, R.id.backButton);
            if (backButton != null) {
                resId = R.id.bookmarkImageView;
                if (((ImageView) UiHelpers.findViewByIdRecursive(root, R.id.bookmarkImageView)) != null) {
                    resId = R.id.bottomGroup;
                    if (((ImageView) UiHelpers.findViewByIdRecursive(root, R.id.bottomGroup)) != null) {
                        resId = R.id.recyclerView;
                        RecyclerView recyclerView = (RecyclerView) UiHelpers.findViewByIdRecursive(root, R.id.recyclerView);
                        if (recyclerView != null) {
                            resId = R.id.titleView;
                            TextView titleView = (TextView) UiHelpers.findViewByIdRecursive(root, R.id.titleView);
                            if (titleView != null) {
                                resId = R.id.top_bar;
                                View topBar = UiHelpers.findViewByIdRecursive(root, R.id.top_bar);
                                if (topBar != null) {
                                    // The root is cast to CoordinatorLayout, so the layout's
                                    // top-level view must be one.
                                    return new SubSourceListBinding((CoordinatorLayout) root, backButton, recyclerView, titleView, topBar);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(resId)));
    }

    // Fades the title in when scrolling down past the threshold and out when scrolling back up.
    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // Whether the title shows depends on the RecyclerView's own scroll offset, while the
        // scroll direction comes from scrollY minus oldScrollY.
        int verticalOffset = ((SubSourceListBinding) binding).recyclerView.computeVerticalScrollOffset();
        long duration = this.animationDuration;
        int diff = scrollY - oldScrollY;
        // Only a positive change counts as scrolling down, and zero or a negative change takes the
        // hide branch. For example, with scrollThreshold 112, a move from 40 to 60 with offset 150
        // and a hidden title starts the fade-in. Scrolling back up leaves the title shown until
        // the offset drops below 112.
        if (diff > 0) {
            if (verticalOffset > scrollThreshold && currentAnimator == null) {
                ViewBinding binding2 = this.binding;
                Intrinsics.checkNotNull(binding2);
                // Because alpha is compared exactly, an animation starts only from a fully hidden
                // title here or a fully shown one below, so a title stopped between the two is
                // left as it is.
                if (((SubSourceListBinding) binding2).titleView.getAlpha() == 0.0F) {
                    AnimatorSet animatorSet = new AnimatorSet();
                    ViewBinding binding3 = this.binding;
                    Intrinsics.checkNotNull(binding3);
                    // The show animation plays scale 0.8 to 1 and alpha 0 to 1 together, and the
                    // hide branch plays the reverse.
                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(((SubSourceListBinding) binding3).titleView, "scaleX", new float[]{0.8F, 1.0F});
                    ViewBinding binding4 = this.binding;
                    Intrinsics.checkNotNull(binding4);
                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(((SubSourceListBinding) binding4).titleView, "scaleY", new float[]{0.8F, 1.0F});
                    ViewBinding binding5 = this.binding;
                    Intrinsics.checkNotNull(binding5);
                    animatorSet.playTogether(scaleX, scaleY,
                            ObjectAnimator.ofFloat(((SubSourceListBinding) binding5).titleView, "alpha", new float[]{0.0F, 1.0F}));
                    animatorSet.setDuration(duration);
                    // The listener gets this fragment with 1 for showing, and the hide branch
                    // passes 0.
                    animatorSet.addListener(new TitleAnimatorListener(this, 1));
                    animatorSet.start();
                    // The animator is stored once started, so further scroll events skip starting
                    // another one while this field is set.
                    this.currentAnimator = animatorSet;
                    return;
                }
            }
        } else if (verticalOffset < scrollThreshold && currentAnimator == null) {
            ViewBinding binding6 = this.binding;
            Intrinsics.checkNotNull(binding6);
            if (((SubSourceListBinding) binding6).titleView.getAlpha() == 1.0F) {
                AnimatorSet animatorSet2 = new AnimatorSet();
                ViewBinding binding7 = this.binding;
                Intrinsics.checkNotNull(binding7);
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(((SubSourceListBinding) binding7).titleView, "scaleX", new float[]{1.0F, 0.8F});
                ViewBinding binding8 = this.binding;
                Intrinsics.checkNotNull(binding8);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(((SubSourceListBinding) binding8).titleView, "scaleY", new float[]{1.0F, 0.8F});
                ViewBinding binding9 = this.binding;
                Intrinsics.checkNotNull(binding9);
                animatorSet2.playTogether(scaleX, scaleY,
                        ObjectAnimator.ofFloat(((SubSourceListBinding) binding9).titleView, "alpha", new float[]{1.0F, 0.0F}));
                animatorSet2.setDuration(duration);
                animatorSet2.addListener(new TitleAnimatorListener(this, 0));
                animatorSet2.start();
                this.currentAnimator = animatorSet2;
            }
        }
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        // A non-null bundle skips all the setup below, so a restored instance gets no adapter,
        // listeners or background task before it is dismissed.
        if (savedInstanceState == null) {
            FragmentActivity requireActivity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
            // The threshold must be set before the scroll listener is registered below, because
            // onScrollChange compares against it.
            this.scrollThreshold = DimenUtils.dpToPx(requireActivity, 56);
            String string = getString(R.string.ditu);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            TitleHeaderItem titleHeaderItem = this.titleState;
            titleHeaderItem.title = string;
            ViewBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            ((SubSourceListBinding) binding).titleView.setText(R.string.ditu);
            ViewBinding binding2 = this.binding;
            Intrinsics.checkNotNull(binding2);
            ((SubSourceListBinding) binding2).titleView.setAlpha(0.0F);
            ViewBinding binding3 = this.binding;
            Intrinsics.checkNotNull(binding3);
            ((SubSourceListBinding) binding3).titleView.setOnClickListener(new ClickHandler(this, 0));
            ViewBinding binding4 = this.binding;
            Intrinsics.checkNotNull(binding4);
            ((SubSourceListBinding) binding4).backButton.setOnClickListener(new ClickHandler(this, 1));
            ViewBinding binding5 = this.binding;
            Intrinsics.checkNotNull(binding5);
            ((SubSourceListBinding) binding5).recyclerView.setOnScrollChangeListener(this);
            ViewBinding binding6 = this.binding;
            Intrinsics.checkNotNull(binding6);
            RecyclerView recyclerView = ((SubSourceListBinding) binding6).recyclerView;
            FragmentManager parentFragmentManager = getParentFragmentManager();
            Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "getParentFragmentManager(...)");
            // BeanHandler 0 becomes the adapter's click handler and BeanHandler 1 its long-click
            // handler.
            BeanHandler clickHandler = new BeanHandler(this, 0);
            BeanHandler longClickHandler = new BeanHandler(this, 1);
            ArrayList arrayList = this.items;
            recyclerView.setAdapter(new SubSourceAdapter(arrayList, parentFragmentManager, clickHandler, longClickHandler));
            // The task starts last, after the adapter already holds the items list it is given.
            ResponseUtils.runInBackground(new TaskRunner(0, this));
            return;
        }
        dismissFragment();
    }

    /** Closes the sheet; used when it would otherwise be rebuilt from saved state. */
    public final void dismissFragment() {
        // dismissAllowingStateLoss avoids the IllegalStateException that a plain dismiss throws
        // once the fragment state has been saved.
        dismissAllowingStateLoss();
    }
}
