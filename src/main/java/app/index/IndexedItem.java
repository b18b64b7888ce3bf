/*
 * Pairs a StreamTextFilter with an integer index in an object whose two fields cannot change after
 * construction.
 */
package app.index;

import app.reader.StreamTextFilter;

public final class IndexedItem {
    public final int index;
    public final StreamTextFilter source;

    public IndexedItem(StreamTextFilter source, int index) {
        this.index = index;
        this.source = source;
    }
}
