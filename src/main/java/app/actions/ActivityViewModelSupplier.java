/*
 * Supplies one of three view-model parts from an audio player activity, chosen by a fixed kind.
 * Kind 0 yields the default provider factory, 1 yields the view-model store, and 2 or any other
 * value yields the default creation extras.
 */
package app.actions;

import com.norrenex.app.home.view.reader.audio.AudioPlayerActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelSupplier extends Lambda implements Function0 {
   public final int kind;
   public final AudioPlayerActivity activity;
   
   public ActivityViewModelSupplier(AudioPlayerActivity activity, int kind) {
      super(0);
      this.kind = kind;
      this.activity = activity;
   }
   
   @Override
   public final Object invoke() {
      switch(this.kind) {
         case 0: {
            return this.activity.getDefaultViewModelProviderFactory();
         }
         case 1: {
            return this.activity.getViewModelStore();
         }
         case 2:
         default: {
            return this.activity.getDefaultViewModelCreationExtras();
         }
      }
   }
}
