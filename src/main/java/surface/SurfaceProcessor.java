package surface;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Processes frames into its output surfaces on its own executor. Once released is set, frames that
 * reach it are closed instead of queued.
 */
public class SurfaceProcessor {
    public final AtomicBoolean released = new AtomicBoolean();
    public final List<SurfaceFrame> outputs = new CopyOnWriteArrayList<>();
    private final Executor executor;

    public SurfaceProcessor(Executor executor) {
        this.executor = executor;
    }

    /**
     * Runs task on the executor; when the executor refuses it, onRejected runs here instead.
     */
    public void execute(Runnable task, Runnable onRejected) {
        try {
            executor.execute(task);
        } catch (RejectedExecutionException e) {
            onRejected.run();
        }
    }
}
