package startup;

import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * The window whose action-bar menu an eventdispatch.MultiCallback reports on. closeMenu tells the
 * window's callback that the action-bar panel (feature 108) closed.
 */
public final class DescItemBean {
    public final Window window;

    public DescItemBean(Window window) {
        this.window = window;
    }

    public void closeMenu(MenuBuilder menu) {
        Window.Callback callback = window.getCallback();
        if (callback != null) {
            callback.onPanelClosed(108, menu);
        }
    }
}
