/*
 * Runs one numbered action against an audio player activity each time it is invoked, and always
 * returns Unit. Ids 0, 2, 3 and any unknown id only finish the activity. Id 1 goes through an
 * overlay-permission path, and that path builds two more instances of this class, with ids 2 and
 * 3, to serve as the dialog's callbacks.
 */
package app.actions;

import android.provider.Settings;

import com.norrenex.app.home.view.reader.audio.AudioPlayerActivity;
import com.norrenex.app.utils.ext.ContextExtKt;

import kotlin.Unit;

import app.ui.util.UiHelpers;

import kotlin.jvm.functions.Function0;

import app.coroutine.PlayerViewModel;

public final class AudioPlayerAction implements Function0 {
   public final int actionId;
   public final AudioPlayerActivity activity;
   
   public AudioPlayerAction(AudioPlayerActivity activity, int id) {
      this.actionId = id;
      this.activity = activity;
   }
   
   @Override
   public final Object invoke() {
      int action = this.actionId;
      Unit unit = Unit.INSTANCE;
      AudioPlayerActivity activity = this.activity;
      switch(action) {
         case 0: {
            activity.finish();
            return unit;
         }
         case 1: {
            // A vibration with a duration argument of 50 runs before the permission check, so it
            // fires on both branches and also when the check throws.
            ContextExtKt.vibrate(activity, 50L);
            PlayerViewModel playerViewModel = activity.getViewModel();
            // Both dialog callbacks only finish the activity, because ids 2 and 3 fall into
            // finish-only branches.
            AudioPlayerAction action2 = new AudioPlayerAction(activity, 2);
            AudioPlayerAction action3 = new AudioPlayerAction(activity, 3);
            try {
               // With overlay permission the activity finishes and the floating player
               // sphere shows; otherwise the dialog asks first. Exceptions are only printed, so Unit
               // is still returned.
               if(Settings.canDrawOverlays(activity)) {
                  activity.finish();
                  playerViewModel.connection.showLevitatedSphere();
               } else {
                  UiHelpers.showPermissionDialog(activity, action2, action3);
               }
            } catch(Exception error) {
               error.printStackTrace();
            }
            return unit;
         }
         case 2: {
            activity.finish();
            return unit;
         }
         case 3:
         default: {
            activity.finish();
            return unit;
         }
      }
   }
}
