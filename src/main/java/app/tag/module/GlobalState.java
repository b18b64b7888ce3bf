/*
 * Process-wide holder for a shared MutableLiveData store and a static boolean flag.
 */
package app.tag.module;

import androidx.lifecycle.MutableLiveData;

public final class GlobalState {
    public static final GlobalState INSTANCE = new GlobalState();
    public static final MutableLiveData store = new MutableLiveData();
    public static boolean flag;
}
