package media;

import java.io.IOException;

/**
 * Thrown when a media stream can't be parsed: malformed makes one for a stream that breaks its
 * container's format.
 */
public final class EntryItem extends IOException {
    public EntryItem(String message, Throwable cause) {
        super(message, cause);
    }

    public static EntryItem malformed(Throwable cause, String message) {
        return new EntryItem(message, cause);
    }
}
