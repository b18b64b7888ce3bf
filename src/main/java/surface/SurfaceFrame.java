package surface;

/**
 * An output surface that a SurfaceProcessor draws to; close gives it back.
 */
public interface SurfaceFrame {
    void close();
}
