/*
 * Reads an InputStream to its end into one byte array. toByteArray fills a queue of growing chunks
 * and reads each one until it is full before allocating the next, so only the last chunk can be
 * partly filled. joinChunks then copies the first total bytes of that queue into a single array.
 */
package io;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

import app.network.MathUtils;

public abstract class ByteStreams {
    static {
        // The instance is discarded; only its construction is kept.
        new ByteStreamsSupport();
    }

    // Concatenates the queued chunks into one array of length i.
    public static byte[] joinChunks(ArrayDeque<byte[]> collection, int i) {
        if (collection.isEmpty()) {
            return new byte[0];
        }
        byte[] bArr = collection.remove();
        // When the first chunk already holds exactly i bytes, it is returned without copying;
        // otherwise Arrays.copyOf pads or cuts it to i. For example, 50 bytes read into a first
        // chunk of 128 give length -78, so the copy is cut to 50 and the loop is skipped.
        if (bArr.length != i) {
            int length = i - bArr.length;
            byte[] copyOf = Arrays.copyOf(bArr, i);
            while (length > 0) {
                // The queue must still hold at least i bytes in total, or remove throws
                // NoSuchElementException.
                byte[] remove = collection.remove();
                int min = Math.min(length, remove.length);
                System.arraycopy(remove, 0, copyOf, i - length, min);
                length -= min;
            }
            return copyOf;

        }
        return bArr;
    }

    public static byte[] toByteArray(InputStream stream) throws IOException {
        ArrayDeque<byte[]> collection = new ArrayDeque<>(20);
        // This works out to 128, because Integer.highestOneBit(0) is 0, so the chunks then grow
        // 128, 512, 2048, 8192, 16384 and so on.
        int bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        int totalLength = 0;
        // 2147483639 is Integer.MAX_VALUE minus 8, and it is the largest total this loop reads
        // into chunks.
        while (totalLength < 2147483639) {
            int chunkSize = Math.min(bufferSize, 2147483639 - totalLength);
            byte[] chunk = new byte[chunkSize];
            collection.add(chunk);
            int offset = 0;
            while (offset < chunkSize) {
                int read = stream.read(chunk, offset, chunkSize - offset);
                if (read == -1) {
                    return joinChunks(collection, totalLength);
                }
                offset += read;
                totalLength += read;
            }
            // Grow the next chunk: quadruple while small, then double.
            bufferSize = MathUtils.saturatedCast((long) bufferSize * (bufferSize < 4096 ? 4 : 2));
        }
        // Once the cap is filled, one more byte is probed, and any byte beyond the cap throws
        // OutOfMemoryError instead of returning a cut result.
        if (stream.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return joinChunks(collection, 2147483639);
    }
}
