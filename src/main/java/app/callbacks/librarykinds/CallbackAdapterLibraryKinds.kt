/*
 * Dispatches callbacks from many single-method listener interfaces to one object, `target`, which
 * each override casts to the type that callback needs and then either forwards to or updates field
 * by field. Where one interface serves several uses, `kind` picks the branch, and any unlisted
 * kind falls through to the `else` or default path. No state is kept besides the two constructor
 * values, so the only rule for callers is to build the adapter with a `kind` and `target` pair
 * matching the interface it is registered under. A mismatch shows up as a ClassCastException only
 * when the callback fires.
 */
package app.callbacks.librarykinds

/*
 * The kinds of CallbackAdapter that copy library internals and that nothing in the project creates,
 * kept apart from app/callbacks/CallbackAdapter.kt as they stood: ExoPlayer's track infos, codec
 * scores and sample-time conversion, CameraX's image-reader, surface-output and completer callbacks,
 * OkHttp's event listener factory, the scanner's frame analyzer, the photo view's locator, the
 * bottom-sheet drag handle's click, the calendar and skill-sheet callbacks of kinds no caller builds,
 * and their imports. They reach members that the real libraries keep private; the libraries
 * themselves are in the build. A second copy of the class, in a package of its own so that it does not
 * clash with the class in the build: it stays out of the build.
 */
import accessibility.ViewCommand
import async.AsyncTransform
import async.FutureUtils
import base.Mapper
import calendar.DailyCountCalendar
import codec.CodecInfo
import codec.CodecLookup
import codec.CodecScorer
import collections.ImmutableSequence
import collections.ListFactory
import collections.SequenceBuilder
import com.flyjingfish.openimagelib.photoview.GlobalLayoutHandler
import com.flyjingfish.openimagelib.photoview.PhotoViewLocator
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.common.util.concurrent.ListenableFuture
import com.king.camera.scan.FrameScanner
import com.norrenex.app.ui.annotation.second.Annotation2ndListFragment
import common.FormatGroup
import common.TrackFormat
import converter.BodyConverter
import databinding.AnnotationFirstListBinding
import databinding.AnnotationSecondListBinding
import databinding.SkillSheetBinding
import extractor.StreamMetadata
import extractor.TimeConverter
import futures.Completer
import futures.CompleterResolver
import http.Call
import okhttp3.EventListener
import http.EventListenerFactory
import imagereader.ImageAvailableListener
import imagereader.ImageReaderProxy
import items.Item
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import pages.PagedListController
import preview.TextureViewPreview
import processing.OutputConfig
import processing.SettableSurface
import processing.SurfaceOutput
import processing.SurfaceOutputEntry
import refresh.RefreshListener
import skills.SaveSkillTask
import skills.SkillEditSheet
import skills.SkillEditorHost
import tasks.BackgroundTasks
import trackselection.SelectionParameters
import trackselection.TrackInfo
import trackselection.TrackInfoFactory
import util.ElementConsumer
import util.Numbers
import utils.Threads
import utils.TransformUtils
/**
 * Only onImageAvailable, onApplyWindowInsets and attachCompleter branch on distinct kinds.
 * onFragmentResult and onRefresh send every kind to their `else` branch, and the other overrides
 * use `target` alone.
 */
class CallbackAdapter(public val kind: Int, val target: Any) : FrameAnalyzer, ImageAvailableListener, CodecScorer,
    FragmentResultListener, OnApplyWindowInsetsListener, RefreshListener, Mapper, CompleterResolver,
    TrackInfoFactory, ElementConsumer, BodyConverter, EventListenerFactory, PaddingInsetsListener,
    TransformationInfoListener, AsyncTransform, ViewCommand, TimeConverter {
    /**
     * Builds one TrackInfo per track in the group, pairing track i with formatSupport[i]. A group
     * of 3 tracks gives infos for indices 0, 1 and 2, so formatSupport needs at least
     * trackGroup.length entries.
     */
    override fun createTrackInfos(rendererIndex: Int, trackGroup: FormatGroup, formatSupport: IntArray): ImmutableSequence {
        val parameters = target as SelectionParameters
        val builder: SequenceBuilder = ListFactory.builder()
        for (trackIndex in 0 until trackGroup.length) {
            builder.add(TrackInfo(rendererIndex, trackGroup, trackIndex, parameters, formatSupport[trackIndex]))
        }
        return builder.build()
    }

    /**
     * Appends each consumed value to the target builder. A null or non-Item value throws here
     * instead of being added.
     */
    override fun accept(value: Any?) {
        (target as SequenceBuilder).add(value as Item)
    }

    /**
     * Identity mapping: the input comes back unchanged, null included.
     */
    override fun map(input: Any?): Any? {
        return input
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (kind) {
            else -> {
                // A missing date becomes an empty string, which fails to parse below. A missing
                // count reads as -1 and is rejected by the `count >= 0` check, so either one
                // leaves the calendar untouched.
                val calendar = target as DailyCountCalendar
                val dateText = bundle.getString("result_key_date") ?: ""
                val count = bundle.getInt("result_key_count", -1)
                if (count >= 0) {
                    // an unparsable date is ignored
                    val date = runCatching { LocalDate.parse(dateText, DateTimeFormatter.ISO_LOCAL_DATE) }.getOrNull()
                    if (date != null) {
                        // A later result for the same date replaces the earlier count. Only a
                        // change to the currently selected date triggers refreshSelection.
                        calendar.countsByDate[date] = count
                        if (date == calendar.selectedDate) {
                            calendar.refreshSelection()
                        }
                    }
                }
            }
        }
    }

    /**
     * For each output config mapped to its SurfaceOutput, the rotation is taken relative to the
     * config and negated when mirroring, then folded into 0..359. For example, info 0 and config
     * 90 give -90, then (-90 % 360 + 360) % 360 = 270; with mirroring, 90 stays 90.
     */
    override fun onTransformationInfoChanged(info: TransformationInfo) {
        for ((key, value) in target as Map<*, *>) {
            val config = key as OutputConfig
            var rotation = info.rotationDegrees - config.rotationDegrees
            if (config.isMirroring) {
                rotation = -rotation
            }
            val normalizedRect = TransformUtils.normalizedRect
            // normalize into 0..359
            val degrees = (rotation % 360 + 360) % 360
            (value as SurfaceOutput).updateTransformation(degrees, -1)
        }
    }

    /**
     * Every call gets the same listener object, so events from all calls reach one listener.
     */
    override fun create(call: Call): EventListener {
        return target as EventListener
    }

    override fun onImageAvailable(imageReader: ImageReaderProxy) {
        when (kind) {
            1 -> {
                // pendingCount is raised under the handler's lock before processImage runs, so
                // code reading it under that lock counts this image as in flight.
                val handler = target as ImageReaderHandler
                synchronized(handler.lock) {
                    handler.pendingCount++
                }
                handler.processImage(imageReader)
            }
            else -> {
                try {
                    // In this branch, an image that arrives is closed at once and not kept.
                    // Threads.checkMainThread runs on every path, whether an image is returned,
                    // null is returned or IllegalStateException is thrown.
                    val image = imageReader.acquireLatestImage()
                    if (image != null) {
                        Threads.checkMainThread()
                        CoreUtils.logWarning("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: $image")
                        image.close()
                    } else {
                        CaptureFailure("Failed to acquire latest image", null)
                        Threads.checkMainThread()
                    }
                } catch (e: IllegalStateException) {
                    CaptureFailure("Failed to acquire latest image", e)
                    Threads.checkMainThread()
                }
            }
        }
    }

    override fun onRefresh() {
        when (kind) {
            else -> {
                val fragment = target as Annotation2ndListFragment
                // In select mode a pull-to-refresh only stops the spinner; outside it, the list
                // reloads from its first page.
                if (fragment.selectMode) {
                    (fragment.binding as AnnotationSecondListBinding).swipeRefresh.isRefreshing = false
                } else {
                    fragment.loadFirstPage()
                }
            }
        }
    }

    override fun timeUsToTargetTime(timeUs: Long): Long {
        val metadata = target as StreamMetadata
        // Converts microseconds to a sample index and clamps it to 0..totalSamples-1. At 44100 Hz,
        // 2,500,000 µs gives 110250, and with 100000 samples that becomes 99999. Multiplying
        // before dividing keeps sub-second precision.
        return Numbers.constrainValue(timeUs * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L)
    }

    override fun getScore(candidate: Any?): Int {
        val format = target as TrackFormat
        val codecInfo = candidate as CodecInfo
        val mimeType = codecInfo.mimeType
        // A codec scores 1 only when its MIME type equals the format's MIME type or its
        // alternative and it reports the format as supported. Anything else scores 0.
        if (mimeType != format.sampleMimeType && mimeType != CodecLookup.getAlternativeMimeType(format)) {
            return 0
        }
        return if (codecInfo.isFormatSupported(format, false)) 1 else 0
    }

    override fun analyze(frame: ImageFrame) {
        (target as FrameScanner).analyzeFrame(frame)
    }

    fun onCoordinatesReady(coordinates: IntArray, flag: Boolean, value: Int) {
        val locator = target as PhotoViewLocator
        // The pending values are stored first so applyPending sees them either now or after
        // layout. Until then, each call overwrites the previous pending set.
        locator.pendingCoordinates = coordinates
        locator.pendingFlag = flag
        locator.pendingValue = value
        if (locator.laidOut) {
            locator.applyPending()
            return
        }
        // apply once the view has been laid out
        locator.view.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutHandler(locator))
    }

    override fun perform(view: View): Boolean {
        val handleView = target as BottomSheetDragHandleView
        // Returning false while clicks are disabled reports the command as not handled and leaves
        // the sheet state unchanged.
        if (!handleView.clickEnabled) {
            return false
        }
        val behavior = handleView.bottomSheetBehavior
        val fitToContents = behavior.isFitToContents
        // pick the next sheet state from the current one
        val nextState = when (behavior.state) {
            BottomSheetBehavior.STATE_COLLAPSED ->
                if (fitToContents) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_HALF_EXPANDED
            BottomSheetBehavior.STATE_EXPANDED ->
                if (fitToContents) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_HALF_EXPANDED
            else ->
                if (handleView.wasCollapsed) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
        }
        behavior.setState(nextState)
        return true
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            5 -> {
                val sheet = target as SkillEditSheet
                // keyboard height above the navigation bar
                var keyboardHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom -
                    insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars()).bottom
                if (keyboardHeight < 0) {
                    keyboardHeight = 0
                }
                if (sheet.keyboardHeight > 0 && keyboardHeight == 0) {
                    if ((sheet.binding!! as SkillSheetBinding).promptInput.hasFocus()) {
                        (sheet.binding!! as SkillSheetBinding).promptInput.clearFocus()
                    }
                }
                sheet.keyboardHeight = keyboardHeight
                // Padding always starts from the sheet's initial values, so repeated inset passes
                // don't stack keyboard height.
                view.setPadding(
                    sheet.initialPaddingLeft,
                    sheet.initialPaddingTop,
                    sheet.initialPaddingRight,
                    sheet.initialPaddingBottom + keyboardHeight
                )
                return insets
            }
        }
        return insets
    }

    /**
     * Each kind stores or wires the completer where its target will settle it, then returns a text
     * label for it. Kind 11 forwards the future's outcome with `false` as the first argument on
     * the direct executor. Kinds 20 and 21 park it in a field, and any other kind sets it as the
     * preview's next-frame completer.
     */
    override fun attachCompleter(completer: Completer): Any {
        when (kind) {
            11 -> {
                val future = target as ListenableFuture<*>
                FutureUtils.propagate(false, future, completer, CoreUtils.directExecutor())
                return "nonCancellationPropagating[$future]"
            }
            20 -> {
                val surface = target as SettableSurface
                surface.completer = completer
                return "SettableFuture hashCode: " + surface.hashCode()
            }
            21 -> {
                (target as SurfaceOutputEntry).closeCompleter = completer
                return "SurfaceOutputImpl close future complete"
            }
            else -> {
                (target as TextureViewPreview).nextFrameCompleter.set(completer)
                return "textureViewImpl_waitForNextFrame"
            }
        }
    }

    override fun apply(input: Any?): ListenableFuture<*> {
        // The input is ignored; the result is always the target session's release future.
        return (target as SessionState).releaseFuture
    }
}
