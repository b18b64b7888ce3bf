package app.image;

/**
 * Something whose image can be loaded again: it gives the URL of the image (a reader's cover),
 * which CoverImageLoader fetches.
 */
public interface ImageSource {
    String getImageUrl();
}
