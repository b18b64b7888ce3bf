/*
 * One Animator.AnimatorListener whose behaviour is chosen by kind, with target holding the object
 * that kind acts on. Kind 0 takes a HomeActivity, 1 a LinearLayout, 2 a TouchCloseLayout, 3 a
 * FloatingPlayerWindow, 4 a NiftySlider, and any other value a CardScreen. Each callback switches
 * on kind and casts target, so a mismatched pair given to the constructor fails with
 * ClassCastException only when the animation reports back. Kind 3 shares state with
 * FloatingPlayerWindow through its fadeAnimator field: it is set on start and cleared on cancel or
 * end.
 */
package com.norrenex.app;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.util.Log;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.flyjingfish.openimagelib.widget.TouchCloseLayout;
import com.litao.slider.NiftySlider;

import java.util.ArrayList;

import androidx.viewbinding.ViewBinding;
import app.task.CardScreen;
import app.binding.SplitLayoutBinding;
import app.binding.CardScreenBinding;
import app.callbacks.DimenUtils;
import app.floating.FloatingPlayerWindow;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.flyjingfish.openimagelib.widget.TouchCloseLayout.OnTouchCloseListener;

public final class AnimatorDispatcher implements Animator.AnimatorListener {
    /**
     * Selects the branch in each callback. Values outside 0 to 4 reach the CardScreen branch in
     * onAnimationEnd and do nothing in the other three callbacks.
     */
    public final int kind;
    /**
     * Typed only as Object; each branch casts it to the type its kind expects.
     */
    public final Object target;

    public AnimatorDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private final void homeFadeCancelled(Animator animator) {
    }

    private final void homeFadeRepeated(Animator animator) {
    }

    private final void homeFadeStarted(Animator animator) {
    }

    private final void layoutFadeCancelled(Animator animator) {
    }

    private final void layoutFadeRepeated(Animator animator) {
    }

    private final void layoutFadeStarted(Animator animator) {
    }

    private final void touchCloseRepeated(Animator animator) {
    }

    private final void touchCloseStarted(Animator animator) {
    }

    private final void floatingRepeated(Animator animator) {
    }

    private final void cardIntroCancelled(Animator animator) {
    }

    private final void cardIntroRepeated(Animator animator) {
    }

    private final void cardIntroStarted(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (kind) {
            case 0,1 -> {
            }
            // Cancel still calls finish on the touch-close listener, but unlike onAnimationEnd it
            // does not set progress to 1 first.
            case 2 -> {
                Object target = this.target;
                ((OnTouchCloseListener) ((TouchCloseLayout) target).touchCloseListener).finish();
            }
            // Cancel and end both run applyState and reset fadeAnimator to null, so after either
            // one the window holds no reference to the stopped animator.
            case 3 -> {
                Object target = this.target;
                FloatingPlayerWindow keepAliveBall = (FloatingPlayerWindow) target;
                FloatingPlayerWindow.applyState(keepAliveBall);
                Log.i("LevitatedSphere", "i: " + "Animator onCancel");
                keepAliveBall.fadeAnimator = (Animator) null;
            }
            // Only kind 4 null-checks the animator argument here; the other kinds never read it in
            // this callback.
            case 4 -> Intrinsics.checkNotNullParameter(animator, "animator");
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            // Hides the bottom panel once the fade has played out; INVISIBLE keeps its space in
            // the layout. Throws NullPointerException if the activity's binding is null.
            case 0 -> {
                ViewBinding viewBinding = ((HomeActivity) this.target).binding;
                Intrinsics.checkNotNull(viewBinding);
                ((SplitLayoutBinding) viewBinding).bottomPanel.setVisibility(View.INVISIBLE);
            }

            case 1 -> {
                LinearLayout linearLayout = (LinearLayout) this.target;
                linearLayout.setVisibility(View.INVISIBLE);
            }

            // Sets the listener's progress to 1.0 before calling finish, so finish runs with
            // progress at its end value.
            case 2 -> {
                OnTouchCloseListener controller = ((TouchCloseLayout) this.target).touchCloseListener;
                controller.setProgress(1.0f);
                controller.finish();
            }

            case 3 -> {
                Object target = this.target;
                FloatingPlayerWindow setAlpha1 = (FloatingPlayerWindow) target;
                FloatingPlayerWindow.applyState(setAlpha1);
                Log.i("LevitatedSphere", "i: " + "Animator onEnd");
                setAlpha1.fadeAnimator = (Animator) null;
            }

            // Calls every registered end listener in list order, passing the slider. The size is
            // read once before the loop, so a listener added while the loop runs is not called in
            // this pass.
            case 4 -> {
                Intrinsics.checkNotNullParameter(animator, "animator");
                NiftySlider niftySlider = (NiftySlider) this.target;
                ArrayList listeners = niftySlider.animationEndListeners;
                int size = listeners.size();
                for (int index = 0; index < size; index++) {
                    ((Function1) listeners.get(index)).invoke(niftySlider);
                }
            }

            // Default branch: when the preceding animation ends, it starts a second 600 ms set on
            // the CardScreen. The icon scales from 0.5 to 1 on both axes, fades in from 0 to 1 and
            // turns a full 360 degrees. Meanwhile the title moves from the offset
            // DimenUtils.dp(root, -20) to a translationY of 1 and fades in.
            default -> {
                CardScreen cardScreen = (CardScreen) this.target;
                // Has no effect beyond throwing NullPointerException if target is null.
                cardScreen.getClass();

                AnimatorSet set = new AnimatorSet();
                ViewBinding viewBinding = cardScreen.binding;
                // The binding is re-read and null-checked before each use, so any of these steps
                // throws NullPointerException if the screen's binding is null.
                Intrinsics.checkNotNull(viewBinding);
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(((CardScreenBinding) viewBinding).animatedIcon, "scaleX", 0.5F, 1.0F);
                viewBinding = cardScreen.binding;
                Intrinsics.checkNotNull(viewBinding);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(((CardScreenBinding) viewBinding).animatedIcon, "scaleY", 0.5F, 1.0F);
                viewBinding = cardScreen.binding;
                Intrinsics.checkNotNull(viewBinding);
                ObjectAnimator setAlpha = ObjectAnimator.ofFloat(((CardScreenBinding) viewBinding).animatedIcon, "alpha", 0.0F, 1.0F);
                viewBinding = cardScreen.binding;
                Intrinsics.checkNotNull(viewBinding);
                ObjectAnimator setRotation = ObjectAnimator.ofFloat(((CardScreenBinding) viewBinding).animatedIcon, "rotation", 0.0F, 360.0F);
                viewBinding = cardScreen.binding;
                Intrinsics.checkNotNull(viewBinding);
                TextView textView = ((CardScreenBinding) viewBinding).titleText;
                viewBinding = cardScreen.binding;
                Intrinsics.checkNotNull(viewBinding);
                CoordinatorLayout root = ((CardScreenBinding) viewBinding).rootView;
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                ObjectAnimator setTranslationY = ObjectAnimator.ofFloat(textView, "translationY", DimenUtils.dp(root, -20), 1.0F);
                viewBinding = cardScreen.binding;
                Intrinsics.checkNotNull(viewBinding);
                set.playTogether(scaleX, scaleY, setAlpha, setRotation, setTranslationY, ObjectAnimator.ofFloat(((CardScreenBinding) viewBinding).titleText, "alpha", -0.0F, 1.0F));
                set.setDuration(600L);
                // DecelerateInterpolator makes all six animations start fast and slow down toward
                // their end values.
                set.setInterpolator(new DecelerateInterpolator());
                set.start();
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        // No kind reacts to repeats; kind 4 only null-checks the animator.
        switch (kind) {
            case 0,1,2,3 -> {
            }
            case 4 -> Intrinsics.checkNotNullParameter(animator, "animator");
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (kind) {
            case 0,1,2 -> {
            }
            // Records the running animator in the window's fadeAnimator field; the kind 3 branches
            // of cancel and end reset it to null.
            case 3 -> {
                Object target = this.target;
                ((FloatingPlayerWindow) target).fadeAnimator = animator;
                Log.i("LevitatedSphere", "i: " + "Animator onStart");
            }
            case 4 -> Intrinsics.checkNotNullParameter(animator, "animator");
        }
    }
}
