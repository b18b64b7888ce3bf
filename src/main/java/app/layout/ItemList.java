/*
 * Wraps a single list of items, keeping the reference passed in.
 */
package app.layout;

import java.util.ArrayList;

public final class ItemList {
    public final ArrayList items;

    public ItemList(ArrayList items) {
        this.items = items;
    }
}
