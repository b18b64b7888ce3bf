/*
 * Holds shared, preset state wrappers: an empty-list state, a pair of LRU caches each built with
 * 4096, and false and true flag states. putCache stores a new 200-sized load buffer in the given
 * source's cache under the image request key.
 */
package app.dispatch;

import buffer.LoadBuffer;
import cache.LruCache;
import cache.LruCachePair;
import app.ui.handler.AccessibilityCollection;
import lists.EmptyLists;

public abstract class CacheDefaults {
    public static final AccessibilityCollection emptyState = new AccessibilityCollection(EmptyLists.INSTANCE);
    public static final AccessibilityCollection cachePair = new AccessibilityCollection(new LruCachePair(new LruCache(4096), new LruCache(4096)));
    public static final AccessibilityCollection falseState = new AccessibilityCollection(Boolean.FALSE);
    public static final AccessibilityCollection trueState = new AccessibilityCollection(Boolean.TRUE);

    public static final void putCache(EntrySource source) {
        AccessibilityCollection key = ImageRequestKeys.KEY;
        LoadBuffer buffer = new LoadBuffer(200);
        source.getCache().put(ImageRequestKeys.KEY, buffer);
    }
}
