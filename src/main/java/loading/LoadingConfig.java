package loading;

/**
 * Timings of the loading screen, set from the developer screen: the screen appears only after
 * delayMs, and once shown it stays at least minShowMs. Both are 0 by default, so the loading
 * screen shows and closes at once.
 */
public final class LoadingConfig {
    public static long minShowMs;
    public static long delayMs;

    private LoadingConfig() {
    }
}
