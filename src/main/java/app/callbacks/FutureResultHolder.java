/*
 * Feeds images to analysis one at a time. The first image that arrives while idle is wrapped in a
 * GuardedResource, submitted through submit(), and watched by a FutureListener. While that image
 * is active, a single newer image waits in pendingResult, and any image it replaces is closed.
 * Images are closed at once when the analyzer is not attached or is not newer than the active one.
 * Every read and write of activeGuard and pendingResult happens under lock.
 */
package app.callbacks;

import app.adapter2.CacheDispatcher;

import com.google.common.util.concurrent.ListenableFuture;

import core.ImageSource;
import futures.FutureListener;

import java.util.concurrent.Executor;

public final class FutureResultHolder extends BaseImageAnalyzer {
    /**
     * Guards activeGuard and pendingResult in onNewResult and closeCurrent.
     */
    public final Object lock = new Object();
    public final Executor executor;
    public GuardedResource activeGuard;
    public ImageProxy pendingResult;

    public FutureResultHolder(Executor executor2) {
        this.executor = executor2;
    }

    @Override
    public final ImageProxy createResult(ImageSource source) {
        return source.acquireNext();
    }

    @Override
    public final void closeCurrent() {
        try {
            synchronized (this.lock) {
                if (this.pendingResult != null) {
                    this.pendingResult.close();
                    this.pendingResult = null;
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Keeps only the newest pending image while one is being processed.
    @Override
    public final void onNewResult(ImageProxy imageProxy) {
        try {
            synchronized (this.lock) {
                if (attached) {
                    if (this.activeGuard == null) {
                        final GuardedResource guard = new GuardedResource(imageProxy, this);
                        this.activeGuard = guard;
                        final ListenableFuture future = submit(guard);
                        future.addListener(new FutureListener(future, 0, new CacheDispatcher(1, guard)), DimenUtils.directExecutor());
                    } else if (imageProxy.getInfo().getTimestamp() <= activeGuard.image.getInfo().getTimestamp()) {
                        imageProxy.close();
                    } else {
                        if (this.pendingResult != null) {
                            this.pendingResult.close();
                        }
                        this.pendingResult = imageProxy;
                    }
                } else {
                    imageProxy.close();
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
