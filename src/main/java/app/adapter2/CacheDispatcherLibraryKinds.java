/*
 * Each instance pairs a kind number with one target object, and every interface method casts that
 * target to the type its role needs and then forwards the call or does the work itself. Methods
 * that switch on kind pick a branch per role; the rest assume their role's target type, so a call
 * on an instance of another kind fails with a ClassCastException. QR decoding runs decodeQr into
 * decodeMatrix, which hands each block to correctErrors on the nested kind-18 instance that kind
 * 26 builds. The network cache methods share one directory: getNetworkCacheDir makes it,
 * cacheFileName names the files, writeToCache writes them and findCachedFile looks them up.
 */
package app.adapter2;

import picker.DateBinding;
import picker.PickerItem;
import picker.PickerListener;
import top.defaults.view.DateTimePickerView;
import top.defaults.view.PickerView;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;
import accessibility.FontTarget;
import app.callbacks.AppUtils;
import app.callbacks.ImageProxy;
import app.callbacks.ImageReaderProxy;
import app.callbacks.ListenerRelay;
import app.callbacks.SurfaceCrop;
import app.shared.CompositeAdapter;
import camera.ImageAvailableListener;
import camera.Nanoseconds;
import camera.ReaderProxy;
import camera.ViewOptions;
import camera.ViewOptionsProvider;
import camera.ViewOptionsSource;
import codec.CodecAdapterFactory;
import codec.DataBlock;
import codec.MediaRequest;
import codec.TrackFactory;
import com.flyjingfish.openimagelib.photoview.w_2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.datepicker.m_2;
import com.norrenex.app.base.network.BaseResponse;
import commands.ViewCommand;
import common.BitMatrix;
import common.CharacterSetECI;
import common.DecoderResult;
import concurrent.ContentHolder;
import concurrent.FutureResult;
import connection.JsonConverter;
import coroutines.ResultContinuation;
import futures.ChainedFuture;
import futures.ListFuture;
import gesture.GestureListener;
import groups.BlockGroup;
import insets.InsetsApplier;
import insets.InsetsHolder;
import app.view.walk.WindowInsetsCompat;
import java.io.Reader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Executor;
import json.JsonException;
import json.ListItem;
import layout.BehaviorParams;
import media.FormatInfo;
import media.MimeUtils;
import metadata.DecoderMetadata;
import outcomes.ContentUtils;
import app.tasks.PagerHolder;
import parser.BitMatrixParser;
import platform.MediaLog;
import platform.SizedBuffer;
import platform.Util;
import player.RefreshHost;
import player.RefreshListener;
import qrdecoder.DataMask;
import qrdecoder.DecodedBitStreamParser;
import qrdecoder.FormatInformation;
import qrdecoder.Mode;
import qrdecoder.Version;
import reader.ChecksumError;
import reader.Config;
import reader.FormatException;
import reedsolomon.GaloisField;
import reedsolomon.GaloisPoly;
import reedsolomon.ReedSolomonException;
import renderer.FormatSupport;
import rest.CallbackHandler;
import rest.CompletableResult;
import rest.ConverterResult;
import rest.RequestCall;
import rest.ResponseResult;
import result.ErrorResult;
import app.net.Result;
import result.ResultHandler;
import store.StoreCallback;
import store.StoreEntry;
import stream.JsonTokenReader;
import sync.SyncAdapterFactory;
import camera.StringFormatter;
import app.network.MathUtils;

/**
 * The kinds of CacheDispatcher that copy library internals and that nothing in the project creates, kept
 * apart from app/adapter2/CacheDispatcher.java as they stood: zxing's QR decoder and Reed-Solomon decoder
 * (kinds 26 and 18), the date-time picker view's year listener (kind 29), Lottie's network cache, CameraX's image reader proxy and resolution info (kind 2),
 * ExoPlayer's codec adapter factory and image decoder, Retrofit's callbacks and Gson body converter (kinds
 * 15, 19 and 23), the insets and swipe-dismiss listeners of CoordinatorLayout and Material (kind 12),
 * ViewPager2 paging (kind 25) and the photo view's scaling. They reach members that the real libraries keep
 * private; the libraries themselves are in the build. This class stays out of the build.
 */
final class CacheDispatcherLibraryKinds implements FutureCallback, StoreCallback, GestureListener, ReaderProxy, CodecAdapterFactory, ViewOptionsSource, RefreshListener, InsetsApplier, ContentHolder, CallbackHandler, Callback, ConverterResult, ViewCommand, PickerListener {
    /**
     * Picks the branch in the methods that switch on it; it is set only by the constructors.
     */
    public int kind;
    /**
     * The single object that every role works on; its type depends on kind, for example a
     * GaloisField for kind 18 or a SurfaceCrop for kind 2.
     */
    public final Object target;

    /**
     * Builds its own target from the kind: 7 gets a Nanoseconds over a fresh Object, 24 a
     * SizedBuffer(10), 26 a nested kind-18 decoder, and any other kind a StoreEntry(0).
     */
    public CacheDispatcherLibraryKinds(int i2) {
        this.kind = i2;
        switch (i2) {
            case 7:
                Object obj = new Object();
                this.target = new Nanoseconds(obj);
                return;
            case 24:
                this.target = new SizedBuffer(10);
                return;
            case 26:
                // decodeMatrix casts this target back to this class and calls correctErrors on it,
                // which in turn casts that instance's target to GaloisField.
                this.target = new CacheDispatcherLibraryKinds(18, GaloisField.QR_FIELD);
                return;
            default:
                this.target = new StoreEntry(0);
                return;
        }
    }

    /**
     * The field overload keeps the QR field as target, so the cast in correctErrors holds.
     */
    private CacheDispatcherLibraryKinds(int i2, GaloisField field) {
        this.kind = i2;
        this.target = field;
    }

    public CacheDispatcherLibraryKinds(int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
    }

    /**
     * Kind 2 wraps the size, crop rectangle and int in a SurfaceCrop, and equals, hashCode and
     * toString then answer from it.
     */
    public CacheDispatcherLibraryKinds(Size size, Rect rect, int i2) {
        this.kind = 2;
        this.target = new SurfaceCrop(size, rect, i2);
    }

    /**
     * Only the adapter is kept; parseJson reads through it, and the converter argument is not
     * stored.
     */
    public CacheDispatcherLibraryKinds(JsonConverter converter, ListItem adapter) {
        this.kind = 23;
        this.target = adapter;
    }

    /**
     * Only the UUID is kept as target; the int and byte array arguments are not stored.
     */
    public CacheDispatcherLibraryKinds(UUID uuid, int i2, byte[] bArr) {
        this.kind = 10;
        this.target = uuid;
    }

    /**
     * Builds a cache file name from a key. With the temp flag set, ".temp" goes in front of the
     * extension, so the temp name differs from the final name only in that part.
     */
    public static String cacheFileName(String str, AudioPlaybackRequest audioPlaybackRequest, boolean z) {
        String audioPlaybackRequest2 = z ? ".temp".concat(audioPlaybackRequest.extension) : audioPlaybackRequest.extension;
        // \W without Unicode flags matches anything but ASCII letters, digits and underscore, so a
        // key "a-b c/1" becomes "ab c1" minus the space, that is "abc1", and the result is always
        // ASCII.
        String sanitized = str.replaceAll("\\W+", "");
        // The key may use 242 characters minus the extension; for a 5-character extension that is
        // 237, and the temp form leaves 5 fewer.
        int maxStringLength = 242 - audioPlaybackRequest2.length();
        // Keys that are too long for a file name are replaced by their MD5 hex digest.
        if (sanitized.length() > maxStringLength) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                // The sanitized key is ASCII, so the default charset of getBytes does not change
                // the digest.
                byte[] digest = messageDigest.digest(sanitized.getBytes());
                StringBuilder hex = new StringBuilder();
                for (byte b : digest) {
                    // A digest has 16 bytes, giving a fixed 32 hex characters; %02x keeps leading
                    // zeros and prints a negative byte unsigned, so 10 gives "0a" and -1 gives
                    // "ff".
                    hex.append(String.format("%02x", b));
                }
                sanitized = hex.toString();
            } catch (NoSuchAlgorithmException unused) {
                // Without MD5, the key is cut to its first maxStringLength characters instead.
                sanitized = sanitized.substring(0, maxStringLength);
            }
        }
        // The fixed prefix, the key and the extension are joined by AppUtils.concatThreeBuilder.
        return AppUtils.concatThreeBuilder("lottie_cache_", sanitized, audioPlaybackRequest2);
    }

    @Override
    public void begin() {
        ((ImageReaderProxy) this.target).begin();
    }

    /**
     * The listener is not registered on the target directly; it is wrapped in a ListenerRelay of
     * kind 3 that holds this object.
     */
    @Override
    public void addListener(ImageAvailableListener listener, Executor executor) {
        ((ImageReaderProxy) this.target).addListener(new ListenerRelay(this, 3, listener), executor);
    }

    @Override
    public int getCapacity() {
        return ((ImageReaderProxy) this.target).getCapacity();
    }

    @Override
    public ImageProxy pollPendingRequest() {
        // A null from the target gives a null result here.
        if (((ImageReaderProxy) this.target).pollPendingRequest() != null) {
            MathUtils.check("Pending request should not be null", false);
            throw null;
        }
        return null;
    }

    @Override
    public void applyTypeface(Typeface typeface) {
        FontTarget fontTarget = (FontTarget) this.target;
        // The target is updated with false only when it supports the typeface; otherwise nothing
        // happens.
        if (fontTarget.supports(typeface)) {
            fontTarget.update(false);
        }
    }

    /**
     * Turns a sampled QR matrix into text: unmask the modules, read the codewords in a zig-zag
     * while skipping function patterns, split them into blocks, correct each block, and then parse
     * the data bytes as segments.
     */
    public DecoderResult decodeMatrix(BitMatrixParser parser, Map map) throws FormatException, ChecksumError {
        Version version = parser.readVersion();
        // The error-correction level comes from the format information and later selects both the
        // block layout and the "L", "M", "Q" or "H" label.
        int ecLevel = parser.readFormatInformation().errorCorrectionLevel;
        FormatInformation formatInfo = parser.readFormatInformation();
        Version parsedVersion = parser.readVersion();
        // The data mask number from the format information is mapped through
        // StringFormatter.values(8) to the index that DataMask.isMasked takes.
        int maskIndex = StringFormatter.values(8)[formatInfo.dataMask];
        BitMatrix matrix = (BitMatrix) parser.bitMatrix;
        // The matrix is taken as square; its height serves for both axes.
        int dimension = matrix.height;
        // Undo the data mask in place.
        for (int row = 0; row < dimension; row++) {
            for (int col = 0; col < dimension; col++) {
                if (DataMask.isMasked(maskIndex, row, col)) {
                    matrix.flip(col, row);
                }
            }
        }
        // Side length is 17 plus 4 per version, so version 1 gives 21 modules and version 7 gives
        // 45.
        int moduleOffset = parsedVersion.versionNumber * 4;
        int functionDimension = moduleOffset + 17;
        int totalCodewords = parsedVersion.totalCodewords;
        BitMatrix functionPattern = new BitMatrix(functionDimension, functionDimension);
        // Marks the top-left 9 by 9 corner as function pattern, so those modules are never read as
        // data.
        functionPattern.setRegion(0, 0, 9, 9);
        // finderOffset is the side length minus 8; for version 1 it is 13, so the next two regions
        // cover modules 13 to 20 along the top and left edges.
        int finderOffset = moduleOffset + 9;
        functionPattern.setRegion(finderOffset, 0, 8, 9);
        functionPattern.setRegion(0, finderOffset, 9, 8);
        int[] alignmentCenters = parsedVersion.alignmentPatternCenters;
        int centerCount = alignmentCenters.length;
        for (int x = 0; x < centerCount; x++) {
            int top = alignmentCenters[x] - 2;
            for (int y = 0; y < centerCount; y++) {
                // Skips the three center pairs that fall on finder corners, (first, first),
                // (first, last) and (last, first). Version 1 has no centers, so nothing is marked;
                // with two centers only (last, last) is marked.
                if ((x != 0 || y != 0 && y != centerCount - 1) && (x != centerCount - 1 || y != 0)) {
                    functionPattern.setRegion(alignmentCenters[y] - 2, top, 5, 5);
                }
            }
        }
        // The timing row and column at index 6 run between the finders; their length, 4 per
        // version, equals the side length minus 17.
        functionPattern.setRegion(6, 9, 1, moduleOffset);
        functionPattern.setRegion(9, 6, moduleOffset, 1);
        // Only versions 7 and up carry the two 6 by 3 version-information blocks.
        if (parsedVersion.versionNumber > 6) {
            int versionInfoOffset = moduleOffset + 6;
            functionPattern.setRegion(versionInfoOffset, 0, 3, 6);
            functionPattern.setRegion(0, versionInfoOffset, 6, 3);
        }
        byte[] codewords = new byte[totalCodewords];
        int column;
        // Reading starts at the rightmost column pair, bottom row first.
        int lastIndex = column = dimension - 1;
        int readingUp = 1;
        int resultOffset = 0;
        int bitsRead = 0;
        int currentByte = 0;
        // Read the codewords column pair by column pair in a zig-zag, skipping the timing column.
        for (; column > 0; column -= 2) {
            // Column 6 holds the vertical timing pattern, so the pair shifts one to the left (5
            // and 4) and all later pairs follow that shift.
            if (column == 6) {
                column--;
            }
            for (int step = 0; step < dimension; step++) {
                int row;
                // readingUp flips after each pair, so the direction alternates up and down the
                // symbol.
                if (readingUp != 0) {
                    row = lastIndex - step;
                } else {
                    row = step;
                }
                for (int pair = 0; pair < 2; pair++) {
                    int x = column - pair;
                    if (!functionPattern.get(x, row)) {
                        bitsRead++;
                        // Bits enter most significant first; after eight data modules the byte is
                        // stored and the accumulator restarts.
                        currentByte <<= 1;
                        if (matrix.get(x, row)) {
                            currentByte |= 1;
                        }
                        if (bitsRead == 8) {
                            codewords[resultOffset] = (byte) currentByte;
                            resultOffset++;
                            bitsRead = 0;
                            currentByte = 0;
                        }
                    }
                }
            }
            readingUp ^= 1;
        }
        // Any count other than the version's total codeword number means the grid was misread.
        if (resultOffset != totalCodewords) {
            throw FormatException.create();
        }
        // The version read at the start and the re-read version must agree on their codeword
        // totals.
        if (totalCodewords != version.totalCodewords) {
            throw new IllegalArgumentException();
        }
        // StringFormatter.ordinal maps the level to the index of its block layout for this
        // version.
        DataBlock ecBlocks = version.ecBlocks[StringFormatter.ordinal(ecLevel)];
        BlockGroup[] groups = (BlockGroup[]) ecBlocks.payload;
        int ecCodewordsPerBlock = ecBlocks.count;
        int totalBlocks = 0;
        for (BlockGroup group : groups) {
            totalBlocks += group.count;
        }
        // One block per group member, each sized for its data codewords plus the shared number of
        // EC codewords; DataBlock.count keeps the data part.
        DataBlock[] blocks = new DataBlock[totalBlocks];
        int numResultBlocks = 0;
        for (BlockGroup group : groups) {
            int k = 0;
            while (k < group.count) {
                int numDataCodewords = group.dataCodewords;
                byte[] blockCodewords = new byte[ecCodewordsPerBlock + numDataCodewords];
                blocks[numResultBlocks] = new DataBlock(numDataCodewords, blockCodewords, 4);
                k++;
                numResultBlocks++;
            }
        }
        // Block 0 is one of the shortest. Scanning back finds the last block of that length; with
        // lengths 41, 41, 42, 42, the scan stops at index 1 and longerBlocksStartAt becomes 2.
        int shorterBlocksTotalCodewords = ((byte[]) blocks[0].payload).length;
        int longerBlocksStartAt;
        for (longerBlocksStartAt = totalBlocks - 1; longerBlocksStartAt >= 0 && ((byte[]) blocks[longerBlocksStartAt].payload).length != shorterBlocksTotalCodewords; longerBlocksStartAt--) {
        }
        longerBlocksStartAt++;
        // With 41 codewords per short block and 26 EC codewords, this is 15 data codewords.
        int shorterBlocksNumDataCodewords = shorterBlocksTotalCodewords - ecCodewordsPerBlock;
        int rawCodewordsOffset = 0;
        // Data codewords are interleaved: codeword 0 of each block in turn, then codeword 1, and
        // so on up to the short length.
        for (int i = 0; i < shorterBlocksNumDataCodewords; i++) {
            int blockIndex = 0;
            while (blockIndex < numResultBlocks) {
                ((byte[]) blocks[blockIndex].payload)[i] = codewords[rawCodewordsOffset];
                blockIndex++;
                rawCodewordsOffset++;
            }
        }
        // Each longer block has one extra data codeword, and these come after all the shared ones.
        int longerIndex = longerBlocksStartAt;
        while (longerIndex < numResultBlocks) {
            ((byte[]) blocks[longerIndex].payload)[shorterBlocksNumDataCodewords] = codewords[rawCodewordsOffset];
            longerIndex++;
            rawCodewordsOffset++;
        }
        int fnc1First = 0;
        int blockLength = ((byte[]) blocks[0].payload).length;
        for (; shorterBlocksNumDataCodewords < blockLength; shorterBlocksNumDataCodewords++) {
            int blockIndex = 0;
            while (blockIndex < numResultBlocks) {
                // EC codewords follow, and longer blocks store them one place further on; at
                // position 15, short blocks write index 15 and long blocks index 16.
                int target = blockIndex < longerBlocksStartAt ? shorterBlocksNumDataCodewords : shorterBlocksNumDataCodewords + 1;
                ((byte[]) blocks[blockIndex].payload)[target] = codewords[rawCodewordsOffset];
                blockIndex++;
                rawCodewordsOffset++;
            }
        }
        int totalBytes = 0;
        for (int i = 0; i < totalBlocks; i++) {
            // The output holds only data codewords, so it sums each block's count and leaves out
            // EC bytes.
            totalBytes += blocks[i].count;
        }
        byte[] resultBytes = new byte[totalBytes];
        int errorsCorrected = 0;
        int resultBytesOffset = 0;
        for (int i = 0; i < totalBlocks; i++) {
            DataBlock dataBlock = blocks[i];
            byte[] blockBytes = (byte[]) dataBlock.payload;
            int numDataCodewords = dataBlock.count;
            int numCodewords = blockBytes.length;
            int[] codewordsInts = new int[numCodewords];
            for (int n = 0; n < numCodewords; n++) {
                // The mask turns a signed byte such as -1 into 255, the form the field arithmetic
                // expects.
                codewordsInts[n] = blockBytes[n] & 0xff;
            }
            int corrected;
            int n;
            try {
                // The EC count is the block length minus its data codewords; the block is
                // corrected in place and the number of fixed errors comes back.
                corrected = ((CacheDispatcherLibraryKinds) this.target).correctErrors(codewordsInts, blockBytes.length - numDataCodewords);
                n = 0;
            } catch (ReedSolomonException e) {
                // A failed correction surfaces as ChecksumError: a new one when
                // Config.traceEnabled is set, otherwise the shared INSTANCE.
                throw Config.traceEnabled ? new ChecksumError() : ChecksumError.INSTANCE;
            }
            // Only the data part is copied back; the corrected EC codewords are not needed again.
            for (; n < numDataCodewords; n++) {
                blockBytes[n] = (byte) codewordsInts[n];
            }
            errorsCorrected += corrected;
            int k = 0;
            while (k < numDataCodewords) {
                resultBytes[resultBytesOffset] = blockBytes[k];
                k++;
                resultBytesOffset++;
            }
        }
        // The corrected data bytes are wrapped in m_2 and read as a run of segments until a
        // terminator mode appears.
        m_2 bits = new m_2(resultBytes);
        StringBuilder text = new StringBuilder(50);
        ArrayList byteSegments = new ArrayList<>(1);
        int symbolSequence = -1;
        int parityData = -1;
        int fnc1Second = 0;
        boolean fc1InEffect = false;
        CharacterSetECI currentEci = null;
        Mode mode;
        try {
            do {
                // When the bits.d() check fails, the stream counts as ended, just as an explicit
                // terminator would.
                if (bits.d() >= 4) {
                    switch (bits.f(4)) {
                        case 0:
                            mode = Mode.TERMINATOR;
                            break;
                        case 1:
                            mode = Mode.NUMERIC;
                            break;
                        case 2:
                            mode = Mode.ALPHANUMERIC;
                            break;
                        case 3:
                            mode = Mode.STRUCTURED_APPEND;
                            break;
                        case 4:
                            mode = Mode.BYTE;
                            break;
                        case 5:
                            mode = Mode.FNC1_FIRST_POSITION;
                            break;
                        case 7:
                            mode = Mode.ECI;
                            break;
                        case 8:
                            mode = Mode.KANJI;
                            break;
                        case 9:
                            mode = Mode.FNC1_SECOND_POSITION;
                            break;
                        case 13:
                            mode = Mode.HANZI;
                            break;
                        // A mode number outside this table throws, and the catch at the end of the
                        // loop turns that into a FormatException.
                        default:
                            throw new IllegalArgumentException();
                    }
                } else {
                    mode = Mode.TERMINATOR;
                }
                switch (mode) {
                    case TERMINATOR:
                        break;
                    case STRUCTURED_APPEND:
                        // Structured append carries two 8-bit values, the symbol sequence and the
                        // parity data, so fewer than 16 remaining means malformed data.
                        if (bits.d() < 16) {
                            throw FormatException.create();
                        }
                        symbolSequence = bits.f(8);
                        parityData = bits.f(8);
                        break;
                    case ECI: {
                        int firstByte = bits.f(8);
                        int eciValue;
                        // The ECI designator is one, two or three bytes by its leading bits:
                        // 0xxxxxxx, 10xxxxxx or 110xxxxx. For example 0x81 followed by 0x02 gives
                        // (1 << 8) | 2 = 258.
                        if ((firstByte & 0x80) == 0) {
                            eciValue = firstByte & 0x7f;
                        } else if ((firstByte & 0xc0) == 128) {
                            eciValue = (firstByte & 0x3f) << 8 | bits.f(8);
                        } else {
                            if ((firstByte & 0xe0) != 192) {
                                throw FormatException.create();
                            }
                            eciValue = (firstByte & 0x1f) << 16 | bits.f(16);
                        }
                        // Values from 900 up, and values with no entry in VALUE_TO_ECI, are
                        // rejected; a valid one sets the charset for later byte segments.
                        if (eciValue < 0 || eciValue >= 900) {
                            throw FormatException.create();
                        }
                        currentEci = (CharacterSetECI) CharacterSetECI.VALUE_TO_ECI.get(eciValue);
                        if (currentEci == null) {
                            throw FormatException.create();
                        }
                        break;
                    }
                    case FNC1_FIRST_POSITION:
                        fc1InEffect = true;
                        // Either FNC1 flag changes alphanumeric decoding through fc1InEffect and
                        // later chooses the symbology modifier.
                        fnc1First = 1;
                        break;
                    case FNC1_SECOND_POSITION:
                        fnc1Second = 1;
                        fc1InEffect = true;
                        break;
                    case HANZI: {
                        int subset = bits.f(4);
                        int countHanzi = bits.f(mode.getCharacterCountBits(version));
                        // Characters are decoded only when the subset read first is 1.
                        if (subset == 1) {
                            DecodedBitStreamParser.decodeHanziSegment(bits, text, countHanzi);
                        }
                        break;
                    }
                    default: {
                        // The width of the character count field depends on the mode and on the
                        // version.
                        int count = bits.f(mode.getCharacterCountBits(version));
                        switch (mode) {
                            case NUMERIC:
                                DecodedBitStreamParser.decodeNumericSegment(bits, text, count);
                                break;
                            case ALPHANUMERIC:
                                DecodedBitStreamParser.decodeAlphanumericSegment(bits, text, count, fc1InEffect);
                                break;
                            case BYTE:
                                DecodedBitStreamParser.decodeByteSegment(bits, text, count, currentEci, byteSegments, map);
                                break;
                            case KANJI:
                                DecodedBitStreamParser.decodeKanjiSegment(bits, text, count);
                                break;
                            default:
                                throw FormatException.create();
                        }
                        break;
                    }
                }
            } while (mode != Mode.TERMINATOR);
        } catch (IllegalArgumentException e) {
            throw FormatException.create();
        }
        // Without an ECI the modifier is 3 for FNC1 first, 5 for FNC1 second and 1 otherwise; with
        // an ECI these become 4, 6 and 2. FNC1 first wins when both are set.
        int symbologyModifier = currentEci != null ? fnc1First != 0 ? 4 : fnc1Second != 0 ? 6 : 2 : fnc1First != 0 ? 3 : fnc1Second != 0 ? 5 : 1;
        String decodedText = text.toString();
        ArrayList segments = byteSegments.isEmpty() ? null : byteSegments;
        String ecString;
        // Levels 1 to 4 map to "L", "M", "Q" and "H"; any other value ends in a
        // NullPointerException.
        switch (ecLevel) {
            case 1:
                ecString = "L";
                break;
            case 2:
                ecString = "M";
                break;
            case 3:
                ecString = "Q";
                break;
            case 4:
                ecString = "H";
                break;
            default:
                throw null;
        }
        DecoderResult decoderResult = new DecoderResult(resultBytes, decodedText, segments, ecString, symbolSequence, parityData, symbologyModifier);
        // The count of corrected codewords is summed over all blocks.
        decoderResult.errorsCorrected = errorsCorrected;
        return decoderResult;
    }

    /**
     * Tries the matrix as read, then once more mirrored along its diagonal; a result from the
     * mirrored pass carries DecoderMetadata(8).
     */
    public DecoderResult decodeQr(BitMatrix bitMatrix, Map map) throws FormatException, ChecksumError {
        BitMatrixParser parser = new BitMatrixParser(bitMatrix);
        FormatException formatException = null;
        ChecksumError checksumError = null;
        try {
            return decodeMatrix(parser, map);
        } catch (FormatException e) {
            formatException = e;
        } catch (ChecksumError e) {
            checksumError = e;
        }
        // Retry with the matrix mirrored along its diagonal.
        try {
            // The parser's cached version and format are cleared, and its mirror flag is set, so
            // the re-reads below start fresh.
            parser.remask();
            parser.parsedVersion = null;
            parser.parsedFormatInfo = null;
            parser.mirror = true;
            parser.readVersion();
            parser.readFormatInformation();
            BitMatrix matrix2 = (BitMatrix) parser.bitMatrix;
            for (int x = 0; x < matrix2.width; x++) {
                // Transposes in place: each pair above the diagonal is visited once, and differing
                // modules are swapped by flipping both.
                for (int y = x + 1; y < matrix2.height; y++) {
                    if (matrix2.get(x, y) != matrix2.get(y, x)) {
                        matrix2.flip(y, x);
                        matrix2.flip(x, y);
                    }
                }
            }
            DecoderResult decoderResultDecodeMatrix = decodeMatrix(parser, map);
            decoderResultDecodeMatrix.other = new DecoderMetadata(8);
            return decoderResultDecodeMatrix;
        } catch (FormatException | ChecksumError e) {
            // When both passes fail, the first pass's error is thrown; a FormatException is
            // preferred when it was the first.
            if (formatException != null) {
                throw formatException;
            }
            throw checksumError;
        }
    }

    /**
     * Reed-Solomon correction over the target field: twoS is the number of EC codewords. It fixes
     * received in place and returns the count of corrected positions, or 0 when the block is
     * already valid.
     */
    public int correctErrors(int[] received, int twoS) throws ReedSolomonException {
        GaloisField field = (GaloisField) this.target;
        if (received.length == 0) {
            throw new IllegalArgumentException();
        }
        int length = received.length;
        int i = 0;
        int[] coefficients;
        // Leading zeros are dropped before evaluation; an all-zero input becomes the single
        // coefficient 0.
        if (length > 1 && received[0] == 0) {
            int firstNonZero;
            for (firstNonZero = 1; firstNonZero < length && received[firstNonZero] == 0; firstNonZero++) {
            }
            if (firstNonZero == length) {
                coefficients = new int[]{0};
            } else {
                int count = length - firstNonZero;
                coefficients = new int[count];
                System.arraycopy(received, firstNonZero, coefficients, 0, count);
            }
        } else {
            coefficients = received;
        }
        int[] syndromeCoefficients = new int[twoS];
        int noError = 1;
        for (int k = 0; k < twoS; k++) {
            int exponent = field.generatorBase + k;
            // Each syndrome evaluates the codeword polynomial at the field element for
            // generatorBase + k.
            int point = field.expTable[exponent];
            int evaluation;
            // At 0 only the constant term, the last coefficient, remains. At 1 every power is 1,
            // so the value is the XOR of all coefficients; elsewhere Horner's rule is used.
            if (point == 0) {
                evaluation = coefficients[coefficients.length - 1];
            } else if (point == 1) {
                int count = coefficients.length;
                evaluation = 0;
                for (int m = 0; m < count; m++) {
                    evaluation ^= coefficients[m];
                }
            } else {
                evaluation = coefficients[0];
                int count = coefficients.length;
                for (int m = 1; m < count; m++) {
                    evaluation = field.multiply(point, evaluation) ^ coefficients[m];
                }
            }
            // Syndromes are stored highest power first, the layout that GaloisPoly takes.
            syndromeCoefficients[twoS - 1 - k] = evaluation;
            if (evaluation != 0) {
                noError = 0;
            }
        }
        // All syndromes zero means no detectable error, and received is left unchanged.
        if (noError != 0) {
            return 0;
        }
        GaloisPoly remainder = new GaloisPoly(field, syndromeCoefficients);
        GaloisPoly divisor = field.buildMonomial(twoS, 1);
        GaloisPoly zero = field.zero;
        // After this swap, remainder holds the higher-degree polynomial, which the loop below
        // divides first.
        if (divisor.degree() >= remainder.degree()) {
            GaloisPoly swap = divisor;
            divisor = remainder;
            remainder = swap;
        }
        GaloisPoly t = field.one;
        GaloisPoly previousT = zero;
        // Euclidean algorithm yielding the error locator and error evaluator polynomials.
        while (divisor.degree() * 2 >= twoS) {
            if (divisor.isZero()) {
                throw new ReedSolomonException("r_{i-1} was zero");
            }
            // The inverse of the divisor's leading coefficient scales every quotient term, so each
            // step cancels the remainder's top term.
            int dltInverse = field.inverse(divisor.coefficient(divisor.degree()));
            GaloisPoly quotient = zero;
            int degreeDiff;
            int scale;
            for (; remainder.degree() >= divisor.degree() && !remainder.isZero(); remainder = remainder.addOrSubtract(divisor.multiplyByMonomial(degreeDiff, scale))) {
                degreeDiff = remainder.degree() - divisor.degree();
                scale = field.multiply(remainder.coefficient(remainder.degree()), dltInverse);
                quotient = quotient.addOrSubtract(field.buildMonomial(degreeDiff, scale));
            }
            GaloisPoly nextT = quotient.multiply(t).addOrSubtract(previousT);
            if (remainder.degree() >= divisor.degree()) {
                throw new IllegalStateException("Division algorithm failed to reduce polynomial? r: " + remainder + ", rLast: "
                        + divisor);
            }
            GaloisPoly swap = remainder;
            remainder = divisor;
            divisor = swap;
            previousT = t;
            t = nextT;
        }
        // sigma and omega are both divided by sigma's constant term to make that term 1; a zero
        // constant term cannot be normalized and is reported.
        int sigmaTildeAtZero = t.coefficient(0);
        if (sigmaTildeAtZero == 0) {
            throw new ReedSolomonException("sigmaTilde(0) was zero");
        }
        GaloisPoly[] sigmaOmega = new GaloisPoly[2];
        int inverse = field.inverse(sigmaTildeAtZero);
        sigmaOmega[0] = t.multiplyScalar(inverse);
        sigmaOmega[1] = divisor.multiplyScalar(inverse);
        GaloisPoly sigma = sigmaOmega[0];
        GaloisPoly omega = sigmaOmega[1];
        int numErrors = sigma.degree();
        int[] errorLocations;
        // A degree-1 locator gives its single location straight from coefficient 1, with no
        // search.
        if (numErrors == 1) {
            errorLocations = new int[]{sigma.coefficient(1)};
        } else {
            errorLocations = new int[numErrors];
            int found = 0;
            // Chien search: every nonzero field element is tried as a root, and each root's
            // inverse is an error location.
            for (int k = 1; k < field.size && found < numErrors; k++) {
                if (sigma.evaluateAt(k) == 0) {
                    errorLocations[found] = field.inverse(k);
                    found++;
                }
            }
            // Fewer roots than the degree means the block holds more errors than the EC codewords
            // can fix.
            if (found != numErrors) {
                throw new ReedSolomonException("Error locator degree does not match number of roots");
            }
        }
        int locationCount = errorLocations.length;
        int[] errorMagnitudes = new int[locationCount];
        for (int k = 0; k < locationCount; k++) {
            int xiInverse = field.inverse(errorLocations[k]);
            int denominator = 1;
            for (int m = 0; m < locationCount; m++) {
                if (k != m) {
                    int term = field.multiply(errorLocations[m], xiInverse);
                    // Toggling bit 0 is XOR with 1, that is 1 + term in the field, so term 6 gives
                    // 7 and 7 gives 6; the product forms the Forney denominator.
                    denominator = field.multiply(denominator, (term & 1) == 0 ? term | 1 : term & ~1);
                }
            }
            int magnitude = errorMagnitudes[k] = field.multiply(omega.evaluateAt(xiInverse), field.inverse(denominator));
            if (field.generatorBase != 0) {
                // For a nonzero generator base the magnitude is scaled once more by the location's
                // inverse.
                errorMagnitudes[k] = field.multiply(magnitude, xiInverse);
            }
        }
        for (; i < errorLocations.length; i++) {
            int lastPosition = received.length - 1;
            int location = errorLocations[i];
            if (location == 0) {
                throw new IllegalArgumentException();
            }
            // The log of a location counts back from the last codeword; for length 26 and log 3
            // the position is 22. A negative position throws.
            int position = lastPosition - field.logTable[location];
            if (position < 0) {
                throw new ReedSolomonException("Bad error location");
            }
            received[position] ^= errorMagnitudes[i];
        }
        return errorLocations.length;
    }

    /**
     * Looks for the final (non-temp) JSON, ZIP and GZIP names in that order and returns the first
     * that exists, or null; a file left under its temp name by writeToCache is not found here.
     */
    public File findCachedFile(String str) {
        File file = new File(getNetworkCacheDir(), cacheFileName(str, AudioPlaybackRequest.JSON, false));
        if (file.exists()) {
            return file;
        }
        File file2 = new File(getNetworkCacheDir(), cacheFileName(str, AudioPlaybackRequest.ZIP, false));
        if (file2.exists()) {
            return file2;
        }
        File file3 = new File(getNetworkCacheDir(), cacheFileName(str, AudioPlaybackRequest.GZIP, false));
        if (file3.exists()) {
            return file3;
        }
        return null;
    }

    public void scaleAround(float f, float f2, float f3) {
        w_2 w_2Var = (w_2) this.target;
        // A growing factor (f at least 1) is applied about (f2, f3) only while h() is below field
        // f; a shrinking factor is always applied to both matrices.
        if (w_2Var.h() < w_2Var.f || f < 1.0f) {
            w_2Var.n.postScale(f, f, f2, f3);
            w_2Var.o.postScale(f, f, f2, f3);
            w_2Var.a();
        }
    }

    /**
     * Every call returns the same directory inside the app's cache directory. A plain file with
     * that name is deleted first so that mkdirs can create the directory.
     */
    public File getNetworkCacheDir() {
        Context context = ((AppContext) this.target).context;
        File file = new File(context.getCacheDir(), "lottie_network_cache");
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public int getImageFormatSupport(FormatInfo formatInfo) {
        String str = formatInfo.mimeType;
        // A null or non-image MIME type returns create(0, 0, 0, 0).
        if (str != null && MimeUtils.isImageMime(str)) {
            String mimeType = formatInfo.mimeType;
            int sdkInt = Util.sdkInt;
            int imageType = -1;
            switch (mimeType) {
                case "image/avif":
                    imageType = 0;
                    break;
                case "image/heic":
                    imageType = 1;
                    break;
                case "image/heif":
                    imageType = 2;
                    break;
                case "image/jpeg":
                    imageType = 3;
                    break;
                case "image/webp":
                    imageType = 4;
                    break;
                case "image/bmp":
                    imageType = 5;
                    break;
                case "image/png":
                    imageType = 6;
                    break;
                default:
                    break;
            }
            // AVIF needs API 34 and HEIC or HEIF need API 26; JPEG, WebP, BMP and PNG always get
            // create(4, 0, 0, 0). Any other image type, or an older API (HEIC on API 25, say),
            // gets create(1, 0, 0, 0).
            switch (imageType) {
                case 0:
                    if (sdkInt >= 34) {
                        return FormatSupport.create(4, 0, 0, 0);
                    }
                    break;
                case 1:
                case 2:
                    if (sdkInt >= 26) {
                        return FormatSupport.create(4, 0, 0, 0);
                    }
                    break;
                case 3:
                case 4:
                case 5:
                case 6:
                    return FormatSupport.create(4, 0, 0, 0);
                default:
                    break;
            }
            return FormatSupport.create(1, 0, 0, 0);
        }
        return FormatSupport.create(0, 0, 0, 0);
    }

    /**
     * Copies the stream into the temp-named file in 1 KB chunks until read returns -1;
     * FileOutputStream replaces any earlier file of that name. The output is closed in the inner
     * finally and the input in the outer one, even if the file cannot be opened, and the file
     * comes back under its temp name.
     */
    public File writeToCache(String str, InputStream inputStream, AudioPlaybackRequest audioPlaybackRequest) throws IOException {
        String cacheFileName = cacheFileName(str, audioPlaybackRequest, true);
        File file = new File(getNetworkCacheDir(), cacheFileName);
        try {
            OutputStream fileOutputStream = new FileOutputStream(file);
            try {
                byte[] bArr = new byte[1024];
                while (true) {
                    int i = inputStream.read(bArr);
                    if (i == -1) {
                        break;
                    }
                    fileOutputStream.write(bArr, 0, i);
                }
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
        } finally {
            inputStream.close();
        }
        return file;
    }

    @Override
    public void refresh() {
        // Focus goes to the host's listener before uiState.update(7, 1) runs.
        RefreshHost refreshHost = (RefreshHost) this.target;
        refreshHost.listener.requestFocus();
        refreshHost.uiState.update(7, 1);
    }

    @Override
    public ImageProxy peekPendingRequest() {
        if (((ImageReaderProxy) this.target).peekPendingRequest() != null) {
            MathUtils.check("Pending request should not be null", false);
            throw null;
        }
        return null;
    }

    @Override
    public void close() {
        ((ImageReaderProxy) this.target).close();
    }

    @Override
    public boolean equals(Object obj) {
        // Kind 2 answers equals, hashCode and toString from its SurfaceCrop, which keeps the three
        // consistent with each other; other kinds keep Object's identity behavior.
        switch (this.kind) {
            case 2:
                return ((SurfaceCrop) this.target).equals(obj);
            default:
                return super.equals(obj);
        }
    }

    @Override
    public Surface getSurface() {
        return ((ImageReaderProxy) this.target).getSurface();
    }

    @Override
    public int hashCode() {
        switch (this.kind) {
            case 2:
                return ((SurfaceCrop) this.target).hashCode();
            default:
                return super.hashCode();
        }
    }

    @Override
    public int getWidth() {
        return ((ImageReaderProxy) this.target).getWidth();
    }

    @Override
    public int getHeight() {
        return ((ImageReaderProxy) this.target).getHeight();
    }

    @Override
    public boolean onInteract(View child) {
        switch (this.kind) {
            // Kind 25 asks the pager to move smoothly one page forward only when the holder's
            // pager field r is set, and always reports the interaction as handled.
            case 25: {
                ViewPager2 viewPager2 = (ViewPager2) child;
                PagerHolder pagerHolder = (PagerHolder) this.target;
                int currentItem = viewPager2.getCurrentItem() + 1;
                ViewPager2 viewPager22 = (ViewPager2) pagerHolder.pager;
                if (viewPager22.r) {
                    viewPager22.c(currentItem, true);
                }
                return true;
            }
            default: {
                SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
                // A dismissible child slides one width away and is made transparent. Field d equal
                // to 0 under right-to-left, or 1 under left-to-right, turns the offset negative;
                // width 300, left-to-right, d of 0 gives +300.
                boolean booleanY = swipeDismissBehavior.y(child);
                if (booleanY) {
                    boolean layoutDirection = child.getLayoutDirection() == 1;
                    int swipeDirection = swipeDismissBehavior.d;
                    int width = child.getWidth();
                    if ((swipeDirection == 0 && layoutDirection) || (swipeDirection == 1 && !layoutDirection)) {
                        width = -width;
                    }
                    child.offsetLeftAndRight(width);
                    child.setAlpha(0.0f);
                }
                return booleanY;
            }
        }
    }

    @Override
    public void onResponse(RequestCall call, ResponseResult responseResult) {
        switch (this.kind) {
            case 15: {
                BaseResponse baseResponse = (BaseResponse) responseResult.body;
                Result result;
                // A missing body, or a body with no Result, becomes an ErrorResult with a fixed
                // message, so the handler always gets a value.
                if (baseResponse == null || (result = baseResponse.toResult()) == null) {
                    result = new ErrorResult("请求失败");
                }
                ((ResultHandler) this.target).invoke(result);
                return;
            }
            // Kind 19 completes with the whole response, whatever its status.
            case 19:
                ((CompletableResult) this.target).complete(responseResult);
                return;
            default: {
                ResultContinuation continuation = (ResultContinuation) this.target;
                // A successful status resumes with the body as it is, which may be null; any other
                // status resumes with a failure that wraps the response.
                if (responseResult.raw.isSuccessful()) {
                    continuation.resume(responseResult.body);
                } else {
                    continuation.resume(ContentUtils.failure(new androidx.fragment.app.a0_2(responseResult)));
                }
                return;
            }
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        switch (this.kind) {
            case 12: {
                InsetsHolder impl = insets.impl;
                CoordinatorLayout layout = (CoordinatorLayout) this.target;
                // Work happens only when the insets differ from the stored ones; the view draws
                // when there is a top inset or a background.
                if (!Objects.equals(layout.n, insets)) {
                    layout.n = insets;
                    boolean hasTopInset = insets.getSystemWindowInsetTop() > 0;
                    layout.o = hasTopInset;
                    layout.setWillNotDraw(!hasTopInset && layout.getBackground() == null);
                    if (!impl.isConsumed()) {
                        int childCount = layout.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            View childAt = layout.getChildAt(i);
                            if (childAt.getFitsSystemWindows() && ((BehaviorParams) childAt.getLayoutParams()).behavior != null
                                    && impl.isConsumed()) {
                                break;
                            }
                        }
                    }
                    // The insets are returned unconsumed, so later listeners still see them.
                    layout.requestLayout();
                }
                return insets;
            }
            default: {
                AppBarLayout layout = (AppBarLayout) this.target;
                WindowInsetsCompat newInsets;
                // The app bar keeps insets only while it fits system windows, otherwise null, and
                // it draws only when field v is set and the top inset is above zero.
                if (layout.getFitsSystemWindows()) {
                    newInsets = insets;
                } else {
                    newInsets = null;
                }
                if (!Objects.equals(layout.g, newInsets)) {
                    layout.g = newInsets;
                    layout.setWillNotDraw(!(layout.v != null && layout.getTopInset() > 0));
                    layout.requestLayout();
                }
                return insets;
            }
        }
    }

    @Override
    public void onFailure(RequestCall call, Throwable th) {
        switch (this.kind) {
            // Kind 15 logs the request with the wrapped error and then passes the handler an
            // ErrorResult with a fixed network message.
            case 15: {
                Request request = call.request();
                Exception exception = new Exception(th);
                CommonUtils.log(this, request + "\n" + exception);
                ErrorResult response2 = new ErrorResult("网络错误");
                ((ResultHandler) this.target).invoke(response2);
                return;
            }
            case 19:
                ((CompletableResult) this.target).completeExceptionally(th);
                return;
            default:
                ((ResultContinuation) this.target).resume(ContentUtils.failure(th));
                return;
        }
    }

    @Override
    public Object setResult(FutureResult future) {
        switch (this.kind) {
            case 13: {
                ChainedFuture chainedFuture = (ChainedFuture) this.target;
                // The completer may be set once; a second call fails the check before the
                // completer is replaced.
                MathUtils.check("The result can only set once!", chainedFuture.completer == null);
                chainedFuture.completer = future;
                return "FutureChain[" + chainedFuture + "]";
            }
            default: {
                ListFuture listFuture = (ListFuture) this.target;
                MathUtils.check("The result can only set once!", listFuture.completer == null);
                listFuture.completer = future;
                return "ListFuture[" + this + "]";
            }
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 2:
                return ((SurfaceCrop) this.target).toString();
            default:
                return super.toString();
        }
    }

    @Override
    public int getRotation() {
        return ((ImageReaderProxy) this.target).getRotation();
    }

    @Override
    public TrackFactory createMediaAdapter(MediaRequest mediaProcessingRequest) throws IOException {
        // API levels below 23 always use the synchronous factory. From 31 the asynchronous one is
        // used, and from 28 to 30 only when the target Context reports that system feature; API 29
        // without it stays synchronous.
        int sdkInt = Util.sdkInt;
        if (sdkInt >= 23) {
            // Asynchronous adapters are used from API 31, or from API 28 on Amazon TV devices.
            boolean useAsync = true;
            if (sdkInt < 31) {
                Context context = (Context) this.target;
                if (sdkInt < 28 || !context.getPackageManager().hasSystemFeature("com.amazon.hardware.tv_screen")) {
                    useAsync = false;
                }
            }
            if (useAsync) {
                // The track type from the format's MIME type both names the log line and
                // configures the CompositeAdapter.
                int trackType = MimeUtils.getTrackType(mediaProcessingRequest.format.mimeType);
                MediaLog.info("DMCodecAdapterFactory",
                        "Creating an asynchronous MediaCodec adapter for track type " + Util.trackTypeName(trackType));
                return new CompositeAdapter(trackType).createMediaAdapter(mediaProcessingRequest);
            }
        }
        return new SyncAdapterFactory().createMediaAdapter(mediaProcessingRequest);
    }

    @Override
    public ViewOptions getDefaultType() {
        return ViewOptionsProvider.DEFAULT;
    }

    @Override
    public Object parseJson(Object obj) {
        ResponseBody responseBody = (ResponseBody) obj;
        Reader reader = responseBody.charStream();
        JsonTokenReader jsonReader = new JsonTokenReader(reader);
        // Strict mode makes malformed JSON fail instead of being accepted.
        jsonReader.lenient = false;
        Object result;
        try {
            result = ((ListItem) this.target).read(jsonReader);
            // 10 marks the end of the document.
            if (jsonReader.peekToken() != 10) {
                throw new JsonException("JSON document was not fully consumed.");
            }
        } finally {
            // The body is closed whether reading succeeds or throws.
            responseBody.close();
        }
        return result;
    }

    @Override
    public void onPickerChanged(PickerView pickerView, int i, int i2) {
        // Only the new position i2 is read; the old position i is unused.
        PickerItem pickerItem = (PickerItem) pickerView.getAdapter().a(i2);
        DateTimePickerView dateTimePickerView = ((DateBinding) this.target).view;
        dateTimePickerView.e.set(1, pickerItem.value);
        DateTimePickerView.e(dateTimePickerView, 0);
        dateTimePickerView.g.f();
    }
}
