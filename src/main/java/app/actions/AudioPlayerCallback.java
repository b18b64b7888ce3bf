/*
 * Receives player events and, when kind is 1, writes them into an audio player dialog's bound
 * views and view model; every other kind ignores the events. Duration updates set the total-time
 * label and apply any pending resume position. State changes toggle the play button and the
 * dismissal animation. Position updates move the seek bar, handle the end of a track and show a
 * remaining-minutes counter for the sleep timer. The target is cast to AudioPlayerDialog only
 * inside the kind 1 branches, so it must be that type whenever kind is 1.
 */
package app.actions;

import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.util.Log;
import android.widget.TextView;

import androidx.lifecycle.x_2;

import app.binding.PlayerBinding;

import app.callbacks.AppUtils;

import app.coroutine.MediaBrowserManager;

import app.image.ImageLoader;

import app.ui.ToastUtils;

public final class AudioPlayerCallback {
   /**
    * Selects the branch in each event method; only the value 1 has any behaviour.
    */
   public final int kind;
   public final Object target;
   
   public AudioPlayerCallback(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }
   
   private final void clearState() {
   
   }
   
   public final void onMediaDescription(int windowIndex, MediaDescriptionCompat mediaDescription) {
   
   }
   
   public final void onRepeatModeChanged(int repeatMode) {
   
   }
   
   public void onDuration(long duration) {
      switch(this.kind) {
         case 1: {
            AudioPlayerDialog fragment = (AudioPlayerDialog)this.target;
            Log.i("AudioPlayerFragment", "onDuration: " + duration);
            // A duration of zero or less leaves the label and the view model's stored value
            // unchanged.
            if(duration > 0L) {
               ((PlayerBinding)fragment.binding).durationText.setText(ImageLoader.formatTime(duration));
               fragment.getViewModel().lastSeek = duration;
            }
            long savedPosition = fragment.savedPosition;
            // A saved position is applied only if it is at least 1001 and still inside the track,
            // and it is then cleared so it is used once. For example, saved 30000 with duration
            // 180000 seeks to 30000, while saved 500 is ignored and kept.
            if(1001L <= savedPosition && savedPosition < duration) {
               fragment.getViewModel().seekTo3((int)fragment.savedPosition);
               fragment.savedPosition = 0L;
            }
            return;
         }
         default:
            return;
      }
   }
   
   public void onPlaybackStateChanged(int playbackState) {
      switch(this.kind) {
         case 1: {
            AudioPlayerDialog fragment = (AudioPlayerDialog)this.target;
            switch(playbackState) {
               // States 3, 9, 10 and 11 show the button as selected. A task is posted to run after
               // 1000 ms only when the chosen sleep option comes before the last two entries and a
               // last-update time has been recorded.
               case 3:
               case 9:
               case 10:
               case 11:
                  ((PlayerBinding)fragment.binding).playButton.setSelected(true);
                  fragment.animateDismiss(true);
                  if(fragment.getViewModel().selectedSleepOption < fragment.getViewModel().sleepOptions.length - 2 && fragment.getViewModel().lastUpdateTime > 0L) {
                     x_2 task = new x_2(3, fragment);
                     fragment.secondaryHandler.postDelayed(task, 1000L);
                  }
                  break;
               case 2:
                  ((PlayerBinding)fragment.binding).playButton.setSelected(false);
                  fragment.animateDismiss(false);
                  break;
               case 1:
                  ((PlayerBinding)fragment.binding).playButton.setSelected(false);
                  fragment.animateDismiss(false);
                  break;
               // State 7 resets the button and animation like states 1 and 2, and also shows a
               // toast.
               case 7:
                  ((PlayerBinding)fragment.binding).playButton.setSelected(false);
                  fragment.animateDismiss(false);
                  ToastUtils.showToastWithIcon(-1, "播放异常");
                  break;
               default:
                  break;
            }
            return;
         }
         default:
            return;
      }
   }
   
   public final void onSeek(long position) {
   
   }
   
   public void onPositionChanged(long position, long duration) {
      switch(this.kind) {
         case 1: {
            Log.d("AudioPlayerFragment", AppUtils.startBuilder("onPositionChanged, position: ", position, ", duration: ").append(duration).toString());
            AudioPlayerDialog fragment = (AudioPlayerDialog)this.target;
            // Updates are skipped while hasAppliedState is set. Otherwise the seek bar gets
            // position divided by duration as a fraction, so 45000 of 180000 gives 0.25, and the
            // stored position is the one the rewind tap subtracts 10000 from.
            if(!fragment.hasAppliedState) {
               ((PlayerBinding)fragment.binding).seekBar.setProgress((float)position / duration);
               ((PlayerBinding)fragment.binding).positionText.setText(ImageLoader.formatTime(position));
               fragment.getViewModel().savedPosition = position;
               // At the end of a track, playback skips to the next item unless one of the last two
               // sleep options is selected. Transport controls may be null, so each call is
               // guarded.
               if(position >= duration) {
                  if(fragment.getViewModel().selectedSleepOption != fragment.getViewModel().sleepOptions.length - 2 && fragment.getViewModel().selectedSleepOption != fragment.getViewModel().sleepOptions.length - 1) {
                     MediaBrowserManager connection = fragment.getViewModel().connection;
                     Log.i("LgMediaBrowserConnection", "i: ".concat("skipToNext()"));
                     MediaControllerCompat.TransportControls controls = connection.getTransportControls();
                     if(controls != null) {
                        controls.skipToNext();
                     }
                  } else {
                     // the last two sleep options stop playback at the end of the track
                     MediaBrowserManager connection = fragment.getViewModel().connection;
                     // The controls seek to 0, pause and then stop, and are fetched again before
                     // each call. After that, the button and animation are reset to the
                     // not-playing look.
                     MediaControllerCompat.TransportControls controls = connection.getTransportControls();
                     if(controls != null) {
                        controls.seekTo(0L);
                     }
                     MediaControllerCompat.TransportControls controls2 = connection.getTransportControls();
                     if(controls2 != null) {
                        controls2.pause();
                     }
                     MediaControllerCompat.TransportControls controls3 = connection.getTransportControls();
                     if(controls3 != null) {
                        controls3.stop();
                     }
                     ((PlayerBinding)fragment.binding).playButton.setSelected(false);
                     fragment.animateDismiss(false);
                  }
               }
               // For the second-to-last sleep option, the label shows the remaining minutes
               // rounded up. For example, 150000 left gives 2 whole minutes plus a 30000
               // remainder, so it shows 3.
               if(fragment.getViewModel().selectedSleepOption == fragment.getViewModel().sleepOptions.length - 2) {
                  TextView remainingText = ((PlayerBinding)fragment.binding).remainingText;
                  long remaining = duration - position;
                  long minutes = remaining / 1000 / 60;
                  remainingText.setText(String.valueOf(remaining % 60000 > 0L ? minutes + 1L : minutes));
               }
            }
            return;
         }
         default:
            return;
      }
   }
   
   public final void onBufferedPosition(long bufferedPosition, long duration) {
   
   }
}
