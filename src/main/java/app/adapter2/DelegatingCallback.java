/*
 * One class acts as several callback types, and the int kind picks both the branch that runs and
 * what the untyped target is cast to. For Retrofit calls, kind 12 reports to a ResultCallback,
 * kind 15 completes a CompletableFuture, and any other kind resumes a Continuation. For player
 * states, kind 8 drives a MediaQueueController, and every other kind drives a PlayerHelper and
 * then forwards the state to its artworkLoader. For Coil images, a loaded bitmap's dominant colour
 * goes to an AudioInfoAction, and apply wraps a Function's result in a finished future.
 */
package app.adapter2;

import app.callbacks.DimenUtils;

import app.coroutine.AudioInfoAction;
import app.coroutine.MediaPlayerControlImpl;
import app.coroutine.MediaQueueController;
import app.coroutine.MediaSessionStateHelper;
import app.coroutine.PlaybackCallback;
import app.coroutine.PlayerHelper;

import android.graphics.drawable.Drawable;

import app.floating.FloatingPlayerWindow;

import app.net.Failure;
import app.net.Result;
import app.net.ResultCallback;

import androidx.palette.graphics.Palette;
import coil3.request.ImageRequest;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.BaseBundle;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;
import app.coroutine.MediaNotificationHelper;
import android.util.Log;

import com.google.common.util.concurrent.ListenableFuture;
import com.norrenex.app.base.network.BaseResponse;

import kotlin.ResultKt;

import eventdispatch.MultiCallback;

import androidx.arch.core.util.Function;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;
import java.util.concurrent.CompletableFuture;

import coil3.request.SuccessResult;
import coil3.Image_androidKt;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Request;

import kotlin.coroutines.Continuation;


public final class DelegatingCallback
        implements AsyncFunction,
                   ImageRequest.Listener,
                   Callback {

    /**
     * Only 8, 12 and 15 are tested here, and each method has its own default branch, so a kind
     * must match the target's runtime type or a cast fails with ClassCastException.
     */
    public final int kind;
    /**
     * Not final and cast again on every call, so it can be swapped after construction as long as
     * the new object still fits kind.
     */
    public Object target;

    public DelegatingCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public ListenableFuture apply(Object obj) {
        // Ignores kind and always casts target to Function; the mapping runs on the calling
        // thread, and the returned future is already done.
        return Futures.immediateFuture(((Function) this.target).apply(obj));
    }

    /**
     * 状态改变
     */
    public void dispatchState(int state) {
        // Kind 8 updates session state and the notification through the controller, and every
        // other kind goes through PlayerHelper.
        switch (this.kind) {
            case 8:
                MediaQueueController mediaQueueController = (MediaQueueController) this.target;
                MediaSessionStateHelper mediaSessionStateHelper = mediaQueueController.stateHelper;
                PlayerHelper playerHelper = mediaQueueController.playerHelper;
                MediaSessionCompat mediaSession = mediaQueueController.mediaSession;
                MediaNotificationHelper serviceHelper = mediaQueueController.serviceHelper;
                FloatingPlayerWindow floatingPlayerWindow = mediaQueueController.itemLoader;
                String message = "onStateChanged(" + state + ")";
                Intrinsics.checkNotNullParameter(message, "msg");
                Log.i("LgMediaSessionConnector", "i: ".concat(message));
                // States 0, 3 and 4 refresh the notification for the current item, and only state
                // 4 passes true; states 3 and 4 also set session state 2 and 3.
                if (state == 0) {
                    serviceHelper.update(mediaSession, playerHelper.currentItem, false);
                    floatingPlayerWindow.getClass();
                    return;
                }
                if (state == 1) {
                    floatingPlayerWindow.getClass();
                    return;
                }
                if (state == 3) {
                    mediaSessionStateHelper.updateState2(2, 0);
                    serviceHelper.update(mediaSession, playerHelper.currentItem, false);
                    floatingPlayerWindow.getClass();
                    return;
                } else if (state == 4) {
                    mediaSessionStateHelper.updateState2(3, 0);
                    serviceHelper.update(mediaSession, playerHelper.currentItem, true);
                    floatingPlayerWindow.getClass();
                    return;
                } else if (state == 9) {
                    // On state 9 the controller handles the end of the item itself, and no
                    // notification update happens in this branch.
                    mediaQueueController.onItemCompleted();
                    floatingPlayerWindow.getClass();
                    return;
                } else {
                    floatingPlayerWindow.getClass();
                    return;
                }
            default:
                PlayerHelper helper = (PlayerHelper) this.target;
                PlaybackCallback playbackCallback = helper.listener;
                // With no current queue item the description stays null, and that null is what
                // each listener call below receives.
                MediaDescriptionCompat mediaDescriptionCompat = null;
                MediaSessionCompat.QueueItem queueItem = helper.currentItem;
                if (queueItem != null) {
                    mediaDescriptionCompat = queueItem.getDescription();
                }
                // Maps 0 to onItemPlayed, 1 to onItemUpdated, 3 to onItemSelected, 4 to
                // onItemPrepared and 9 to onItemRemoved; other states call no listener method.
                if (state != 0) {
                    if (state == 1) {
                        playbackCallback.onItemUpdated(mediaDescriptionCompat);
                    } else if (state != 3) {
                        if (state != 4) {
                            if (state == 9) {
                                BaseBundle extras;
                                Long durationMs;
                                Number duration;
                                if (mediaDescriptionCompat != null && (extras = mediaDescriptionCompat.getExtras()) != null) {
                                    // BaseBundle.getLong returns 0 when the key is absent, so
                                    // after boxing this value is not null and a missing key shows
                                    // up as 0.
                                    durationMs = extras.getLong("key_media_description_extras_duration_ms");
                                    duration = durationMs;
                                } else {
                                    durationMs = null;
                                    duration = null;
                                }
                                // A stored duration of 0 or less falls back to the player: for
                                // example, extras with no duration and a player reporting 185000
                                // give updateProgress(helper, 185000). With no player, progress is
                                // skipped but onItemRemoved still fires.
                                if (duration == null || durationMs <= 0L) {
                                    MediaPlayerControlImpl player = helper.player;
                                    duration = player != null ? Integer.valueOf(player.getDuration()) : null;
                                }
                                if (duration != null) {
                                    PlayerHelper.updateProgress(helper, duration.intValue());
                                }
                                playbackCallback.onItemRemoved(mediaDescriptionCompat);
                            }
                        } else {
                            playbackCallback.onItemPrepared(mediaDescriptionCompat);
                        }
                    } else {
                        playbackCallback.onItemSelected(mediaDescriptionCompat);
                    }
                } else {
                    playbackCallback.onItemPlayed(mediaDescriptionCompat);
                }
                // This runs for every state, including those with no listener call, and only after
                // the listener has been told.
                helper.artworkLoader.dispatchState(state);
                return;
        }
    }

    /**
     * 加载成功
     */
    public void onDrawable(Drawable imageResult) {
        // Only BitmapDrawable carries a Bitmap that Palette can read; any other drawable type, or
        // null, is logged and dropped.
        BitmapDrawable bitmapDrawable = imageResult instanceof BitmapDrawable ? (BitmapDrawable) imageResult : null;
        Bitmap bitmap = bitmapDrawable != null ? bitmapDrawable.getBitmap() : null;
        if (bitmap == null) {
            Log.e("CoilUtils", "图片下载失败或不是 Bitmap 类型");
            return;
        }
        Palette.Builder holder = new Palette.Builder(bitmap);
        // Palette's listener form of generate works off the calling thread and calls back later;
        // target is invoked only when a dominant swatch exists, with its packed RGB int.
        holder.generate(palette -> { Palette.Swatch dominant = palette != null ? palette.getDominantSwatch() : null; if (dominant != null) ((AudioInfoAction) this.target).invoke(dominant.getRgb()); });
    }

    /**
     * Coil's request listener (kind 24): the loaded image goes on as a drawable.
     */
    @Override
    public void onSuccess(ImageRequest request, SuccessResult result) {
        // Coil's Image is turned into a Drawable with the request context's resources, so colour
        // extraction follows the same path as a drawable passed in directly.
        onDrawable(Image_androidKt.asDrawable(result.getImage(), request.getContext().getResources()));
    }

    /**
     * 请求失败
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        switch (kind) {
            case 12: {
                // The request and the wrapped throwable are logged together, but the callback gets
                // only a fixed message, not the cause.
                Request request = call.request();
                Exception exception = new Exception(t);
                DimenUtils.logError(this, request + "\n" + exception);
                ((ResultCallback) target).invoke(new Failure("网络错误"));
            }
            break;
            // The raw throwable is passed unchanged, so callers of the future see it as the cause
            // of an ExecutionException or CompletionException.
            case 15: ((CompletableFuture) target).completeExceptionally(t); break;
            // createFailure wraps the throwable so that the resumed coroutine throws it at its
            // suspension point.
            default: ((Continuation) target).resumeWith(ResultKt.createFailure(t));
        }
    }

    /**
     * 请求成功
     */
    @Override
    public void onResponse(Call call, Response r) {
        // Kind 12 ignores the HTTP status and reads only the body, kind 15 checks isSuccessful,
        // and any other kind resumes the continuation with the whole Response.
        switch (kind) {
            case 12: {
                ResultCallback callback = (ResultCallback) target;
                BaseResponse baseResponse = (BaseResponse) r.body();

                Result result = null;
                if (baseResponse != null) {
                    result = baseResponse.toBaseResult();
                }
                // A missing body and a body whose toBaseResult returns null both end up as the
                // same Failure, so the callback always gets a non-null result.
                if (result == null) {
                    result = new Failure("请求失败");
                }
                callback.invoke(result);
                return;
            }
            case 15: {
                CompletableFuture future = (CompletableFuture) target;
                if (r.isSuccessful()) {
                    future.complete(r.body());
                } else {
                    // HttpException keeps the response, so its status code and error body can
                    // still be read by whoever handles the future.
                    future.completeExceptionally(new retrofit2.HttpException(r));
                }
                return;
            }
        }
        ((Continuation) target).resumeWith(r);
    }

    /**
     * 加载开始
     */
    public void onLoadStart(Drawable imageResult) {
    }

    /**
     * Like onLoadStart, this hook does nothing, so a failed image load never invokes the target.
     */
    public void onLoadError(Drawable imageResult) {
    }

}
