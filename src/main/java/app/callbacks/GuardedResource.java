/*
 * Wraps an ImageProxy in one of two modes set by the constructor. Mode 0 keeps a weak reference to
 * its FutureResultHolder and registers a CloseCallback. Mode 1 keeps an AtomicBoolean, so close
 * reaches the wrapped image only on the first call.
 */
package app.callbacks;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public final class GuardedResource extends MoreItem {
    public final int mode;
    public final Object guard;

    public GuardedResource(ImageProxy imageProxy, FutureResultHolder futureResultHolder) {
        super(imageProxy);
        this.mode = 0;
        this.guard = new WeakReference(futureResultHolder);
        addCloseListener(new CloseCallback(0, this));
    }

    public GuardedResource(ImageProxy imageProxy) {
        super(imageProxy);
        this.mode = 1;
        this.guard = new AtomicBoolean(false);
    }

    @Override
    public void close() {
        switch (this.mode) {
            case 1:
                // getAndSet(true) returns false only once, so repeated or concurrent closes pass
                // through a single time.
                if (!((AtomicBoolean) this.guard).getAndSet(true)) {
                    super.close();
                    return;
                }
                return;
            default:
                super.close();
                return;
        }
    }
}
