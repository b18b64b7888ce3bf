/*
 * Final Flags subtype that forwards all three arguments unchanged to Flags.
 */
package config.flags;

public final class DefaultFlags extends Flags {
    public DefaultFlags(boolean write, boolean read, int i) {
        super(write, read, i);
    }
}
