package xb;

/**
 * The companion object of ShareTemplateDetail; the app calls nothing on it.
 */
public final class ShareTemplateDetailCompanion {
}
