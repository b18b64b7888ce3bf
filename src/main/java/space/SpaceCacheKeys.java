/*
 * Holds one shared CacheDispatcher created with the key "space_list_cache".
 */
package space;

import app.adapter2.CacheDispatcher;

public abstract class SpaceCacheKeys {
    public static final CacheDispatcher spaceListCache = new CacheDispatcher("space_list_cache");
}
