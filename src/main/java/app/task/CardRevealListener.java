/*
 * Animator listener that, when an animation ends, switches a CardScreen from its loading state to
 * its result state and then plays a delayed reveal animation. On end it hides the loading card,
 * text and icon, sets the status text, enables the action button with the stored tint, and shows
 * the result card, icon and text. It then posts a TaskRunnable on the root view after 800 ms and
 * starts an AnimatorSet with the same 800 ms start delay that scales and fades in the main and
 * result cards. Every step reads the screen's binding afresh and asserts it is non-null, so the
 * callback throws if it fires while the binding is null.
 */
package app.task;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.binding.CardScreenBinding;

import com.norrenex.app.AnimatorDispatcher;

import kotlin.jvm.internal.Intrinsics;

import app.annotation.list.ListUtils;

public final class CardRevealListener implements Animator.AnimatorListener {
    /**
     * Screen whose bound views are switched; it also supplies startScale for the main card's
     * scale-in.
     */
    public final CardScreen screen;
    /**
     * Color applied as the action button's background tint once loading ends.
     */
    public final int tintColor;

    public CardRevealListener(CardScreen screen, int tintColor) {
        this.screen = screen;
        this.tintColor = tintColor;
    }

    /**
     * Only the end event does work; the start, cancel and repeat callbacks are empty.
     */
    @Override
    public final void onAnimationStart(Animator animation) {
    }

    /**
     * Android's Animator also calls onAnimationEnd after a cancel, so a cancelled animation still
     * switches the screen to its result state even though onAnimationCancel is empty.
     */
    @Override
    public final void onAnimationEnd(Animator animation) {
        CardScreen cardScreen = screen;
        ViewBinding viewBinding = cardScreen.binding;
        // Intrinsics.checkNotNull throws a NullPointerException when binding is null, which is why
        // every access below re-asserts it.
        Intrinsics.checkNotNull(viewBinding);
        ((CardScreenBinding) viewBinding).loadingCard.setVisibility(View.GONE);
        viewBinding = cardScreen.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((CardScreenBinding) viewBinding).loadingText.setVisibility(View.GONE);
        // The status text switches to a fixed string resource id.
        viewBinding = cardScreen.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((CardScreenBinding) viewBinding).statusText.setText(2131951807);
        viewBinding = cardScreen.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((CardScreenBinding) viewBinding).loadingIcon.setVisibility(View.GONE);
        // initViews starts the button disabled; this is where the end of loading enables it.
        viewBinding = cardScreen.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((CardScreenBinding) viewBinding).actionButton.setEnabled(true);
        viewBinding = cardScreen.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((CardScreenBinding) viewBinding).resultCard.setVisibility(View.VISIBLE);
        viewBinding = cardScreen.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((CardScreenBinding) viewBinding).resultIcon.setVisibility(View.VISIBLE);
        viewBinding = cardScreen.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((CardScreenBinding) viewBinding).resultText.setVisibility(View.VISIBLE);
        viewBinding = cardScreen.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((CardScreenBinding) viewBinding).actionButton.setBackgroundTintList(ColorStateList.valueOf(tintColor));
        // Posted for 800 ms later, the same moment the reveal set below starts after its own start
        // delay.
        viewBinding = cardScreen.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((CardScreenBinding) viewBinding).root.postDelayed(new TaskRunnable(0, cardScreen), 800L);
        // The set waits 800 ms and then runs all eight animators together for 600 ms with
        // deceleration, so the reveal finishes 1400 ms after this callback runs.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setStartDelay(800L);
        viewBinding = cardScreen.binding;
        Intrinsics.checkNotNull(viewBinding);
        CardView cardView = ((CardScreenBinding) viewBinding).mainCard;
        // The main card grows from startScale, which is 0.8 as set in CardScreen's constructor, to
        // full size while fading in from fully transparent.
        float startScale = cardScreen.startScale;
        ObjectAnimator duration = ObjectAnimator.ofFloat(cardView, "scaleX", startScale, 1.0f);
        viewBinding = cardScreen.binding;
        Intrinsics.checkNotNull(viewBinding);
        ObjectAnimator duration2 = ObjectAnimator.ofFloat(((CardScreenBinding) viewBinding).mainCard, "scaleY", startScale, 1.0f);
        viewBinding = cardScreen.binding;
        Intrinsics.checkNotNull(viewBinding);
        ObjectAnimator duration3 = ObjectAnimator.ofFloat(((CardScreenBinding) viewBinding).mainCard, "alpha", 0.0f, 1.0f);
        viewBinding = cardScreen.binding;
        Intrinsics.checkNotNull(viewBinding);
        // The result card also scales from 0.8 to 1 in both axes and fades in, in step with the
        // main card.
        ObjectAnimator duration4 = ObjectAnimator.ofFloat(((CardScreenBinding) viewBinding).resultCard, "scaleX", 0.8f, 1.0f);
        viewBinding = cardScreen.binding;
        Intrinsics.checkNotNull(viewBinding);
        ObjectAnimator duration5 = ObjectAnimator.ofFloat(((CardScreenBinding) viewBinding).resultCard, "alpha", 0.0f, 1.0f);
        viewBinding = cardScreen.binding;
        Intrinsics.checkNotNull(viewBinding);
        ObjectAnimator duration6 = ObjectAnimator.ofFloat(((CardScreenBinding) viewBinding).resultCard, "scaleY", 0.8f, 1.0f);
        viewBinding = cardScreen.binding;
        Intrinsics.checkNotNull(viewBinding);
        CardView cardView2 = ((CardScreenBinding) viewBinding).resultCard;
        viewBinding = cardScreen.binding;
        Intrinsics.checkNotNull(viewBinding);
        CoordinatorLayout root = ((CardScreenBinding) viewBinding).root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // The result card moves from the offset computed by ListUtils.dpToPx for -20 back to 0, so
        // it settles into its laid-out position.
        ObjectAnimator duration7 = ObjectAnimator.ofFloat(cardView2, "translationY", ListUtils.dpToPx(root, -20), 0.0f);
        viewBinding = cardScreen.binding;
        Intrinsics.checkNotNull(viewBinding);
        CardView cardView3 = ((CardScreenBinding) viewBinding).resultCard;
        viewBinding = cardScreen.binding;
        Intrinsics.checkNotNull(viewBinding);
        CoordinatorLayout root2 = ((CardScreenBinding) viewBinding).root;
        Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
        // The eighth animator raises the result card's elevation from 0 to the value computed for
        // 24; all eight run together.
        animatorSet.playTogether(duration, duration2, duration3, duration4, duration5, duration6, duration7, ObjectAnimator.ofFloat(cardView3, "cardElevation", 0.0f, ListUtils.dpToPx(root2, 24)));
        // An AnimatorDispatcher built with code 5 and the screen receives the reveal set's
        // lifecycle events.
        animatorSet.addListener(new AnimatorDispatcher(5, cardScreen));
        animatorSet.setDuration(600L);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.start();
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}
