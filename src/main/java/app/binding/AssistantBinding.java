package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the sheet for collecting through WeChat, in the order AssistantFragment passes them;
 * its callers read them under these field names: a the root, b the content area, c the
 * add-contact button, d the card, e and f the groups of the two states, g to m the texts, and the
 * divider.
 */
public final class AssistantBinding implements ViewBinding {
    public final CoordinatorLayout a;
    public final ConstraintLayout b;
    public final ConstraintLayout c;
    public final CardView d;
    public final Group e;
    public final Group f;
    public final TextView g;
    public final TextView h;
    public final TextView i;
    public final TextView j;
    public final TextView k;
    public final TextView l;
    public final TextView m;
    public final View divider;

    public AssistantBinding(CoordinatorLayout a, ConstraintLayout b, ConstraintLayout c, CardView d, Group e, Group f, TextView g, TextView h, TextView i, TextView j, TextView k, TextView l, TextView m, View divider) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.divider = divider;
    }

    @Override
    public final View getRoot() {
        return a;
    }
}
