/*
 * A blank activity that hosts a sheet menu. It applies the saved night-mode preference, shows an
 * empty view, and on a fresh start runs SheetMenuAction on the UI thread. The static callback is
 * cleared when the activity is destroyed.
 */
package com.norrenex.app.ui.common.sheetmenu;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.settings.SettingsPrefs;

import app.util.ResponseUtils;

import app.ui.sheetmenu.SheetMenuAction;
import app.ui.sheetmenu.SheetMenuDialogFragment;

public final class SheetMenuActivity extends AppCompatActivity {
  public static SheetMenuDialogFragment callback;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // -1: follow system, 2: night, 1: day
    final int targetNightMode =
        SettingsPrefs.isNightModeFollowSystem()
            ? -1
            : SettingsPrefs.isNightMode()
                ? 2
                : 1;
    // Set before super.onCreate so the mode is already in place when AppCompat creates this
    // activity.
    AppCompatDelegate.setDefaultNightMode(targetNightMode);
    super.onCreate(savedInstanceState);
    setContentView(new View(this));
    // A restored instance finishes at once instead of opening the menu a second time.
    if (savedInstanceState != null) {
      finish();
      return;
    }
    androidx.activity.EdgeToEdge.enable(this);

    ResponseUtils.runOnUiThreadSafe(this, new SheetMenuAction(this, 0));
  }

  @Override
  public final void onDestroy() {
    // Cleared so the static field no longer holds the fragment once this activity is gone.
    callback = null;
    super.onDestroy();
  }
}
