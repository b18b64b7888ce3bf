/*
 * Static helpers that act on the HomeActivity held in HomeActivity.instance, and do nothing when
 * that field is null. runWhenResumed queues a callback and drains the queue through HomeInitAction
 * kind 0 on the UI thread, but only while the activity is resumed. hideNavbar fades the bottom
 * panel out. showFragment reveals the top or right-side panel, then stacks the given fragment
 * inside the current fragment with a back-stack entry. openFragment, navigate and hideBottomBar
 * are aliases.
 */
package com.norrenex.app;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import app.callbacks.AppUtils;
import kotlin.jvm.functions.Function1;
import app.util.ResponseUtils;
import app.binding.SplitLayoutBinding;

public final class HomeHelper {
   /**
    * Single shared instance, created once in the static block below; HomeRunnable passes it to
    * DimenUtils.info as the logging subject.
    */
   public static final HomeHelper INSTANCE;

   static {
      HomeHelper helper = new HomeHelper();
      INSTANCE = helper;
   }

   public static final void runWhenResumed(Function1 action) {
      // The callback is queued before any state check, so it is kept in the list even when there
      // is no activity or the activity is not resumed yet.
      HomeActivity.tempSpaces.add(action);
      HomeActivity activity = HomeActivity.instance;
      if (activity != null) {
         Lifecycle lifecycle = activity.getLifecycle();
         if (lifecycle != null) {
            Lifecycle.State state = lifecycle.getCurrentState();
            // RESUMED is the highest lifecycle state, so this test passes only when the activity
            // is exactly in RESUMED.
            if (state != null && state.compareTo(Lifecycle.State.RESUMED) >= 0) {
               HomeActivity current = HomeActivity.instance;
               if (current != null) {
                  // HomeInitAction kind 0 runs every queued callback in order, oldest first,
                  // passing it the activity.
                  ResponseUtils.runOnUiThreadSafe(current, new HomeInitAction(current, 0));
               }
            }
         }
      }

   }

   public static final void hideNavbar(long duration) {
      HomeActivity activityInstance = HomeActivity.instance;
      if (activityInstance != null) {
         HomeActivity activity = activityInstance;
         AnimatorSet animationSet = new AnimatorSet();
         // The panel moves from 0 to getDp(-10) on the Y axis while its alpha goes from its
         // current value to 0 over the same duration.
         ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(((SplitLayoutBinding)activity.binding).bottomPanel, "translationY", new float[]{0.0F, activity.getDp(-10)});
         animationSet.playTogether(
            translationAnimator,
            ObjectAnimator.ofFloat(((SplitLayoutBinding)activity.binding).bottomPanel, "alpha", new float[]{0.0F})
         );
         animationSet.setDuration(duration);
         // The listener is attached before start() so it receives the animator set's events from
         // the beginning.
         animationSet.addListener(new AnimatorDispatcher(0, activity));
         animationSet.start();
      }

   }

   /** The annotation screens' name for showFragment. */
   public static void openFragment(Fragment fragment, boolean topSpace) {
      showFragment(fragment, topSpace);
   }

   /** The modules' name for showFragment. */
   public static void navigate(Fragment fragment, boolean topSpace) {
      showFragment(fragment, topSpace);
   }

   /** The annotation screens' name for hideNavbar. */
   public static void hideBottomBar(long duration) {
      hideNavbar(duration);
   }

   public static void showFragment(Fragment fragment, boolean topSpace) {
      HomeActivity instance = HomeActivity.instance;
      if (instance != null) {
         // With topSpace set, the top navigation fragment is shown and currentIsTop is set;
         // otherwise the right-side fragment is shown only if that side is visible.
         if (topSpace) {
            instance.currentIsTop = true;
            FragmentManager fm = instance.getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.show(instance.getTopNavFragment());
            transaction.commit();
         } else if (instance.isRightSideVisible()) {
            FragmentManager fm = instance.getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.show(instance.getRightSideFragment());
            transaction.commit();
         }
         // The new fragment goes into the current fragment's child manager, so its back-stack
         // entry is popped within that fragment.
         FragmentManager fm = instance.getCurrentFragment().getChildFragmentManager();
         FragmentTransaction transaction = fm.beginTransaction();
         // Only the enter and pop-exit animations are set; the zeros leave exit and pop-enter
         // without animation.
         transaction.setCustomAnimations(2130772014, 0, 0, 2130772015);
         // An add into the given container id, with no tag.
         transaction.add(2131362075, fragment, null);
         transaction.addToBackStack(null);
         transaction.setReorderingAllowed(true);
         transaction.commit();
      }
   }
}
