package app.cover;

/**
 * How a window background is drawn. DEFAULT renders the background drawable over its colour at the
 * view's measured size (see CoverImageSaver).
 */
public enum CoverStyle {
    DEFAULT
}
