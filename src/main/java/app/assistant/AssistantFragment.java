/*
 * Shows a dialog whose add button opens a WeChat mini program, then tracks whether the session
 * user has become a contact. On creation it builds its view binding, draws an initial state from
 * the cached session user and wires the add button to AssistantClickHandler mode 0. Each resume
 * fetches account info and feeds it to mode 1, which stores the user and redraws. The main-thread
 * handler and countdown are shared with AssistantClickHandler, which posts delayed work on that
 * handler, and destroying the fragment clears it. refreshBindingState decides visibility, colors
 * and whether adding is enabled. showAddedState and showNotAddedState swap the card, label and
 * groups.
 */
package app.assistant;

import app.api.IntegrationService;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelLazy;

import app.reader.DefaultFactoryLookup;
import app.reader.LiveDataObserverAdapter;
import app.reader.OwnerViewModelLookup;

import app.binding.AssistantBinding;

import app.taldenex.DevMenuAction;

import app.net.ApiHolder;

import app.network.MathUtils;

import app.network.api.NoteApi;

import app.profile.ProfileInstallHelper;

import app.ui.util.UiHelpers;

import app.viewmodel.CreateNoteViewModel;

import com.norrenex.app.model.user.ThirdPartyVO;
import com.norrenex.app.model.user.UserVOV2;

import app.account.ui.UserSession;


import ui.base.BaseBindingDialogFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.LazyKt;

import app.viewmodel.NoteRepository;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import androidx.viewbinding.ViewBinding;

public final class AssistantFragment extends BaseBindingDialogFragment<AssistantBinding> {
    public final NoteApi service = ((NoteApi) ApiHolder.api.create(NoteApi.class));
    /**
     * Resolved on the first getValue(), which happens in onResume, through
     * UiHelpers.newViewModelFactory.
     */
    public final ViewModelLazy viewModel$delegate;
    /**
     * Bound to the main looper, so runnables posted by AssistantClickHandler run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Remaining budget of delayed posts. AssistantClickHandler resets it to 60 on each tap and
     * decrements it once per post, and posting stops when it reaches 0.
     */
    public int countdown = 60;

    public AssistantFragment() {
        // The producer returns this fragment, and the lazy defers calling it. NONE skips locking,
        // so the lazy must be read from one thread only.
        Function0 ownerProducer = () -> this;
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> ownerProducer.invoke());
        // Both OwnerViewModelLookup instances and the DefaultFactoryLookup receive the same lazy
        // owner.
        this.viewModel$delegate = UiHelpers.newViewModelFactory(this, Reflection.getOrCreateKotlinClass(CreateNoteViewModel.class), new OwnerViewModelLookup(owner, 12), new OwnerViewModelLookup(owner, 13), new DefaultFactoryLookup(this, 8, owner));
    }

    @Override
    public final AssistantBinding createBinding() {
        // Inflated without a parent. The root must be a CoordinatorLayout, or the cast when
        // building the binding throws ClassCastException.
        View inflate = getLayoutInflater().inflate(2131558493, null, false);
        // i always holds the ID being looked up. When a lookup returns null, the nesting falls
        // through to the end with that ID still in i, and later IDs are never checked.
        int i = 2131362008;
        ConstraintLayout constraintLayout = (ConstraintLayout) UiHelpers.findViewByIdRecursive(inflate, 2131362008);
        if (constraintLayout != null) {
            i = 2131362018;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) UiHelpers.findViewByIdRecursive(inflate, 2131362018);
            if (constraintLayout2 != null) {
                i = 2131362113;
                CardView cardView = (CardView) UiHelpers.findViewByIdRecursive(inflate, 2131362113);
                if (cardView != null) {
                    i = 2131362350;
                    Group group = (Group) UiHelpers.findViewByIdRecursive(inflate, 2131362350);
                    if (group != null) {
                        i = 2131362351;
                        Group group2 = (Group) UiHelpers.findViewByIdRecursive(inflate, 2131362351);
                        if (group2 != null) {
                            i = 2131362456;
                            // Views checked only for presence, like this one, must exist in the
                            // layout but are not kept in the binding.
                            if (((ImageView) UiHelpers.findViewByIdRecursive(inflate, 2131362456)) != null) {
                                i = 2131362460;
                                if (((ImageView) UiHelpers.findViewByIdRecursive(inflate, 2131362460)) != null) {
                                    i = 2131362474;
                                    if (((ImageView) UiHelpers.findViewByIdRecursive(inflate, 2131362474)) != null) {
                                        i = 2131362612;
                                        if (((LinearLayout) UiHelpers.findViewByIdRecursive(inflate, 2131362612)) != null) {
                                            i = 2131363068;
                                            TextView textView = (TextView) UiHelpers.findViewByIdRecursive(inflate, 2131363068);
                                            if (textView != null) {
                                                i = 2131363076;
                                                if (((TextView) UiHelpers.findViewByIdRecursive(inflate, 2131363076)) != null) {
                                                    i = 2131363096;
                                                    if (((TextView) UiHelpers.findViewByIdRecursive(inflate, 2131363096)) != null) {
                                                        i = 2131363113;
                                                        if (((TextView) UiHelpers.findViewByIdRecursive(inflate, 2131363113)) != null) {
                                                            i = 2131363119;
                                                            TextView textView2 = (TextView) UiHelpers.findViewByIdRecursive(inflate, 2131363119);
                                                            if (textView2 != null) {
                                                                i = 2131363193;
                                                                TextView textView3 = (TextView) UiHelpers.findViewByIdRecursive(inflate, 2131363193);
                                                                if (textView3 != null) {
                                                                    i = 2131363194;
                                                                    TextView textView4 = (TextView) UiHelpers.findViewByIdRecursive(inflate, 2131363194);
                                                                    if (textView4 != null) {
                                                                        i = 2131363224;
                                                                        if (((TextView) UiHelpers.findViewByIdRecursive(inflate, 2131363224)) != null) {
                                                                            i = 2131363231;
                                                                            TextView textView5 = (TextView) UiHelpers.findViewByIdRecursive(inflate, 2131363231);
                                                                            if (textView5 != null) {
                                                                                i = 2131363232;
                                                                                TextView textView6 = (TextView) UiHelpers.findViewByIdRecursive(inflate, 2131363232);
                                                                                if (textView6 != null) {
                                                                                    i = 2131363238;
                                                                                    if (((TextView) UiHelpers.findViewByIdRecursive(inflate, 2131363238)) != null) {
                                                                                        i = 2131363242;
                                                                                        TextView textView7 = (TextView) UiHelpers.findViewByIdRecursive(inflate, 2131363242);
                                                                                        if (textView7 != null) {
                                                                                            i = 2131363294;
                                                                                            View findViewByIdRecursive = UiHelpers.findViewByIdRecursive(inflate, 2131363294);
                                                                                            if (findViewByIdRecursive != null) {
                                                                                                // The root and thirteen looked-up views are passed
                                                                                                // in lookup order.
                                                                                                return new AssistantBinding((CoordinatorLayout) inflate, constraintLayout, constraintLayout2, cardView, group, group2, textView, textView2, textView3, textView4, textView5, textView6, textView7, findViewByIdRecursive);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. getResourceName turns the ID in i into its resource
        // name for the message, and itself throws if the ID is unknown.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Starts in the not-added layout, with e shown and f hidden, before any user data is read. A
     * null session user therefore leaves this layout in place, and the card keeps the colors from
     * the layout file.
     */
    @Override
    public final void initViews(Bundle savedInstanceState) {
        ViewBinding viewBinding = this.binding;
        // Throws if the binding has not been created yet; every binding access in this class
        // repeats this check.
        Intrinsics.checkNotNull(viewBinding);
        ((AssistantBinding) viewBinding).e.setVisibility(View.VISIBLE);
        ViewBinding viewBinding2 = this.binding;
        Intrinsics.checkNotNull(viewBinding2);
        ((AssistantBinding) viewBinding2).f.setVisibility(View.GONE);
        // Runs before the listeners are attached and decides whether the add button starts
        // enabled.
        refreshBindingState();
        ViewBinding viewBinding3 = this.binding;
        Intrinsics.checkNotNull(viewBinding3);
        // Tapping the add button runs AssistantClickHandler mode 0, throttled by UiHelpers.
        UiHelpers.setThrottledClickListener(((AssistantBinding) viewBinding3).c, new AssistantClickHandler(this, 0));
        ViewBinding viewBinding4 = this.binding;
        Intrinsics.checkNotNull(viewBinding4);
        // m is the view that refreshBindingState shows while WeChat is not bound, and it gets its
        // own action.
        UiHelpers.setThrottledClickListener(((AssistantBinding) viewBinding4).m, new DevMenuAction(10));
        // This first state comes from the cached session user; the account-info result in onResume
        // later redraws it with fetched data.
        UserVOV2 userVOV2 = UserSession.getUser();
        if (userVOV2 != null) {
            if (userVOV2.isContact()) {
                showAddedState();
            } else {
                showNotAddedState();
            }
        }
    }

    /**
     * Each resume sends both requests again and attaches a fresh observer to a new LiveData, so a
     * result can arrive after every return to the fragment.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // Reading viewModel$delegate here creates the view model on the first resume.
        NoteRepository repository = ((CreateNoteViewModel) this.viewModel$delegate.getValue()).repository;
        ((IntegrationService) repository.integrationService).getKindleBinding().enqueue(new ProfileInstallHelper(18));
        // The account-info call is wrapped as a LiveData; mode 1 acts only when the value is a
        // Success carrying a UserVOV2.
        LiveData accountInfo = MathUtils.toLiveData(((NoteApi) repository.api).getAccountInfo());
        AssistantClickHandler assistantClickHandler = new AssistantClickHandler(this, 1);
        // With the fragment as lifecycle owner, values are delivered only while it is at least
        // started, and the observer is dropped when it is destroyed.
        accountInfo.observe(this, new LiveDataObserverAdapter(9, assistantClickHandler));
    }

    /**
     * A null token removes every pending runnable, so posts made by AssistantClickHandler cannot
     * fire after the fragment is gone.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.handler.removeCallbacksAndMessages(null);
    }

    /**
     * Derives one flag, whether WeChat is bound. From it, this method sets which of g or m shows,
     * the color of four labels and whether the add button is enabled.
     */
    public final void refreshBindingState() {
        UserVOV2 userVOV2 = UserSession.getUser();
        boolean z = false;
        ThirdPartyVO thirdParty;
        Boolean wxBind;
        boolean booleanValue;
        // The flag is false when the user, its third-party info or its wxBind value is null.
        if (userVOV2 != null && (thirdParty = userVOV2.getThirdParty()) != null && (wxBind = thirdParty.getWxBind()) != null) {
            booleanValue = wxBind;
        } else {
            booleanValue = false;
        }
        // color is applied when bound, color2 when not.
        int color = requireContext().getColor(2131100564);
        int color2 = requireContext().getColor(2131100568);
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((AssistantBinding) viewBinding).g.setVisibility(booleanValue ? View.VISIBLE : View.GONE);
        ViewBinding viewBinding2 = this.binding;
        Intrinsics.checkNotNull(viewBinding2);
        ((AssistantBinding) viewBinding2).m.setVisibility(booleanValue ^ true ? View.VISIBLE : View.GONE);
        Resources resources = getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        // The four label colors are left untouched whenever MathUtils.H returns true for these
        // resources.
        if (!MathUtils.H(resources)) {
            ViewBinding viewBinding3 = this.binding;
            Intrinsics.checkNotNull(viewBinding3);
            ((AssistantBinding) viewBinding3).i.setTextColor(booleanValue ? color : color2);
            ViewBinding viewBinding4 = this.binding;
            Intrinsics.checkNotNull(viewBinding4);
            ((AssistantBinding) viewBinding4).j.setTextColor(booleanValue ? color : color2);
            ViewBinding viewBinding5 = this.binding;
            Intrinsics.checkNotNull(viewBinding5);
            ((AssistantBinding) viewBinding5).k.setTextColor(booleanValue ? color : color2);
            ViewBinding viewBinding6 = this.binding;
            Intrinsics.checkNotNull(viewBinding6);
            TextView textView = ((AssistantBinding) viewBinding6).l;
            // Reassigning color2 gives this label the same choice as the three above.
            if (booleanValue) {
                color2 = color;
            }
            textView.setTextColor(color2);
        }
        ViewBinding viewBinding7 = this.binding;
        Intrinsics.checkNotNull(viewBinding7);
        View addButton = ((AssistantBinding) viewBinding7).c;
        // Enabled only when bound and the session user exists and is not a contact. For example,
        // bound and already a contact gives false, and unbound gives false whatever the contact
        // state.
        if (booleanValue) {
            UserVOV2 user = UserSession.getUser();
            if (user != null && !user.isContact()) {
                z = true;
            }
        }
        addButton.setEnabled(z);
    }

    /**
     * Turns adding off and swaps to the added group f. The button stays disabled until
     * refreshBindingState enables it again.
     */
    public final void showAddedState() {
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((AssistantBinding) viewBinding).c.setEnabled(false);
        // Both arguments are color resource IDs, and each state passes its own pair.
        setCardColors(2131100593, 2131100566);
        ViewBinding viewBinding2 = this.binding;
        Intrinsics.checkNotNull(viewBinding2);
        ((AssistantBinding) viewBinding2).h.setText("已添加");
        ViewBinding viewBinding3 = this.binding;
        Intrinsics.checkNotNull(viewBinding3);
        ((AssistantBinding) viewBinding3).e.setVisibility(View.GONE);
        ViewBinding viewBinding4 = this.binding;
        Intrinsics.checkNotNull(viewBinding4);
        ((AssistantBinding) viewBinding4).f.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike showAddedState, this leaves the add button's enabled state alone; only
     * refreshBindingState enables it.
     */
    public final void showNotAddedState() {
        setCardColors(2131099686, 2131100592);
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((AssistantBinding) viewBinding).h.setText("去添加小助手");
        ViewBinding viewBinding2 = this.binding;
        Intrinsics.checkNotNull(viewBinding2);
        ((AssistantBinding) viewBinding2).e.setVisibility(View.VISIBLE);
        ViewBinding viewBinding3 = this.binding;
        Intrinsics.checkNotNull(viewBinding3);
        ((AssistantBinding) viewBinding3).f.setVisibility(View.GONE);
    }

    /**
     * Takes color resource IDs, not color values. The first becomes the card background (its
     * states follow the add button's, the card taking its parent's state) and the second the status
     * label's text color.
     */
    public final void setCardColors(int i, int i2) {
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        Context context = ((AssistantBinding) viewBinding).a.getContext();
        // A plain color resource also resolves here, as a list holding a single color.
        ColorStateList color = context.getColorStateList(i);
        ViewBinding viewBinding2 = this.binding;
        Intrinsics.checkNotNull(viewBinding2);
        ((AssistantBinding) viewBinding2).d.setCardBackgroundColor(color);
        ViewBinding viewBinding3 = this.binding;
        Intrinsics.checkNotNull(viewBinding3);
        ((AssistantBinding) viewBinding3).h.setTextColor(context.getColor(i2));
    }
}
