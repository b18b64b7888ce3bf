package tasks;

import surface.SurfaceFrame;

/**
 * An action on a frame. Kind 5 closes it (what is done with a frame that a processor refused).
 */
public final class IndexedAction implements Runnable {
    public final int kind;
    public final SurfaceFrame frame;

    public IndexedAction(int kind, SurfaceFrame frame) {
        this.kind = kind;
        this.frame = frame;
    }

    @Override
    public void run() {
        if (kind == 5) {
            frame.close();
        }
    }
}
