/*
 * Holds one Matroska track's settings as its TrackEntry gives them, with field defaults that stand
 * until an element sets them. MkvParser's sample writing reads strippedBytes and output, and its
 * commitSample reads cryptoData.
 */
package mkv;

import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.TrackOutput.CryptoData;

/**
 * One track of a Matroska stream as its TrackEntry element describes it, and the output its
 * samples go to.
 */
public final class MkvTrack {
    public String codecId;
    public int number;
    public int type;
    public boolean flagDefault = true;
    public boolean flagForced;
    public int defaultSampleDurationNs;
    public int maxBlockAdditionId;
    public int blockAddIdType;
    public byte[] blockAddIdExtraData;
    public byte[] codecPrivate;
    /**
     * MkvParser.writeSampleData puts these bytes before every sample of the track, so a 3-byte
     * array and a 100-byte block give a 103-byte sample; null adds nothing.
     */
    public byte[] strippedBytes;
    /**
     * Handed unchanged to the output with each sample's metadata by MkvParser.commitSample.
     */
    public CryptoData cryptoData;
    public int width = -1;
    public int height = -1;
    public int displayWidth = -1;
    public int displayHeight = -1;
    public int displayUnit;
    public int projectionType = -1;
    public byte[] projectionData;
    public int stereoMode = -1;
    public boolean hasColorInfo;
    public int colorSpace = -1;
    public int colorTransfer = -1;
    public int colorRange = -1;
    public int bitsPerChannel = -1;
    public int maxContentLuminance = 1000;
    public int maxFrameAverageLuminance = 200;
    public int channelCount = 1;
    public int audioBitDepth = -1;
    public long codecDelayNs;
    public long seekPreRollNs;
    /**
     * The sink that receives both the sample bytes and their metadata.
     */
    public TrackOutput output;
}
