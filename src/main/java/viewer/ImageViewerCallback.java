package viewer;

/**
 * Receives the size of an image, measured off the main thread and delivered on it.
 */
public interface ImageViewerCallback {
    /**
     * @param size  width and height in pixels, scaled to what the viewer shows
     * @param isWeb true when the image is a web address whose size is left unknown
     */
    void onSizeResolved(String path, int[] size, boolean isWeb);
}
