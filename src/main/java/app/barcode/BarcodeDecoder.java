/*
 * Decodes a barcode from a planar YUV frame. decode cuts a centred square out of the frame, and
 * decodeInternal passes that square to the reader with the configured hints. It first tries a
 * hybrid binarizer and, only when tryHarder is set and nothing was found, a global histogram
 * binarizer. Settings are copied from the options once, in the constructor. decode returns null
 * until the reader field is assigned, and an exception from the reader gives null rather than
 * propagating.
 */
package app.barcode;

import com.king.logx.LogX;

import com.google.zxing.PlanarYUVLuminanceSource;

import com.google.zxing.common.GlobalHistogramBinarizer;

import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import app.shared.j0_2;

public final class BarcodeDecoder implements m9.a_2 {
    public com.google.zxing.Reader reader;
    public final float cropRatio;
    public final Map hints;
    public final com.king.zxing.b_2 options;
    public final ConcurrentLinkedQueue pendingResults = new ConcurrentLinkedQueue();
    public final AtomicBoolean running = new AtomicBoolean(false);
    public final boolean tryHarder;

    public BarcodeDecoder(com.king.zxing.b_2 options) {
        this.options = options;
        this.hints = options.a;
        this.tryHarder = options.b;
        this.cropRatio = options.c;
    }

    public final j0_2 decode(int width, byte[] data, int height) {
        j0_2 result = null;
        int minSide = Math.min(width, height);
        // The crop is a square whose side is cropRatio times the frame's shorter side, centred in
        // the frame; e.g. a 640×480 frame with ratio 0.8 gives size 384, left 128 and top 48.
        int size = (int) (minSide * this.cropRatio);
        int left = (width - size) / 2;
        int top = (height - size) / 2;
        com.google.zxing.Reader currentReader = this.reader;
        if (currentReader != null) {
            try {
                long startMillis = System.currentTimeMillis();
                result = decodeInternal(new PlanarYUVLuminanceSource(data, width, height, left, top, size, size), this.tryHarder);
                if (result == null) {
                    this.options.getClass();
                }
                if (result != null) {
                    LogX.d("Found barcode in " + (System.currentTimeMillis() - startMillis) + " ms");
                }
                currentReader = this.reader;
            } catch (Exception e) {
                currentReader = this.reader;
            } catch (Throwable th) {
                this.reader.getClass();
                throw th;
            }
            currentReader.getClass();
            return result;
        }
        return null;
    }

    public final j0_2 decodeInternal(PlanarYUVLuminanceSource luminanceSource, boolean tryHarder) {
        Map map = this.hints;
        j0_2 result = null;
        try {
            result = this.reader.a(new j0_2(new com.google.zxing.common.HybridBinarizer(luminanceSource)), map);
        } catch (Exception e) {
        }
        // Without tryHarder, or once the hybrid pass has a result, that result stands; otherwise
        // the same luminance source gets a second pass with the global histogram binarizer, and a
        // failure there still returns null.
        if (!tryHarder || result != null) {
            return result;
        }
        try {
            return this.reader.a(new j0_2(new GlobalHistogramBinarizer(luminanceSource)), map);
        } catch (Exception e) {
            return result;
        }
    }
}
