package app.tasks;

import analytics.EventCollector;

import android.animation.AnimatorSet;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.util.ArrayMap;
import android.util.Pair;
import android.util.Rational;
import android.util.Size;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RemoteViews;

import camera.ActionCallback;
import camera.BindingInitializer;
import camera.CameraException;
import camera.CameraRequest;
import app.callbacks.DimenUtils;
import camera.MeteringPoints;

import camera2.CaptureControl;
import camera2.CropRegionProvider;
import camera2.DefaultCaptureCallback;
import camera2.FocusMeteringController;
import camera2.FocusResultListener;
import camera2.FocusTimeoutRunnable;
import camera2.ZoomRatioState;

import cameraimpl.CameraCallback;
import cameraimpl.CaptureConfigBuilder;
import cameraimpl.MutableOptionsBuilder;
import cameraimpl.NoteDetailFragment;
import cameraimpl.OptionsSnapshot;
import cameraimpl.SurfaceRequestInfo;

import cameraview.CallbackRegistry;
import cameraview.SurfaceViewHelper;
import cameraview.SurfaceViewImpl;

import kotlin.jvm.internal.Intrinsics;

import collect.ItemList;
import collect.ItemSource;
import collect.Items;

import kotlin.collections.CollectionsKt;

import com.norrenex.app.home.data.BrowseItemVO;
import com.norrenex.app.ui.widget.NlWidget22RandomProvider;
import com.norrenex.app.ui.widget.NlWidget22RandomService;
import com.norrenex.app.ui.widget.NlWidget22RecentProvider;
import com.norrenex.app.ui.widget.NlWidget22RecentService;
import com.norrenex.app.ui.widget.NlWidget22SubProvider;
import com.norrenex.app.ui.widget.NlWidget22SubService;
import com.norrenex.app.ui.widget.NlWidget42Provider;
import com.norrenex.app.ui.widget.NlWidget42Service;
import com.norrenex.app.ui.widget.WidgetType;
import com.tencent.qcloud.track.service.BeaconTrackService;
import com.tencent.qcloud.track.service.ClsTrackService;

import concurrent.Completer;

import eventdispatch.CameraEventDispatcher;

import events.ListenerEntry;

import executor.ScheduledExecutor;
import executor.TaskExecutor;

import futures.ResultCallback;

import gate.ActionGate;
import gate.EntryData;

import interop.Camera2Options;

import listeners.ListenerHolder;

import media.Item;
import media.RequestData;
import media.RequestHandler;
import media.ResponseCallback;

import net.NetworkCall;
import net.NetworkCallback;
import net.NetworkResponse;

import player.PlayerCore;
import player.ResolveTask;

import playback.PeriodInfo;
import playback.PlayerHandle;

import app.shared.CompositeAdapter;
import preview.ImageStateCallback;
import preview.LoadStateRegistry;
import preview.ObserverWrapper;
import preview.PreviewCompleteTask;
import preview.PreviewFragment;

import queue.QueueTracker;

import random.RandomHelper;

import scale.ImageScale;

import app.note.split.SplitPanelController;
import app.note.split.StaggeredSlideInRunnable;
import app.note.split.ViewVisibilityRunnable;

import startup.EmojiLoader;

import state.ZoomSnapshot;

import util.ContentUtils;
import util.LoaderCallback;

import viewer.ImageInfoCallback;
import viewer.ImageViewerCallback;
import viewer.ImageViewerHolder;
import viewer.SharedImageViewer;

import app.widget.WidgetProvider;
import app.widget.WidgetProviderBase;
import app.widget.WidgetRenderer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs one of several deferred tasks, chosen by {@code kind}, on the three captured arguments.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Argument order is first, second, third, then kind. What the three objects must be depends on
     * kind, and a mismatch only shows up as a ClassCastException inside run().
     */
    public DispatchRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void run() {
        // Each case casts the captured objects to the types its task needs and then returns.
        switch (kind) {
            case 0: {
                EmojiLoader loader = (EmojiLoader) first;
                LoaderCallback callback = (LoaderCallback) second;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) third;
                // Any failure, including a device without a font provider, is reported to the
                // callback and the executor is shut down. On success, the executor stays running
                // and is also given to the callback adapter.
                try {
                    FontConfig config = ContentUtils.findFontProvider((Context) loader.context);
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontMetadataLoader metadataLoader = (FontMetadataLoader) config.metadataLoader;
                    // The executor is handed to the metadata loader under the loader's own lock,
                    // before load is started.
                    synchronized (metadataLoader.lock) {
                        metadataLoader.executor = executor;
                    }
                    ((MetadataLoader) config.metadataLoader).load(new LoaderCallbackAdapter(callback, executor));
                } catch (Throwable t) {
                    callback.onFailed(t);
                    executor.shutdown();
                }
                return;
            }
            case 1: {
                TaskExecutor taskExecutor = (TaskExecutor) first;
                ResultCallback callback = (ResultCallback) second;
                Completer completer = (Completer) third;
                ActionCallback func = new ActionCallback(callback, 5, completer);
                // The callback and completer run on the given executor, not on the thread calling
                // run().
                taskExecutor.execute(func);
                return;
            }
            case 2: {
                CompositeAdapter adapter = (CompositeAdapter) first;
                NoteDetailFragment local = (NoteDetailFragment) second;
                NoteDetailFragment other = (NoteDetailFragment) third;
                androidx.lifecycle.b0_2 liveData = (androidx.lifecycle.d0_2) adapter.primary;
                // A null local value is skipped. The other value is always passed on, even when
                // null.
                if (local != null) {
                    liveData.i(local);
                }
                liveData.f(other);
                return;
            }
            case 3:
                BeaconTrackService.a((BeaconTrackService) first, (String) second, (Map) third);
                return;
            case 4:
                ClsTrackService.a((ClsTrackService) first, (String) second, (Map) third);
                return;
            case 5: {
                RequestData data = (RequestData) first;
                Object handler = second;
                ResponseCallback callback = (ResponseCallback) third;
                ((RequestHandler) handler).handle(data.key, data.value, callback);
                return;
            }
            case 6: {
                Context context = (Context) first;
                WidgetType widgetType = (WidgetType) second;
                ArrayList items = (ArrayList) third;
                WidgetRenderer widgetRenderer = WidgetRenderer.INSTANCE;
                AppWidgetManager instance = AppWidgetManager.getInstance(context);
                // Layout, view, string and drawable ids below are the app's generated resource ids.
                switch (widgetType) {
                    case Widget42: {
                        Intrinsics.checkNotNull(instance);
                        // Each PendingIntent gets a fresh request code from RandomHelper. The
                        // system matches pending intents that share an intent and request code.
                        PendingIntent service = PendingIntent.getService(context, RandomHelper.instance.nextRequestCode(), new Intent(context, (Class<?>) NlWidget42Service.class), 201326592);
                        Intrinsics.checkNotNullExpressionValue(service, "getService(...)");
                        RemoteViews remoteViews42 = new RemoteViews(context.getPackageName(), 2131558653);
                        remoteViews42.setOnClickPendingIntent(2131361962, service);
                        // The date uses "yyyy/M/d", so month and day are not zero-padded.
                        remoteViews42.setTextViewText(2131363092, LoaderCallback.formatDate(new Date().getTime(), "yyyy/M/d"));
                        // Each of the three slots reads its item with getOrNull. A slot with no
                        // item is set to GONE, so a two-item list shows slots 0 and 1 and hides
                        // slot 2.
                        BrowseItemVO vo0 = (BrowseItemVO) CollectionsKt.getOrNull(0, items);
                        if (vo0 != null) {
                            PendingIntent pendingIntent = WidgetRenderer.buildClickIntent(context, vo0);
                            remoteViews42.setTextViewText(2131363239, vo0.getTitle());
                            remoteViews42.setTextViewText(2131363220, vo0.getTrimSubtitle());
                            remoteViews42.setOnClickPendingIntent(2131362863, pendingIntent);
                            remoteViews42.setViewVisibility(2131362863, View.VISIBLE);
                        } else {
                            remoteViews42.setViewVisibility(2131362863, View.GONE);
                        }
                        BrowseItemVO vo1 = (BrowseItemVO) CollectionsKt.getOrNull(1, items);
                        if (vo1 != null) {
                            PendingIntent pendingIntent2 = WidgetRenderer.buildClickIntent(context, vo1);
                            remoteViews42.setTextViewText(2131363240, vo1.getTitle());
                            remoteViews42.setTextViewText(2131363221, vo1.getTrimSubtitle());
                            remoteViews42.setOnClickPendingIntent(2131362864, pendingIntent2);
                            remoteViews42.setViewVisibility(2131362864, View.VISIBLE);
                        } else {
                            remoteViews42.setViewVisibility(2131362864, View.GONE);
                        }
                        BrowseItemVO vo2 = (BrowseItemVO) CollectionsKt.getOrNull(2, items);
                        if (vo2 != null) {
                            PendingIntent pendingIntent3 = WidgetRenderer.buildClickIntent(context, vo2);
                            remoteViews42.setTextViewText(2131363241, vo2.getTitle());
                            remoteViews42.setTextViewText(2131363222, vo2.getTrimSubtitle());
                            remoteViews42.setOnClickPendingIntent(2131362865, pendingIntent3);
                            remoteViews42.setViewVisibility(2131362865, View.VISIBLE);
                        } else {
                            remoteViews42.setViewVisibility(2131362865, View.GONE);
                        }
                        // The update is addressed by provider class, so it applies to every placed
                        // instance of this widget.
                        instance.updateAppWidget(new ComponentName(context, (Class<?>) NlWidget42Provider.class), remoteViews42);
                        return;
                    }
                    case Widget22Sub: {
                        Intrinsics.checkNotNull(instance);
                        String string = context.getString(2131952358);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        // The three 2x2 widgets share one renderer. They differ only in provider,
                        // service, read-type tag and title string.
                        WidgetRenderer.updateWidgetViews(context, instance, items, NlWidget22SubProvider.class, NlWidget22SubService.class, "SUBSCRIBE_UPDATE", string);
                        return;
                    }
                    case Widget22Random: {
                        Intrinsics.checkNotNull(instance);
                        String s16 = context.getString(2131952178);
                        Intrinsics.checkNotNullExpressionValue(s16, "getString(...)");
                        WidgetRenderer.updateWidgetViews(context, instance, items, NlWidget22RandomProvider.class, NlWidget22RandomService.class, "RANDOM_READ", s16);
                        return;
                    }
                    case Widget22Recent: {
                        Intrinsics.checkNotNull(instance);
                        String s17 = context.getString(2131952277);
                        Intrinsics.checkNotNullExpressionValue(s17, "getString(...)");
                        WidgetRenderer.updateWidgetViews(context, instance, items, NlWidget22RecentProvider.class, NlWidget22RecentService.class, "RECENT_READ", s17);
                        return;
                    }
                    case Widget44: {
                        Intrinsics.checkNotNull(instance);
                        // With one or two items, the layout matches the item count. With three or
                        // more, a value from RandomHelper.instance.nextInt(1, 4) is used instead.
                        // An empty list, or any value other than 1, 2 or 3, reaches the default
                        // branch and the widget is not updated.
                        int layoutType = items.size();
                        if (layoutType >= 3) {
                            layoutType = RandomHelper.instance.nextInt(1, 4);
                        }
                        switch (layoutType) {
                            case 1: {
                                Object item0 = items.get(0);
                                Intrinsics.checkNotNullExpressionValue(item0, "get(...)");
                                BrowseItemVO browseItem = (BrowseItemVO) item0;
                                PendingIntent servicePendingIntent = PendingIntent.getService(context, RandomHelper.instance.nextRequestCode(), new Intent(context, (Class<?>) WidgetProviderBase.class), 201326592);
                                Intrinsics.checkNotNullExpressionValue(servicePendingIntent, "getService(...)");
                                RemoteViews remoteViews1 = new RemoteViews(context.getPackageName(), 2131558654);
                                remoteViews1.setOnClickPendingIntent(2131361962, servicePendingIntent);
                                PendingIntent contentPendingIntent = WidgetRenderer.buildClickIntent(context, browseItem);
                                remoteViews1.setTextViewText(2131363238, browseItem.getTitle());
                                remoteViews1.setTextViewText(2131363092, LoaderCallback.formatDate(new Date().getTime(), "yyyy/M/d"));
                                remoteViews1.setTextViewText(2131363219, browseItem.getTrimSubtitle());
                                remoteViews1.setOnClickPendingIntent(2131362594, contentPendingIntent);
                                // A progress image is shown only for items whose read type is
                                // "RECENT_READ". Other items get a fixed drawable and the view is
                                // hidden.
                                if (Intrinsics.areEqual(browseItem.getReadType(), "RECENT_READ")) {
                                    remoteViews1.setImageViewBitmap(2131362515, WidgetRenderer.createProgressBitmap(context, browseItem));
                                    remoteViews1.setViewVisibility(2131362515, View.VISIBLE);
                                } else {
                                    remoteViews1.setImageViewResource(2131362515, 2131231572);
                                    remoteViews1.setViewVisibility(2131362515, View.GONE);
                                }
                                // When the item has no bitmap, the cover image view is left as the
                                // layout defines it.
                                if (browseItem.getBitmap() != null) {
                                    Bitmap bitmap16 = browseItem.getBitmap();
                                    Intrinsics.checkNotNull(bitmap16);
                                    remoteViews1.setImageViewBitmap(2131362456, WidgetRenderer.createRoundedBitmap(bitmap16, context, 132, 2131230926, 11));
                                }
                                instance.updateAppWidget(new ComponentName(context, (Class<?>) WidgetProvider.class), remoteViews1);
                                return;
                            }
                            case 2: {
                                PendingIntent servicePendingIntent2 = PendingIntent.getService(context, RandomHelper.instance.nextRequestCode(), new Intent(context, (Class<?>) WidgetProviderBase.class), 201326592);
                                Intrinsics.checkNotNullExpressionValue(servicePendingIntent2, "getService(...)");
                                RemoteViews remoteViews2 = new RemoteViews(context.getPackageName(), 2131558655);
                                remoteViews2.setOnClickPendingIntent(2131361962, servicePendingIntent2);
                                remoteViews2.setTextViewText(2131363092, LoaderCallback.formatDate(new Date().getTime(), "yyyy/M/d"));
                                Object item0 = items.get(0);
                                Intrinsics.checkNotNullExpressionValue(item0, "get(...)");
                                BrowseItemVO vo1_1 = (BrowseItemVO) item0;
                                PendingIntent contentPendingIntent2 = WidgetRenderer.buildClickIntent(context, vo1_1);
                                remoteViews2.setTextViewText(2131363239, vo1_1.getTitle());
                                remoteViews2.setTextViewText(2131363220, vo1_1.getTrimSubtitle());
                                remoteViews2.setOnClickPendingIntent(2131362595, contentPendingIntent2);
                                if (Intrinsics.areEqual(vo1_1.getReadType(), "RECENT_READ")) {
                                    remoteViews2.setImageViewBitmap(2131362516, WidgetRenderer.createProgressBitmap(context, vo1_1));
                                    remoteViews2.setViewVisibility(2131362516, View.VISIBLE);
                                } else {
                                    remoteViews2.setImageViewResource(2131362516, 2131231572);
                                    remoteViews2.setViewVisibility(2131362516, View.GONE);
                                }
                                remoteViews2.setImageViewBitmap(2131362457, WidgetRenderer.createRoundedBitmap(vo1_1.getBitmap(), context, 132, 2131230926, 11));
                                Object item1 = items.get(1);
                                Intrinsics.checkNotNullExpressionValue(item1, "get(...)");
                                BrowseItemVO browseItem2 = (BrowseItemVO) item1;
                                PendingIntent contentPendingIntent3 = WidgetRenderer.buildClickIntent(context, browseItem2);
                                remoteViews2.setTextViewText(2131363240, browseItem2.getTitle());
                                remoteViews2.setTextViewText(2131363221, browseItem2.getTrimSubtitle());
                                remoteViews2.setOnClickPendingIntent(2131362596, contentPendingIntent3);
                                if (Intrinsics.areEqual(browseItem2.getReadType(), "RECENT_READ")) {
                                    remoteViews2.setImageViewBitmap(2131362517, WidgetRenderer.createProgressBitmap(context, browseItem2));
                                    remoteViews2.setViewVisibility(2131362517, View.VISIBLE);
                                } else {
                                    remoteViews2.setImageViewResource(2131362517, 2131231572);
                                    remoteViews2.setViewVisibility(2131362517, View.GONE);
                                }
                                remoteViews2.setImageViewBitmap(2131362458, WidgetRenderer.createRoundedBitmap(browseItem2.getBitmap(), context, 132, 2131230926, 11));
                                instance.updateAppWidget(new ComponentName(context, (Class<?>) WidgetProvider.class), remoteViews2);
                                return;
                            }
                            case 3: {
                                PendingIntent service64 = PendingIntent.getService(context, RandomHelper.instance.nextRequestCode(), new Intent(context, (Class<?>) WidgetProviderBase.class), 201326592);
                                Intrinsics.checkNotNullExpressionValue(service64, "getService(...)");
                                RemoteViews remoteViews3 = new RemoteViews(context.getPackageName(), 2131558656);
                                remoteViews3.setOnClickPendingIntent(2131361962, service64);
                                remoteViews3.setTextViewText(2131363092, LoaderCallback.formatDate(new Date().getTime(), "yyyy/M/d"));
                                Object item0 = items.get(0);
                                Intrinsics.checkNotNullExpressionValue(item0, "get(...)");
                                BrowseItemVO vo1_0 = (BrowseItemVO) item0;
                                PendingIntent contentPendingIntent4 = WidgetRenderer.buildClickIntent(context, vo1_0);
                                remoteViews3.setTextViewText(2131363239, vo1_0.getTitle());
                                remoteViews3.setTextViewText(2131363220, vo1_0.getTrimSubtitle());
                                remoteViews3.setOnClickPendingIntent(2131362595, contentPendingIntent4);
                                if (Intrinsics.areEqual(vo1_0.getReadType(), "RECENT_READ")) {
                                    remoteViews3.setImageViewBitmap(2131362516, WidgetRenderer.createProgressBitmap(context, vo1_0));
                                    remoteViews3.setViewVisibility(2131362516, View.VISIBLE);
                                } else {
                                    remoteViews3.setImageViewResource(2131362516, 2131231572);
                                    remoteViews3.setViewVisibility(2131362516, View.GONE);
                                }
                                // In the three-item layout, the first two covers use one set of
                                // size arguments. The third cover, below, uses a different set.
                                remoteViews3.setImageViewBitmap(2131362457, WidgetRenderer.createRoundedBitmap(vo1_0.getBitmap(), context, 48, 2131230927, 6));
                                Object item1 = items.get(1);
                                Intrinsics.checkNotNullExpressionValue(item1, "get(...)");
                                BrowseItemVO browseItem3 = (BrowseItemVO) item1;
                                PendingIntent contentPendingIntent5 = WidgetRenderer.buildClickIntent(context, browseItem3);
                                remoteViews3.setTextViewText(2131363240, browseItem3.getTitle());
                                remoteViews3.setTextViewText(2131363221, browseItem3.getTrimSubtitle());
                                remoteViews3.setOnClickPendingIntent(2131362596, contentPendingIntent5);
                                if (Intrinsics.areEqual(browseItem3.getReadType(), "RECENT_READ")) {
                                    remoteViews3.setImageViewBitmap(2131362517, WidgetRenderer.createProgressBitmap(context, browseItem3));
                                    remoteViews3.setViewVisibility(2131362517, View.VISIBLE);
                                } else {
                                    remoteViews3.setImageViewResource(2131362517, 2131231572);
                                    remoteViews3.setViewVisibility(2131362517, View.GONE);
                                }
                                remoteViews3.setImageViewBitmap(2131362458, WidgetRenderer.createRoundedBitmap(browseItem3.getBitmap(), context, 48, 2131230927, 6));
                                Object item2 = items.get(2);
                                Intrinsics.checkNotNullExpressionValue(item2, "get(...)");
                                BrowseItemVO browseItem4 = (BrowseItemVO) item2;
                                PendingIntent contentPendingIntent6 = WidgetRenderer.buildClickIntent(context, browseItem4);
                                remoteViews3.setTextViewText(2131363241, browseItem4.getTitle());
                                remoteViews3.setTextViewText(2131363222, browseItem4.getTrimSubtitle());
                                remoteViews3.setOnClickPendingIntent(2131362865, contentPendingIntent6);
                                if (Intrinsics.areEqual(browseItem4.getReadType(), "RECENT_READ")) {
                                    remoteViews3.setImageViewBitmap(2131362518, WidgetRenderer.createProgressBitmap(context, browseItem4));
                                    remoteViews3.setViewVisibility(2131362518, View.VISIBLE);
                                } else {
                                    remoteViews3.setImageViewResource(2131362518, 2131231572);
                                    remoteViews3.setViewVisibility(2131362518, View.GONE);
                                }
                                remoteViews3.setImageViewBitmap(2131362459, WidgetRenderer.createRoundedBitmap(browseItem4.getBitmap(), context, 64, 2131230928, 7));
                                instance.updateAppWidget(new ComponentName(context, (Class<?>) WidgetProvider.class), remoteViews3);
                                return;
                            }
                            default:
                                return;
                        }
                    }
                    // Any other widget type throws, so each new WidgetType needs its own branch
                    // here.
                    default:
                        throw new androidx.fragment.app.a0_2();
                }
            }
            case 7: {
                CompositeAdapter adapter = (CompositeAdapter) first;
                NetworkCallback callback = (NetworkCallback) second;
                NetworkResponse response = (NetworkResponse) third;
                NetworkCall call = (NetworkCall) adapter.secondary;
                // Cancellation is checked when the response is delivered, not when it arrived. A
                // call cancelled in between reports an IOException "Canceled" instead of the
                // response.
                if (call.call.isCanceled()) {
                    callback.onFailure(call, new IOException("Canceled"));
                } else {
                    callback.onResponse(call, response);
                }
                return;
            }
            case 8: {
                CompositeAdapter adapter = (CompositeAdapter) first;
                NetworkCallback callback = (NetworkCallback) second;
                Throwable throwable = (Throwable) third;
                // The failure is passed to the callback unchanged, together with the call held by
                // the adapter.
                callback.onFailure((NetworkCall) adapter.secondary, throwable);
                return;
            }
            case 9: {
                ActionGate gate = (ActionGate) first;
                Runnable whenEnabled = (Runnable) second;
                Runnable otherwise = (Runnable) third;
                // gate.enabled is read when the task runs, and exactly one of the two runnables
                // runs.
                if (gate.enabled) {
                    whenEnabled.run();
                } else {
                    otherwise.run();
                }
                return;
            }
            case 10: {
                ActionGate gate = (ActionGate) first;
                CameraRequest request = (CameraRequest) second;
                Completer completer = (Completer) third;
                try {
                    // Only a RuntimeException is passed to the completer. On success, the
                    // completer is set to null.
                    gate.handler.handle(request);
                    completer.set(null);
                } catch (RuntimeException e) {
                    completer.setException(e);
                }
                return;
            }
            case 11:
                ((android.support.v4.media.session.w_2) first).I((EntryData) second, (Map.Entry) third);
                return;
            case 12: {
                SurfaceViewImpl surfaceViewImpl = (SurfaceViewImpl) first;
                BindingInitializer binding = (BindingInitializer) second;
                SurfaceRequestInfo request = (SurfaceRequestInfo) third;
                SurfaceViewHelper surfaceViewHelper = surfaceViewImpl.helper;
                // The helper is reset before either branch, so no state from an earlier binding
                // remains.
                surfaceViewHelper.reset();
                // A release is pending, so this request is dropped. The new binding is cancelled,
                // its completer is completed with null, and the flag is cleared, so only one
                // request is dropped per pending release.
                if (surfaceViewHelper.pendingRelease) {
                    surfaceViewHelper.pendingRelease = false;
                    binding.cancel();
                    binding.completer.set(null);
                } else {
                    surfaceViewHelper.binding = binding;
                    surfaceViewHelper.info = request;
                    Size size = binding.size;
                    surfaceViewHelper.surfaceSize = size;
                    // sizeChanged is cleared whenever a new binding and size are recorded.
                    surfaceViewHelper.sizeChanged = false;
                    // The surface is not yet valid. The holder is asked for a surface of the
                    // requested size, and the binding stays stored until one exists.
                    if (!surfaceViewHelper.isSurfaceValid()) {
                        DimenUtils.warn("SurfaceViewImpl", "Wait for new Surface creation.");
                        surfaceViewHelper.parent.surfaceView.getHolder().setFixedSize(size.getWidth(), size.getHeight());
                    }
                }
                return;
            }
            case 13: {
                CaptureControl control = (CaptureControl) first;
                Executor executor = (Executor) second;
                CameraCallback callback = (CameraCallback) third;
                CallbackRegistry registry = control.callbackRegistry;
                ((HashSet) registry.callbacks).add(callback);
                ((ArrayMap) registry.executors).put(callback, executor);
                return;
            }
            case 14: {
                FocusMeteringController controller = (FocusMeteringController) first;
                Completer completer = (Completer) second;
                MeteringPoints points = (MeteringPoints) third;
                // When the camera is not active, the completer fails at once and no controller
                // state is touched.
                if (!controller.active) {
                    completer.setException(new CameraException("Camera is not active."));
                } else {
                    Rect cropRegion = ((CropRegionProvider) controller.control.zoomControl.cropRegion).getCropRegion();
                    Rational aspectRatio;
                    // The preview aspect ratio is preferred. Without one, the crop region's own
                    // ratio is used, so a 4000x3000 crop region gives 4/3.
                    if (controller.previewAspectRatio != null) {
                        aspectRatio = controller.previewAspectRatio;
                    } else {
                        Rect fullRegion = ((CropRegionProvider) controller.control.zoomControl.cropRegion).getCropRegion();
                        aspectRatio = new Rational(fullRegion.width(), fullRegion.height());
                    }
                    List afPoints = (List) points.afPoints;
                    // When the camera does not report CONTROL_MAX_REGIONS_AF, it counts as zero
                    // supported regions. The AE and AWB limits below are treated the same way.
                    Integer maxAf = (Integer) controller.control.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
                    List afRects = controller.toMeteringRectangles(afPoints, maxAf == null ? 0 : maxAf.intValue(), aspectRatio, cropRegion, 1);
                    List aePoints = (List) points.aePoints;
                    Integer maxAe = (Integer) controller.control.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
                    List aeRects = controller.toMeteringRectangles(aePoints, maxAe == null ? 0 : maxAe.intValue(), aspectRatio, cropRegion, 2);
                    List awbPoints = (List) points.awbPoints;
                    Integer maxAwb = (Integer) controller.control.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB);
                    List awbRects = controller.toMeteringRectangles(awbPoints, maxAwb == null ? 0 : maxAwb.intValue(), aspectRatio, cropRegion, 4);
                    // The request is rejected only when all three rectangle lists are empty. A
                    // request that gets AE rectangles but no AF rectangles still goes ahead.
                    if (afRects.isEmpty() && aeRects.isEmpty() && awbRects.isEmpty()) {
                        completer.setException(new IllegalArgumentException("None of the specified AF/AE/AWB MeteringPoints is supported on this camera."));
                    } else {
                        CaptureControl control = controller.control;
                        FocusResultListener previousListener = controller.resultListener;
                        ((HashSet) control.sessionCallback.callbacks).remove(previousListener);
                        // An earlier request that is still pending is failed with "Cancelled by
                        // another startFocusAndMetering()" before the new completer is stored.
                        // This way every completer is completed once and at most one is held as
                        // runningCompleter.
                        Completer running = controller.runningCompleter;
                        if (running != null) {
                            running.setException(new CameraException("Cancelled by another startFocusAndMetering()"));
                            controller.runningCompleter = null;
                        }
                        ((HashSet) controller.control.sessionCallback.callbacks).remove(null);
                        Future autoCancel = controller.autoCancelFuture;
                        if (autoCancel != null) {
                            autoCancel.cancel(true);
                            controller.autoCancelFuture = null;
                        }
                        controller.runningCompleter = completer;
                        MeteringRectangle[] empty = FocusMeteringController.EMPTY_RECTANGLES;
                        MeteringRectangle[] afArray = (MeteringRectangle[]) afRects.toArray(empty);
                        MeteringRectangle[] aeArray = (MeteringRectangle[]) aeRects.toArray(empty);
                        MeteringRectangle[] awbArray = (MeteringRectangle[]) awbRects.toArray(empty);
                        ScheduledExecutor executor = controller.executor;
                        CaptureControl sessionControl = controller.control;
                        FocusResultListener currentListener = controller.resultListener;
                        ((HashSet) sessionControl.sessionCallback.callbacks).remove(currentListener);
                        Future pendingAutoCancel = controller.autoCancelFuture;
                        if (pendingAutoCancel != null) {
                            pendingAutoCancel.cancel(true);
                            controller.autoCancelFuture = null;
                        }
                        Future timeout = controller.timeoutFuture;
                        if (timeout != null) {
                            timeout.cancel(true);
                            controller.timeoutFuture = null;
                        }
                        // The rectangle arrays are stored on the controller before the session is
                        // updated in either branch below.
                        controller.afRectangles = afArray;
                        controller.aeRectangles = aeArray;
                        controller.awbRectangles = awbArray;
                        long sessionUpdateId;
                        // An auto-focus trigger is sent only when there is at least one AF
                        // rectangle. Without one, focus is marked as completed straight away and
                        // afTriggered is cleared.
                        if (afArray.length > 0) {
                            controller.afTriggered = true;
                            controller.focusCompleted = false;
                            sessionUpdateId = sessionControl.updateSession();
                            // The trigger request is submitted only if the camera is still active.
                            // The session update above happens in either case.
                            if (controller.active) {
                                // Trigger auto focus with a single capture request
                                CaptureConfigBuilder builder = new CaptureConfigBuilder();
                                builder.template = controller.template;
                                builder.repeating = true;
                                MutableOptionsBuilder options = MutableOptionsBuilder.create();
                                CaptureRequest.Key<Integer> afTriggerKey = CaptureRequest.CONTROL_AF_TRIGGER;
                                // A CONTROL_AF_TRIGGER value of 1 is CONTROL_AF_TRIGGER_START in
                                // camera2.
                                Integer afTrigger = 1;
                                options.put(Camera2Options.keyOf(afTriggerKey), afTrigger);
                                CaptureRequest.Key<Integer> aeModeKey = CaptureRequest.CONTROL_AE_MODE;
                                // AE mode 1 is CONTROL_AE_MODE_ON. It passes through
                                // supportedAeMode, so the value actually sent depends on what the
                                // camera supports.
                                Integer aeMode = controller.control.supportedAeMode(1);
                                options.put(Camera2Options.keyOf(aeModeKey), aeMode);
                                builder.addOptions(new Camera2Options(OptionsSnapshot.from(options)));
                                builder.addCallback(new DefaultCaptureCallback());
                                controller.control.submitRequests(Collections.singletonList(builder.build()));
                            }
                        } else {
                            controller.afTriggered = false;
                            controller.focusCompleted = true;
                            sessionUpdateId = sessionControl.updateSession();
                        }
                        // The focus result is reset to 0 before the new listener is registered, so
                        // a result from an earlier request is not carried over.
                        controller.focusResult = 0;
                        // The result listener is told whether AF mode 1, CONTROL_AF_MODE_AUTO,
                        // comes back unchanged from supportedAfMode.
                        boolean afAutoMode = sessionControl.supportedAfMode(1) == 1;
                        controller.resultListener = new FocusResultListener(controller, afAutoMode, sessionUpdateId);
                        sessionControl.addResultListener(controller.resultListener);
                        // Each request gets a new sessionId, incremented before either scheduled
                        // runnable is built. Both the timeout runnable and the auto-cancel
                        // runnable capture this id.
                        long sessionId = controller.sessionId + 1L;
                        controller.sessionId = sessionId;
                        FocusTimeoutRunnable timeoutRunnable = new FocusTimeoutRunnable(controller, sessionId, 0);
                        TimeUnit unit = TimeUnit.MILLISECONDS;
                        // A 5000 ms timeout is always scheduled for the new request. The
                        // auto-cancel is scheduled only when autoCancelDurationMs is above zero,
                        // so zero or a negative value turns auto-cancel off.
                        controller.timeoutFuture = executor.schedule(timeoutRunnable, 5000L, unit);
                        long autoCancelMs = points.autoCancelDurationMs;
                        if (autoCancelMs > 0L) {
                            controller.autoCancelFuture = executor.schedule(new FocusTimeoutRunnable(controller, sessionId, 1), autoCancelMs, unit);
                        }
                    }
                }
                return;
            }
            case 15: {
                CameraEventDispatcher dispatcher = (CameraEventDispatcher) first;
                Completer completer = (Completer) second;
                ZoomSnapshot snapshot = (ZoomSnapshot) third;
                // When the camera is not active, zoom is reset and posted before the completer
                // fails. When it is active, the zoom is applied with the completer and then the
                // session is updated.
                if (!dispatcher.active) {
                    ZoomSnapshot resetSnapshot;
                    // The ratio is reset to 1.0 and the snapshot taken under the zoom state's
                    // lock, so the posted snapshot matches the reset value.
                    synchronized ((ZoomRatioState) dispatcher.zoomState) {
                        ((ZoomRatioState) dispatcher.zoomState).setRatio(1.0F);
                        resetSnapshot = ZoomSnapshot.copyOf((ZoomRatioState) dispatcher.zoomState);
                    }
                    dispatcher.postZoomState(resetSnapshot);
                    completer.setException(new CameraException("Camera is not active."));
                } else {
                    ((CropRegionProvider) dispatcher.cropRegion).applyZoom(snapshot.value, completer);
                    ((CaptureControl) dispatcher.control).updateSession();
                }
                return;
            }
            case 16: {
                SplitPanelController splitPanelController = (SplitPanelController) first;
                List imageViews = (List) second;
                ArrayList visibleFlags = (ArrayList) third;
                View root = splitPanelController.getBinding().root;
                // The root's width is halved in float, so a width of 1081 gives 540.5.
                float centerX = root.getWidth() / 2.0F;
                boolean showAny = false;
                if (!visibleFlags.isEmpty()) {
                    int size = visibleFlags.size();
                    for (int i = 0; i < size; i++) {
                        if ((Boolean) visibleFlags.get(i)) {
                            showAny = true;
                            break;
                        }
                    }
                }
                // At least one flag is true. Flagged views are made visible but transparent and
                // not clickable, and the rest are set to GONE. The slide-in runnable then animates
                // them in later, on the root view's queue.
                if (showAny) {
                    // Prepare the flagged views invisible, then slide them in
                    Iterator it = imageViews.iterator();
                    int i = 0;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int nextIndex = i + 1;
                        // The index is negative only after int overflow, which the counter guard
                        // reports.
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        ImageView imageView = (ImageView) next;
                        // Flags are read by the view's position, so visibleFlags must have at
                        // least as many entries as imageViews.
                        if ((Boolean) visibleFlags.get(i)) {
                            imageView.setVisibility(0);
                            imageView.setAlpha(0.0f);
                            imageView.setEnabled(false);
                            imageView.setClickable(false);
                        } else {
                            imageView.setVisibility(8);
                        }
                        i = nextIndex;
                    }
                    root.post(new StaggeredSlideInRunnable(imageViews, visibleFlags, centerX));
                    splitPanelController.updateAiViewsMargins();
                    return;
                }
                ArrayList shownViews = new ArrayList<>();
                Iterator it = imageViews.iterator();
                int i = 0;
                while (it.hasNext()) {
                    Object next = it.next();
                    int nextIndex = i + 1;
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    View view = (ImageView) next;
                    // A view counts as shown only when it is VISIBLE and its alpha is above zero.
                    if (view.getVisibility() == 0 && view.getAlpha() > 0.0f) {
                        shownViews.add(next);
                    }
                    i = nextIndex;
                }
                // Nothing is on screen, so every view is reset without animation: GONE,
                // transparent, untranslated and not clickable.
                if (shownViews.isEmpty()) {
                    Iterator resetIt = imageViews.iterator();
                    int j = 0;
                    while (resetIt.hasNext()) {
                        resetIt.next();
                        int nextIndex = j + 1;
                        if (j < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        Object element = imageViews.get(j);
                        Intrinsics.checkNotNullExpressionValue(element, "get(...)");
                        ImageView imageView = (ImageView) element;
                        imageView.setVisibility(8);
                        imageView.setAlpha(0.0f);
                        imageView.setTranslationX(0.0f);
                        imageView.setEnabled(false);
                        imageView.setClickable(false);
                        j = nextIndex;
                    }
                    return;
                }
                // Collapse the shown views towards the center and fade them out
                int shownCount = shownViews.size();
                for (int k = 0; k < shownCount; k++) {
                    ImageView imageView = (ImageView) shownViews.get(k);
                    float left = imageView.getLeft();
                    // The offset moves the view's center onto the root's center. With centerX 540,
                    // left 100 and width 200, the offset is 540 - (100 + 100) = 340.
                    float offset = centerX - (imageView.getWidth() / 2.0f + left);
                    // The collapse and fade take 150 ms. The end action runs only after the
                    // animation finishes.
                    imageView.animate().translationX(offset).alpha(0.0f).setDuration(150L)
                            .setInterpolator(new DecelerateInterpolator())
                            .withEndAction(new ViewVisibilityRunnable(imageView, 0))
                            .start();
                }
                ArrayList hiddenViews = new ArrayList<>();
                Iterator hiddenIt = imageViews.iterator();
                while (hiddenIt.hasNext()) {
                    Object next = hiddenIt.next();
                    // Views that are INVISIBLE or GONE are forced to GONE. Views that are VISIBLE
                    // with alpha 0 are in neither list and are left as they are.
                    if (((ImageView) next).getVisibility() != 0) {
                        hiddenViews.add(next);
                    }
                }
                int hiddenCount = hiddenViews.size();
                for (int k = 0; k < hiddenCount; k++) {
                    ImageView imageView = (ImageView) hiddenViews.get(k);
                    imageView.setVisibility(8);
                    imageView.setEnabled(false);
                    imageView.setClickable(false);
                }
                splitPanelController.updateAiViewsMargins();
                return;
            }
            case 17: {
                ResolveTask task = (ResolveTask) first;
                ItemSource source = (ItemSource) second;
                Item item = (Item) third;
                EventCollector collector = task.collector;
                ItemList list = source.toList();
                QueueTracker tracker = collector.queueTracker;
                PlayerHandle player = collector.player;
                // getClass() is used only as a null check here. It throws NullPointerException if
                // the player or the tracker is null.
                player.getClass();
                tracker.getClass();
                tracker.periods = Items.copyOf(list);
                // firstPeriod and selectedPeriod are replaced only for a non-empty list. An empty
                // list keeps their previous values while periods becomes empty.
                if (!list.isEmpty()) {
                    tracker.firstPeriod = (Item) list.get(0);
                    // The item is null-checked only when the list has entries.
                    item.getClass();
                    tracker.selectedPeriod = item;
                }
                // The current period is looked up only when none is set yet. An existing current
                // period survives a new list.
                if ((Item) tracker.currentPeriod == null) {
                    tracker.currentPeriod = QueueTracker.findCurrent(player, (Items) tracker.periods, (Item) tracker.firstPeriod, (PeriodInfo) tracker.period);
                }
                // The tracker is updated from the player's timeline after all periods are
                // assigned.
                tracker.update(((PlayerCore) player).getTimeline());
                return;
            }
            case 18: {
                ListenerEntry entry = (ListenerEntry) first;
                Pair pair = (Pair) second;
                ResponseCallback callback = (ResponseCallback) third;
                ((EventCollector) ((ListenerHolder) entry.holder).listener).onEvent((Integer) pair.first, (Item) pair.second, callback);
                return;
            }
            case 19: {
                Context context = (Context) first;
                String path = (String) second;
                ImageInfoCallback imageInfoCallback = (ImageInfoCallback) third;
                // The image size is read and scaled on this thread. Only the result is posted to
                // the viewer's handler.
                int[] sizes = ContentUtils.getImageSize(context, path);
                int[] resizedSizes = ContentUtils.calculateScaledSize(sizes[0], sizes[1]);
                ImageViewerHolder.handler.post(new com.flyjingfish.openimagelib.photoview.c_2(context, imageInfoCallback, path, resizedSizes, 3));
                return;
            }
            case 20: {
                Context context = (Context) first;
                String path = (String) second;
                ImageViewerCallback imageViewerCallback = (ImageViewerCallback) third;
                // This matches kind 19, but posts through the shared viewer's handler with a
                // different callback type.
                int[] sizes = ContentUtils.getImageSize(context, path);
                int[] resizedSizes = ContentUtils.calculateScaledSize(sizes[0], sizes[1]);
                SharedImageViewer.handler.post(new com.flyjingfish.openimagelib.photoview.c_2(context, imageViewerCallback, path, resizedSizes, 4));
                return;
            }
            case 21: {
                PreviewFragment previewFragment = (PreviewFragment) first;
                Drawable drawable = (Drawable) second;
                String str = (String) third;
                previewFragment.imageView.setImageDrawable(drawable);
                previewFragment.imageView.setImageFilePath(str);
                int intrinsicWidth = drawable.getIntrinsicWidth();
                int intrinsicHeight = drawable.getIntrinsicHeight();
                // In the animated path, bounds are adjusted from the drawable's intrinsic size. A
                // drawable without an intrinsic size reports -1 for both.
                if (previewFragment.shouldAnimate) {
                    previewFragment.adjustBounds(intrinsicWidth, intrinsicHeight, true);
                    ImageStateCallback immediateSetupCallback = new ImageStateCallback(previewFragment, 5);
                    // Until the fragment is ready, the setup callback waits for the view model's
                    // live data. The observer is tied to the view lifecycle owner.
                    if (!previewFragment.ready) {
                        previewFragment.viewModel.liveData.observe(previewFragment.getViewLifecycleOwner(), new ObserverWrapper(previewFragment, immediateSetupCallback));
                    } else {
                        immediateSetupCallback.invoke(Boolean.TRUE);
                    }
                    boolean ready = previewFragment.ready;
                    AnimatorSet animator;
                    // When ready and an animator exists, the animator is started. When not ready,
                    // the placeholder is hidden and the image shown at once. When ready but no
                    // animator exists, waiting is set instead.
                    if (ready && (animator = previewFragment.animator) != null) {
                        animator.start();
                    } else if (!ready) {
                        previewFragment.placeholderView.setVisibility(View.GONE);
                        previewFragment.placeholderView.setAlpha(0.0f);
                        previewFragment.imageView.setAlpha(1.0f);
                        previewFragment.waiting = false;
                    } else {
                        previewFragment.waiting = true;
                    }
                } else {
                    ImageStateCallback immediateSetupCallback2 = new ImageStateCallback(previewFragment, 6);
                    // In the non-animated path, setup is deferred only when the image is still
                    // transparent, scaled CENTER_INSIDE or CENTER, and the fragment is not ready.
                    // Every other case runs the callback now with the current ready flag.
                    if (previewFragment.imageView.getAlpha() == 0.0f && ((previewFragment.scale == ImageScale.CENTER_INSIDE || previewFragment.scale == ImageScale.CENTER) && !previewFragment.ready)) {
                        previewFragment.viewModel.liveData.observe(previewFragment.getViewLifecycleOwner(), new ObserverWrapper(previewFragment, immediateSetupCallback2));
                    } else {
                        immediateSetupCallback2.invoke(previewFragment.ready);
                    }
                }
                // Both load flags are set and the source's key is recorded in the shared registry,
                // whichever branch ran above.
                previewFragment.drawn = true;
                previewFragment.loadComplete = true;
                LoadStateRegistry registry = LoadStateRegistry.getInstance();
                String key = previewFragment.source.holder.getKey();
                registry.flags.put(key, Boolean.TRUE);
                return;
            }
            // Every kind not handled above ends here, so an unknown kind is treated as a finished
            // preview load.
            default: {
                PreviewCompleteTask previewCompleteTask = (PreviewCompleteTask) first;
                Drawable drawable = (Drawable) second;
                String str = (String) third;
                PreviewFragment previewFragment = previewCompleteTask.fragment;
                previewFragment.imageView.setImageDrawable(drawable);
                previewFragment.imageView.setImageFilePath(str);
                // The progress view is hidden and placeholderShown is cleared before the same load
                // flags and registry entry are set as in the kind 21 path.
                previewFragment.progressView.setVisibility(View.GONE);
                previewFragment.placeholderShown = false;
                previewFragment.drawn = true;
                previewFragment.loadComplete = true;
                LoadStateRegistry registry = LoadStateRegistry.getInstance();
                String key = previewFragment.source.holder.getKey();
                registry.flags.put(key, Boolean.TRUE);
                return;
            }
        }
    }
}
