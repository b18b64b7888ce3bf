package app.callbacks;

import android.app.PendingIntent;
import android.graphics.Typeface;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Trace;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.CacheDispatcher;
import app.binding.FragmentIntegrationListBinding;
import app.binding.FragmentTimelineBinding;
import app.coroutine.MediaQueueController;
import app.export.ExportListener;
import app.floating.FloatingPlayerWindow;
import app.floating.FloatingTouchListener;
import app.integration.IntegrationListFragment;
import app.notetag.TagNameDialog;
import app.reader.StreamTextFilter;
import app.reader.theme.ItemViewHolder;
import app.reader.theme.ReaderThemeDialog;
import app.shared.CompositeAdapter;
import app.space.LayoutWidthListener;
import app.space.ThemeOptionHolder;
import app.tasks.FontMetadataLoader;
import app.tasks.PagerHolder;
import app.timeline2.FragmentLookupAction;
import app.timeline2.TimelineFragment;
import actions.DeferredAction;
import camera.CameraSession;
import camera.SessionTask;
import kotlin.jvm.internal.Intrinsics;
import core.AnalysisConfig;
import core.ConfigKey;
import core.ConfigKeys;
import core.ImmutableConfig;
import core.MutableConfig;
import core.PreviewConfig;
import counting.CountdownTracker;
import eventdispatch.MultiCallback;
import fileutil.MappedFiles;
import filters.SizeFilter;
import fonts.FontInfo;
import futures.PendingFuture;
import androidx.emoji2.text.EmojiCompat;
import output.DataSink;
import picker.ItemDispatcher;
import processing.DataWorker;
import provider.CameraBinder;
import recycler.BaseRecyclerAdapter;
import resolution.AspectRule;
import resolution.SizeSelector;
import resolution.SizeStrategy;
import streams.StreamUtils;
import typeface.TypefaceFactory;
import ui.binding.ImageViewBinding;
import androidx.viewbinding.ViewBinding;

import com.flyjingfish.openimagelib.photoview.PhotoView;
import com.king.logx.LogX;
import com.norrenex.app.HandleMode;
import com.norrenex.app.SplitLayoutX;
import com.tencent.qcloud.track.service.BeaconTrackService;

import java.io.ByteArrayInputStream;
import java.nio.MappedByteBuffer;
import java.util.LinkedHashSet;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

/**
 * Runnable whose behaviour is picked by the action code; target is cast to the type that code
 * expects, so a mismatched pair throws ClassCastException. Codes outside 0 to 28 treat target as a
 * DataWorker.
 */
public final class TaskRunner implements Runnable {

    public final int action;
    public final Object target;

    public TaskRunner(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    /**
     * Builds an emoji typeface and metadata and reports to the loader's callback. cleanUp runs on
     * both success and failure.
     */
    private final void loadEmojiFont() {
        FontMetadataLoader loader = (FontMetadataLoader) this.target;
        // With no callback registered there is nobody to report to, so nothing is fetched.
        synchronized (loader.lock) {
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
            // Any result code other than 0 is reported through onFailed.
            if (i != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + i + ")");
            }
            PagerHolder repo;
            try {
                // Each beginSection is paired with an endSection in a finally block, so the trace
                // stays balanced even when building throws.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                Typeface typeface = TypefaceFactory.create(loader.context, new FontInfo[]{fetchFonts}, 0);
                MappedByteBuffer buffer = MappedFiles.map(loader.context, fetchFonts.uri);
                // Either the typeface or the mapped font file missing is treated as a failure.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    repo = new PagerHolder(typeface, DimenUtils.readMetadata(buffer));
                } finally {
                    Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }
            // The callback is read and invoked under the lock, so a concurrent clear cannot race
            // the call. An exception from onLoaded is caught below and reported through onFailed.
            synchronized (loader.lock) {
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
                    // Runs after a processed image is released. It clears the active guard first
                    // so onNewResult starts processing the held pending image instead of queueing
                    // it again.
                    FutureResultHolder holder = (FutureResultHolder) this.target;
                    synchronized (holder.lock) {
                        holder.activeGuard = null;
                        // Taken and cleared under the same lock onNewResult uses, so each pending
                        // image is handed on at most once.
                        ImageProxy pending = holder.pendingResult;
                        if (pending != null) {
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
                    // The stored runnable runs at most once and is then cleared.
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
                    // ON_PAUSE is dispatched when counter b is zero. ON_STOP additionally needs a
                    // at zero and flag c, which is set alongside ON_PAUSE.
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
                    // Each run counts down by one. Reaching exactly zero completes the tracker.
                    // Going below zero records an IllegalStateException as the failure and does
                    // not complete. A cancelled tracker is left unchanged.
                    CountdownTracker tracker = (CountdownTracker) this.target;
                    synchronized (tracker.lock) {
                        if (!tracker.cancelled) {
                            tracker.remaining--;
                            if (tracker.remaining <= 0) {
                                if (tracker.remaining < 0) {
                                    IllegalStateException illegalStateException = new IllegalStateException();
                                    // Re-entering the same lock is allowed because Java monitors
                                    // are reentrant.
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
                    // The session is restarted only from state 2 and released only from state 4.
                    // Any other state makes these actions no-ops.
                    if (sessionTask.session.state == 2) {
                        sessionTask.session.restart(false);
                        return;
                    }
                    return;
                case 11:
                    ItemDispatcher itemDispatcher = (ItemDispatcher) this.target;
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
                    // The drawable is made visible before it is started, and start is skipped
                    // while it is running so a running animation is not restarted.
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
                    com.king.camera.scan.f_2 cameraScan = (com.king.camera.scan.f_2) this.target;
                    try {
                        // Builds a preview and an analysis use case, each with its own size rule,
                        // and binds both with an empty filter set. Any exception is logged and
                        // swallowed.
                        LinkedHashSet set = new LinkedHashSet<>();
                        CameraSelection selection = new CameraSelection();
                        selection.filters = set;
                        StreamTextFilter streamTextFilter2 = cameraScan.f;
                        MutableConfig previewConfig = new PreviewConfigBuilder(0).config;
                        AspectRule previewAspect = (AspectRule) streamTextFilter2.state;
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
                        // Analysis uses mode 1 and format 0. Its size rule uses the filter's
                        // marker size, where preview uses its buffer size.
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
                        // A non-null e means a previous binding exists. Everything is unbound
                        // first so the new pair replaces it.
                        if (cameraScan.e != null) {
                            ((CameraBinder) cameraScan.d.get()).unbindAll();
                        }
                        // The new binding result is stored, so the next run knows to unbind it.
                        cameraScan.e = ((CameraBinder) cameraScan.d.get()).bind(cameraScan.b, selection, preview, analysis);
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
                case 16:
                    SplitLayoutX layout = (SplitLayoutX) this.target;
                    // In VIEW mode the handle view is shown at full alpha and its size is used. In
                    // other modes the view is hidden and the fixed thickness is used instead.
                    if (layout.handleMode == HandleMode.VIEW) {
                        View view2 = layout.handleView;
                        if (view2 != null) {
                            view2.setVisibility(View.VISIBLE);
                        }
                        View view3 = layout.handleView;
                        if (view3 != null) {
                            view3.setAlpha(1.0f);
                        }
                        layout.currentHandleSize = layout.handleMeasuredSize;
                        View view5;
                        // A zero measured size falls back to the view's measured height when
                        // orientation is 1, otherwise its width.
                        if (layout.currentHandleSize == 0 && (view5 = layout.handleView) != null) {
                            layout.currentHandleSize = layout.orientation == 1 ? view5.getMeasuredHeight() : view5.getMeasuredWidth();
                        }
                    } else {
                        View view4 = layout.handleView;
                        if (view4 != null) {
                            view4.setVisibility(View.GONE);
                        }
                        layout.currentHandleSize = layout.handleThickness;
                    }
                    layout.requestLayout();
                    return;
                case 17:
                    BeaconTrackService.b((BeaconTrackService) this.target);
                    return;
                case 18:
                    ((ItemViewHolder) this.target).itemView.animate().alpha(1.0f).setDuration(600).start();
                    return;
                case 19:
                    RecyclerView recyclerView = ((ReaderThemeDialog) this.target).getBinding().list;
                    BaseRecyclerAdapter adapter = recyclerView.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                case 20:
                    FloatingPlayerWindow floatingWindow = (FloatingPlayerWindow) this.target;
                    int i8 = floatingWindow.state;
                    // State 1 moves toward 3. Every other state moves toward 2.
                    if (i8 == 1) {
                        floatingWindow.pendingState = 3;
                    } else {
                        floatingWindow.pendingState = 2;
                    }
                    floatingWindow.animateToState();
                    return;
                case 21:
                    FloatingTouchListener touchListener = (FloatingTouchListener) this.target;
                    Log.i("FloatingFrameOnTouchListener", "i: ".concat("onSingleTapUpConfirm"));
                    CompositeAdapter compositeAdapter = touchListener.controller;
                    FloatingPlayerWindow primary = (FloatingPlayerWindow) compositeAdapter.primary;
                    int i9 = primary.state;
                    // A tap moves state 3 to 1 and state 2 to 0. In any other state it sends the
                    // media session's pending intent instead, if one is set.
                    if (i9 == 3) {
                        primary.pendingState = 1;
                        primary.animateToState();
                        return;
                    } else if (i9 == 2) {
                        primary.pendingState = 0;
                        primary.animateToState();
                        return;
                    } else {
                        MultiCallback callback = (MultiCallback) compositeAdapter.secondary;
                        Log.i("LgMediaSessionConnector", "i: ".concat("LevitatedSphere.Callback onExpand()"));
                        PendingIntent intent = ((MediaQueueController) callback.target).sessionCallback.pendingIntent;
                        if (intent != null) {
                            intent.send();
                            return;
                        }
                        return;
                    }
                case 22:
                    TagNameDialog tagDialog = (TagNameDialog) this.target;
                    tagDialog.updateConfirmEnabled();
                    ImageViewBinding binding = tagDialog.binding;
                    // Throws if the dialog's binding is already gone.
                    Intrinsics.checkNotNull((Object) binding);
                    ((EditText) binding.input).requestFocus();
                    return;
                case 23:
                    ThemeOptionHolder optionHolder = (ThemeOptionHolder) this.target;
                    ViewParent parent = optionHolder.itemView.getParent();
                    // Only a RecyclerView parent is handled. A holder that is detached, or has
                    // another parent, does nothing.
                    RecyclerView recyclerView2 = (parent instanceof RecyclerView ? (RecyclerView) parent : null);
                    if (recyclerView2 != null) {
                        // The parent width is only usable once both dimensions are laid out. Until
                        // then a global-layout listener delivers it later.
                        if (recyclerView2.getWidth() > 0 && recyclerView2.getHeight() > 0) {
                            int width = recyclerView2.getWidth();
                            int height = recyclerView2.getHeight();
                            optionHolder.onParentWidth(width);
                            return;
                        }
                        ViewTreeObserver observer = recyclerView2.getViewTreeObserver();
                        observer.addOnGlobalLayoutListener(new LayoutWidthListener(recyclerView2, optionHolder));
                        return;
                    }
                    return;
                case 24:
                    IntegrationListFragment integrationFragment = (IntegrationListFragment) this.target;
                    // Reloads, then posts itself again 3000 ms later, so the reload repeats every
                    // 3 s while the binding exists. A null binding throws and ends the loop.
                    integrationFragment.loadIntegrations();
                    ViewBinding binding2 = integrationFragment.binding;
                    Intrinsics.checkNotNull((Object) binding2);
                    ((FragmentIntegrationListBinding) binding2).root.postDelayed(new TaskRunner(this.action, this.target), 3000);
                    return;
                case 25:
                    ((ExportListener) this.target).onCancel();
                    return;
                case 26:
                    TimelineFragment timelineFragment = (TimelineFragment) this.target;
                    if (timelineFragment.isAdded() && timelineFragment.getView() != null) {
                        // Distance left to the bottom. For example, a range of 2000, an offset of
                        // 1200 and an extent of 600 give a scroll of 200. A value of zero or less
                        // means the list is already at the bottom.
                        int remaining = ((FragmentTimelineBinding) timelineFragment.getBinding()).recyclerView.computeVerticalScrollRange() - ((FragmentTimelineBinding) timelineFragment.getBinding()).recyclerView.computeVerticalScrollOffset() - ((FragmentTimelineBinding) timelineFragment.getBinding()).recyclerView.computeVerticalScrollExtent();
                        if (remaining > 0) {
                            ((FragmentTimelineBinding) timelineFragment.getBinding()).recyclerView.scrollBy(0, remaining);
                            return;
                        }
                        return;
                    }
                    return;
                case 27:
                    ((FragmentLookupAction) this.target).invoke();
                    return;
                case 28:
                    StreamUtils.closeStream((ByteArrayInputStream) this.target);
                    return;
                default:
                    DataWorker worker = (DataWorker) this.target;
                    // The read and the hand-off happen while a permit is held. A read that throws
                    // releases the permit before the error propagates.
                    Semaphore semaphore = worker.permits;
                    DataSink sink = worker.sink;
                    if (sink != null) {
                        try {
                            semaphore.acquire();
                            sink.accept(worker.source.read());
                        } catch (InterruptedException unused) {
                        } catch (Throwable th3) {
                            semaphore.release();
                            throw th3;
                        }
                        semaphore.release();
                        return;
                    }
                    return;
            }
        } catch (Throwable th) {
            // Checked exceptions are rethrown unchanged and undeclared, so callers of run see the
            // original throwable.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
