package menu;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Told when an item of a menu is picked (returns whether it was consumed) and when the menu is
 * about to be shown.
 */
public interface ContentFragment {
    boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);

    void onMenuPrepared(MenuBuilder menu);
}
