/*
 * Sets the static HomeActivity.pasteLinkPending flag and closes itself at once; when no
 * HomeActivity instance exists it first starts SplashActivity.
 */
package com.norrenex.app.ui.shortcut;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norrenex.app.HomeActivity;
import com.norrenex.app.SplashActivity;

public final class ShortcutClipboardActivity extends AppCompatActivity {
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final boolean pasteLinkPending = HomeActivity.pasteLinkPending;
        // Set before the instance check, so the flag is already true on the path that starts
        // SplashActivity.
        HomeActivity.pasteLinkPending = true;
        final Context instance = HomeActivity.instance;
        if (instance == null) {
            this.startActivity(new Intent((Context)this, (Class)SplashActivity.class));
        }
        this.finish();
    }
}
