/*
 * Connects to MediaSessionService through the view model's MediaBrowserManager and shows a spinner
 * while it does. onCreate registers mediaListener with the manager, replaces any earlier
 * MediaBrowserCompat with a new one and connects it. It also makes back finish the activity and
 * stores the view model as the application's appState. onDestroy dismisses the spinner and
 * unregisters the listener. onResume hides the sphere, and onUserLeaveHint shows it when overlay
 * drawing is allowed.
 */
package com.norrenex.app.home.view.reader.audio;

import app.actions.ActivityViewModelSupplier;
import app.actions.AudioPlayerCallback;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.media.MediaBrowserCompat;
import android.util.Log;
import android.widget.ProgressBar;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.ViewModelLazy;

import app.base.AppContext;

import com.norrenex.app.NorrenexApplication;
import com.norrenex.app.base.medai.MediaSessionService;

import kotlin.jvm.internal.Reflection;

import app.coroutine.MediaBrowserManager;
import app.coroutine.PlayerViewModel;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

public final class AudioPlayerActivity extends AppCompatActivity {

    public static final int DEFAULT_STATE;
    public final ViewModelLazy viewModel;
    public final AudioPlayerCallback mediaListener;

    static {
        DEFAULT_STATE = 0;
    }

    public AudioPlayerActivity() {
        ActivityViewModelSupplier factoryProducer = new ActivityViewModelSupplier(this, 0);
        // ViewModelLazy takes store, factory and extras producers in that order; the three
        // suppliers, told apart by their int argument, fill those roles, and the model is built on
        // the first getValue.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PlayerViewModel.class), new ActivityViewModelSupplier(this, 1), factoryProducer, new ActivityViewModelSupplier(this, 2));
        this.mediaListener = new AudioPlayerCallback(0, this);
    }

    public final PlayerViewModel getViewModel() {
        return (PlayerViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        PlayerViewModel viewModel = getViewModel();
        AudioPlayerCallback listener = this.mediaListener;
        MediaBrowserManager lgMediaBrowserManager = viewModel.connection;
        lgMediaBrowserManager.listeners.add(listener);
        lgMediaBrowserManager.dispatchStateTo(listener);
        MediaBrowserManager lgMediaBrowserManager2 = getViewModel().connection;
        String msg = "connect(" + MediaSessionService.class + ")";
        Log.i("LgMediaBrowserConnection", "i: ".concat(msg));
        Context context = lgMediaBrowserManager2.context;
        // An earlier browser is disconnected before the field is overwritten, so an old connection
        // is not left open.
        if (lgMediaBrowserManager2.mediaControllerCompat != null) {
            lgMediaBrowserManager2.mediaControllerCompat.disconnect();
        }
        // Results of the connect arrive on the manager's connectionCallback.
        MediaBrowserCompat mediaBrowser = lgMediaBrowserManager2.mediaControllerCompat = new MediaBrowserCompat(context, new ComponentName(context, MediaSessionService.class), lgMediaBrowserManager2.connectionCallback, new Bundle());
        // The spinner stays up until ConnectionCallback hears the browser connect.
        getLoadingView().show();
        Log.d("MediaBrowserCompat", "Connecting to a MediaBrowserService.");
        mediaBrowser.connect();
        OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
        onBackPressedDispatcher.addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        });
        ((NorrenexApplication) AppContext.getAppContext()).appState = getViewModel();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // 3 is AudioManager.STREAM_MUSIC, so hardware volume keys change media volume while this
        // activity is in front.
        setVolumeControlStream(3);
        getViewModel().hideSphere();
    }

    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Leaving to home or recents shows the floating sphere only when the app may draw over
        // other apps.
        if (Settings.canDrawOverlays(this)) {
            PlayerViewModel viewModel = getViewModel();
            if (!Settings.canDrawOverlays(this)) {
                return;
            }
            viewModel.connection.showLevitatedSphere();
        }
    }

    /** The spinner shown while the media browser connects; built on first use. */
    public Dialog loadingView;

    /**
     * Built once and reused; setCancelable(false) keeps back presses and outside taps from closing
     * it, so only dismiss removes it.
     */
    public final Dialog getLoadingView() {
        if (loadingView == null) {
            loadingView = new Dialog(this);
            loadingView.setContentView(new ProgressBar(this));
            loadingView.setCancelable(false);
        }
        return loadingView;
    }

    @Override
    public void onDestroy() {
        // Dismissing before the activity goes avoids a leaked dialog window, and removing
        // mediaListener undoes the add made in onCreate.
        if (loadingView != null) loadingView.dismiss();
        getViewModel().connection.listeners.remove(this.mediaListener);
        super.onDestroy();
    }
}
