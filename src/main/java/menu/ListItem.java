package menu;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Told when a menu opens (returns whether it handled it) and when it closes (allMenusAreClosing
 * is true when the whole menu tree closes).
 */
public interface ListItem {
    boolean onMenuItemOpened(MenuBuilder menu);

    void onMenuItemChanged(MenuBuilder menu, boolean allMenusAreClosing);
}
