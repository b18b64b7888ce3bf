/*
 * Adapts an Android Image to the ImageProxy interface. Format, size and close are passed straight
 * to the wrapped image. The plane wrappers and the image info are built once in the constructor
 * and returned unchanged on every later call.
 */
package app.callbacks;

import android.graphics.Matrix;
import android.media.Image;

import app.camera.MetadataBundle;
import eventdispatch.MultiCallback;

public final class AndroidImageProxy implements ImageProxy {
    public final Image image;
    public final MultiCallback[] planes;
    public final TimelineEventTypeMap imageInfo;

    public AndroidImageProxy(Image image) {
        this.image = image;
        Image.Plane[] androidPlanes = image.getPlanes();
        // A null plane array becomes an empty array, so getPlanes never returns null.
        if (androidPlanes != null) {
            this.planes = new MultiCallback[androidPlanes.length];
            for (int i = 0; i < androidPlanes.length; i++) {
                this.planes[i] = new MultiCallback(1, androidPlanes[i]);
            }
        } else {
            this.planes = new MultiCallback[0];
        }
        // Only the timestamp comes from the image; the metadata is empty and the matrix is the
        // identity.
        this.imageInfo = new TimelineEventTypeMap(MetadataBundle.EMPTY, image.getTimestamp(), 0, new Matrix());
    }

    @Override
    public final void close() {
        this.image.close();
    }

    @Override
    public final int getFormat() {
        return this.image.getFormat();
    }

    @Override
    public final int getHeight() {
        return this.image.getHeight();
    }

    @Override
    public final int getWidth() {
        return this.image.getWidth();
    }

    @Override
    public final MultiCallback[] getPlanes() {
        return this.planes;
    }

    @Override
    public final ImageInfo getImageInfo() {
        return this.imageInfo;
    }
}
