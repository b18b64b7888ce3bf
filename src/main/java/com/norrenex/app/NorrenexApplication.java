/*
 * Application startup: publishes the application context globally, registers lifecycle callbacks,
 * pre-initializes analytics for logged-in sessions, applies first-launch settings defaults, starts
 * background work, and shows a toast outside the production environment.
 */
package com.norrenex.app;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import app.base.AppContext;
import app.base.AppServiceProvider;
import app.callbacks.DimenUtils;
import app.coroutine.PlayerViewModel;
import app.home.image.EinkDeviceDetector;
import app.settings.SettingsPrefs;
import androidx.appcompat.app.AppCompatDelegate;
import app.util.ResponseUtils;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.commonsdk.UMConfigure;

import java.util.LinkedHashSet;

public final class NorrenexApplication extends Application {

	public int launchCount;

	public PlayerViewModel appState;

	public IWXAPI wxApi;

	public boolean debugMode;

	@Override
	public final void attachBaseContext(Context base) {
		super.attachBaseContext(base);
	}

	@Override
	public final void onCreate() {
		super.onCreate();
		Context appContext = getApplicationContext();
		// Must run before the cast below, which reads the context back through
		// AppContext.getAppContext.
		AppContext.appContext = appContext;
		registerActivityLifecycleCallbacks(new ActivityLifecycleWrapper(this));
		NorrenexApplication app = (NorrenexApplication) AppContext.getAppContext();
		new LinkedHashSet<String>();
		// Analytics pre-init happens only when a session already exists.
		if (AppContext.hasSession()) {
			DimenUtils.log(this, "login init UMMMMMMMM!");
			UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "NL Internal");
		}
		// The flag is written before the defaults, so this block runs once per install.
		if (!SettingsPrefs.prefs.getPrefs().getBoolean("SettingsInit", false)) {
			SettingsPrefs.prefs.putBoolean2("SettingsInit", true);
			if (EinkDeviceDetector.isEinkDevice()) {
				SettingsPrefs.prefs.putBoolean2("volumeControlPaging", true);
			}
			// AppCompatDelegate constants: -1 follows the system night mode, 1 forces day mode.
			AppCompatDelegate.setDefaultNightMode(SettingsPrefs.isNightModeFollowSystem() ? -1 : 1);
		}
		ResponseUtils.runInBackground(new AppServiceProvider(5));
		// In production it returns early, so the toast appears only in other environments.
		if (AppContext.isProductEnv()) {
			return;
		}
		Toast.makeText(this, "测试环境", Toast.LENGTH_SHORT).show();
	}
}
