package app.image.encode;

import android.graphics.Bitmap;

import dh.l_2;
import dh.p_2;

import eh.j;

/**
 * 编码请求。
 */
public final class ImageEncodeRequest {
    public final String name;
    public final p_2 sink;
    public final l_2 source;
    public final Bitmap bitmap;
    public final ImageFormat format;
    public final ImageSource quality;

    /**
     * The shorter form sets no name and always uses ImageFormat.jpeg.
     */
    public ImageEncodeRequest(Bitmap bitmap, ImageSource quality, p_2 sink, l_2 source) {
        this(null, bitmap, ImageFormat.jpeg, quality, sink, source);
        j.e(bitmap, "bitmap");
    }

    /**
     * Stores every argument as given; nothing is checked here, and name may be null.
     */
    public ImageEncodeRequest(String name, Bitmap bitmap, ImageFormat format, ImageSource quality, p_2 sink, l_2 source) {
        this.name = name;
        this.sink = sink;
        this.source = source;
        this.bitmap = bitmap;
        this.format = format;
        this.quality = quality;
    }
}
