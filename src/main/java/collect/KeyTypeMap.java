package collect;

import android.support.v4.media.MediaMetadataCompat;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * A map from a key to the type of value it takes. METADATA holds the types of the media metadata
 * keys (0 a long, 1 a text, 2 a bitmap, 3 a rating), copied from MediaMetadataCompat's own table.
 */
public final class KeyTypeMap extends HashMap<String, Integer> {
    public static final KeyTypeMap METADATA = new KeyTypeMap();

    static {
        try {
            Field table = MediaMetadataCompat.class.getDeclaredField("METADATA_KEYS_TYPE");
            table.setAccessible(true);
            METADATA.putAll((Map<String, Integer>) table.get(null));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
