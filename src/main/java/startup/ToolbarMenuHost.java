package startup;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/**
 * A toolbar that stands as an action bar: the window callback that its menu reports to, and the
 * decor that says whether the toolbar's overflow menu is showing.
 */
public final class ToolbarMenuHost {
    public final Window.Callback windowCallback;
    public final Decor decor;

    public ToolbarMenuHost(Toolbar toolbar, Window.Callback windowCallback) {
        this.windowCallback = windowCallback;
        this.decor = new Decor(new Overflow(toolbar));
    }

    public static final class Decor {
        public final Overflow toolbar;

        public Decor(Overflow toolbar) {
            this.toolbar = toolbar;
        }
    }

    public static final class Overflow {
        public final Toolbar toolbar;

        public Overflow(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        public boolean isOverflowShowing() {
            return toolbar.isOverflowMenuShowing();
        }
    }
}
