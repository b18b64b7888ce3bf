/*
 * Singleton holding one shared concurrent map that any thread can use.
 */
package registry;

import java.util.concurrent.ConcurrentHashMap;

public final class Registry {
    public static final Registry INSTANCE = new Registry();
    public static final ConcurrentHashMap cache = new ConcurrentHashMap<>();
}
