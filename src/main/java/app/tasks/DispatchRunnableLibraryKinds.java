/*
 * Runs one small task chosen by kind; each task takes up to three operands. The constructor stores
 * the operands as first, second and third, and run casts them to the types that kind expects. A
 * kind given operands of other types fails with a ClassCastException only when run is called. The
 * instance holds no state beyond its four final fields, so it can run more than once. Its effects
 * all land on the objects it was given: camera controllers, surface helpers, queue trackers,
 * preview fragments and completers. Any kind without its own case, such as 6, 16 or 20, falls to
 * the default, which finishes a preview load.
 */
package app.tasks;

import analytics.EventCollector;
import android.animation.AnimatorSet;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.util.ArrayMap;
import android.util.Pair;
import android.util.Rational;
import android.util.Size;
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
import collect.ItemList;
import collect.ItemSource;
import collect.Items;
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
import scale.ImageScale;
import startup.EmojiLoader;
import state.ZoomSnapshot;
import viewer.ImageInfoCallback;
import viewer.ImageViewerHolder;
import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The kinds of DispatchRunnable that copy library internals and that nothing in the project creates,
 * kept apart from app/tasks/DispatchRunnable.java as they stood: EmojiCompat's font loader (kind 0),
 * CameraX's camera controls, surface and LiveData tasks (1, 2, 9 to 15), the Tencent COS trackers (3, 4),
 * a JS bridge's request handler (5), Retrofit's executor callbacks (7, 8), the media session's queue
 * (11), an event collector's tasks (17, 18) and the image viewer's size and preview tasks (19, 21 and
 * the rest). They reach members that the real libraries keep private; the libraries themselves are in
 * the build. This class stays out of the build.
 */
final class DispatchRunnableLibraryKinds implements Runnable {
    /**
     * Selects the branch of run; it is fixed at construction, so one instance always does the same
     * task.
     */
    public final int kind;
    /**
     * The first operand, usually the object the task acts on; its type depends on kind.
     */
    public final Object first;
    /**
     * The second operand; for most kinds this is a callback, a completer or the payload.
     */
    public final Object second;
    /**
     * The third operand; which type it must be is set by the case for kind.
     */
    public final Object third;

    /**
     * The kind comes last here even though run reads it first, so callers pass the three operands
     * in order and then the kind.
     */
    DispatchRunnableLibraryKinds(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Runs on whichever thread or executor the instance was posted to; no case switches threads
     * itself except 1, 12's holder resize and 19's handler post.
     */
    @Override
    public final void run() {
        // Unlisted kinds do not fail; they reach the default branch and are treated as a finished
        // preview load.
        switch (kind) {
            // Both a missing font provider and any failure while loading, including one thrown by
            // load itself, reach the same catch. There the callback hears of it and the executor
            // is shut down.
            case 0: {
                EmojiLoader loader = (EmojiLoader) first;
                LoaderCallback callback = (LoaderCallback) second;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) third;
                try {
                    // A null config means the device offers no provider. The throw that follows is
                    // caught just below, so the caller sees it through onFailed rather than as a
                    // crash.
                    FontConfig config = ContentUtils.findFontProvider((Context) loader.context);
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontMetadataLoader metadataLoader = (FontMetadataLoader) config.metadataLoader;
                    // The executor is set under the loader's lock so that a load already running
                    // on another thread sees either the old or the new executor, never a
                    // half-written field.
                    synchronized (metadataLoader.lock) {
                        metadataLoader.executor = executor;
                    }
                    ((MetadataLoader) config.metadataLoader).load(new LoaderCallbackAdapter(callback, executor));
                } catch (Throwable t) {
                    // Reports the failure first, then shuts the pool down so its threads do not
                    // outlive a load that can no longer finish.
                    callback.onFailed(t);
                    executor.shutdown();
                }
                return;
            }
            // Only wraps and hands off: the callback and completer travel together in an
            // ActionCallback, and the real work runs later on the task executor.
            case 1: {
                TaskExecutor taskExecutor = (TaskExecutor) first;
                ResultCallback callback = (ResultCallback) second;
                Completer completer = (Completer) third;
                ActionCallback func = new ActionCallback(callback, 5, completer);
                taskExecutor.execute(func);
                return;
            }
            // The local fragment is optional; when it is null the first call is skipped, while
            // other is passed on in every case.
            case 2: {
                CompositeAdapter adapter = (CompositeAdapter) first;
                NoteDetailFragment local = (NoteDetailFragment) second;
                NoteDetailFragment other = (NoteDetailFragment) third;
                androidx.lifecycle.b0_2 liveData = (androidx.lifecycle.d0_2) adapter.primary;
                if (local != null) {
                    liveData.i(local);
                }
                liveData.f(other);
                return;
            }
            // Kinds 3 and 4 pass the tag and the map through unchanged to the matching service's
            // static a.
            case 3:
                BeaconTrackService.a((BeaconTrackService) first, (String) second, (Map) third);
                return;
            case 4:
                ClsTrackService.a((ClsTrackService) first, (String) second, (Map) third);
                return;
            // Hands the request's key and value to the handler along with the callback, which the
            // handler answers when it is done.
            case 5: {
                RequestData data = (RequestData) first;
                Object handler = second;
                ResponseCallback callback = (ResponseCallback) third;
                ((RequestHandler) handler).handle(data.key, data.value, callback);
                return;
            }
            // A call cancelled after the response came back still reports a failure with
            // IOException("Canceled"), so a cancelled caller never receives a late success.
            case 7: {
                CompositeAdapter adapter = (CompositeAdapter) first;
                NetworkCallback callback = (NetworkCallback) second;
                NetworkResponse response = (NetworkResponse) third;
                NetworkCall call = (NetworkCall) adapter.secondary;
                if (call.call.isCanceled()) {
                    callback.onFailure(call, new IOException("Canceled"));
                } else {
                    callback.onResponse(call, response);
                }
                return;
            }
            // The failure path needs no cancel check: the call stored in the adapter and the
            // throwable go straight to onFailure.
            case 8: {
                CompositeAdapter adapter = (CompositeAdapter) first;
                NetworkCallback callback = (NetworkCallback) second;
                Throwable throwable = (Throwable) third;
                callback.onFailure((NetworkCall) adapter.secondary, throwable);
                return;
            }
            // Exactly one of the two runnables runs, picked by the gate's flag at the moment this
            // task runs, not when it was posted.
            case 9: {
                ActionGate gate = (ActionGate) first;
                Runnable whenEnabled = (Runnable) second;
                Runnable otherwise = (Runnable) third;
                if (gate.enabled) {
                    whenEnabled.run();
                } else {
                    otherwise.run();
                }
                return;
            }
            // A handler that returns normally completes the future with null. A RuntimeException
            // fails the future instead, but an Error is not caught and escapes run.
            case 10: {
                ActionGate gate = (ActionGate) first;
                CameraRequest request = (CameraRequest) second;
                Completer completer = (Completer) third;
                try {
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
            // Each new surface request first resets the helper. If a release was pending, the new
            // binding is cancelled and completed at once instead of being kept.
            case 12: {
                SurfaceViewImpl surfaceViewImpl = (SurfaceViewImpl) first;
                BindingInitializer binding = (BindingInitializer) second;
                SurfaceRequestInfo request = (SurfaceRequestInfo) third;
                SurfaceViewHelper surfaceViewHelper = surfaceViewImpl.helper;
                surfaceViewHelper.reset();
                if (surfaceViewHelper.pendingRelease) {
                    surfaceViewHelper.pendingRelease = false;
                    binding.cancel();
                    binding.completer.set(null);
                } else {
                    surfaceViewHelper.binding = binding;
                    surfaceViewHelper.info = request;
                    Size size = binding.size;
                    // The size is kept with the binding and sizeChanged cleared, so the next
                    // surface change is compared against this request's size.
                    surfaceViewHelper.surfaceSize = size;
                    surfaceViewHelper.sizeChanged = false;
                    // Without a valid surface yet, the holder is asked for one of the requested
                    // size, for example 1920 by 1080, and the binding waits until it arrives.
                    if (!surfaceViewHelper.isSurfaceValid()) {
                        DimenUtils.warn("SurfaceViewImpl", "Wait for new Surface creation.");
                        surfaceViewHelper.parent.surfaceView.getHolder().setFixedSize(size.getWidth(), size.getHeight());
                    }
                }
                return;
            }
            // Registers the callback and the executor it must be called on. The set ignores a
            // second add of the same callback, while the map put replaces its executor.
            case 13: {
                CaptureControl control = (CaptureControl) first;
                Executor executor = (Executor) second;
                CameraCallback callback = (CameraCallback) third;
                CallbackRegistry registry = control.callbackRegistry;
                ((HashSet) registry.callbacks).add(callback);
                ((ArrayMap) registry.executors).put(callback, executor);
                return;
            }
            // Starting a new focus and metering run while the camera is inactive fails the
            // completer at once and changes nothing else.
            case 14: {
                FocusMeteringController controller = (FocusMeteringController) first;
                Completer completer = (Completer) second;
                MeteringPoints points = (MeteringPoints) third;
                if (!controller.active) {
                    completer.setException(new CameraException("Camera is not active."));
                } else {
                    Rect cropRegion = ((CropRegionProvider) controller.control.zoomControl.cropRegion).getCropRegion();
                    Rational aspectRatio;
                    // Without a preview aspect ratio, the crop region's own shape is used; a 4000
                    // by 3000 region gives 4000/3000.
                    if (controller.previewAspectRatio != null) {
                        aspectRatio = controller.previewAspectRatio;
                    } else {
                        Rect fullRegion = ((CropRegionProvider) controller.control.zoomControl.cropRegion).getCropRegion();
                        aspectRatio = new Rational(fullRegion.width(), fullRegion.height());
                    }
                    List afPoints = (List) points.afPoints;
                    // A camera that does not report its maximum region count is treated as
                    // allowing zero regions of that kind.
                    Integer maxAf = (Integer) controller.control.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
                    List afRects = controller.toMeteringRectangles(afPoints, maxAf == null ? 0 : maxAf.intValue(), aspectRatio, cropRegion, 1);
                    List aePoints = (List) points.aePoints;
                    Integer maxAe = (Integer) controller.control.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
                    List aeRects = controller.toMeteringRectangles(aePoints, maxAe == null ? 0 : maxAe.intValue(), aspectRatio, cropRegion, 2);
                    List awbPoints = (List) points.awbPoints;
                    Integer maxAwb = (Integer) controller.control.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB);
                    List awbRects = controller.toMeteringRectangles(awbPoints, maxAwb == null ? 0 : maxAwb.intValue(), aspectRatio, cropRegion, 4);
                    // When no point survives conversion for any of the three kinds, the request
                    // fails with IllegalArgumentException and the previous run is left untouched.
                    if (afRects.isEmpty() && aeRects.isEmpty() && awbRects.isEmpty()) {
                        completer.setException(new IllegalArgumentException("None of the specified AF/AE/AWB MeteringPoints is supported on this camera."));
                    } else {
                        CaptureControl control = controller.control;
                        FocusResultListener previousListener = controller.resultListener;
                        ((HashSet) control.sessionCallback.callbacks).remove(previousListener);
                        // A run still in progress is failed with "Cancelled by another
                        // startFocusAndMetering()" before the new completer takes its place, so
                        // each completer gets exactly one outcome.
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
                        // Passing a shared empty array to toArray sizes each result from its list,
                        // so an empty list yields a zero-length array rather than null.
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
                        // Any timeout left from an earlier run is cancelled before the new one is
                        // scheduled.
                        Future timeout = controller.timeoutFuture;
                        if (timeout != null) {
                            timeout.cancel(true);
                            controller.timeoutFuture = null;
                        }
                        controller.afRectangles = afArray;
                        controller.aeRectangles = aeArray;
                        controller.awbRectangles = awbArray;
                        long sessionUpdateId;
                        // With autofocus regions, focus is marked not yet complete and a trigger
                        // request is sent. Without them, focus counts as complete at once and only
                        // the session is updated.
                        if (afArray.length > 0) {
                            controller.afTriggered = true;
                            controller.focusCompleted = false;
                            sessionUpdateId = sessionControl.updateSession();
                            // The trigger is sent only while the controller is active; otherwise
                            // the regions are stored but no capture request is submitted.
                            if (controller.active) {
                                // Trigger auto focus with a single capture request
                                CaptureConfigBuilder builder = new CaptureConfigBuilder();
                                builder.template = controller.template;
                                builder.repeating = true;
                                MutableOptionsBuilder options = MutableOptionsBuilder.create();
                                CaptureRequest.Key<Integer> afTriggerKey = CaptureRequest.CONTROL_AF_TRIGGER;
                                Integer afTrigger = 1;
                                options.put(Camera2Options.keyOf(afTriggerKey), afTrigger);
                                CaptureRequest.Key<Integer> aeModeKey = CaptureRequest.CONTROL_AE_MODE;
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
                        // The result listener is built with the session update id just taken, so
                        // it can relate incoming results to this update.
                        controller.focusResult = 0;
                        boolean afAutoMode = sessionControl.supportedAfMode(1) == 1;
                        controller.resultListener = new FocusResultListener(controller, afAutoMode, sessionUpdateId);
                        sessionControl.addResultListener(controller.resultListener);
                        // The incremented id is given to both scheduled runnables, tying them to
                        // this run rather than to an earlier one.
                        long sessionId = controller.sessionId + 1L;
                        controller.sessionId = sessionId;
                        FocusTimeoutRunnable timeoutRunnable = new FocusTimeoutRunnable(controller, sessionId, 0);
                        TimeUnit unit = TimeUnit.MILLISECONDS;
                        // Every run gets a 5000 ms timeout. An auto-cancel is added only for a
                        // positive duration, so 0 or a negative value leaves focus held.
                        controller.timeoutFuture = executor.schedule(timeoutRunnable, 5000L, unit);
                        long autoCancelMs = points.autoCancelDurationMs;
                        if (autoCancelMs > 0L) {
                            controller.autoCancelFuture = executor.schedule(new FocusTimeoutRunnable(controller, sessionId, 1), autoCancelMs, unit);
                        }
                    }
                }
                return;
            }
            // When the camera is inactive, the zoom ratio is reset to 1.0 and the future fails.
            // The snapshot is taken inside the same lock as the reset, so the posted state matches
            // it.
            case 15: {
                CameraEventDispatcher dispatcher = (CameraEventDispatcher) first;
                Completer completer = (Completer) second;
                ZoomSnapshot snapshot = (ZoomSnapshot) third;
                if (!dispatcher.active) {
                    ZoomSnapshot resetSnapshot;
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
            // Refreshes the queue tracker from a new item list, then from the player's current
            // timeline.
            case 17: {
                ResolveTask task = (ResolveTask) first;
                ItemSource source = (ItemSource) second;
                Item item = (Item) third;
                EventCollector collector = task.collector;
                ItemList list = source.toList();
                QueueTracker tracker = collector.queueTracker;
                PlayerHandle player = collector.player;
                // The getClass calls here and on item are null checks: a null operand throws
                // NullPointerException before the tracker is changed.
                player.getClass();
                tracker.getClass();
                tracker.periods = Items.copyOf(list);
                // An empty list leaves the first and selected periods as they were; only periods
                // is replaced.
                if (!list.isEmpty()) {
                    tracker.firstPeriod = (Item) list.get(0);
                    item.getClass();
                    tracker.selectedPeriod = item;
                }
                // The current period is looked up only when none is set yet, so a period already
                // chosen survives the refresh.
                if ((Item) tracker.currentPeriod == null) {
                    tracker.currentPeriod = QueueTracker.findCurrent(player, (Items) tracker.periods, (Item) tracker.firstPeriod, (PeriodInfo) tracker.period);
                }
                tracker.update(((PlayerCore) player).getTimeline());
                return;
            }
            // Unpacks the pair as event id and item and hands both to the collector, with the
            // callback, through the entry's listener holder.
            case 18: {
                ListenerEntry entry = (ListenerEntry) first;
                Pair pair = (Pair) second;
                ResponseCallback callback = (ResponseCallback) third;
                ((EventCollector) ((ListenerHolder) entry.holder).listener).onEvent((Integer) pair.first, (Item) pair.second, callback);
                return;
            }
            // The size is read and scaled on the running thread. Only the result is posted through
            // the viewer's shared handler, as a kind 3 task.
            case 19: {
                Context context = (Context) first;
                String path = (String) second;
                ImageInfoCallback imageInfoCallback = (ImageInfoCallback) third;
                int[] sizes = ContentUtils.getImageSize(context, path);
                // The first two entries of the read size are passed on as width and height to the
                // scaler.
                int[] resizedSizes = ContentUtils.calculateScaledSize(sizes[0], sizes[1]);
                ImageViewerHolder.handler.post(new com.flyjingfish.openimagelib.photoview.c_2(context, imageInfoCallback, path, resizedSizes, 3));
                return;
            }
            case 21: {
                PreviewFragment previewFragment = (PreviewFragment) first;
                Drawable drawable = (Drawable) second;
                String str = (String) third;
                previewFragment.imageView.setImageDrawable(drawable);
                previewFragment.imageView.setImageFilePath(str);
                // These are read after setting the drawable; a drawable without an intrinsic size
                // reports -1 for either.
                int intrinsicWidth = drawable.getIntrinsicWidth();
                int intrinsicHeight = drawable.getIntrinsicHeight();
                // On the animated path, bounds are fitted to the drawable before the setup
                // callback runs. When the fragment is not ready, the callback waits for the view
                // model's live data, observed only for the view's lifetime.
                if (previewFragment.shouldAnimate) {
                    previewFragment.adjustBounds(intrinsicWidth, intrinsicHeight, true);
                    ImageStateCallback immediateSetupCallback = new ImageStateCallback(previewFragment, 5);
                    if (!previewFragment.ready) {
                        previewFragment.viewModel.liveData.observe(previewFragment.getViewLifecycleOwner(), new ObserverWrapper(previewFragment, immediateSetupCallback));
                    } else {
                        immediateSetupCallback.invoke(Boolean.TRUE);
                    }
                    boolean ready = previewFragment.ready;
                    AnimatorSet animator;
                    // Ready with an animator starts it. Not ready shows the image at once and
                    // hides the placeholder. Ready without an animator marks the fragment as
                    // waiting.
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
                    // A still-hidden image under CENTER or CENTER_INSIDE that is not yet ready
                    // waits for the live data; any other case runs the setup callback now with the
                    // current ready flag.
                    if (previewFragment.imageView.getAlpha() == 0.0f && ((previewFragment.scale == ImageScale.CENTER_INSIDE || previewFragment.scale == ImageScale.CENTER) && !previewFragment.ready)) {
                        previewFragment.viewModel.liveData.observe(previewFragment.getViewLifecycleOwner(), new ObserverWrapper(previewFragment, immediateSetupCallback2));
                    } else {
                        immediateSetupCallback2.invoke(previewFragment.ready);
                    }
                }
                // Both flags are set on every path of this kind, and the source's key is marked
                // true in the shared registry so that later lookups by that key find the load
                // finished.
                previewFragment.drawn = true;
                previewFragment.loadComplete = true;
                LoadStateRegistry registry = LoadStateRegistry.getInstance();
                String key = previewFragment.source.holder.getKey();
                registry.flags.put(key, Boolean.TRUE);
                return;
            }
            // Finishes a load without the animation logic: sets the image, hides the progress view
            // and marks the placeholder gone. It then records the same completion flags and
            // registry entry as kind 21.
            default: {
                PreviewCompleteTask previewCompleteTask = (PreviewCompleteTask) first;
                Drawable drawable = (Drawable) second;
                String str = (String) third;
                PreviewFragment previewFragment = previewCompleteTask.fragment;
                previewFragment.imageView.setImageDrawable(drawable);
                previewFragment.imageView.setImageFilePath(str);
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
