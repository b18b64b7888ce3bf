/*
 * Renders a drawable onto a width-by-height bitmap over a solid colour, writes it as a PNG into
 * the app's cache directory under the given file name, then passes the bitmap and the file name to
 * the callback. Every input is fixed at construction, and invoke does the whole job in one call,
 * on whatever thread runs it. A write error is printed and ignored; only a failing close escapes.
 */
package app.cover;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.base.ActionHandler;
import app.base.WindowBackgroundActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CoverImageSaver implements Function0 {
    public final Drawable drawable;
    public final int width;
    public final int height;
    public final int color;
    public final String fileName;
    public final Context context;
    public final ActionHandler callback;

    public CoverImageSaver(Drawable drawable, int width, int height, int color, String fileName,
                           WindowBackgroundActivity context, ActionHandler callback) {
        this.drawable = drawable;
        this.width = width;
        this.height = height;
        this.color = color;
        this.fileName = fileName;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        String fileName = this.fileName;
        Context context = this.context;
        // The drawable is rasterised at its own intrinsic size and copied as a mutable ARGB_8888
        // bitmap; the copy, not the source, is what gets drawn.
        Bitmap source = androidx.core.graphics.drawable.DrawableKt.toBitmap(this.drawable, this.drawable.getIntrinsicWidth(), this.drawable.getIntrinsicHeight(), null);
        Bitmap copy = source.copy(Bitmap.Config.ARGB_8888, true);
        int width = this.width;
        int height = this.height;
        RectF rectF = new RectF(0.0f, 0.0f, width, height);
        // Bitmap.createBitmap rejects a width or height of zero or less with
        // IllegalArgumentException.
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Flags 3 combine Paint's anti-alias and bitmap-filter flags, which smooths the scaled
        // image.
        Paint paint = new Paint(3);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(this.color);
        Paint bitmapPaint = new Paint(3);
        Canvas canvas = new Canvas(output);
        canvas.drawRect(rectF, paint);
        // A null source rect draws the whole image stretched into rectF, so the aspect ratio
        // follows width and height; transparent pixels show the colour filled before it.
        canvas.drawBitmap(copy, null, rectF, bitmapPaint);
        FileOutputStream fileOutputStream = null;
        try {
            try {
                File file = new File(context.getCacheDir(), fileName);
                if (file.exists()) {
                    file.delete();
                }
                fileOutputStream = new FileOutputStream(file);
                // PNG is lossless, so the quality value 100 does not change the output.
                output.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            }
        } catch (IOException e) {
            // a failing close is passed on to the caller unchanged
            throw rethrow(e);
        }
        // This runs even after a write IOException, so the bitmap is delivered while the file may
        // be missing or partial.
        this.callback.invoke(output, fileName);
        return Unit.INSTANCE;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked, so the exception is thrown as it is; the
        // RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
