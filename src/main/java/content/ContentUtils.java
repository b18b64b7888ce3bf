package content;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

/**
 * Helpers for the device's shared content.
 */
public final class ContentUtils {
    private ContentUtils() {
    }

    /**
     * Saves the bitmap into the gallery (the public images collection) under the given title; the
     * uri of the new image, or null when the gallery refused it.
     */
    public static String saveBitmapToGallery(Context context, Bitmap bitmap, String title) {
        return MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, title, title);
    }
}
