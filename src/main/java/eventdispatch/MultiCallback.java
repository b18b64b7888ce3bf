/*
 * Adapts one object to many callback interfaces at once: the int kind chosen at construction picks
 * the behaviour where one method serves several uses, and target holds the object that each method
 * casts and drives. Retrofit replies resume a Kotlin Continuation, an OkHttp download streams a
 * font file while updating its progress and download state, and menu callbacks forward to a window
 * callback. The future-style success and error callbacks close frames, complete transitions or
 * hand surface frames to a processor. The two EBML handlers decode MKV integer and binary elements
 * into the MkvParser held in target, sharing its block state across calls. Methods that cast
 * target assume it has that type, so a mismatch fails with ClassCastException.
 */
package eventdispatch;

import app.adapter2.DelegatingCallback;
import app.base.AppContext;
import app.callbacks.AppUtils;
import callbacks.DeferredTask;
import app.callbacks.DimenUtils;
import callbacks.FrameHandle;
import collect.KeyTypeMap;
import coroutine.ScopeElement;
import coroutine.ScopeEntry;
import cue.CueTimeline;
import dispatch.ResultCallback;
import ebml.ElementHandler;
import androidx.media3.extractor.TrackOutput.CryptoData;
import extractor.FooterViewHolder;
import app.font.FontCallbacks;
import future.EmptyTransitionCallback;
import okhttp3.ResponseBody;
import androidx.media3.common.ColorInfo;
import media.EntryItem;
import menu.ContentFragment;
import menu.ListItem;
import androidx.appcompat.view.menu.MenuBuilder;
import mkv.MkvParser;
import mkv.MkvTrack;
import mkv.VarintDecoder;
import retrofit2.Invocation;
import rest.TimelineEventTypeMap;
import kotlin.KotlinNullPointerException;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import source.SourceCallback;
import startup.DescItemBean;
import startup.ToolbarMenuHost;
import surface.SurfaceFrame;
import surface.SurfaceProcessor;
import tasks.IndexedAction;
import text.TextViewHelper;
import app.transition.MultiPurposeHandler;
import util.ByteReader;
import androidx.media3.common.util.Assertions;

import android.media.Image;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.Window;
import android.widget.TextView;

import retrofit2.HttpException;

import com.norrenex.app.model.font_config.DownloadState;
import com.norrenex.app.model.font_config.NlFont;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.CopyOnWriteArrayList;


/**
 * One class standing in for several callback types: {@code kind} selects the
 * behaviour and {@code target} holds the wrapped object.
 */
public final class MultiCallback implements ResultCallback, SourceCallback, CueTimeline, okhttp3.Callback, ElementHandler, retrofit2.Callback, retrofit2.CallAdapter, retrofit2.Converter, ListItem, ContentFragment {

    /**
     * Object the active role works on; each method casts it to the type it needs, such as a
     * Bundle, a Continuation, an NlFont or an MkvParser, so a wrong pairing of kind and target
     * only shows up as a ClassCastException at call time.
     */
    public final Object target;
    /**
     * Role selector; only onError and onSuccess branch on it, where 2 and 13 have their own cases
     * and every other value takes the surface-processor path.
     */
    public final int kind;

    /**
     * Pairs an explicit role with an already built target; nothing checks that they match.
     */
    public MultiCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Text role: kind is fixed at 9 and the target is a new TextViewHelper over the given view.
     */
    public MultiCallback(TextView textView) {
        this.kind   = 9;
        this.target = new TextViewHelper(textView);
    }

    public MultiCallback(int i) {
        this.kind   = i;
        // Builds the target from the kind alone: 12 gets a MultiPurposeHandler, 14 a
        // CopyOnWriteArrayList, 27 a LinkedHashSet, and every other value an empty Bundle that
        // putStringValue can later fill.
        switch (i) {
            case 12: {
                this.target = new MultiPurposeHandler(23);
                return;
            } case 14: {
                this.target = new CopyOnWriteArrayList<>();
                return;
            } case 27: {
                this.target = new LinkedHashSet<>();
                return;
            } default: {
                this.target = new Bundle();
                return;
            }
        }
    }

    @Override
    public int getSeekResult(long timeUs) {
        // Timeline with a single moment at 0: any non-negative time returns -1 and a negative time
        // returns 0, matching getTimestampUs, which accepts only index 0, and listFor, which
        // returns the target list from time 0 on.
        return timeUs >= 0L ? -1 : 0;
    }

    @Override
    public long getTimestampUs(int sampleIndex) {
        // Index 0 is the only valid index; any other fails the argument check with
        // IllegalArgumentException.
        Assertions.checkArgument(sampleIndex == 0);
        return 0L;
    }

    public void putStringValue(String key, String value) {
        KeyTypeMap keyTypes = KeyTypeMap.METADATA;
        // A key missing from the METADATA type map is accepted; a known key is accepted only when
        // its registered type is 1, so a key mapped to 2 throws "The <key> key cannot be used to
        // put a String". Accepted values go into the target Bundle as a CharSequence.
        if (!keyTypes.containsKey(key) || ((Integer) keyTypes.get(key)).intValue() == 1) {
            ((Bundle) this.target).putCharSequence(key, value);
        } else {
            throw new IllegalArgumentException(AppUtils.concatThreeBuilder("The ", key, " key cannot be used to put a String"));
        }
    }

    @Override
    public Object adapt(retrofit2.Call call) {
        // The wrapper is returned at once while the call runs asynchronously; the
        // DelegatingCallback with role 15 receives the call's outcome on behalf of that wrapper.
        TimelineEventTypeMap bindAdapter = new TimelineEventTypeMap(call);
        call.enqueue(new DelegatingCallback(15, bindAdapter));
        return bindAdapter;
    }

    @Override
    public Type responseType() {
        // Valid only when target was built as a java.lang.reflect.Type.
        return (Type) this.target;
    }

    @Override
    public ScopeElement element() {
        // Target must be a ScopeEntry; it is returned as the ScopeElement.
        return (ScopeEntry) this.target;
    }

    @Override
    public boolean onMenuItemOpened(MenuBuilder menu) {
        // The window's callback may be unset; when present it gets onMenuOpened with 108 as the
        // featureId argument, and true is returned either way.
        final Window.Callback callback = ((DescItemBean) this.target).window.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, menu);
            return true;
        }
        return true;
    }

    @Override
    public List listFor(long timeUs) {
        // Negative times get the shared immutable empty list; any non-negative time gets the
        // target list itself rather than a copy, so callers see later changes to it.
        if (timeUs >= 0L) {
            return (List) this.target;
        }
        return Collections.EMPTY_LIST;
    }

    @Override
    public int getViewType() {
        // Every item in this role reports view type 1.
        return 1;
    }

    /**
     * Forwards to the DescItemBean target's closeMenu; the boolean argument is not used.
     */
    @Override
    public void onMenuItemChanged(MenuBuilder menu, boolean b) {
        ((DescItemBean) this.target).closeMenu(menu);
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        // Always returns false, reporting the selection as not handled here.
        return false;
    }

    @Override
    public void onMenuPrepared(MenuBuilder menu) {
        final ToolbarMenuHost host = (ToolbarMenuHost) this.target;
        final Window.Callback b = host.windowCallback;
        // While the toolbar overflow is showing, the panel is reported closed; otherwise
        // onMenuOpened is sent only when onPreparePanel accepts the menu, so a callback that
        // rejects preparation never hears of the open.
        if (host.decor.toolbar.isOverflowShowing()) {
            b.onPanelClosed(108, menu);
        } else if (b.onPreparePanel(0, null, menu)) {
            b.onMenuOpened(108, menu);
        }
    }

    /**
     * Resumes the waiting coroutine with a failure result, so the suspended caller throws the
     * given throwable.
     */
    @Override
    public void onFailure(retrofit2.Call call, Throwable throwable) {
        ((Continuation) this.target).resumeWith(ResultKt.createFailure(throwable));
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException iOException) {
        // Network failure: progress returns to 0 and the state to NotDownload before the failure
        // callback runs, so listeners see the reset font.
        final NlFont obj = (NlFont)this.target;
        obj.setProgress(0);
        obj.setDownloadState(DownloadState.NotDownload);
        FontCallbacks.onFontDownloadFailed(iOException, (NlFont)obj);
    }

    @Override
    public void onResponse(retrofit2.Call call, retrofit2.Response response) {
        final Continuation obj = (Continuation) this.target;
        // Three outcomes: a 2xx with a body resumes with the body itself, since a Kotlin success
        // result is the plain value; a 2xx without a body resumes with a
        // KotlinNullPointerException; any other code resumes with an HttpException wrapping the
        // response.
        if (response.isSuccessful()) {
            final Object body = response.body();
            if (body == null) {
                // The request must carry an Invocation tag; the service and method
                // names in the message come from it.
                final Object key = call.request().tag(Invocation.class);
                // Without that tag this throws a NullPointerException out of the callback instead
                // of resuming the continuation.
                Intrinsics.checkNotNull(key);
                final Invocation taskActionClickListener = (Invocation) key;
                // For a method getUser declared in pkg.Api the message reads "Response from
                // pkg.Api.getUser was null but response body type was declared as non-null".
                obj.resumeWith(ResultKt.createFailure(new KotlinNullPointerException("Response from " + taskActionClickListener.method().getDeclaringClass().getName() + "." + taskActionClickListener.method().getName() + " was null but response body type was declared as non-null")));
                return;
            }
            obj.resumeWith(body);
        }
        else {
            obj.resumeWith(ResultKt.createFailure(new HttpException(response)));
        }
    }

    @Override
    public Object convert(Object o) throws IOException {
        final ResponseBody responseBody = (ResponseBody)o;
        // A null conversion result becomes Optional.empty() rather than null; an IOException from
        // the delegate converter passes through unchanged.
        return Optional.ofNullable(((retrofit2.Converter) this.target).convert(responseBody));
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
        final NlFont font = (NlFont)this.target;
        final ResponseBody responseBody = response.body();
        // The body is copied in 2048-byte chunks, with progress updated after each chunk.
        final byte[] buffer = new byte[2048];
        InputStream byteStream = null;
        OutputStream outputStream = null;
        try {
            // A null body throws here and, like every exception raised inside the try, ends in the
            // catch block's NotDownload state and failure callback instead of escaping.
            Intrinsics.checkNotNull(responseBody);
            byteStream = responseBody.byteStream();
            // The byte stream is opened before the status check, so the finally block still closes
            // it when a non-2xx code throws here; that IOException is then caught below.
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected response code " + response.code());
            }
            final long contentLength = responseBody.contentLength();
            // Writes through the app ContentResolver to a file URI built from the font's file; a
            // null stream is rejected by the check below and handled as a failure.
            final OutputStream openOutputStream = AppContext.getAppContext().getContentResolver().openOutputStream(Uri.fromFile(font.getFile()));
            Intrinsics.checkNotNull(openOutputStream);
            outputStream = openOutputStream;
            long downloaded = 0L;
            while (true) {
                final int read = byteStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
                downloaded += (long) read;
                // Percent of contentLength read so far, passed to DimenUtils.round: 512 of 2048
                // bytes gives 512 / 2048 × 100 = 25.0. When the length is unknown (OkHttp reports
                // -1) or zero, progress stays 0 for the whole download.
                final int progress = contentLength > 0L ? DimenUtils.round(downloaded * 1.0F / contentLength * 100) : 0;
                font.setProgress(progress);
                font.setDownloadState(DownloadState.Downloading);
                FontCallbacks callbacks = FontCallbacks.INSTANCE;
                font.setProgress(progress);
            }
            // Success resets progress to 0 and marks the font Downloaded before onFontReady is
            // called.
            outputStream.flush();
            font.setProgress(0);
            font.setDownloadState(DownloadState.Downloaded);
            FontCallbacks.onFontReady(font);
        }
        catch (Exception ex) {
            // Any failure, including a write error partway through, marks the font NotDownload
            // with progress 0 before the failure callback.
            ex.printStackTrace();
            font.setProgress(0);
            font.setDownloadState(DownloadState.NotDownload);
            FontCallbacks.onFontDownloadFailed(ex, font);
        }
        finally {
            // Either stream may still be null if the failure came before it was opened; an error
            // while closing propagates as the declared IOException.
            if (byteStream != null) {
                byteStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
        }
    }

    @Override
    public void onError(Throwable exception) {
        try {
            // Routed by kind: 2 closes the FrameHandle, 13 fails the pending
            // EmptyTransitionCallback with the error, and every other kind only logs a warning.
            switch (kind) {
                case 2:
                    ((FrameHandle) this.target).close();
                    return;
                case 13:
                    ((EmptyTransitionCallback) this.target).fail(exception);
                    return;
                default:
                    DimenUtils.warn("SurfaceProcessorNode", "Downstream node failed to provide Surface.", exception);
                    return;
            }
        } catch (Throwable thrown) {
            // close and fail may throw checked exceptions; rethrow lets them leave onError
            // unchanged even though it declares none.
            throw rethrow(thrown);
        }
    }

    @Override
    public void onSuccess(Object result) {
        switch (this.kind) {
            case 2: {
                // Kind 2 expects a Void result and does nothing on success; the cast only fails
                // for a non-null value of another type.
                Void ignored = (Void) result;
                return;
            }
            case 13: {
                EmptyTransitionCallback emptyTransitionCallback = (EmptyTransitionCallback) this.target;
                // If completing throws, the same callback is failed with that throwable, so the
                // transition still ends instead of the exception reaching the caller.
                try {
                    emptyTransitionCallback.complete(result);
                } catch (Throwable th) {
                    emptyTransitionCallback.fail(th);
                }
                return;
            }
            default: {
                SurfaceFrame preset = (SurfaceFrame) result;
                // Forces a NullPointerException for a null frame before any use.
                preset.getClass();
                SurfaceProcessor sceneManager = (SurfaceProcessor) this.target;
                // Once the processor's released flag is set, the frame is closed here instead of
                // being passed on; otherwise a DeferredTask with role 19 is handed to execute
                // together with an IndexedAction over the same frame.
                if (sceneManager.released.get()) {
                    preset.close();
                } else {
                    sceneManager.execute(new DeferredTask(sceneManager, 19, preset), new IndexedAction(5, preset));
                }
                return;
            }
        }
    }

    /**
     * The three plane accessors read straight through to the target Image.Plane.
     */
    public int getRowStride2() {
        return ((Image.Plane) this.target).getRowStride();
    }

    public int getPixelStride2() {
        return ((Image.Plane) this.target).getPixelStride();
    }

    public ByteBuffer getPlaneBuffer() {
        return ((Image.Plane) this.target).getBuffer();
    }

    /**
     * Handles one integer element for the parser in target: known ids either check for a single
     * supported value and throw EntryItem.malformed otherwise, or store the value into parser
     * state or the current track. Track fields are guarded by assertInTrackEntry, cue fields by
     * assertInCues.
     */
    public void parseIntElement(int id, long value) throws EntryItem {
        MkvParser parser = (MkvParser) this.target;
        // The two ContentEncoding checks come before the switch: order must be 0 and scope must be
        // 1.
        if (id == 20529) {
            if (value != 0) {
                throw EntryItem.malformed(null, "ContentEncodingOrder " + value + " not supported");
            }
            return;
        }
        if (id == 20530) {
            if (value != 1) {
                throw EntryItem.malformed(null, "ContentEncodingScope " + value + " not supported");
            }
            return;
        }
        // Shared by the two boolean cases: true only when the value is exactly 1, so 2 or any
        // other value reads as false.
        boolean flag = false;
        switch (id) {
            case 131:
                parser.assertInTrackEntry(id);
                parser.currentTrack.type = (int) value;
                return;
            case 136:
                parser.assertInTrackEntry(id);
                if (value == 1) {
                    flag = true;
                }
                parser.currentTrack.flagDefault = flag;
                return;
            case 155:
                // Block duration, cue times and cluster time are stored after scaleTimecodeToUs
                // conversion; the raw values are not kept.
                parser.blockDurationUs = parser.scaleTimecodeToUs(value);
                return;
            case 159:
                parser.assertInTrackEntry(id);
                parser.currentTrack.channelCount = (int) value;
                return;
            case 176:
                parser.assertInTrackEntry(id);
                parser.currentTrack.width = (int) value;
                return;
            case 179:
                parser.assertInCues(id);
                parser.cueTimesUs.add(parser.scaleTimecodeToUs(value));
                return;
            case 186:
                parser.assertInTrackEntry(id);
                parser.currentTrack.height = (int) value;
                return;
            case 215:
                parser.assertInTrackEntry(id);
                parser.currentTrack.number = (int) value;
                return;
            case 231:
                parser.clusterTimecodeUs = parser.scaleTimecodeToUs(value);
                return;
            case 238:
                parser.blockAdditionalId = (int) value;
                return;
            case 241:
                // While seenClusterPosition is set, later cluster positions are dropped without
                // the cues check, so only the first one is recorded.
                if (parser.seenClusterPosition) {
                    return;
                }
                parser.assertInCues(id);
                parser.cueClusterPositions.add(value);
                parser.seenClusterPosition = true;
                return;
            case 251:
                // The element's presence alone sets blockHasReference; its value is ignored.
                parser.blockHasReference = true;
                return;
            case 16871:
                parser.assertInTrackEntry(id);
                parser.currentTrack.blockAddIdType = (int) value;
                return;
            case 16980:
                if (value != 3) {
                    throw EntryItem.malformed(null, "ContentCompAlgo " + value + " not supported");
                }
                return;
            case 17029:
                // Read versions 1 and 2 are accepted; 0 or 3 throws.
                if (value < 1 || value > 2) {
                    throw EntryItem.malformed(null, "DocTypeReadVersion " + value + " not supported");
                }
                return;
            case 17143:
                if (value != 1) {
                    throw EntryItem.malformed(null, "EBMLReadVersion " + value + " not supported");
                }
                return;
            case 18401:
                if (value != 5) {
                    throw EntryItem.malformed(null, "ContentEncAlgo " + value + " not supported");
                }
                return;
            case 18408:
                if (value != 1) {
                    throw EntryItem.malformed(null, "AESSettingsCipherMode " + value + " not supported");
                }
                return;
            case 21420:
                // Seek positions are relative to the segment content, so a value of 100 with
                // segmentContentPosition 40 stores 140.
                parser.seekEntryPosition = value + parser.segmentContentPosition;
                return;
            case 21432: {
                int mode = (int) value;
                parser.assertInTrackEntry(id);
                // Remaps the stored mode: 0 stays 0, 1 becomes 2, 3 becomes 1 and 15 becomes 3;
                // any other value leaves stereoMode unchanged.
                if (mode == 0) {
                    parser.currentTrack.stereoMode = 0;
                } else if (mode == 1) {
                    parser.currentTrack.stereoMode = 2;
                } else if (mode == 3) {
                    parser.currentTrack.stereoMode = 1;
                } else if (mode == 15) {
                    parser.currentTrack.stereoMode = 3;
                }
                return;
            }
            case 21680:
                parser.assertInTrackEntry(id);
                parser.currentTrack.displayWidth = (int) value;
                return;
            case 21682:
                parser.assertInTrackEntry(id);
                parser.currentTrack.displayUnit = (int) value;
                return;
            case 21690:
                parser.assertInTrackEntry(id);
                parser.currentTrack.displayHeight = (int) value;
                return;
            case 21930:
                parser.assertInTrackEntry(id);
                if (value == 1) {
                    flag = true;
                }
                parser.currentTrack.flagForced = flag;
                return;
            case 21938: {
                parser.assertInTrackEntry(id);
                MkvTrack track = parser.currentTrack;
                // Bits per channel also marks the track as carrying colour info, as the
                // colour-primaries case does below; the range and transfer cases do not set that
                // flag.
                track.hasColorInfo = true;
                track.bitsPerChannel = (int) value;
                return;
            }
            case 21998:
                parser.assertInTrackEntry(id);
                parser.currentTrack.maxBlockAdditionId = (int) value;
                return;
            case 22186:
                parser.assertInTrackEntry(id);
                parser.currentTrack.codecDelayNs = value;
                return;
            case 22203:
                parser.assertInTrackEntry(id);
                parser.currentTrack.seekPreRollNs = value;
                return;
            case 25188:
                parser.assertInTrackEntry(id);
                parser.currentTrack.audioBitDepth = (int) value;
                return;
            case 30114:
                parser.discardPaddingNs = value;
                return;
            case 30321: {
                parser.assertInTrackEntry(id);
                int projection = (int) value;
                // Values 0 to 3 are copied unchanged; anything else leaves the previous
                // projectionType.
                if (projection == 0) {
                    parser.currentTrack.projectionType = 0;
                } else if (projection == 1) {
                    parser.currentTrack.projectionType = 1;
                } else if (projection == 2) {
                    parser.currentTrack.projectionType = 2;
                } else if (projection == 3) {
                    parser.currentTrack.projectionType = 3;
                }
                return;
            }
            case 2352003:
                parser.assertInTrackEntry(id);
                // Kept in nanoseconds; parseBlock multiplies it by the sample index and divides by
                // 1000 to space laced samples in microseconds.
                parser.currentTrack.defaultSampleDurationNs = (int) value;
                return;
            case 2807729:
                parser.timecodeScale = value;
                return;
            case 21945: {
                parser.assertInTrackEntry(id);
                int range = (int) value;
                // Range values are swapped: 1 stores 2 and 2 stores 1; any other value leaves
                // colorRange unchanged.
                if (range == 1) {
                    parser.currentTrack.colorRange = 2;
                } else if (range == 2) {
                    parser.currentTrack.colorRange = 1;
                }
                return;
            }
            case 21946: {
                parser.assertInTrackEntry(id);
                // Codes the ColorInfo helper cannot map come back as -1 and are skipped, keeping
                // any earlier colorTransfer.
                int transfer = ColorInfo.isoTransferCharacteristicsToColorTransfer((int) value);
                if (transfer != -1) {
                    parser.currentTrack.colorTransfer = transfer;
                }
                return;
            }
            case 21947: {
                parser.assertInTrackEntry(id);
                parser.currentTrack.hasColorInfo = true;
                // As with transfer, an unmapped primaries code leaves colorSpace as it was, though
                // hasColorInfo is still set.
                int space = ColorInfo.isoColorPrimariesToColorSpace((int) value);
                if (space != -1) {
                    parser.currentTrack.colorSpace = space;
                }
                return;
            }
            case 21948:
                parser.assertInTrackEntry(id);
                parser.currentTrack.maxContentLuminance = (int) value;
                return;
            case 21949:
                parser.assertInTrackEntry(id);
                parser.currentTrack.maxFrameAverageLuminance = (int) value;
                return;
            // Unlisted ids are ignored without error.
            default:
                return;
        }
    }

    /**
     * Ids 161 and 163 carry laced sample data, decoded through a blockState kept on the parser: 0
     * reads the track number, 1 reads the header and lace sizes, 2 writes samples. Other ids copy
     * their payload into the current track or parser, or skip it, and an id outside the handled
     * set throws.
     */
    public void parseBlock(int id, int contentSize, FooterViewHolder input) throws EntryItem {
        MkvParser parser = (MkvParser) this.target;
        VarintDecoder varintReader = parser.varintReader;
        SparseArray tracks = parser.tracks;
        ByteReader seekIdBytes = parser.seekIdBytes;
        ByteReader scratch = parser.scratch;
        if (id == 161 || id == 163) {
            if (parser.blockState == 0) {
                // The track number's encoded length is kept because every size below is computed
                // from contentSize minus it and the header bytes; blockDurationUs is reset to
                // -9223372036854775807 for each new block.
                parser.blockTrackNumber = (int) varintReader.readVarint(input, false, true, 8);
                parser.blockTrackNumberLength = varintReader.length;
                parser.blockDurationUs = -9223372036854775807L;
                parser.blockState = 1;
                scratch.reset(0);
            }
            MkvTrack track = (MkvTrack) tracks.get(parser.blockTrackNumber);
            if (track == null) {
                // Blocks for unknown tracks are skipped whole and the state reset, so the next
                // block starts fresh.
                input.skip(contentSize - parser.blockTrackNumberLength);
                parser.blockState = 0;
                return;
            }
            // Throws NullPointerException if the track has no output.
            track.output.getClass();
            if (parser.blockState == 1) {
                parser.readScratch(input, 3);
                // Byte 2 of the header is the flags byte; bits 1 and 2 give the lacing mode, so
                // flags 0x06 give (0x06 & 6) >> 1 = 3.
                int lacing = (scratch.data[2] & 6) >> 1;
                if (lacing == 0) {
                    parser.blockSampleCount = 1;
                    int[] sizes = parser.blockSampleSizes;
                    if (sizes == null) {
                        sizes = new int[1];
                    } else if (sizes.length < 1) {
                        // The sizes array is reused across blocks and only grows, to at least
                        // double its length or the needed count.
                        sizes = new int[Math.max(sizes.length * 2, 1)];
                    }
                    parser.blockSampleSizes = sizes;
                    // Without lacing the single sample fills the content after the track number
                    // and 3 header bytes: contentSize 100 with a 1-byte track number gives 96.
                    sizes[0] = contentSize - parser.blockTrackNumberLength - 3;
                } else {
                    parser.readScratch(input, 4);
                    // Byte 3 stores the sample count minus one, so 0x02 means three samples.
                    int sampleCount = (scratch.data[3] & 0xff) + 1;
                    parser.blockSampleCount = sampleCount;
                    int[] sizes = parser.blockSampleSizes;
                    if (sizes == null) {
                        sizes = new int[sampleCount];
                    } else if (sizes.length < sampleCount) {
                        sizes = new int[Math.max(sizes.length * 2, sampleCount)];
                    }
                    parser.blockSampleSizes = sizes;
                    if (lacing != 2) {
                        if (lacing == 1) {
                            // Xiph lacing: each size is a run of 255 bytes ended by a smaller byte
                            int sampleIndex = 0;
                            int totalSize = 0;
                            // headerSize counts header bytes consumed so far, starting after the 4
                            // fixed bytes; each lace byte adds one.
                            int headerSize = 4;
                            int lastIndex;
                            while (true) {
                                lastIndex = parser.blockSampleCount - 1;
                                if (sampleIndex >= lastIndex) {
                                    break;
                                }
                                parser.blockSampleSizes[sampleIndex] = 0;
                                while (true) {
                                    int nextSize = headerSize + 1;
                                    // readScratch is called with the running length so that
                                    // scratch.data[headerSize] holds the next lace byte.
                                    parser.readScratch(input, nextSize);
                                    int laceByte = scratch.data[headerSize] & 0xff;
                                    // Lace bytes 255, 255, 10 add up to 520; the first byte below
                                    // 255 ends that sample's size.
                                    int sampleSize = parser.blockSampleSizes[sampleIndex] += laceByte;
                                    if (laceByte != 255) {
                                        totalSize += sampleSize;
                                        sampleIndex++;
                                        headerSize = nextSize;
                                        break;
                                    }
                                    headerSize = nextSize;
                                }
                            }
                            // The last sample has no stored size: it takes what remains after the
                            // track number, the header with all lace bytes, and the earlier
                            // samples.
                            parser.blockSampleSizes[lastIndex] = contentSize - parser.blockTrackNumberLength - headerSize - totalSize;
                        } else {
                            if (lacing != 3) {
                                throw EntryItem.malformed(null, "Unexpected lacing value: " + lacing);
                            }
                            // EBML lacing: first size is a varint, later ones are signed differences
                            int sampleIndex = 0;
                            int totalSize = 0;
                            int headerSize = 4;
                            int lastIndex;
                            while (true) {
                                lastIndex = parser.blockSampleCount - 1;
                                if (sampleIndex >= lastIndex) {
                                    break;
                                }
                                parser.blockSampleSizes[sampleIndex] = 0;
                                int next = headerSize + 1;
                                parser.readScratch(input, next);
                                // A zero first byte has no marker bit, so the varint length cannot
                                // be found.
                                if (scratch.data[headerSize] == 0) {
                                    throw EntryItem.malformed(null, "No valid varint length mask found");
                                }
                                int bit = 0;
                                int end;
                                long size;
                                while (true) {
                                    if (bit >= 8) {
                                        size = 0L;
                                        end = next;
                                        break;
                                    }
                                    // The position of the first set bit gives the length, with bit
                                    // extra bytes following: 0x40 has bit 1 and is a 2-byte
                                    // varint.
                                    int mask = 1 << 7 - bit;
                                    if ((scratch.data[headerSize] & mask) == 0) {
                                        bit++;
                                        continue;
                                    }
                                    end = next + bit;
                                    parser.readScratch(input, end);
                                    // The marker bit is cleared and the following bytes are
                                    // appended big-endian, so 0x40 0x80 yields 128.
                                    size = ~mask & (scratch.data[headerSize] & 0xff);
                                    for (; next < end; next++) {
                                        size = size << 8 | scratch.data[next] & 0xff;
                                    }
                                    if (sampleIndex > 0) {
                                        // Sizes after the first are signed differences stored with
                                        // a bias of 2^(7*bit+6) - 1: a 1-byte 0x80 decodes to 0 -
                                        // 63 = -63, and 0xBF to 63 - 63 = 0.
                                        size -= (1L << bit * 7 + 6) - 1L;
                                    }
                                    break;
                                }
                                // A decoded value outside the int range is rejected before
                                // narrowing.
                                if (size < -2147483648L || size > 2147483647L) {
                                    throw EntryItem.malformed(null, "EBML lacing sample size out of range.");
                                }
                                int sampleSize = (int) size;
                                int[] sampleSizes = parser.blockSampleSizes;
                                if (sampleIndex != 0) {
                                    // Each difference is applied to the previous sample's size, so
                                    // 400 followed by -63 gives sizes 400 and 337.
                                    sampleSize += sampleSizes[sampleIndex - 1];
                                }
                                sampleSizes[sampleIndex] = sampleSize;
                                totalSize += sampleSize;
                                sampleIndex++;
                                headerSize = end;
                            }
                            parser.blockSampleSizes[lastIndex] = contentSize - parser.blockTrackNumberLength - headerSize - totalSize;
                        }
                    } else {
                        // Fixed-size lacing splits the remaining content evenly: contentSize 101
                        // with a 1-byte track number leaves 96, so three samples get 32 bytes
                        // each.
                        int remaining = contentSize - parser.blockTrackNumberLength - 4;
                        int count = parser.blockSampleCount;
                        Arrays.fill(sizes, 0, count, remaining / count);
                    }
                }
                byte[] header = scratch.data;
                // Bytes 0 and 1 are the timecode relative to the cluster; the signed high byte
                // makes it a signed 16-bit value, so 0xFF 0xFE gives -2.
                int timecodeHigh = header[0] << 8;
                int timecode = header[1] & 0xff | timecodeHigh;
                long clusterTimecodeUs = parser.clusterTimecodeUs;
                parser.blockTimeUs = parser.scaleTimecodeToUs(timecode) + clusterTimecodeUs;
                // blockFlags is 1 for every block of a track whose type is 2, or for id 163 when
                // bit 0x80 of the flags byte is set; otherwise it is 0.
                parser.blockFlags = track.type != 2 && (id != 163 || (scratch.data[2] & 0x80) != 128) ? 0 : 1;
                parser.blockState = 2;
                parser.blockSampleIndex = 0;
            }
            // For id 163 each sample is written and committed at once, spaced by the track's
            // default duration: sample 2 with 20,000,000 ns lands 2 × 20,000,000 / 1000 = 40,000
            // µs after blockTimeUs. The state then returns to 0.
            if (id == 163) {
                while (true) {
                    int sampleIndex = parser.blockSampleIndex;
                    if (sampleIndex >= parser.blockSampleCount) {
                        break;
                    }
                    int written = parser.writeSampleData(input, track, parser.blockSampleSizes[sampleIndex], false);
                    long blockTimeUs = parser.blockTimeUs;
                    parser.commitSample(track, parser.blockSampleIndex * track.defaultSampleDurationNs / 1000 + blockTimeUs, parser.blockFlags, written, 0);
                    parser.blockSampleIndex++;
                }
                parser.blockState = 0;
                return;
            }
            // For id 161 samples are written but not committed here: each written byte count
            // replaces the stored size and blockState stays 2, which id 165 requires before
            // reading additional data.
            while (true) {
                int sampleIndex = parser.blockSampleIndex;
                if (sampleIndex >= parser.blockSampleCount) {
                    return;
                }
                int[] sizes = parser.blockSampleSizes;
                sizes[sampleIndex] = parser.writeSampleData(input, track, sizes[sampleIndex], true);
                parser.blockSampleIndex++;
            }
        } else if (id == 165) {
            if (parser.blockState != 2) {
                return;
            }
            MkvTrack additionalTrack = (MkvTrack) tracks.get(parser.blockTrackNumber);
            ByteReader additionalData = parser.blockAdditionalData;
            // Additional data is kept only for additional id 4 on a V_VP9 track; anything else is
            // skipped.
            if (parser.blockAdditionalId != 4 || !"V_VP9".equals(additionalTrack.codecId)) {
                input.skip(contentSize);
                return;
            }
            // The reader is reset to contentSize and then filled, replacing any earlier block's
            // data.
            additionalData.reset(contentSize);
            input.readFully(additionalData.data, 0, contentSize);
        } else if (id == 16877) {
            parser.assertInTrackEntry(id);
            MkvTrack current = parser.currentTrack;
            int addIdType = current.blockAddIdType;
            // Extra data is stored only for two blockAddIdType codes, set earlier by id 16871 in
            // parseIntElement; other types are skipped.
            if (addIdType != 1685485123 && addIdType != 1685480259) {
                input.skip(contentSize);
                return;
            }
            current.blockAddIdExtraData = new byte[contentSize];
            input.readFully(parser.currentTrack.blockAddIdExtraData, 0, contentSize);
        } else if (id == 16981) {
            parser.assertInTrackEntry(id);
            parser.currentTrack.strippedBytes = new byte[contentSize];
            input.readFully(parser.currentTrack.strippedBytes, 0, contentSize);
        } else if (id == 18402) {
            // The key id is stored as CryptoData with mode 1 and zero encrypted and clear block
            // counts.
            byte[] keyId = new byte[contentSize];
            input.readFully(keyId, 0, contentSize);
            parser.assertInTrackEntry(id);
            parser.currentTrack.cryptoData = new CryptoData(1, keyId, 0, 0);
        } else if (id == 21419) {
            // SeekID payloads of up to 4 bytes are right-aligned in a zeroed 4-byte buffer and
            // read as an unsigned int, so bytes 0x12 0x34 become 0x1234.
            if (contentSize < 0 || contentSize > 4) {
                throw EntryItem.malformed(null, "SeekID size " + contentSize + " not supported");
            }
            Arrays.fill(seekIdBytes.data, (byte) 0);
            input.readFully(seekIdBytes.data, 4 - contentSize, contentSize);
            seekIdBytes.setPosition(0);
            parser.seekEntryId = (int) seekIdBytes.readUnsignedInt();
        } else if (id != 25506) {
            // Ids 25506 and 30322 copy their payload into the current track's codecPrivate or
            // projectionData; any other id reaching here throws.
            if (id != 30322) {
                throw EntryItem.malformed(null, "Unexpected id: " + id);
            }
            parser.assertInTrackEntry(id);
            parser.currentTrack.projectionData = new byte[contentSize];
            input.readFully(parser.currentTrack.projectionData, 0, contentSize);
        } else {
            parser.assertInTrackEntry(id);
            parser.currentTrack.codecPrivate = new byte[contentSize];
            input.readFully(parser.currentTrack.codecPrivate, 0, contentSize);
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast targets an erased type parameter, so no check runs and the original throwable
        // propagates as is; callers write throw rethrow(x) only to satisfy the compiler, since the
        // method never returns.
        throw (T) thrown;
    }
}
