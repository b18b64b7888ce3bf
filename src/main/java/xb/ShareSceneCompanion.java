package xb;

/**
 * The companion object of ShareScene; the app calls nothing on it.
 */
public final class ShareSceneCompanion {
}
