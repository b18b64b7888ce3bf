/*
 * Runs one of many small deferred jobs, chosen by an integer code, against a single target object
 * that each branch casts to the type it needs. The constructor stores the code and target, and
 * run() switches on the code. Most branches are one call. The longer ones deliver a held camera
 * result, step lifecycle events, count down a tracker, build and bind a camera preview with image
 * analysis, and move one item from a source to a sink under a semaphore. Any Throwable escaping a
 * branch is rethrown wrapped in a RuntimeException, so a target of the wrong type surfaces as a
 * wrapped ClassCastException.
 */
package app.callbacks.librarykinds;

import android.graphics.Typeface;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Trace;
import android.util.Size;
import android.view.inputmethod.InputMethodManager;
import app.adapter2.CacheDispatcher;
import app.reader.StreamTextFilter;
import app.tasks.FontMetadataLoader;
import app.tasks.PagerHolder;
import actions.DeferredAction;
import camera.CameraSession;
import camera.SessionTask;
import core.AnalysisConfig;
import core.ConfigKey;
import core.ConfigKeys;
import core.ImmutableConfig;
import core.MutableConfig;
import core.PreviewConfig;
import counting.CountdownTracker;
import fileutil.MappedFiles;
import filters.SizeFilter;
import fonts.FontInfo;
import futures.PendingFuture;
import androidx.emoji2.text.EmojiCompat;
import picker.ItemDispatcher;
import provider.CameraBinder;
import resolution.AspectRule;
import resolution.SizeSelector;
import resolution.SizeStrategy;
import typeface.TypefaceFactory;
import com.flyjingfish.openimagelib.photoview.PhotoView;
import com.king.logx.LogX;
import com.tencent.qcloud.track.service.BeaconTrackService;
import java.nio.MappedByteBuffer;
import java.util.LinkedHashSet;
import java.util.concurrent.Executors;
import app.export.ExportListener;
import output.DataSink;
import processing.DataWorker;
import streams.StreamUtils;
import java.io.ByteArrayInputStream;
import java.util.concurrent.Semaphore;

/**
 * The kinds of app/callbacks/TaskRunner.java that copy library internals and that nothing in the project
 * creates, kept apart as they stood: CameraX's result holders, previews, sessions and scan set-up,
 * AndroidX's activity, fragment-menu and lifecycle internals, EmojiCompat's font loader (kind 8), the
 * photo view's animation, Material's time picker, the COS beacon flush (kind 17), the media-store
 * export listener (kind 25), stream closing (kind 28) and the data worker (other codes). They reach members
 * that the real libraries keep private; the libraries themselves are in the build. A second copy of
 * the class, in a package of its own so that it does not clash with the class in the build: it stays
 * out of the build.
 */
final class TaskRunner implements Runnable {
    /**
     * Selects the branch in run(); any code without its own case, such as 16, 18 or 30, falls to
     * the default branch, which treats the target as a DataWorker.
     */
    public final int action;
    /**
     * Receives no type check until run() casts it, so a mismatch between code and target only
     * fails when the job runs.
     */
    public final Object target;

    /**
     * Stores both values with no validation; the pairing of code and target type is up to the
     * caller.
     */
    public TaskRunner(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    /**
     * Fetches a font, builds a typeface and metadata repository from it, and reports the outcome
     * to the loader's callback: onLoaded on success, onFailed for any Throwable, with cleanUp run
     * after either.
     */
    private final void loadEmojiFont() {
        FontMetadataLoader loader = (FontMetadataLoader) this.target;
        synchronized (loader.lock) {
            // With no callback there is nobody to report to, so the work is skipped entirely and
            // cleanUp is not called.
            if (loader.callback == null) {
                return;
            }
        }
        try {
            FontInfo fetchFonts = loader.fetchFont();
            int i = fetchFonts.resultCode;
            if (i == 2) {
                synchronized (loader.lock) {
                }
            }
            // Any non-zero code fails the load; for example resultCode 1 throws "fetchFonts result
            // is not OK. (1)", which the catch below turns into onFailed.
            if (i != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + i + ")");
            }
            PagerHolder repo;
            try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                Typeface typeface = TypefaceFactory.create(loader.context, new FontInfo[]{fetchFonts}, 0);
                MappedByteBuffer buffer = MappedFiles.map(loader.context, fetchFonts.uri);
                // A null buffer or typeface is turned into an exception so that it reaches
                // onFailed instead of building a repository from nothing.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    repo = new PagerHolder(typeface, DimenUtils.readMetadata(buffer));
                } finally {
                    // Closes the inner trace section before the outer one, keeping the begin and
                    // end calls properly nested.
                    Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }
            synchronized (loader.lock) {
                // The callback is read again under the lock rather than reused from the early
                // check, so a callback cleared in between is not called.
                EmojiCompat.MetadataRepoLoaderCallback callback = loader.callback;
                if (callback != null) {
                    callback.onLoaded(repo);
                }
            }
            loader.cleanUp();
        } catch (Throwable th2) {
            synchronized (loader.lock) {
                EmojiCompat.MetadataRepoLoaderCallback callback2 = loader.callback;
                if (callback2 != null) {
                    callback2.onFailed(th2);
                }
            }
            loader.cleanUp();
        }
    }

    @Override
    public final void run() {
        try {
            switch (this.action) {
                case 0:
                    // Releases a held result: under the holder's lock the guard is cleared and any
                    // pending result is taken and handed to onNewResult.
                    FutureResultHolder holder = (FutureResultHolder) this.target;
                    synchronized (holder.lock) {
                        holder.activeGuard = null;
                        ImageProxy pending = holder.pendingResult;
                        if (pending != null) {
                            // Clearing the slot before delivery means a result is handed on once
                            // even if this job runs again.
                            holder.pendingResult = null;
                            holder.onNewResult(pending);
                        }
                    }
                    return;
                case 1:
                    ((PreviewCase) this.target).refresh();
                    return;
                case 2:
                    View view = (View) this.target;
                    ((InputMethodManager) view.getContext().getSystemService(InputMethodManager.class)).showSoftInput(view, 1);
                    return;
                case 3:
                    ((androidx.fragment.app.i0_2) this.target).invalidateMenu();
                    return;
                case 4:
                    androidx.activity.m_2 m2 = (androidx.activity.m_2) this.target;
                    // The stored runnable is run at most once, because the field is nulled after
                    // it runs.
                    Runnable runnable = m2.b;
                    if (runnable != null) {
                        runnable.run();
                        m2.b = null;
                        return;
                    }
                    return;
                case 5:
                    androidx.activity.p_2.e((androidx.activity.p_2) this.target);
                    return;
                case 6:
                    androidx.lifecycle.i0_2 owner = (androidx.lifecycle.i0_2) this.target;
                    androidx.lifecycle.v_2 registry = owner.f;
                    // Dispatches ON_PAUSE when field b is zero and records it in c; ON_STOP
                    // follows only when a is also zero and that pause was recorded, so a stop is
                    // never sent without a pause first.
                    if (owner.b == 0) {
                        owner.c = true;
                        registry.e(androidx.lifecycle.n_2.ON_PAUSE);
                    }
                    if (owner.a == 0 && owner.c) {
                        registry.e(androidx.lifecycle.n_2.ON_STOP);
                        owner.d = true;
                        return;
                    }
                    return;
                case 7:
                    ((DeferredAction) this.target).perform();
                    return;
                case 8:
                    loadEmojiFont();
                    return;
                case 9:
                    // Counts one arrival against the tracker under its lock; a cancelled tracker
                    // is left untouched.
                    CountdownTracker tracker = (CountdownTracker) this.target;
                    synchronized (tracker.lock) {
                        if (!tracker.cancelled) {
                            tracker.remaining--;
                            // Worked case: remaining 1 becomes 0 and complete() runs; a further
                            // run takes it to -1, which records an IllegalStateException as the
                            // failure instead of completing again.
                            if (tracker.remaining <= 0) {
                                if (tracker.remaining < 0) {
                                    IllegalStateException illegalStateException = new IllegalStateException();
                                    synchronized (tracker.lock) {
                                        tracker.failure = illegalStateException;
                                    }
                                    return;
                                }
                                tracker.complete();
                            }
                        }
                    }
                    return;
                case 10:
                    SessionTask sessionTask = (SessionTask) this.target;
                    // Restarts the session only while its state equals 2; any other state makes
                    // this a no-op.
                    if (sessionTask.session.state == 2) {
                        sessionTask.session.restart(false);
                        return;
                    }
                    return;
                case 11:
                    ItemDispatcher itemDispatcher = (ItemDispatcher) this.target;
                    // Releases the session only when its state equals 4.
                    if (((CameraSession) itemDispatcher.target).state == 4) {
                        ((CameraSession) itemDispatcher.target).release();
                        return;
                    }
                    return;
                case 12:
                    ((PendingFuture) this.target).cancel(true);
                    return;
                case 13:
                    Drawable drawable = (Drawable) this.target;
                    int i = PhotoView.k;
                    // Makes the drawable visible without asking it to restart, then starts the
                    // animation only if it is not already running.
                    drawable.setVisible(true, false);
                    if (!((Animatable) drawable).isRunning()) {
                        ((Animatable) drawable).start();
                        return;
                    }
                    return;
                case 14:
                    ((com.google.android.material.timepicker.e_2) this.target).n();
                    return;
                case 15:
                    // Builds a preview and an image-analysis use case from the scanner's
                    // resolution settings and binds both to the camera, logging the resolutions
                    // chosen; any Exception here is logged and swallowed rather than wrapped.
                    com.king.camera.scan.f_2 cameraScan = (com.king.camera.scan.f_2) this.target;
                    try {
                        LinkedHashSet set = new LinkedHashSet<>();
                        // The selection carries an empty filter set, so no camera filter is
                        // applied.
                        CameraSelection selection = new CameraSelection();
                        selection.filters = set;
                        StreamTextFilter streamTextFilter2 = cameraScan.f;
                        MutableConfig previewConfig = new PreviewConfigBuilder(0).config;
                        AspectRule previewAspect = (AspectRule) streamTextFilter2.state;
                        // Preview sizing uses the filter's buffer size, while analysis below uses
                        // its marker size; both share the same aspect rule from state.
                        SizeStrategy previewStrategy = new SizeStrategy((Size) streamTextFilter2.buffer);
                        SizeFilter previewFilter = new SizeFilter(streamTextFilter2, 1);
                        SizeSelector previewSelector = new SizeSelector(previewAspect, previewStrategy, previewFilter);
                        ConfigKey resolutionKey = ConfigKeys.RESOLUTION_KEY;
                        previewConfig.put(resolutionKey, previewSelector);
                        PreviewConfig builtPreviewConfig = new PreviewConfig(ImmutableConfig.from(previewConfig));
                        ConfigKeys.validate(builtPreviewConfig);
                        final PreviewCase preview = new PreviewCase(builtPreviewConfig);
                        preview.callbackExecutor = PreviewCase.DEFAULT_CALLBACK_EXECUTOR;
                        preview.setSurfaceProvider(cameraScan.c.getSurfaceProvider());
                        StreamTextFilter streamTextFilter3 = cameraScan.f;
                        MutableConfig analysisConfig = new AnalysisConfigBuilder(0).config;
                        // Analysis gets mode 1 and format 0 before its resolution selector is
                        // added, then is validated like the preview config.
                        analysisConfig.put(AnalysisConfig.MODE_KEY, 1);
                        analysisConfig.put(AnalysisConfig.FORMAT_KEY, 0);
                        AspectRule analysisAspect = (AspectRule) streamTextFilter3.state;
                        SizeStrategy analysisStrategy = new SizeStrategy((Size) streamTextFilter3.marker);
                        SizeFilter analysisFilter = new SizeFilter(streamTextFilter3, 0);
                        analysisConfig.put(resolutionKey, new SizeSelector(analysisAspect, analysisStrategy, analysisFilter));
                        AnalysisConfig builtAnalysisConfig = new AnalysisConfig(ImmutableConfig.from(analysisConfig));
                        ConfigKeys.validate(builtAnalysisConfig);
                        AnalysisCase analysis = new AnalysisCase(builtAnalysisConfig);
                        analysis.setAnalyzer(Executors.newSingleThreadExecutor(), new com.king.camera.scan.d_2(cameraScan));
                        // Unbinds everything only when an earlier bind result is held, so a first
                        // run binds without unbinding.
                        if (cameraScan.e != null) {
                            ((CameraBinder) cameraScan.d.get()).unbindAll();
                        }
                        // The bind result is kept in the scanner so the next run knows to unbind
                        // first.
                        cameraScan.e = ((CameraBinder) cameraScan.d.get()).bind(cameraScan.b, selection, preview, analysis);
                        // Resolution info can be null, in which case nothing is logged for that
                        // use case.
                        CacheDispatcher previewInfo = preview.getResolutionInfo();
                        if (previewInfo != null) {
                            LogX.d("Preview resolution: " + ((ResolutionSpec) previewInfo.value).resolution);
                        }
                        CacheDispatcher analysisInfo = analysis.getResolutionInfo();
                        if (analysisInfo != null) {
                            LogX.d("ImageAnalysis resolution: " + ((ResolutionSpec) analysisInfo.value).resolution);
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        LogX.e(e);
                        return;
                    }
                case 17:
                    BeaconTrackService.b((BeaconTrackService) this.target);
                    return;
                case 25:
                    ((ExportListener) this.target).onCancel();
                    return;
                case 28:
                    StreamUtils.closeStream((ByteArrayInputStream) this.target);
                    return;
                default:
                    DataWorker worker = (DataWorker) this.target;
                    // Takes one permit, reads one item from the worker's source and passes it to
                    // the sink; without a sink nothing is read and no permit is taken.
                    Semaphore semaphore = worker.permits;
                    DataSink sink = worker.sink;
                    if (sink != null) {
                        try {
                            semaphore.acquire();
                            sink.accept(worker.source.read());
                        } catch (InterruptedException unused) {
                            // Restores the interrupt flag and returns without releasing, so an
                            // interrupted wait gives back no permit.
                            Thread.currentThread().interrupt();
                            return;
                        } catch (Throwable th3) {
                            // On any other failure the permit is released before the error is
                            // rethrown, and the outer catch then wraps it.
                            semaphore.release();
                            throw th3;
                        }
                        semaphore.release();
                        return;
                    }
                    return;
            }
        } catch (Throwable th) {
            // Wraps every failure, including RuntimeExceptions, so callers always see a
            // RuntimeException whose cause is the original error.
            throw new RuntimeException(th);
        }
    }
}
