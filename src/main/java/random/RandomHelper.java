package random;

import kotlin.random.Random;

/**
 * Random numbers for the widgets: a request code for each PendingIntent, so that the system keeps
 * the intents of one widget apart, and a layout pick.
 */
public final class RandomHelper {
    public static final RandomHelper instance = new RandomHelper();

    private RandomHelper() {
    }

    /**
     * A fresh non-negative request code.
     */
    public int nextRequestCode() {
        return Random.Default.nextInt(0, Integer.MAX_VALUE);
    }

    /**
     * A value from {@code from} (inclusive) to {@code until} (exclusive).
     */
    public int nextInt(int from, int until) {
        return Random.Default.nextInt(from, until);
    }
}
