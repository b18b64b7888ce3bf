package callbacks;

import surface.SurfaceFrame;
import surface.SurfaceProcessor;

/**
 * Work that a SurfaceProcessor runs on its executor. Kind 19 adds the frame to the processor's
 * outputs.
 */
public final class DeferredTask implements Runnable {
    public final SurfaceProcessor processor;
    public final int kind;
    public final SurfaceFrame frame;

    public DeferredTask(SurfaceProcessor processor, int kind, SurfaceFrame frame) {
        this.processor = processor;
        this.kind = kind;
        this.frame = frame;
    }

    @Override
    public void run() {
        if (kind == 19) {
            processor.outputs.add(frame);
        }
    }
}
