/*
 * Acts as the launch entry. It applies the saved night-mode choice and initializes ImageLoader. It
 * then starts HomeActivity when AppContext reports a session and LoginActivity otherwise, carrying
 * over the incoming action, data and any shared link, and finishes itself.
 */
package com.norrenex.app;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import app.base.AppContext;
import app.settings.SettingsPrefs;
import kotlin.text.StringsKt;
import app.image.ImageLoader;
import com.norrenex.app.account.LoginActivity;

public final class SplashActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The values -1, 2 and 1 are AppCompatDelegate's follow-system, night and day modes. The
        // call precedes super.onCreate so the mode is in force when this activity is built.
        AppCompatDelegate.setDefaultNightMode(SettingsPrefs.isNightModeFollowSystem() ? -1 : SettingsPrefs.isNightMode() ? 2 : 1);
        super.onCreate(savedInstanceState);
        ImageLoader.init(this);
        String text = getIntent().getStringExtra("android.intent.extra.TEXT");
        boolean loginAvailable = AppContext.hasSession();
        Class<?> clazz = loginAvailable ? HomeActivity.class : LoginActivity.class;
        boolean openHome = HomeActivity.pasteLinkPending;
        Intent intent = new Intent(this, clazz);
        intent.setAction(getIntent().getAction());
        intent.setData(getIntent().getData());
        // Forward a shared text only when it is a link, normalized to start with its scheme
        String url = text != null ? StringsKt.startsWith(text, "https://", false) ? "https://".concat(StringsKt.replaceFirst(text, "https://", "", false)) : StringsKt.startsWith(text, "http://", false) ? "http://".concat(StringsKt.replaceFirst(text, "http://", "", false)) : "" : null;
        if (url != null && !url.isEmpty()) {
            intent.putExtra("android.intent.extra.TEXT", url);
        }
        startActivity(intent);
        finish();
    }
}
