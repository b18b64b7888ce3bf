/*
 * Forwards platform back-animation callbacks to a playback-request dispatcher and wraps each
 * BackEvent in BackEventCompat. Start, progress and cancel are forwarded only while the host's
 * backCallback is non-null. Invoke always commits, so a commit reaches the dispatcher even after
 * the host's callback has become null.
 */
package app.backgesture;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

import androidx.activity.BackEventCompat;

public final class BackAnimationForwarder implements OnBackAnimationCallback {
   public final EntrySource host;
   public final AudioPlaybackRequest dispatcher;
   
   public BackAnimationForwarder(EntrySource host, AudioPlaybackRequest dispatcher) {
      this.host = host;
      this.dispatcher = dispatcher;
   }
   
   public final void onBackCancelled() {
      if(this.host.backCallback != null) {
         this.dispatcher.cancel();
      }
   }
   
   public final void onBackInvoked() {
      this.dispatcher.commit();
   }
   
   public final void onBackProgressed(BackEvent backEvent) {
      if(this.host.backCallback != null) {
         this.dispatcher.progress(new BackEventCompat(backEvent));
      }
   }
   
   public final void onBackStarted(BackEvent backEvent) {
      if(this.host.backCallback != null) {
         this.dispatcher.start(new BackEventCompat(backEvent));
      }
   }
}
