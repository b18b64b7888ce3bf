package app.assistant;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the sheet for collecting from a PC (SettingsDetailFragment), in the order that it
 * passes them, under the names its callers read: a the root, b the row that copies the address,
 * contentText the address to copy, c the divider. (The calendar screen's binding of the same name
 * is app.binding.CalendarBinding.)
 */
public final class CalendarBinding implements ViewBinding {
    public final CoordinatorLayout a;
    public final ConstraintLayout b;
    public final TextView contentText;
    public final View c;

    public CalendarBinding(CoordinatorLayout a, ConstraintLayout b, TextView contentText, View c) {
        this.a = a;
        this.b = b;
        this.contentText = contentText;
        this.c = c;
    }

    @Override
    public final View getRoot() {
        return a;
    }
}
