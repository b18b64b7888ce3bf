/*
 * Dialog button listener that does nothing for kind 0 and dismisses the dialog for every other
 * kind.
 */
package com.norrenex.app;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
	public final int kind;

    public DismissClickListener(int kind) {
      this.kind = kind;
   }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
      switch (this.kind) {
         case 0:
            return;
         case 1:
            dialog.dismiss();
            return;
         default:
            dialog.dismiss();
            return;
      }

   }
}
