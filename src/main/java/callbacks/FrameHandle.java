package callbacks;

/**
 * A frame that is closed when nothing more is done with it.
 */
public interface FrameHandle {
    void close();
}
