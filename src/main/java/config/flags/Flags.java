/*
 * Holds two booleans and refuses construction when both are true; the int argument is accepted but
 * not stored.
 */
package config.flags;

public class Flags {
    public static final DefaultFlags DEFAULT = new DefaultFlags(false, false, -1);

    static {
        // These instances are built and then discarded, so the block only runs the constructor
        // check on each one.
        new Flags(true, false, -1);
        new Flags(false, true, 76);
        new Flags(false, true, 64);
    }

    public final boolean first;
    public final boolean second;

    public Flags(boolean isWritable, boolean isReadable, int i) {
        this.first = isWritable;
        this.second = isReadable;
        boolean z = true;
        // Only the pair with both set is refused: (true, true, -1) throws, while (false, true, 76)
        // is accepted.
        if (!isWritable || !isReadable) {
            z = false;
        }
        // Both flags must not be set at the same time
        if (z) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }
}
