/*
 * Builds a screen on BaseBindingFragment, using ParkInflater to create its FragmentParkBinding.
 * onViewCreated sets this fragment as the root's insets listener and wires toolbar icons and
 * layout sections to ButtonClickHandler, ActionDispatcher and ActionClickListener3 callbacks. It
 * also observes the session's user LiveData, so user changes reach bindUser, and binds the current
 * user at once. onApplyWindowInsets turns system insets into padding. Each onResume submits three
 * ParkRefreshTask jobs to a shared executor.
 */
package me;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.ActionBarBinding;
import app.binding.MultiPanelCardBinding;
import binding.FragmentParkBinding;
import app.binding.CardItemBinding;
import app.integration2.ActionDispatcher;
import app.nav.BaseBindingFragment;
import app.reader.ActionClickListener3;
import app.review.adapter.CallbackWrapper;
import app.account.ui.UserSession;
import app.ui.ServiceProvider;
import app.ui.util.UiHelpers;
import app.util.InvokeRunnable;
import app.util.ResponseUtils;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import factories.AdapterFactory;
import kotlin.math.MathKt;
import app.callbacks.DimenUtils;

import com.norrenex.app.model.park.TodayItemBean;
import com.norrenex.app.model.user.UserVOV2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.graphics.Insets;

import java.util.ArrayList;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.image.ImageLoader;

public final class ParkFragment extends BaseBindingFragment {
    public TodayItemBean todayItem;
    public ArrayList items = new ArrayList<>();
    /**
     * Built by AdapterFactory on first access through the Lazy, not when the fragment is
     * constructed.
     */
    public final Lazy adapter;
    public final int[] iconResIds;

    public ParkFragment() {
        // The base class inflates the layout through this function reference, so getBinding()
        // returns a FragmentParkBinding.
        super(ParkInflater.INSTANCE);
        AdapterFactory adapterFactory = new AdapterFactory(10);
        adapter = LazyKt.lazy(adapterFactory);
        iconResIds = new int[]{2131231103, 2131231104, 2131231105, 2131231106, 2131231107, 2131231108};
    }

    @Override
    public final MultiPanelCardBinding getLayoutBottomSelectionBarBinding() {
        return null;
    }

    @Override
    public final CardItemBinding getLayoutStateBinding() {
        return null;
    }

    @Override
    public final ActionBarBinding getLayoutToolbarBinding() {
        // Throws if the binding has no toolbar, instead of handing null to the base class.
        ActionBarBinding actionBarBinding = ((FragmentParkBinding) getBinding()).layoutToolbar;
        Intrinsics.checkNotNullExpressionValue(actionBarBinding, "layoutToolbar");
        return actionBarBinding;
    }

    @Override
    public final View getScrollableView() {
        ScrollView scrollView = ((FragmentParkBinding) getBinding()).sv;
        Intrinsics.checkNotNullExpressionValue(scrollView, "sv");
        return scrollView;
    }

    /**
     * Fills the header from one user: avatar, a formatted name, the day count and the medal card.
     * A null name is formatted as an empty string, so the text never shows "null".
     */
    public final void bindUser(UserVOV2 user) {
        ImageLoader.loadImage(((FragmentParkBinding) getBinding()).avatarImage, user.getAvatar(), 6);
        TextView nameText = ((FragmentParkBinding) getBinding()).nameText;
        String name = user.getName();
        nameText.setText(getString(2131952039, name == null ? "" : name));
        ((FragmentParkBinding) getBinding()).daysText.setText(getString(2131951656, String.valueOf(user.getDays())));
        // The medal card is shown only when a medal number exists, as a fixed prefix followed by
        // that number. Otherwise it is set to GONE, so a card left over from an earlier user does
        // not stay on screen.
        if (user.getSpiritualShareholderMedalNo() != null) {
            ((FragmentParkBinding) getBinding()).medalCard.setVisibility(View.VISIBLE);
            ((FragmentParkBinding) getBinding()).medalText.setText("\u7cbe\u795e\u80a1\u4e1c No." + user.getSpiritualShareholderMedalNo());
            return;
        }
        ((FragmentParkBinding) getBinding()).medalCard.setVisibility(View.GONE);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Insets are taken as if the bars were visible, so the padding does not jump when the bars
        // hide or show.
        Insets insets = windowInsets.getInsetsIgnoringVisibility(7);
        Intrinsics.checkNotNullExpressionValue(insets, "getInsetsIgnoringVisibility(...)");
        View contentLayout = ((FragmentParkBinding) getBinding()).contentLayout;
        int paddingLeft = contentLayout.getPaddingLeft();
        // For example, at density 2.0 the 56dp become 112 px, so a 48 px status bar gives a top
        // padding of 160 px. The bottom padding is replaced by the bottom inset, and the left and
        // right padding keep their values.
        int top = insets.top;
        // keep the content below the 56dp toolbar and the status bar
        contentLayout.setPadding(paddingLeft, MathKt.roundToInt(DimenUtils.dp(contentLayout, 56)) + top, contentLayout.getPaddingRight(), insets.bottom);
        View root = ((FragmentParkBinding) getBinding()).root;
        Intrinsics.checkNotNull(root);
        // The root takes only the left and right insets and keeps its own top and bottom padding,
        // so each side is padded once.
        root.setPadding(insets.left, root.getPaddingTop(), insets.right, root.getPaddingBottom());
        super.onApplyWindowInsets(view, windowInsets);
        // Returns the incoming insets unchanged once the base class has handled them.
        return windowInsets;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so the three refresh jobs repeat each time the screen comes back.
        // Nothing here orders them against each other.
        ParkRefreshTask firstTask = new ParkRefreshTask(this, 2);
        ParkRefreshTask secondTask = new ParkRefreshTask(this, 3);
        ParkRefreshTask thirdTask = new ParkRefreshTask(this, 4);
        Function0[] tasks = new Function0[3];
        int i = 0;
        tasks[0] = firstTask;
        tasks[1] = secondTask;
        tasks[2] = thirdTask;
        ExecutorService executor = ResponseUtils.executor;
        for (; i < 3; i++) {
            Function0 task = tasks[i];
            // Each job is wrapped in InvokeRunnable so the executor can run it as a Runnable.
            ResponseUtils.executor.execute(new InvokeRunnable(task, 1));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        ConstraintLayout root = ((FragmentParkBinding) getBinding()).root;
        // Makes onApplyWindowInsets above run whenever the root receives insets.
        ViewCompat.setOnApplyWindowInsetsListener(root, this);
        ActionBarBinding toolbar = ((FragmentParkBinding) getBinding()).layoutToolbar;
        ImageView actionIcon = toolbar.iconThird;
        actionIcon.setImageResource(2131231266);
        UiHelpers.onClick(actionIcon, new ActionDispatcher(15));
        ImageView settingsIcon = toolbar.iconFourth;
        settingsIcon.setImageResource(2131231241);
        // Kind 3 opens settings and kind 4 finishes or exits through ResponseUtils.
        UiHelpers.onClick(settingsIcon, new ButtonClickHandler(this, 3));
        UiHelpers.onClick(toolbar.iconFirst, new ButtonClickHandler(this, 4));
        ((FragmentParkBinding) getBinding()).entryLayout.setOnClickListener(new ActionClickListener3(26, this));
        // Kind 5 opens the detail dialog, kind 0 the integration list and kind 1 the import task.
        UiHelpers.onClick(((FragmentParkBinding) getBinding()).detailLayout, new ButtonClickHandler(this, 5));
        UiHelpers.onClick(((FragmentParkBinding) getBinding()).integrationLayout, new ButtonClickHandler(this, 0));
        UiHelpers.onClick(((FragmentParkBinding) getBinding()).importLayout, new ButtonClickHandler(this, 1));
        UiHelpers.onClick(((FragmentParkBinding) getBinding()).primaryCard, new ActionDispatcher(12));
        ((FragmentParkBinding) getBinding()).heatMap.setColumnNum(9);
        ((FragmentParkBinding) getBinding()).heatMap.setOnDateClick(new ActionDispatcher(13));
        UiHelpers.onClick(((FragmentParkBinding) getBinding()).secondaryCard, new ActionDispatcher(14));
        ServiceProvider provider = UserSession.provider;
        LiveData userLiveData = UserSession.userLiveData;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        ButtonClickHandler userHandler = new ButtonClickHandler(this, 2);
        // Tied to the view's lifecycle, so the observer is removed when the view is destroyed.
        // Kind 2 sends each user it receives to bindUser.
        userLiveData.observe(viewLifecycleOwner, new CallbackWrapper(5, userHandler));
        // Binds at once when a user is already known. A null user leaves the header for the
        // observer to fill. If the LiveData also holds a value, bindUser may run twice, which only
        // sets the same views again.
        UserVOV2 user = UserSession.currentUser();
        if (user == null) {
            return;
        }
        bindUser(user);
    }
}
