/*
 * Reports whether a DialogFragment's dialog is on screen; a fragment whose getDialog returns null
 * counts as not showing.
 */
package app.imports;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;

public final class DialogVisibilityChecker {
   public final DialogFragment fragment;

   public DialogVisibilityChecker(DialogFragment fragment) {
      this.fragment = fragment;
   }

   public final boolean isDialogShowing() {
      Dialog dialog = fragment.getDialog();
      return dialog != null && dialog.isShowing();
   }
}
