/*
 * Immutable bundle of a bitmap, its encode settings and two callback functions; every field is
 * final and is set only by the six-argument constructor.
 */
package app.image.encode;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

/**
 * 编码请求。
 */
public final class ImageEncodeRequest {
    public final String name;
    public final Function2 sink;
    public final Function1 source;
    public final Bitmap bitmap;
    public final ImageFormat format;
    public final ImageSource quality;

    public ImageEncodeRequest(Bitmap bitmap, ImageSource quality, Function2 sink, Function1 source) {
        // The short form fixes name to null and format to ImageFormat.jpeg, and Intrinsics throws
        // if bitmap is null, after the fields have already been assigned.
        this(null, bitmap, ImageFormat.jpeg, quality, sink, source);
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
    }

    public ImageEncodeRequest(String name, Bitmap bitmap, ImageFormat format, ImageSource quality, Function2 sink, Function1 source) {
        this.name = name;
        this.sink = sink;
        this.source = source;
        this.bitmap = bitmap;
        this.format = format;
        this.quality = quality;
    }
}
