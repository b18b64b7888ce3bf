package app.network;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.core.graphics.ColorUtils;
import androidx.core.view.WindowCompat;
import androidx.lifecycle.MutableLiveData;

import app.base.AppContext;
import app.callbacks.DimenUtils;

import app.net.Failure;
import app.net.Result;

import com.norrenex.app.base.ui.LoadingActivity;

import loading.LoadingConfig;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import com.norrenex.app.base.network.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shared helpers: a server call handed on as LiveData of a Result, the full-screen loading
 * screen, number clamping, state checks and small checks on resources, colours and the keyboard.
 */
public final class MathUtils {

    private MathUtils() {
    }

    // ---- server calls as LiveData ----

    /**
     * Enqueues a call answering BaseResponse with data; the LiveData gets a Success holding the
     * data, or a Failure with the server's or the network's message.
     */
    public static MutableLiveData toLiveData(Call call) {
        return enqueue(call, true);
    }

    public static MutableLiveData a0(Call call) {
        return toLiveData(call);
    }

    /**
     * Enqueues a call whose BaseResponse carries no data; the LiveData gets Success(true) or a
     * Failure.
     */
    public static MutableLiveData asLiveData(Call call) {
        return enqueue(call, false);
    }

    private static MutableLiveData enqueue(Call call, boolean withData) {
        MutableLiveData liveData = new MutableLiveData();
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call c, Response response) {
                BaseResponse body = (BaseResponse) response.body();
                Result result = null;
                if (response.isSuccessful() && body != null) {
                    result = withData ? body.toResult() : body.toBaseResult();
                }
                liveData.postValue(result != null ? result : new Failure(response.isSuccessful() ? "请求失败" : "网络错误:" + response.code()));
            }

            @Override
            public void onFailure(Call c, Throwable t) {
                DimenUtils.logError(c, String.valueOf(c.request()) + "\n" + t);
                liveData.postValue(new Failure("网络错误"));
            }
        });
        return liveData;
    }

    // ---- loading screen ----

    /** Shows the full-screen loading screen over the current one. */
    public static void showLoading(Context context) {
        // With a delay set on the developer screen, a load that ends sooner never shows it.
        if (LoadingConfig.delayMs > 0) {
            if (pendingShow != null) {
                return;
            }
            Runnable show = new Runnable() {
                @Override
                public void run() {
                    pendingShow = null;
                    startLoading(context);
                }
            };
            pendingShow = show;
            ((Handler) AppContext.mainHandler.getValue()).postDelayed(show, LoadingConfig.delayMs);
            return;
        }
        startLoading(context);
    }

    /** The loading screen waiting for its delay, or null. */
    private static Runnable pendingShow;
    /** When the loading screen was last started (uptime millis). */
    private static long shownAt;

    private static void startLoading(Context context) {
        shownAt = SystemClock.uptimeMillis();
        Intent intent = new Intent(context, LoadingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Closes the loading screen if one is showing, or drops it while it still waits for its delay.
     * A screen shown for less than the minimum time set on the developer screen closes when that
     * time is up.
     */
    public static void hideLoading(Context context) {
        Handler handler = (Handler) AppContext.mainHandler.getValue();
        if (pendingShow != null) {
            handler.removeCallbacks(pendingShow);
            pendingShow = null;
            return;
        }
        long left = LoadingConfig.minShowMs - (SystemClock.uptimeMillis() - shownAt);
        if (left > 0) {
            handler.postDelayed(MathUtils::finishLoading, left);
            return;
        }
        finishLoading();
    }

    private static void finishLoading() {
        LoadingActivity loading = LoadingActivity.activityRef != null ? LoadingActivity.activityRef.get() : null;
        if (loading == null) {
            loading = LoadingActivity.current;
        }
        if (loading != null && !loading.isFinishing()) {
            loading.finish();
            loading.overridePendingTransition(0, 0);
        }
    }

    public static void onListLoaded(Context context) {
        hideLoading(context);
    }

    public static void prepareForPlayback(Context context) {
        hideLoading(context);
    }

    // ---- numbers ----

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    public static int clampInt(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    public static float coerceIn(float value, float min, float max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        return clamp(value, min, max);
    }

    public static int saturatedCast(long value) {
        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if (value < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }

    public static IntRange until(int from, int to) {
        return RangesKt.until(from, to);
    }

    // ---- state checks ----

    public static void check(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkState(String message, boolean condition) {
        check(message, condition);
    }

    // ---- resources and colours ----

    public static boolean isNightMode(Resources resources) {
        return (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean isDarkMode(Resources resources) {
        return isNightMode(resources);
    }

    public static boolean H(Resources resources) {
        return isNightMode(resources);
    }

    /** The reader style key: the night style under night mode, the day style otherwise. */
    public static boolean styleKey(Resources resources) {
        return isNightMode(resources);
    }

    public static boolean fromResources(Resources resources) {
        return isNightMode(resources);
    }

    public static boolean isLandscape(Resources resources) {
        return resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isLightColor(int color) {
        return ColorUtils.calculateLuminance(color) > 0.5d;
    }

    public static int resolveColor(Context context, int attr, int defaultColor) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true)) {
            if (value.resourceId != 0) {
                return context.getColor(value.resourceId);
            }
            return value.data;
        }
        return defaultColor;
    }

    public static void setEdgeToEdge(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }

    // ---- keyboard ----

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(Context context) {
        if (context instanceof Activity) {
            hideKeyboard((Activity) context);
        }
    }
}
