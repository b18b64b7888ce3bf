/*
 * Routes a dialog button click to one of several actions, picked by the kind code fixed at
 * construction, with target holding the object that case acts on. Cases 0, 5, 6 and 7 act on a
 * screen directly: app notification settings, finishing an activity, copying crash details,
 * clearing search history. Cases 1 to 4 hand the dialog to an action object, case 8 turns the
 * clicked index into an image source, and any other kind runs a no-argument function.
 */
package com.norrenex.app;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import app.dispatch.DialogCancelAction;
import app.reader.ClickActionHandler;
import app.imports.ItemActionHandler;
import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.norrenex.app.wxapi.WXEntryActivity;
import app.coroutine.DialogClickAction;
import kotlin.jvm.functions.Function0;
import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import app.adapter2.CacheDispatcher;
import app.search.SearchFragment;
import app.search.SearchHistoryStore;
import com.canhub.cropper.CropImageActivity.Source;

public final class ActionClickListener implements DialogInterface.OnClickListener {
	/**
	 * The kind must match the runtime type of target; a mismatched pair compiles but throws
	 * ClassCastException when the button is clicked.
	 */
	public final int kind;
   public final Object target;

   public ActionClickListener(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
	   switch (this.kind) {
           case 0: {
		       HomeActivity activity = (HomeActivity) target;
			       // The settings intent carries this app's package name as an extra, so the
			       // system opens the notification page for this app.
			       Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
			       intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
				   activity.startActivity(intent);
			       break;
           }
           case 1: {
			       // Cases 1 to 4 pass the clicked dialog on unchanged; they differ only in the
			       // action type target is cast to.
			       DialogClickAction action = (DialogClickAction) target;
			       action.invoke(dialog);
			       break;
           }
           case 2: {
			       ClickActionHandler action = (ClickActionHandler) target;
			       action.invoke(dialog);
			       break;
           }
           case 3: {
			       DialogCancelAction action = (DialogCancelAction) target;
			       action.invoke(dialog);
			       break;
           }
           case 4: {
			       ClickActionHandler action = (ClickActionHandler) target;
			       action.invoke(dialog);
			       break;
           }
	       case 5: {
		       WXEntryActivity activity = (WXEntryActivity) target;
			       // The dialog is dismissed before its activity finishes so that it is not left
			       // attached to a window that is going away.
			       dialog.dismiss();
			       activity.finish();
		       break;
	       }
           case 6: {
		       DefaultErrorActivity activity = (DefaultErrorActivity) target;
			       String details = CustomActivityOnCrash.getAllErrorDetailsFromIntent(activity, activity.getIntent());
			       // If the clipboard service is unavailable, nothing is copied and no toast
			       // appears.
			       ClipboardManager clipboard = (ClipboardManager) activity.getSystemService("clipboard");
			       if (clipboard != null) {
				       clipboard.setPrimaryClip(ClipData.newPlainText(activity.getString(2131951762), details));
				       Toast.makeText(activity, 2131951764, Toast.LENGTH_SHORT).show();
			       }
		       break;
	       }
           case 7: {
			       SearchFragment fragment = (SearchFragment) target;
			       CacheDispatcher cache = SearchHistoryStore.historyCache;
			       String key = SearchHistoryStore.historyKey();
			       // The stored history key is removed with apply(), which updates the in-memory
			       // preferences at once, so the showHistory call below already sees the history
			       // as empty.
			       cache.getPreferences().edit().remove(key).apply();
			       fragment.showHistory();
		       break;
	       }
           case 8: {
			       ItemActionHandler handler = (ItemActionHandler) target;
			       Source source;
			       // The index of the clicked item chooses the source: 0 gives CAMERA, and any
			       // other index, such as 1, gives GALLERY.
			       if (which != 0) {
				       source = Source.GALLERY;
			       } else {
				       source = Source.CAMERA;
			       }

			       handler.invoke(source);
		       break;
	       }
           default: {
		       // Any kind outside 0 to 8 ends here, so target must then be a Function0; the dialog
		       // and clicked index are ignored.
		       Function0 action = (Function0) target;
			       action.invoke();
		       break;
           }
      }

   }
}
