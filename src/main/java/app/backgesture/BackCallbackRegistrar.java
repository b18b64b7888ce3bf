/*
 * Registers at most one back-invoked callback on a view's dispatcher and removes it again, keeping
 * the registered callback in a field. Register does nothing if a callback is already held or if
 * the view has no dispatcher. A predictive registration uses overlay priority instead of default
 * priority, and the callback wraps the given dispatcher.
 */
package app.backgesture;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.v_2;

import java.util.Objects;

public class BackCallbackRegistrar {
   public OnBackInvokedCallback callback;
   
   public OnBackInvokedCallback createCallback(AudioPlaybackRequest dispatcher) {
      Objects.requireNonNull(dispatcher);
      return new v_2(1, dispatcher);
   }
   
   public void register(AudioPlaybackRequest dispatcher, View view, boolean predictive) {
      if(this.callback != null) {
         return;
      }
      OnBackInvokedDispatcher dispatcher2 = view.findOnBackInvokedDispatcher();
      if(dispatcher2 == null) {
         return;
      }
      int priority = predictive ? OnBackInvokedDispatcher.PRIORITY_OVERLAY : OnBackInvokedDispatcher.PRIORITY_DEFAULT;
      OnBackInvokedCallback cb = this.createCallback(dispatcher);
      this.callback = cb;
      dispatcher2.registerOnBackInvokedCallback(priority, cb);
   }
   
   public void unregister(View view) {
      OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
      if(dispatcher == null) {
         return;
      }
      dispatcher.unregisterOnBackInvokedCallback(this.callback);
      // Clearing the field lets a later register call install a new callback, because register
      // returns early while this field is set.
      this.callback = null;
   }
}
