package mkv;

import android.util.SparseArray;

import androidx.media3.common.C;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;

import extractor.FooterViewHolder;
import media.EntryItem;
import util.ByteReader;

import java.util.Arrays;
import java.util.List;

/**
 * The state of a Matroska stream being parsed: the tracks, the track entry being read, the cues,
 * the seek entry and the block in progress. Samples go to each track's output.
 */
public final class MkvParser {
    public final VarintDecoder varintReader = new VarintDecoder();
    public final SparseArray<MkvTrack> tracks = new SparseArray<>();
    public final ByteReader scratch = new ByteReader(4);
    public final ByteReader seekIdBytes = new ByteReader(4);
    public final ByteReader blockAdditionalData = new ByteReader(0);
    public MkvTrack currentTrack;
    public List<Long> cueTimesUs;
    public List<Long> cueClusterPositions;
    public boolean seenClusterPosition;
    public long timecodeScale = C.TIME_UNSET;
    public long segmentContentPosition = C.INDEX_UNSET;
    public int seekEntryId = C.INDEX_UNSET;
    public long seekEntryPosition = C.INDEX_UNSET;
    public long clusterTimecodeUs = C.TIME_UNSET;
    public long discardPaddingNs;
    public int blockState;
    public long blockTimeUs;
    public long blockDurationUs = C.TIME_UNSET;
    public int blockSampleIndex;
    public int blockSampleCount;
    public int[] blockSampleSizes;
    public int blockTrackNumber;
    public int blockTrackNumberLength;
    public int blockFlags;
    public int blockAdditionalId;
    public boolean blockHasReference;

    public void assertInTrackEntry(int id) throws EntryItem {
        if (currentTrack == null) {
            throw EntryItem.malformed(null, "Element " + id + " must be in a TrackEntry");
        }
    }

    public void assertInCues(int id) throws EntryItem {
        if (cueTimesUs == null || cueClusterPositions == null) {
            throw EntryItem.malformed(null, "Element " + id + " must be in a Cues");
        }
    }

    /**
     * A timecode in the stream's units (timecodeScale nanoseconds each) in microseconds.
     */
    public long scaleTimecodeToUs(long unscaledTimecode) throws EntryItem {
        if (timecodeScale == C.TIME_UNSET) {
            throw EntryItem.malformed(null, "Can't scale timecode prior to timecodeScale being set.");
        }
        return Util.scaleLargeTimestamp(unscaledTimecode, timecodeScale, 1000);
    }

    /**
     * Makes the first length bytes of scratch hold the next bytes of the block, reading only those
     * that an earlier call has not read yet.
     */
    public void readScratch(FooterViewHolder input, int length) throws EntryItem {
        if (scratch.limit() >= length) {
            return;
        }
        if (scratch.data.length < length) {
            scratch.data = Arrays.copyOf(scratch.data, Math.max(scratch.data.length * 2, length));
        }
        input.readFully(scratch.data, scratch.limit(), length - scratch.limit());
        scratch.setLimit(length);
    }

    /**
     * Passes the next size bytes of the stream to the track's output, after the header bytes that
     * the track strips from each sample; returns the count written.
     */
    public int writeSampleData(FooterViewHolder input, MkvTrack track, int size, boolean isBlockGroup) throws EntryItem {
        int stripped = track.strippedBytes == null ? 0 : track.strippedBytes.length;
        byte[] sample = new byte[stripped + size];
        if (stripped > 0) {
            System.arraycopy(track.strippedBytes, 0, sample, 0, stripped);
        }
        input.readFully(sample, stripped, size);
        track.output.sampleData(new ParsableByteArray(sample), sample.length);
        return sample.length;
    }

    public void commitSample(MkvTrack track, long timeUs, int flags, int size, int offset) {
        track.output.sampleMetadata(timeUs, flags, size, offset, track.cryptoData);
    }
}
