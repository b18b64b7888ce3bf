package util;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

/**
 * Image sizes for the image viewer: the size stored in a file or content URI, read from its header
 * alone, and that size scaled to fit the largest bitmap that the viewer draws.
 */
public final class ContentUtils {
    /** The longest side that the viewer draws a bitmap with. */
    public static final int MAX_SIDE = 4096;

    private ContentUtils() {
    }

    /**
     * Width and height of the image at path (a file path or a content/file URI); {0, 0} when it
     * can't be read.
     */
    public static int[] getImageSize(Context context, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        if (path.startsWith("content:") || path.startsWith("file:")) {
            try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(path))) {
                BitmapFactory.decodeStream(in, null, options);
            } catch (Exception e) {
                return new int[]{0, 0};
            }
        } else {
            BitmapFactory.decodeFile(path, options);
        }
        return new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }

    /**
     * The size scaled down, keeping its ratio, so that neither side exceeds MAX_SIDE.
     */
    public static int[] calculateScaledSize(int width, int height) {
        int longest = Math.max(width, height);
        if (longest <= MAX_SIDE) {
            return new int[]{width, height};
        }
        float scale = (float) MAX_SIDE / longest;
        return new int[]{Math.round(width * scale), Math.round(height * scale)};
    }
}
