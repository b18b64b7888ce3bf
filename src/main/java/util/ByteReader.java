package util;

/**
 * A byte array read from a position up to a limit. reset keeps the array when it is big enough
 * and starts over at position 0 with the new limit.
 */
public final class ByteReader {
    public byte[] data;
    private int position;
    private int limit;

    public ByteReader(int size) {
        this.data = new byte[size];
        this.limit = size;
    }

    public void reset(int newLimit) {
        if (data.length < newLimit) {
            data = new byte[newLimit];
        }
        limit = newLimit;
        position = 0;
    }

    public int limit() {
        return limit;
    }

    public void setLimit(int newLimit) {
        limit = newLimit;
    }

    public void setPosition(int newPosition) {
        position = newPosition;
    }

    /**
     * Reads four bytes, big-endian, as an unsigned value.
     */
    public long readUnsignedInt() {
        long value = (data[position] & 0xFFL) << 24 | (data[position + 1] & 0xFFL) << 16
                | (data[position + 2] & 0xFFL) << 8 | (data[position + 3] & 0xFFL);
        position += 4;
        return value;
    }
}
