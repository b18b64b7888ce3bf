/*
 * Function1 used as a callback from the update check. Kind 0 receives a Result and, on success,
 * passes its data to a kind 1 instance. Kind 1 shows an update dialog when
 * VersionUpdateData.needUpdate() is true. Any other kind forwards to activity.onViewClicked().
 */
package com.norrenex.app;

import android.app.AlertDialog;

import app.dispatch.DialogCancelAction;
import app.reader.ClickActionHandler;
import com.norrenex.app.home.data.VersionUpdateData;
import kotlin.jvm.functions.Function1;
import app.net.Result;
import kotlin.Unit;

public final class HomeUpdateFunction implements Function1 {
	public final int kind;
   public final HomeActivity activity;

    public HomeUpdateFunction(HomeActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

    @Override
    public final Object invoke(Object data) {
	   switch (kind) {
	       case 0: {
               Result result = (Result)data;
               result.ifSuccess(new HomeUpdateFunction(activity, 1));

               return Unit.INSTANCE;
           }
	       case 1: {
		       VersionUpdateData update = (VersionUpdateData)data;
		       if (update.needUpdate()) {
			       String title = update.getTitle();
			       String desc = update.getDesc();
			       boolean forceUpdate = update.getForceUpdate();
			       DialogCancelAction cancelAction = new DialogCancelAction(12);
			       ClickActionHandler updateAction = new ClickActionHandler(activity, 5, update);

			       AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			       // A forced update makes the dialog non-cancelable and omits the negative
			       // button, so the update button is the only way out.
			       builder.setCancelable(!forceUpdate);
			       builder.setTitle(title);
			       builder.setMessage(desc);
			       if (!forceUpdate) {
				       // ActionClickListener kind 3 casts its target to DialogCancelAction and
				       // kind 4 to ClickActionHandler, so each kind must stay paired with the
				       // matching action type.
				       builder.setNegativeButton(activity.getString(2131951711), new ActionClickListener(3, cancelAction));
			       }

			       builder.setPositiveButton(activity.getString(2131951791), new ActionClickListener(4, updateAction));
			       builder.create().show();
		       }
		       break;
	       }
	       default:
		       activity.onViewClicked();
		       break;
       }
      return Unit.INSTANCE;

   }
}
