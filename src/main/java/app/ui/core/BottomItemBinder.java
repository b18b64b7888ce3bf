/*
 * Contract for handing a BottomItem to an object that renders it.
 */
package app.ui.core;

public interface BottomItemBinder {
    void bindItem(BottomItem item);
}
