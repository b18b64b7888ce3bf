/*
 * Runnable whose kind code selects a task on the given HomeActivity. Kind 0 matches the bottom
 * panel to the top fragment: it hides the panel for CalendarFragment and shows it otherwise. Kind
 * 1 checks the clipboard for a link. Any other kind initialises UMConfigure with logging, turns on
 * the crash-screen handler and calls WeChatHelper.prepare().
 */
package com.norrenex.app;

import android.view.View;

import app.callbacks.DimenUtils;
import com.umeng.commonsdk.UMConfigure;
import wechat.WeChatHelper;
import app.timeline2.CalendarFragment;
import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;
import app.binding.SplitLayoutBinding;

public final class HomeRunnable implements Runnable {
	public final int kind;
   public final HomeActivity activity;

    public HomeRunnable(HomeActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

    @Override
    public final void run() {
	   switch (kind) {
	       case 0: {
               if (activity.getTopVisibleFragment() instanceof CalendarFragment) {
                  View llNavbar = ((SplitLayoutBinding)activity.binding).bottomPanel;
                  // Visibility 0 is View.VISIBLE; the panel is hidden at once by zero alpha and
                  // INVISIBLE, which still keeps its layout space.
                  if (llNavbar.getVisibility() == 0) {
                     ((SplitLayoutBinding)activity.binding).bottomPanel.setAlpha(0.0F);
                     ((SplitLayoutBinding)activity.binding).bottomPanel.setVisibility(View.INVISIBLE);
                  }
               } else {
                  View llNavbar = ((SplitLayoutBinding)activity.binding).bottomPanel;
                  if (llNavbar.getVisibility() != 0) {
                     // The 300 ms show animation starts only if the panel is not already visible,
                     // so a visible panel is left untouched.
                     activity.showWithAnimation(300L);
                  }
               }
               return;
	       }
           case 1: {
               activity.checkClipboardLink();
               return;
           }
	       default: {
		       UMConfigure.init(activity, "YOUR_UMENG_APPKEY", "NL Internal", 1, "YOUR_UMENG_PUSH_SECRET");
		       UMConfigure.setLogEnabled(true);
		       DimenUtils.info(HomeHelper.INSTANCE, "UM init");
		       CaocConfig current = CustomActivityOnCrash.getConfig();
		       // A fresh config copies only the background mode from the current one and then
		       // enables the handler; every other setting takes the CaocConfig defaults.
		       CaocConfig config = new CaocConfig();
		       config.setBackgroundMode(current.getBackgroundMode());
		       config.setEnabled(true);
		       CustomActivityOnCrash.setConfig(config);
		       WeChatHelper.prepare();
		       return;
           }
      }

   }
}
