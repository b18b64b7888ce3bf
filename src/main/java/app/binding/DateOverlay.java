package app.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the sheet for collecting from the phone, in the order MenuDetailFragment passes them;
 * its callers read them under these field names: a the root, b the card that opens the guide, c
 * the divider.
 */
public final class DateOverlay implements ViewBinding {
    public final CoordinatorLayout a;
    public final CardView b;
    public final View c;

    public DateOverlay(CoordinatorLayout a, CardView b, View c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public final View getRoot() {
        return a;
    }
}
