/*
 * Exposes an image's format, size, planes and info, and must be closed when done.
 */
package app.callbacks;

import eventdispatch.MultiCallback;

public interface ImageProxy extends AutoCloseable {
    int getFormat();

    int getHeight();

    int getWidth();

    MultiCallback[] getPlanes();

    ImageInfo getImageInfo();
}
