/*
 * Scans a QR code with the camera and passes the decoded text to a login or bind flow chosen by
 * the launching intent. createAnalyzer limits decoding to QR codes. onCreate lays the preview edge
 * to edge and starts a looping laser animation. onScanResultCallback routes the text by the
 * isLogin and platform extras to fragments reached through static fields, then finishes; a failed
 * scan does nothing.
 */
package com.norrenex.app.ui.integration.obsidian;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.activity.EdgeToEdge;
import androidx.annotation.Keep;

import com.king.view.viewfinderview.ViewfinderView;
import com.google.zxing.Result;
import com.king.camera.scan.AnalyzeResult;
import com.king.camera.scan.analyze.Analyzer;
import com.king.zxing.BarcodeCameraScanActivity;
import com.king.zxing.DecodeConfig;
import com.king.zxing.DecodeFormatManager;
import com.king.zxing.analyze.QRCodeAnalyzer;
import com.norrenex.app.R;

import androidx.core.view.WindowInsetsControllerCompat;
import app.integration.IntegrationListFragment;
import app.integration.PlatformLoginAction;
import kotlin.Unit;
import app.obsidian.ObsidianBindFragment;
import app.obsidian.ObsidianLoginTask;
import app.util.ResponseUtils;
import app.home.image.AppServices;
import app.integration2.IntegrationDialogFragment;
import app.integration2.ObsidianLoginAction;
import app.ui.util.UiHelpers;
import app.callbacks.DimenUtils;

@Keep
public final class QrActivity extends BarcodeCameraScanActivity {
    private static final Unit closeClickAction(QrActivity activity, View view) {
        activity.finish();
        return Unit.INSTANCE;
    }

    @Override
    public Analyzer<Result> createAnalyzer() {
        // QR codes only, over the centre 80% of the frame.
        DecodeConfig options = new DecodeConfig();
        options.setHints(DecodeFormatManager.QR_CODE_HINTS);
        options.setAreaRectRatio(0.8f);
        return new QRCodeAnalyzer(options);
    }
    @Override
    public int getFlashlightId() {
        return -1;
    }
    @Override
    public int getLayoutId() {
        return 2131558444;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system bars are made transparent with contrast enforcement off, so the preview shows
        // beneath both bars.
        EdgeToEdge.enable(this);
        Window window = getWindow();
        if (window != null) {
            window.setNavigationBarContrastEnforced(false);
            window.setNavigationBarColor(Color.TRANSPARENT);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        Window currentWindow = getWindow();
        // Pick the controller implementation for the running API level
        final WindowInsetsControllerCompat controller;
        if (Build.VERSION.SDK_INT >= 35) {
            controller = new WindowInsetsControllerCompat(currentWindow, previewView);
        } else if (Build.VERSION.SDK_INT >= 30) {
            controller = new WindowInsetsControllerCompat(currentWindow, previewView);
        } else {
            controller = new WindowInsetsControllerCompat(currentWindow, previewView);
        }
        // false requests light status-bar icons; true requests dark navigation-bar icons.
        controller.setAppearanceLightStatusBars(false);
        controller.setAppearanceLightNavigationBars(true);
        // The library's own laser is turned off; the sweep comes from the animator below.
        viewfinderView.setLaserStyle(ViewfinderView.LaserStyle.NONE);
        int width = getResources().getDisplayMetrics().widthPixels;
        // The frame ratio is a 300 dp size from DimenUtils.dpToPx divided by the screen width in
        // pixels. For example, 900 px on a 1080 px wide screen gives about 0.83.
        viewfinderView.setFrameRatio(
                (float) DimenUtils.dpToPx(this, 300) / width
        );
        // ObjectAnimator drives the view's laserProgress through a setLaserProgress(float) setter,
        // from 0 to 100 every 3000 ms. RESTART with INFINITE jumps back to 0 each cycle and never
        // stops on its own.
        ObjectAnimator animator = ObjectAnimator.ofFloat(
                findViewById(R.id.qr_code_scan_view),
                "laserProgress",
                0,
                100
        );
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(3000);
        animator.start();
        ImageView closeButton = findViewById(R.id.qr_close_button);
        closeButton.getClass();
        UiHelpers.setThrottledClickListener(closeButton, it -> closeClickAction(this, it));
    }

    @Override
    public void onScanResultCallback(AnalyzeResult<Result> result) {
        String text = result.getResult().getText();
        // A missing platform extra counts as OBSIDIAN.
        String platform = getIntent().getStringExtra("platform");
        if (platform == null) {
            platform = "OBSIDIAN";
        }
        // isLogin takes precedence whatever the platform: the text and platform go to the fragment
        // held in AppServices.cacheManager, if one is set.
        if (getIntent().getBooleanExtra("isLogin", false)) {
            IntegrationListFragment integrationFragment = AppServices.cacheManager;
            if (integrationFragment != null) {
                ResponseUtils.runIfAttached(
                        integrationFragment,
                        new PlatformLoginAction(integrationFragment, text, platform)
                );
            }
        } else if (platform.equals("OBSIDIAN")) {
            // A non-login OBSIDIAN scan goes to the fragment in AppServices.syncManager; a null
            // reference skips the step silently.
            ObsidianBindFragment obsidianFragment = AppServices.syncManager;
            if (obsidianFragment != null) {
                ResponseUtils.runIfAttached(
                        obsidianFragment,
                        new ObsidianLoginTask(obsidianFragment, text, 0)
                );
            }
        } else if (platform.equals("SIYUAN")){
            // SIYUAN uses the dialog fragment held in IntegrationDialogFragment.current; any other
            // platform value is ignored.
            IntegrationDialogFragment current = IntegrationDialogFragment.current;
            if (current != null) {
                ResponseUtils.runIfAttached(
                        current,
                        new ObsidianLoginAction(current,
                                                text, 0)
                );
            }
        }
        // The activity closes after every decoded result, whether or not a handler ran.
        finish();
    }

    @Override
    public void onScanResultFailure() {
    }
}
