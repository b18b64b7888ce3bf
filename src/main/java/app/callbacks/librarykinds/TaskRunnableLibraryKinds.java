/*
 * Runs one deferred step chosen by `kind`, casting `first` and `second` to the types that step
 * expects. The steps cover camera surface termination and set-up, a list timeout, camera state
 * changes that drive a stream-state pipeline, media seek info, export, font and URL result
 * delivery, GL surface processor outputs, and capture callback registration. The three fields are
 * final and set in the constructor, so run() may be called more than once with the same inputs.
 * Pairing a kind with the wrong object types shows up only as a ClassCastException inside run().
 * Several steps call GL-thread checks or block on futures, so the executor that runs the task
 * matters.
 */
package app.callbacks.librarykinds;

import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import androidx.camera.view.PreviewView;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import app.adapter2.DelegatingCallback;
import app.analytics.AnalyticsDispatcher;
import app.analytics.AnalyticsEventTime;
import app.camera.CameraInfoSource;
import app.camera.CameraLifecycleState;
import app.camera.CameraStateChange;
import app.camera.CaptureEventCallback;
import app.camera.CaptureResultInfo;
import app.camera.DeferredSurface;
import app.camera.ImageAvailableCallback;
import app.camera.ObserverEntry;
import app.camera.PendingOperation;
import app.common.Platform;
import app.common.ValueHolder;
import app.concurrent.Completer;
import app.consumer.EventConsumer;
import app.consumers.ResultSink;
import app.events.EventAction;
import app.execution.SerialTaskQueue;
import app.executor.SameThreadExecutor;
import app.executor.SerialExecutor;
import app.export.ExportFailure;
import app.export.ExportListener;
import app.export.ExportProgress;
import app.extractor.SeekPoints;
import app.extractor.UnseekablePoints;
import app.failures.ImportViewUtils;
import app.fonts.FontCallback;
import app.functions.Action0;
import app.futures.CallbackRunner;
import app.futures.ChainedFuture;
import app.futures.CombinedFuture;
import app.futures.FutureChains;
import app.futures.TransformedFuture;
import app.imaging.ImagingTask;
import app.listeners.ResultListener;
import app.loading.ImageLoader;
import app.media.MediaPeriodKey;
import app.media.ProgressivePeriod;
import app.mediacommon.VideoDimensions;
import app.player.DecoderStats;
import app.player.PlayerComponentListener;
import app.player.PlayerCore;
import app.player.VideoSizeEvent;
import app.preview.CallbackRegistry;
import app.preview.PreviewSurfaceHolder;
import app.preview.StreamState;
import app.preview.StreamStateFunction;
import app.processing.GlRenderer;
import app.processing.GlSurfaceProcessor;
import app.processing.ProcessorOutput;
import app.processing.SurfaceReleaseTask;
import app.session.CaptureControl;
import app.session.SessionUpdateResolver;
import app.shared.CompositeAdapter;
import app.util.ListUtils;
import app.video.VideoEventDispatcher;
import app.viewhost.CollectionInfoFactory;
import eventdispatch.StreamStateObserver;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The kinds of app/callbacks/TaskRunnable.java that copy library internals (CameraX's image readers,
 * surfaces, capture and camera-state callbacks, ExoPlayer's players and analytics, the emoji and font
 * loaders and the other constructors' types), kept apart as they stood. Nothing in the project
 * creates them except other copies of those libraries; they reach members that the real libraries
 * keep private, and the libraries themselves are in the build. A second copy of the class, in a
 * package of its own so that it does not clash with the class in the build: it stays out of the
 * build.
 */
final class TaskRunnable {
    /**
     * Selects the branch in run(); any value without its own case goes to the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Arguments arrive as target, kind, extra: target is stored as `first` and extra as `second`.
     */
    public TaskRunnable(Object target, int kind, Object extra) {
        this.kind = kind;
        this.first = target;
        this.second = extra;
    }

    public final void run() {
        int kind = this.kind;
        // Used as the non-live dataType in case 8 and as ImagingTask's int argument in case 19.
        int normalState = 1;
        switch (kind) {
            case 0:
            {
                ImageQueue processor = (ImageQueue) first;
                ImageAvailableCallback callback = (ImageAvailableCallback) second;
                // Calling getClass() on a null processor throws NullPointerException here, before
                // the callback is reached.
                processor.getClass();
                callback.onImageAvailable(processor);
                return;
            }

            case 1:
            {
                // The new item is always released. The previous one is optional and released only
                // when present.
                Releasable item = (Releasable) first;
                Releasable old = (Releasable) second;
                item.release();
                if (old != null) {
                    old.release();
                }
                return;
            }
            case 2:
            {
                ImageMetadataReader holder = (ImageMetadataReader) first;
                ImageAvailableCallback callback = (ImageAvailableCallback) second;
                // Same null check as case 0, here for the metadata reader.
                holder.getClass();
                callback.onImageAvailable(holder);
                return;
            }
            case 3:
            {
                var listener = (SurfaceRequestHandler) first;
                BindingInitializer initializer = (BindingInitializer) second;
                listener.onSurfaceRequested(initializer);
                return;
            }

            case 4:
            {
                DeferredSurface surface = (DeferredSurface) first;
                String stackTrace = (String) second;
                try {
                    // Blocks until the surface's termination future completes, so this kind must
                    // not run on a thread that cannot wait.
                    surface.terminationFuture.get();

                    // usedCount and totalCount are static, shared across every DeferredSurface.
                    // The log shows the live count after this one ends and the total ever made.
                    int count = DeferredSurface.usedCount.decrementAndGet();
                    int totalAttempts = DeferredSurface.totalCount.get();

                    surface.logCounts("Surface terminated", count, totalAttempts);
                    return;
                } catch (Exception ex) {
                    // Logs the stack trace captured when the task was made, so the report points
                    // at where the surface came from.
                    EntrySource.logWarning("DeferrableSurface", "Unexpected surface termination for " + surface + "\nStack Trace:\n" + stackTrace);

                    Object lock = surface.lock;
                    // `closed` and `useCount` are read under the surface lock so the message shows
                    // one consistent snapshot. The thrown exception keeps the original failure as
                    // its cause.
                    synchronized (lock) {
                        Boolean closed = surface.closed;

                        String message = String.format(
                            "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                            surface, closed, surface.useCount
                        );
                        throw new IllegalArgumentException(message, ex);
                    }
                }
            }
            case 5:
            {
                CombinedFuture futureTask = (CombinedFuture) first;
                Completer callback = (Completer) second;
                // The completer is failed before the future is cancelled, so waiters see the
                // TimeoutException. If the future is already done, nothing happens.
                if (!futureTask.isDone()) {
                    TimeoutException timeout = new TimeoutException("Cannot complete surfaceList within 5000");
                    callback.setException(timeout);
                    futureTask.cancel(true);
                }
                return;
            }
            case 6:
            {
                CompositeAdapter adapter = (CompositeAdapter) first;
                ObserverEntry state = (ObserverEntry) second;

                androidx.lifecycle.d0_2 liveData = (androidx.lifecycle.d0_2) adapter.primary;
                liveData.i(state);
                return;
            }
            case 7:
            {

                // Changes arriving after the entry is deactivated are dropped.
                ObserverEntry cameraCoordinator = (ObserverEntry) first;
                CameraStateChange sessionStateChange = (CameraStateChange) second;

                AtomicBoolean active = cameraCoordinator.active;
                if (!active.get()) {
                    return;
                }

                sessionStateChange.getClass();
                StreamStateObserver pipeline = cameraCoordinator.observer;
                CameraLifecycleState newState = sessionStateChange.state;

                // Closing, closed, releasing and released all put the pipeline in IDLE. If an
                // update chain is pending, its flow future is cancelled without interrupting, and
                // the updating flag is cleared so a later open can start over.
                if (newState == CameraLifecycleState.CLOSING || newState == CameraLifecycleState.CLOSED || newState == CameraLifecycleState.RELEASING || newState == CameraLifecycleState.RELEASED){
                    pipeline.updateState(StreamState.IDLE);
                    if (pipeline.updating){
                        pipeline.updating = false;
                        ChainedFuture initFuture = (ChainedFuture) pipeline.flowFuture;
                        if (initFuture != null){
                            initFuture.cancel(false);
                            pipeline.flowFuture = null;
                        }
                    }
                    return;
                }
                // Opening states start a new chain only when none is pending. Other states, or
                // opening states while updating, change nothing.
                if ((newState == CameraLifecycleState.OPENING || newState == CameraLifecycleState.OPEN || newState == CameraLifecycleState.PENDING_OPEN) && !pipeline.updating){
                    CameraInfoSource config = (CameraInfoSource) pipeline.cameraInfo;
                    StreamState gotoInitialized = StreamState.IDLE;
                    pipeline.updateState(gotoInitialized);
                    ArrayList sessionConfigs = new ArrayList<>();
                    var pipeliner = new PendingOperation(config, pipeline, sessionConfigs);

                    TransformedFuture transformed = FutureChains.transformAsync(
                        ChainedFuture.from(ImageLoader.createFuture(pipeliner)),
                        new StreamStateFunction(pipeline),
                        EntrySource.directExecutor()
                    );
                    var sessionFutureCallback = new StreamStateFunction(pipeline);
                    SameThreadExecutor sameThread = EntrySource.directExecutor();
                    // The second stage runs the StreamStateFunction wrapped in DelegatingCallback
                    // with kind 10, on the direct executor.
                    ChainedFuture future = FutureChains.transformAsync(transformed, new DelegatingCallback(10, sessionFutureCallback), sameThread);
                    pipeline.flowFuture = future;


                    var sessionCreator = new android.support.v4.media.session.w_2(config, pipeline, sessionConfigs);
                    SameThreadExecutor sameThreadExecutor = EntrySource.directExecutor();
                    future.addListener(new CallbackRunner(future, 0, sessionCreator), sameThreadExecutor);

                    pipeline.updating = true;
                }

                return;
            }


            case 8:
            {

                ProgressivePeriod player = (ProgressivePeriod) first;
                SeekPoints timeline = (SeekPoints) second;

                // Stream headers force the same UnseekablePoints sentinel constant that is
                // compared to the duration below; without headers, the timeline's own seek points
                // are kept.
                if (player.streamHeaders == null) {
                    player.seekPoints = timeline;
                } else {
                    player.seekPoints = new UnseekablePoints(-9223372036854775807L);
                }
                player.durationUs = timeline.getDurationUs();

                boolean isLive = false;
                // Live means the length is unknown and the duration equals that sentinel. Live
                // sets dataType 7; otherwise dataType is 1.
                if (player.lengthKnown || timeline.getDurationUs() != -9223372036854775807L) {
                    isLive = false;
                } else {
                    isLive = true;
                }
                player.live = isLive;
                player.dataType = isLive ? 7 : normalState;

                // An already prepared period reports the new info to its listener; otherwise
                // preparation gets a chance to finish.
                if (player.prepared) {
                    player.listener.onSourceInfoRefreshed(player.durationUs, timeline.isSeekable(), player.live);
                } else {
                    player.maybeFinishPrepare();
                }

                return;
            }

            case 9:{
                CallbackLookup task = (CallbackLookup) first;
                String url = (String) second;

                HashMap<String, ResultListener> callBackMap = (HashMap<String, ResultListener>) task.callbacks;
                String key = (String) task.key;

                // A null or empty URL calls onEmpty, and any other URL calls onResult. Both look
                // up the listener by the task's key, and an unregistered key does nothing.
                if (!TextUtils.isEmpty(url)) {
                    ResultListener urlCallback = callBackMap.get(key);
                    if (urlCallback != null) {
                        urlCallback.onResult(url);
                    }
                }
                else {
                    ResultListener emptyCallback;
                    emptyCallback = callBackMap.get(key);
                    if (emptyCallback != null) {
                        emptyCallback.onEmpty();
                    }
                }
                return;
            }

            case 10:{
                ExportListener listener = (ExportListener) first;
                ExportProgress progress = (ExportProgress) second;

                // Kinds 10, 11 and 12 each pass their payload to one ExportListener method:
                // progress, success or failure.
                listener.onProgress(progress);
                return;
            }

            case 11: {
                ExportListener listener = (ExportListener) first;
                ListUtils result = (ListUtils) second;

                listener.onSuccess2(result);
                return;
            }

            case 12: {
                ExportListener listener = (ExportListener) first;
                ExportFailure error = (ExportFailure) second;

                listener.onFailure(error);
                return;
            }

            case 13: {
                ImageView imgView = (ImageView) first;
                View txtView = (View) second;

                // Alpha and translation are reset before the image view is hidden, so the next
                // time it is shown it starts unshifted and opaque.
                imgView.setAlpha(1.0f);
                imgView.setTranslationY(0.0f);
                imgView.setVisibility(View.GONE);

                txtView.setVisibility(View.VISIBLE);
                return;
            }
            case 14: {
                VideoEventDispatcher wrapper = (VideoEventDispatcher) first;
                VideoDimensions mediaMetadata = (VideoDimensions) second;

                PlayerComponentListener listener = wrapper.listener;

                int version = Platform.sdkInt;
                PlayerCore player = listener.player;

                // The new size is stored on the player before event 25 is sent, so listeners that
                // read player.videoSize see the new value.
                player.videoSize = mediaMetadata;

                player.listeners.sendEvent(25, new VideoSizeEvent(mediaMetadata));
                return;
            }

            case 15: {
                VideoEventDispatcher wrapper = (VideoEventDispatcher) first;
                DecoderStats listener;
                DecoderStats statsLock;
                statsLock = listener = (DecoderStats) second;
                // taking the lock once makes pending counter updates visible
                synchronized (statsLock) {

                }

                PlayerComponentListener forwardingListener = wrapper.listener;

                int version = Platform.sdkInt;
                AnalyticsDispatcher playerAnalyticsListener = forwardingListener.player.analytics;

                // The event time is built for the period currently being read. The stats are sent
                // as event 1020, wrapped in an EventAction with 17.
                AnalyticsEventTime eventTime = playerAnalyticsListener.createEventTime((MediaPeriodKey) playerAnalyticsListener.periodTracker.readingPeriod);
                playerAnalyticsListener.sendEvent(eventTime, 1020, new EventAction(eventTime, listener, 17));

                return;
            }

            case 16:{
                SerialTaskQueue taskQueue = (SerialTaskQueue) first;
                Runnable runnable = (Runnable) second;

                try {
                    // The finally block schedules the next queued task even when this one throws.
                    // The exception still propagates out of run().
                    runnable.run();
                } finally {
                    taskQueue.scheduleNext();
                }
                return;
            }

            case 17: {
                Typeface typeface = (Typeface) second;
                FontCallback callback = (FontCallback) first;

                callback.onFontRetrieved(typeface);
                return;
            }

            case 18: {
                SphericalGLSurfaceView gl = (SphericalGLSurfaceView) first;
                SurfaceTexture surfaceTexture = (SurfaceTexture) second;

                SurfaceTexture oldSurfaceTexture = gl.g;
                Surface oldSurface = gl.h;

                // Each listener's player is switched to the new surface before the old texture and
                // surface are released, so no player is left rendering into a released surface.
                // The CopyOnWriteArrayList iterator walks a snapshot, so listeners added during
                // the loop are not visited.
                Surface surface = new Surface(surfaceTexture);
                gl.g = surfaceTexture;
                gl.h = surface;
                Iterator<PlayerComponentListener> iterator = ((CopyOnWriteArrayList<PlayerComponentListener>) gl.a).iterator();
                while (iterator.hasNext()) {
                    PlayerComponentListener listener = iterator.next();
                    listener.player.setVideoOutput(surface);
                }
                if (oldSurfaceTexture != null) {
                    oldSurfaceTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                }
                return;
            }

            case 19:{
                GlSurfaceProcessor surfaceProcessor = (GlSurfaceProcessor) first;
                ProcessorOutput output = (ProcessorOutput) second;

                SerialExecutor glExecutor = surfaceProcessor.glExecutor;
                ImagingTask closure = new ImagingTask(surfaceProcessor, normalState, (Object)output);

                boolean closePending = false;

                Object synchronizedObj = output.lock;
                // Executor and close listener are set and closePending is read under the output's
                // lock. dispatchClose then runs outside it, so a close requested earlier is
                // delivered once the listener exists.
                synchronized (synchronizedObj) {
                    output.executor = glExecutor;
                    output.closeListener = closure;
                    closePending = output.closePending;
                }
                if ((boolean)closePending) {
                    output.dispatchClose();
                }

                Surface shareSurface = output.surface;
                GlRenderer surfaceManager = surfaceProcessor.renderer;

                // The renderer must be initialized and on its GL thread. An already registered
                // surface keeps its map entry; a new one is added with NO_OUTPUT_SURFACE.
                surfaceManager.checkInitialized(true);
                surfaceManager.checkGlThread();
                HashMap textureTable = surfaceManager.outputSurfaceMap;
                if (!textureTable.containsKey(shareSurface)) {
                    textureTable.put(shareSurface, GlRenderer.NO_OUTPUT_SURFACE);
                }

                surfaceProcessor.outputSurfaces.put(output, shareSurface);
                return;
            }

            case 20: {
                GlSurfaceProcessor processor = (GlSurfaceProcessor) first;
                BindingInitializer request = (BindingInitializer) second;

                // Counts each provided input surface. The texture is bound to the renderer's
                // external texture id and sized to the requested resolution.
                processor.inputSurfaceCount++;

                GlRenderer manager = processor.renderer;

                manager.checkInitialized(true);
                manager.checkGlThread();
                int texId = manager.externalTextureId;

                SurfaceTexture texture = new SurfaceTexture(texId);

                Size size = request.resolution;
                int width = size.getWidth();
                int height = size.getHeight();

                texture.setDefaultBufferSize(width, height);

                Surface surface = new Surface(texture);

                SurfaceReleaseTask releaseTask = new SurfaceReleaseTask(processor, texture, surface);
                SerialExecutor executor = processor.glExecutor;
                // The surface is handed over with a release task that runs on the GL executor.
                // Frame callbacks go to the processor on its GL handler.
                request.provideSurface(surface, executor, releaseTask);

                SurfaceTexture.OnFrameAvailableListener listener = processor;
                texture.setOnFrameAvailableListener(listener, processor.glHandler);

                return;
            }
            case 21: {
                ProcessorOutput output = (ProcessorOutput) first;
                AtomicReference<EventConsumer> atomicRef = (AtomicReference<EventConsumer>) second;

                // The consumer is read from the reference when run() executes, not when the task
                // is created.
                EventConsumer listener = atomicRef.get();
                ContentFragment contentFragment = new ContentFragment(output);
                listener.accept(contentFragment);

                return;
            }

            case 23: {
                CollectionInfoFactory factory = (CollectionInfoFactory) first;
                BindingInitializer provider = (BindingInitializer) second;

                // The factory's target must be a PreviewView for this cast to hold.
                PreviewView previewView = (PreviewView) factory.target;
                previewView.k.x(provider);
                return;
            }

            case 24: {
                PreviewSurfaceHolder receiver = (PreviewSurfaceHolder) first;
                BindingInitializer mediaSource = (BindingInitializer) second;
                // Request and info are cleared only if the finished request is the same instance
                // as the current one, so a newer request stays in place. Any pending operation
                // completes and is cleared either way.
                if (receiver.surfaceRequest != null && receiver.surfaceRequest == mediaSource) {
                    receiver.surfaceRequest = null;
                    receiver.surfaceInfo = null;
                }
                PendingOperation task = receiver.pendingOperation;
                if (task != null) {
                    task.complete();
                    receiver.pendingOperation = null;
                }
                return;


            }

            case 25:{
                ValueHolder activity = (ValueHolder) first;
                ResultSink listener = (ResultSink) second;

                // The value is read at run time, so the sink gets whatever the holder holds then.
                listener.deliver(activity.getValue());
                return;
            }

            case 26: {
                CaptureControl control = (CaptureControl) first;
                CaptureEventCallback callback = (CaptureEventCallback) second;

                CallbackRegistry registry = control.callbackRegistry;

                ((HashSet) registry.callbacks).remove(callback);
                ((ArrayMap) registry.executors).remove(callback);
                return;
            }

            case 27: {
                CaptureControl tt = (CaptureControl) first;
                Completer cb = (Completer) second;

                // Each run takes the next session update id. The resolver's future then feeds its
                // outcome into the completer, with `true` as the first argument, on the direct
                // executor.
                long offset = tt.nextSessionUpdateId();

                FutureChains.propagate(
                    true,
                    ImageLoader.createFuture(new SessionUpdateResolver(tt, offset)),
                    cb,
                    EntrySource.directExecutor()
                );

                return;
            }

            case 28: {
                CaptureEventCallback listener = (CaptureEventCallback) first;
                CaptureResultInfo cameraEvent = (CaptureResultInfo) second;

                // Forwards one capture result to its callback.
                listener.onEvent(cameraEvent);
                return;
            }

            // Every kind without its own case, including values above 28, ends up here as a
            // capture failure.
            default: {
                CaptureEventCallback listener = (CaptureEventCallback) first;
                ImportViewUtils importViewUtils = (ImportViewUtils) second;

                listener.onFailure(importViewUtils);
                return;
            }
        }
    }
}
