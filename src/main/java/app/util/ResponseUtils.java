/*
 * Turns blocking Retrofit calls into ResponseResult values, runs work on one shared cached thread
 * pool, and hands results back to the UI thread only while the fragment or activity can still take
 * them. The usual path has three steps: runInBackground with a task that calls parseDataResponse,
 * then runIfAttached to post the UI update, then consumeResult or a variant to show any error as a
 * warning toast and take the data. Most of the remaining methods forward unchanged to one of these
 * helpers.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.account.ui.UserSession;
import app.callbacks.DimenUtils;
import app.callbacks.TaskRunnable;
import app.navigation.DeepLinkRouter;
import app.net.Failure;
import app.net.Result;
import app.net.Success;

import com.norrenex.app.HomeActivity;
import com.norrenex.app.base.network.BaseResponse;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Response;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ResponseUtils {
    /**
     * A cached pool creates threads as tasks arrive, reuses idle ones, ends threads that stay idle
     * for 60 seconds, and sets no upper limit on threads.
     */
    public static final ExecutorService threadPool = Executors.newCachedThreadPool();
    /** The same pool, under the name some callers use. */
    public static final ExecutorService executor = threadPool;

    public static final ResponseResult errorResult(String error) {
        // data is null, so hasNoData is true for every result built here.
        return new ResponseResult(null, error);
    }

    public static final void runInBackground(Function0 action) {
        // Returns at once; an exception thrown by the action surfaces on the pool thread, not to
        // the caller.
        threadPool.execute(new InvokeRunnable(action, 0));
    }

    public static final ResponseResult parseBaseResponse(Call call) {
        Intrinsics.checkNotNullParameter(call, "<this>");
        try {
            // execute() blocks the calling thread until the reply arrives or fails, which is why
            // callers run these parsers on the pool.
            Response response = call.execute();
            if (response.isSuccessful()) {
                BaseResponse base = (BaseResponse) response.body();
                if (base == null) {
                    return errorResult("服务器返回BODY空\n" + call.request().url());
                }
                Result result = base.toBaseResult();
                if (result instanceof Success) {
                    // Success carries no payload, so true is stored to keep hasNoData false.
                    return new ResponseResult(true, null);
                }
                if (result instanceof Failure) {
                    return errorResult(((Failure)result).message);
                }
                throw new kotlin.NoWhenBranchMatchedException();
            }
            DimenUtils.logError(call, String.valueOf(response));
            // Example: a 404 reply logs the response and yields the network error text followed by
            // 404.
            return errorResult("网络错误:" + response.code());
        } catch (Exception e) {
            DimenUtils.logException(call, e, "");
            // Any exception thrown in the try block, from the call itself or from reading the
            // body, is logged and turned into the generic error message.
            return errorResult("其他网络异常");
        }
    }

    public static final ResponseResult parseDataResponse(Call call) {
        Intrinsics.checkNotNullParameter(call, "<this>");
        try {
            Response response = call.execute();
            // The checks run in a fixed order: HTTP status, then a present body, then the server's
            // success flag, then present data. Each failed check returns its own message.
            if (!response.isSuccessful()) {
                DimenUtils.logError(call, String.valueOf(response));
                return errorResult("网络错误:" + response.code());
            }
            BaseResponse base = (BaseResponse) response.body();
            if (base == null) {
                return errorResult("服务器返回BODY空\n" + call.request().url());
            }
            if (!base.getSuccess()) {
                // Only codes 3334 and 3335 take the re-login path. Every other failed code returns
                // the server message, or a fixed text when that message is null.
                if (base.getCode() != 3335 && base.getCode() != 3334) {
                    String msg = base.getMsg();
                    DimenUtils.logError(call, msg == null ? "服务器返回错误" : msg);
                    String error = base.getMsg();
                    return errorResult(error != null ? error : "服务器返回错误");
                }
                // 登录失效，需要重新登录
                DimenUtils.logInfo(call, "重登录 " + call.request().url() + " " + call.request().method() + " " + base.getCode() + " " + base.getMsg());
                // The session is cleared before navigating to login, and both happen on whatever
                // thread made the call.
                UserSession.clearSession();
                DeepLinkRouter.navigateToLogin();
                String error = base.getMsg();
                return errorResult(error == null ? "请重新登录" : error);
            }
            // A successful reply without data still becomes an error result, so callers never
            // receive a success that carries null data.
            if (base.getData() == null) {
                String error = base.getMsg();
                return errorResult(error == null ? "服务器返回数据空" : error);
            }
            Object data = base.getData();
            return new ResponseResult(data, null);
        } catch (Exception e) {
            DimenUtils.logException(call, e, "");
            return errorResult("其他网络异常");
        }
    }

    public static final void finishOrExit(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        // requireActivity throws when the fragment is not attached. Inside HomeActivity, the
        // static instance pops its navigation, and nothing happens if that instance is null; in
        // any other activity, the activity is finished.
        if (fragment.requireActivity() instanceof HomeActivity) {
            HomeActivity home = HomeActivity.instance;
            if (home != null) {
                home.popNavigation();
            }
        } else {
            fragment.requireActivity().finish();
        }
    }

    public static final void runOnUiThreadSafe(Activity activity, Function0 action) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        // The finishing and destroyed checks are made when posting; the activity can still change
        // state before the action runs.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.runOnUiThread(new TaskRunnable(activity, 22, action));
        }
    }

    public static final void runIfAttached(Fragment fragment, Function0 action) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        // All three conditions must hold, or the action is dropped silently. Example: a load that
        // completes after the user has left the screen shows nothing.
        if (fragment.isAdded() && !fragment.isDetached()) {
            FragmentActivity act = fragment.getActivity();
            if (act != null) {
                runOnUiThreadSafe(act, action);
            }
        }
    }

    public static final void postToView(RecyclerView.ViewHolder holder, Function0 action) {
        Intrinsics.checkNotNullParameter(holder, "<this>");
        // View.post runs the action on the UI thread, through the item view's message queue.
        holder.itemView.post(new InvokeRunnable(action, 2));
    }

    /**
     @param uiContext 用于在 UI 线程提示错误
     @return data，uiContext 为 null 时返回 null */
    public static final Object consumeResult(ResponseResult result, Activity uiContext) {
        Intrinsics.checkNotNullParameter(result, "<this>");
        // A null uiContext returns null even when data is present, and no toast is shown.
        if (uiContext == null) {
            return null;
        }
        if (result.error != null) {
            // Example: data=null with error="x" toasts "x" on the UI thread and returns null. data
            // is returned whether or not an error was shown.
            uiContext.runOnUiThread(new ToastRunnable(result, 0));
        }
        return result.data;
    }

    public static final Object consumeResultOnView(ResponseResult result, View v) {
        // Same rules as consumeResult, except that the toast is posted through the view and a null
        // view gives null.
        if (v == null) return null;
        if (result.error != null) {
            v.post(new ToastRunnable(result, 1));
        }
        return result.data;
    }

    public static final Object consumeResultInFragment(ResponseResult result, Fragment f) {
        // A null fragment, or one with no activity, gives null through consumeResult.
        return consumeResult(result, (f != null ? f.getActivity() : null));
    }

    // ---- the names the screens call; each does what the helper it calls does ----

    public static final void runAsync(Function0 action) {
        // This method and the three below it all queue the action on threadPool; post does not run
        // anything on the UI thread.
        runInBackground(action);
    }

    public static final void launch(Function0 action) {
        runInBackground(action);
    }

    public static final void runInThreadPool(Function0 action) {
        runInBackground(action);
    }

    public static final void post(Function0 action) {
        runInBackground(action);
    }

    /**
     * This method and the seven below it behave exactly like runIfAttached, including dropping the
     * action when the fragment is not added or is detached.
     */
    public static final void runOnUi(Fragment fragment, Function0 action) {
        runIfAttached(fragment, action);
    }

    public static final void runOnMain(Fragment fragment, Function0 action) {
        runIfAttached(fragment, action);
    }

    public static final void runOnUiThread(Fragment fragment, Function0 action) {
        runIfAttached(fragment, action);
    }

    public static final void runOnUiForFragment(Fragment fragment, Function0 action) {
        runIfAttached(fragment, action);
    }

    public static final void postToUi(Fragment fragment, Function0 action) {
        runIfAttached(fragment, action);
    }

    public static final void runInFragment(Fragment fragment, Function0 action) {
        runIfAttached(fragment, action);
    }

    public static final void runTask(Fragment fragment, Function0 action) {
        runIfAttached(fragment, action);
    }

    public static final void onViewReady(Fragment fragment, Function0 action) {
        runIfAttached(fragment, action);
    }

    public static final void runOnActivityUi(Activity activity, Function0 action) {
        runOnUiThreadSafe(activity, action);
    }

    public static final void runOnUiForHolder(RecyclerView.ViewHolder holder, Function0 action) {
        postToView(holder, action);
    }

    /**
     * Runs the call on this thread (Retrofit's execute()); an IOException goes up unchecked, as
     * it does from the Kotlin callers.
     */
    public static final Response executeCall(Call call) {
        try {
            return call.execute();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /**
     * execute, request, toResult and toBodyResult all return parseDataResponse's result and never
     * throw on network failure, unlike executeCall.
     */
    public static final ResponseResult execute(Call call) {
        return parseDataResponse(call);
    }

    public static final ResponseResult request(Call call) {
        return parseDataResponse(call);
    }

    public static final ResponseResult toResult(Call call) {
        return parseDataResponse(call);
    }

    public static final ResponseResult toBodyResult(Call call) {
        return parseDataResponse(call);
    }

    /**
     * The unwrap overload is chosen by the static type of the second argument, so passing a bare
     * null needs a cast to pick one.
     */
    public static final Object unwrap(ResponseResult result, Fragment fragment) {
        return consumeResultInFragment(result, fragment);
    }

    public static final Object unwrap(ResponseResult result, View view) {
        return consumeResultOnView(result, view);
    }

    public static final Object unwrap(ResponseResult result, Activity activity) {
        return consumeResult(result, activity);
    }

    public static final Object await(ResponseResult result, Activity activity) {
        return consumeResult(result, activity);
    }

    public static final Object unwrapOnActivity(ResponseResult result, Activity activity) {
        return consumeResult(result, activity);
    }

    /** Runs the call here, on the calling thread, and hands its data on as consumeResult does. */
    public static final Object awaitResult(Call call, Activity activity) {
        // A network failure shows up as a toast on the activity and a null return, not as an
        // exception.
        return consumeResult(parseDataResponse(call), activity);
    }

    public static final Object unwrapOnView(ResponseResult result, View view) {
        return consumeResultOnView(result, view);
    }

    public static final Object unwrapInView(ResponseResult result, View view) {
        return consumeResultOnView(result, view);
    }

    public static final Object awaitInView(ResponseResult result, View view) {
        return consumeResultOnView(result, view);
    }

    public static final Object dataOrNull(ResponseResult result, View view) {
        return consumeResultOnView(result, view);
    }

    public static final Object executeWithLoading(ResponseResult result, View view) {
        return consumeResultOnView(result, view);
    }

    public static final void popBack(Fragment fragment) {
        // popBack, navigateBack, closeFragment, finishHost and closePage all behave as
        // finishOrExit.
        finishOrExit(fragment);
    }

    public static final void navigateBack(Fragment fragment) {
        finishOrExit(fragment);
    }

    public static final void closeFragment(Fragment fragment) {
        finishOrExit(fragment);
    }

    public static final void finishHost(Fragment fragment) {
        finishOrExit(fragment);
    }

    public static final void closePage(Fragment fragment) {
        finishOrExit(fragment);
    }

    /** Rounds a pixel size to whole pixels. */
    public static final int dp(float px) {
        // Math.round rounds halves up: 2.5f gives 3, 2.4f gives 2 and -2.5f gives -2.
        return Math.round(px);
    }

    /** Opens the system settings page for this app's notifications. */
    public static final void openNotificationSettings(Fragment fragment) {
        // requireContext throws when the fragment is not attached; the package name extra selects
        // this app's settings page.
        Context context = fragment.requireContext();
        Intent intent = new Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        fragment.startActivity(intent);
    }
}
