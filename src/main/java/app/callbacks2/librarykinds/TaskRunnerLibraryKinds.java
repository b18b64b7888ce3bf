/*
 * Runs one of five pieces of work chosen by kind on the payload it is given, returning the result
 * as an Object: a fully-drawn report, a load listener followed by the holder's N(), a call on a
 * pair, a memory-cache build, or a full bitmap decode. The constructor only stores kind and
 * payload; all the work happens in invoke(), which casts the payload to the type its kind expects.
 * Kind 24 sizes a strong cache from the device's memory class and pairs it with a weak cache. Kind
 * 26 reads the image bounds and EXIF orientation first, works out sampling, scaling and bitmap
 * config, then decodes and rotates or flips the result.
 */
package app.callbacks2.librarykinds;

import app.dispatch.r_2;
import android.support.v4.media.session.w_2;
import androidx.fragment.app.i0_2;
import b3.a0_2;
import hj.u_2;
import app.image.l_2;
import app.image.n_2;
import app.image.p_2;

/**
 * The kinds of app/callbacks2/TaskRunner.java that copy library internals and that nothing in the project
 * creates, kept apart as they stood: ComponentActivity's fully-drawn report (kind 1), a media session
 * holder's load listener (kind 8), a lazy pair (kind 23), Coil's memory cache (kind 24) and Coil's
 * bitmap decoder (kind 26). They reach members that the real libraries keep private; the libraries
 * themselves are in the build. A second copy of the class, in a package of its own so that it does
 * not clash with the class in the build: it stays out of the build.
 */
final class TaskRunner {
    /**
     * Picks the branch of invoke(); a kind with no case makes invoke() return null without
     * touching the payload.
     */
    public final int kind;
    /**
     * Cast inside invoke() to the type its kind needs, so a payload of the wrong type fails there
     * with a ClassCastException, which is wrapped like any other failure.
     */
    public final Object payload;

    public TaskRunner(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Every Throwable, checked or not, leaves as a RuntimeException wrapping it, so callers see
     * one unchecked type.
     */
    public final Object invoke() {
        try {
            switch (kind) {
                // Returns null rather than Unit, unlike kind 8.
                case 1: {
                    ((i0_2) payload).reportFullyDrawn();
                    return null;
                }
                case 8: {
                    w_2 holder = (w_2) payload;
                    // The listener in holder.c is optional; when it is set it runs before
                    // holder.N().
                    Function0 loadListener = (Function0) holder.c;
                    if (loadListener != null) {
                        loadListener.invoke();
                    }
                    holder.N();
                    Unit unit = Unit.INSTANCE;
                    return unit;
                }
                case 23: {
                    return d0.e_2.B((kotlin.Pair) payload);
                }
                case 24: {
                    // The cache size depends only on this Context; both system-service lookups
                    // fall back to their defaults when they throw.
                    Context context = (Context) ((w_2) payload).b;
                    double percent = 0.2;
                    try {
                        Object systemService = context.getSystemService(ActivityManager.class);
                        Intrinsics.checkNotNull(systemService);
                        if (((ActivityManager) systemService).isLowRamDevice()) {
                            percent = 0.15;
                        }
                    } catch (Exception ex) {}
                    // With percent fixed at 0.2 or 0.15 above, this range check passes for both
                    // values.
                    if (!(0.0 <= percent) || !(percent <= 1.0)) {
                        throw new IllegalArgumentException("percent must be in the range [0.0, 1.0].");
                    }
                    // The same weak cache goes into the strong cache and into the returned pair,
                    // so both work on one instance.
                    a0_2 weakCache = new a0_2(11);
                    int memoryClass = 256;
                    try {
                        Object systemService = context.getSystemService(ActivityManager.class);
                        Intrinsics.checkNotNull(systemService);
                        ActivityManager activityManager = (ActivityManager) systemService;
                        // apps with a large heap may use the larger memory class
                        memoryClass = (context.getApplicationInfo().flags & 0x100000) != 0 ? activityManager.getLargeMemoryClass()
                                : activityManager.getMemoryClass();
                    } catch (Exception ex) {}
                    // Bytes = percent × memory class in MB × 1048576. With the default 256 MB and
                    // 0.2 this is 268435456 × 0.2 = 53687091.2, cut to 53687091; a low-RAM device
                    // with a class of 128 gets 0.15 × 134217728 = 20132659.
                    v5.e_2 strongCache = new v5.e_2((long) (percent * (memoryClass * 1048576L)), weakCache);
                    return new v5.c_2(strongCache, weakCache);
                }
                case 26: {
                    p5.d_2 decoder = (p5.d_2) payload;
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    r_2 requestOptions = decoder.b;
                    // Every read goes through exceptionWrapper, whose field c is checked after
                    // each pass, since BitmapFactory can return without surfacing the stream's
                    // exception.
                    ti.k source = ((p_2) decoder.d).source();
                    u_2 exceptionWrapper = new u_2(source);
                    ti.a0_2 bufferedSource = oi.d_2.d(exceptionWrapper);
                    // first pass only reads the bounds and the mime type
                    options.inJustDecodeBounds = true;
                    // The bounds pass and the EXIF pass each read from bufferedSource.g() rather
                    // than from bufferedSource itself, which is decoded in full at the end.
                    ti.a0_2 boundsSource = bufferedSource.g();
                    BitmapFactory.decodeStream(new ti.g_2(boundsSource, 1), null, options);
                    Exception boundsException = (Exception) exceptionWrapper.c;
                    if (boundsException != null) {
                        throw boundsException;
                    }
                    options.inJustDecodeBounds = false;
                    Paint defaultPaint = n_2.a;
                    String mimeType = options.outMimeType;
                    ((p5.m_2) decoder.e).getClass();
                    p5.k exifData;
                    // Only these four mime types are read for EXIF; any other type, or a null
                    // type, takes the default p5.k.c.
                    if (mimeType != null && (mimeType.equals("image/jpeg") || mimeType.equals("image/webp")
                            || mimeType.equals("image/heic") || mimeType.equals("image/heif"))) {
                        boolean exifFlag = e2.g_2.o;
                        ti.a0_2 exifSource = bufferedSource.g();
                        e2.g_2 exifInterface = new e2.g_2(new l_2(new ti.g_2(exifSource, 1)));
                        int exifOrientation = exifInterface.c(1, "Orientation");
                        // EXIF orientations 2, 4, 5 and 7 are the mirrored ones. For example,
                        // orientation 7 gives flipped true and, from the switch below, rotation
                        // 90.
                        boolean flipped = exifOrientation == 2 || exifOrientation == 7 || exifOrientation == 4 || exifOrientation == 5;
                        int rotation;
                        switch (exifInterface.c(1, "Orientation")) {
                            case 3:
                            case 4: {
                                rotation = 180;
                                break;
                            }
                            case 5:
                            case 8: {
                                rotation = 270;
                                break;
                            }
                            case 6:
                            case 7: {
                                rotation = 90;
                                break;
                            }
                            default: {
                                rotation = 0;
                                break;
                            }
                        }
                        exifData = new p5.k(flipped, rotation);
                    } else {
                        exifData = p5.k.c;
                    }
                    int rotationDegrees = exifData.b;
                    boolean flipX = exifData.a;
                    Exception exifException = (Exception) exceptionWrapper.c;
                    if (exifException != null) {
                        throw exifException;
                    }
                    options.inMutable = false;
                    m8.e_2 colorSpaceKey = a6.m_2.c;
                    ColorSpace colorSpace = (ColorSpace) o5.l_2.f(requestOptions, colorSpaceKey);
                    Context context = requestOptions.a;
                    if (colorSpace != null) {
                        options.inPreferredColorSpace = (ColorSpace) o5.l_2.f(requestOptions, colorSpaceKey);
                    }
                    options.inPremultiplied = (Boolean) o5.l_2.f(requestOptions, a6.m_2.d);
                    Bitmap.Config config = (Bitmap.Config) o5.l_2.f(requestOptions, a6.m_2.b);
                    // An image that still needs flipping or rotating is redrawn through
                    // Bitmap.createBitmap and a Canvas below, so a null or HARDWARE config is
                    // replaced with ARGB_8888.
                    if ((flipX || rotationDegrees > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                        config = Bitmap.Config.ARGB_8888;
                    }
                    // JPEG has no alpha channel, so when the option read with key g is true,
                    // ARGB_8888 can drop to RGB_565 at half the bytes per pixel.
                    if ((Boolean) o5.l_2.f(requestOptions, a6.m_2.g) && config == Bitmap.Config.ARGB_8888
                            && Intrinsics.areEqual(options.outMimeType, "image/jpeg")) {
                        config = Bitmap.Config.RGB_565;
                    }
                    Bitmap.Config outConfig = options.outConfig;
                    // A source decoded as RGBA_F16 keeps F16 unless HARDWARE was asked for.
                    options.inPreferredConfig = outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE
                            ? Bitmap.Config.RGBA_F16 : config;
                    if (options.outWidth > 0 && options.outHeight > 0) {
                        // Width and height swap for a quarter turn, so sizes are compared in the
                        // orientation the image will be shown in.
                        int rotatedWidth = (rotationDegrees == 90 || rotationDegrees == 270) ? options.outHeight : options.outWidth;
                        int rotatedHeight = (rotationDegrees == 90 || rotationDegrees == 270) ? options.outWidth : options.outHeight;
                        b6.h_2 size = requestOptions.b;
                        b6.g_2 scale = requestOptions.c;
                        long dstSize = a0.e_2.g(rotatedWidth, rotatedHeight, size, scale, (b6.h_2) o5.l_2.f(requestOptions, a6.k.b));
                        // a0.e_2.g packs the target size into one long: width in the high 32 bits,
                        // height in the low 32.
                        int dstWidth = (int) (dstSize >> 32);
                        int dstHeight = (int) (dstSize & 0xFFFFFFFFL);
                        // Sample sizes are powers of two. For 3000×4000 shown at 1000×1000,
                        // widthSample = highestOneBit(3) = 2 and heightSample = highestOneBit(4) =
                        // 4; ordinal 0 takes 2 and ordinal 1 takes 4.
                        int widthSample = Integer.highestOneBit(rotatedWidth / dstWidth);
                        int heightSample = Integer.highestOneBit(rotatedHeight / dstHeight);
                        int inSampleSize;
                        switch (scale.ordinal()) {
                            case 0: {
                                inSampleSize = Math.min(widthSample, heightSample);
                                break;
                            }
                            case 1: {
                                inSampleSize = Math.max(widthSample, heightSample);
                                break;
                            }
                            default: {
                                throw new androidx.fragment.app.a0_2();
                            }
                        }
                        // A target larger than the source gives a sample of 0, raised here to 1,
                        // meaning no subsampling.
                        if (inSampleSize < 1) {
                            inSampleSize = 1;
                        }
                        options.inSampleSize = inSampleSize;
                        // Scale left over after sampling. In the example above with sample 2:
                        // 1000/1500 = 0.667 and 1000/2000 = 0.5, so ordinal 0 takes 0.667. With
                        // sample 4: 1000/750 = 1.333 and 1000/1000 = 1.0, so ordinal 1 takes 1.0
                        // and the image is left unscaled.
                        double widthScale = dstWidth / (rotatedWidth / (double) inSampleSize);
                        double heightScale = dstHeight / (rotatedHeight / (double) inSampleSize);
                        double scaleFactor;
                        switch (scale.ordinal()) {
                            case 0: {
                                scaleFactor = Math.max(widthScale, heightScale);
                                break;
                            }
                            case 1: {
                                scaleFactor = Math.min(widthScale, heightScale);
                                break;
                            }
                            default: {
                                throw new androidx.fragment.app.a0_2();
                            }
                        }
                        // An INEXACT request is never scaled up past the sampled size.
                        if (requestOptions.d == b6.d_2.INEXACT && scaleFactor > 1.0) {
                            scaleFactor = 1.0;
                        }
                        boolean unscaled = scaleFactor == 1.0;
                        options.inScaled = !unscaled;
                        if (!unscaled) {
                            // BitmapFactory scales by inTargetDensity / inDensity. Pinning one of
                            // them at Integer.MAX_VALUE keeps the other within int range while
                            // carrying the fractional factor.
                            if (scaleFactor > 1.0) {
                                options.inDensity = a0.e_2.M(Integer.MAX_VALUE / scaleFactor);
                                options.inTargetDensity = Integer.MAX_VALUE;
                            } else {
                                options.inDensity = Integer.MAX_VALUE;
                                options.inTargetDensity = a0.e_2.M(Integer.MAX_VALUE * scaleFactor);
                            }
                        }
                    } else {
                        // With no known bounds, the stream is decoded at its own size.
                        options.inSampleSize = 1;
                        options.inScaled = false;
                    }
                    Bitmap bitmap;
                    try {
                        bitmap = BitmapFactory.decodeStream(new ti.g_2(bufferedSource, 1), null, options);
                    } catch (Throwable decodeError) {
                        try {
                            throw decodeError;
                        } finally {
                            x.b_2.a(bufferedSource, decodeError);
                        }
                    }
                    bufferedSource.close();
                    Exception decodeException = (Exception) exceptionWrapper.c;
                    if (decodeException != null) {
                        throw decodeException;
                    }
                    if (bitmap == null) {
                        throw new IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.");
                    }
                    // The decoded bitmap is tagged with the display's density, so the
                    // BitmapDrawable below draws it at its pixel size.
                    bitmap.setDensity(context.getResources().getDisplayMetrics().densityDpi);
                    if (flipX || rotationDegrees > 0) {
                        Bitmap transformed;
                        Matrix m = new Matrix();
                        float cx = bitmap.getWidth() / 2.0f;
                        float cy = bitmap.getHeight() / 2.0f;
                        if (flipX) {
                            // Flip and rotation both turn about the centre. The later translate
                            // moves the result back to the origin.
                            m.postScale(-1.0f, 1.0f, cx, cy);
                        }
                        if (rotationDegrees > 0) {
                            m.postRotate(rotationDegrees, cx, cy);
                        }
                        float right = bitmap.getWidth();
                        float bottom = bitmap.getHeight();
                        RectF rect = new RectF(0.0f, 0.0f, right, bottom);
                        m.mapRect(rect);
                        // For 400×300 turned 90° about (200,150), mapRect gives left 50, top −50,
                        // so the translate is (−50, 50) and the result fills a 300×400 bitmap.
                        if (rect.left != 0.0f || rect.top != 0.0f) {
                            m.postTranslate(-rect.left, -rect.top);
                        }
                        if (rotationDegrees == 90 || rotationDegrees == 270) {
                            int width = bitmap.getHeight();
                            int height = bitmap.getWidth();
                            Bitmap.Config bitmapConfig = bitmap.getConfig();
                            transformed = Bitmap.createBitmap(width, height,
                                    bitmapConfig == null ? Bitmap.Config.ARGB_8888 : bitmapConfig);
                        } else {
                            int width = bitmap.getWidth();
                            int height = bitmap.getHeight();
                            Bitmap.Config bitmapConfig = bitmap.getConfig();
                            transformed = Bitmap.createBitmap(width, height,
                                    bitmapConfig == null ? Bitmap.Config.ARGB_8888 : bitmapConfig);
                        }
                        new Canvas(transformed).drawBitmap(bitmap, m, n_2.a);
                        // The source bitmap is recycled once drawn, so only the transformed one is
                        // referenced from here on.
                        bitmap.recycle();
                        bitmap = transformed;
                    }
                    Resources resources = context.getResources();
                    o5.i_2 image = o5.l_2.c(new BitmapDrawable(resources, bitmap));
                    // The flag is true when the decoded pixels differ in size from the source,
                    // through sampling or density scaling.
                    return new p5.h_2(image, options.inSampleSize > 1 || options.inScaled);
                }
            }
        } catch (Throwable throwable) {
            // Kinds 1 and 23 return their results above, so this wrapping mostly covers kinds 8,
            // 24 and 26.
            throw new RuntimeException(throwable);
        }
        // Reached only for a kind without a case.
        return null;
    }
}
