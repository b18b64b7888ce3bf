/*
 * Turns an ImageReader's image-available notification into a task on the supplied executor, so the
 * handling runs wherever that executor runs it.
 */
package app.callbacks;

import android.media.ImageReader;

import app.camera.ImageAvailableCallback;

import java.util.concurrent.Executor;

public final class ImageAvailableListener implements ImageReader.OnImageAvailableListener {
    public final ImageQueue processor;
    public final Executor executor;
    public final ImageAvailableCallback callback;

    public ImageAvailableListener(ImageQueue processor, Executor executor, ImageAvailableCallback callback) {
        this.processor = processor;
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public final void onImageAvailable(ImageReader imageReader) {
        ImageQueue processor = this.processor;
        Executor executor = this.executor;
        ImageAvailableCallback callback = this.callback;
        Object obj = processor.lock;
        // Checking closed under the queue's lock means no task is scheduled once the queue has
        // closed. The task carries the queue and the callback, not the reader.
        synchronized (obj) {
            if (!processor.closed) {
                executor.execute(new TaskRunnable(processor, 0, callback));
            }
        }
    }
}
