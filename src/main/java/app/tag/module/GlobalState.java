package app.tag.module;

import androidx.lifecycle.d0_2;

/**
 * Static state shared across the whole process through one instance.
 */
public final class GlobalState {
    public static final GlobalState INSTANCE = new GlobalState();
    public static final d0_2 store = new d0_2();
    public static boolean flag;
}
