/*
 * Builds a fresh, empty container each time construct() is called, picking its concrete type from
 * the integer fixed in the constructor; nothing is kept between calls, so each call returns a new
 * instance.
 */
package app.zalrotec;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

import collections.CollectionSupplier;
import collections.DefaultCollection;

public final class CollectionFactory implements CollectionSupplier {
    /**
     * Selects the type in construct(): 4 to 11 map to java.util and java.util.concurrent sets, a
     * deque, a list and maps, while 0 to 3 and every other value, negatives included, yield a
     * DefaultCollection(true).
     */
    public final int kind;

    public CollectionFactory(int i) {
        this.kind = i;
    }

    // Creates an empty collection of the kind chosen at construction
    @Override
    public Object construct() {
        switch (this.kind) {
            case 0:
                return new DefaultCollection(true);
            case 1:
                return new DefaultCollection(true);
            case 2:
                return new DefaultCollection(true);
            case 3:
                return new DefaultCollection(true);
            case 4:
                return new TreeSet();
            case 5:
                return new LinkedHashSet();
            case 6:
                return new ArrayDeque();
            case 7:
                return new ArrayList();
            case 8:
                return new ConcurrentSkipListMap();
            case 9:
                return new ConcurrentHashMap();
            case 10:
                return new TreeMap();
            case 11:
                return new LinkedHashMap();
            // Out-of-range kinds fall back to the same DefaultCollection as kinds 0 to 3 instead
            // of failing; for example, kind 42 or kind -1 lands here.
            default:
                return new DefaultCollection(true);
        }
    }
}
