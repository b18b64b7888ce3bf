package mkv;

import extractor.FooterViewHolder;
import media.EntryItem;

/**
 * Reads the variable-length integers of an EBML stream. The position of the first set bit of the
 * first byte gives the length in bytes (1 to 8); length keeps the length of the last one read.
 */
public final class VarintDecoder {
    private final byte[] bytes = new byte[8];
    public int length;

    /**
     * Reads one varint of at most maximumAllowedLength bytes; removeLengthMask drops the length
     * bit from the value. The end of the input throws, whatever allowEndOfInput says.
     */
    public long readVarint(FooterViewHolder input, boolean allowEndOfInput, boolean removeLengthMask, int maximumAllowedLength) throws EntryItem {
        input.readFully(bytes, 0, 1);
        int first = bytes[0] & 0xFF;
        int size = 0;
        for (int bit = 0; bit < 8; bit++) {
            if ((first & (0x80 >> bit)) != 0) {
                size = bit + 1;
                break;
            }
        }
        if (size == 0 || size > maximumAllowedLength) {
            throw EntryItem.malformed(null, "Invalid varint length: " + size);
        }
        if (size > 1) {
            input.readFully(bytes, 1, size - 1);
        }
        long value = removeLengthMask ? first & ~(0x80 >> (size - 1)) : first;
        for (int i = 1; i < size; i++) {
            value = value << 8 | (bytes[i] & 0xFF);
        }
        length = size;
        return value;
    }
}
