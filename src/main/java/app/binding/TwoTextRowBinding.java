package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A row of two texts under a ConstraintLayout root: firstText (the smaller line, such as a
 * description) and secondText (the title line). variant records which layout was bound.
 */
public final class TwoTextRowBinding implements ViewBinding {
    public final int variant;
    public final ConstraintLayout rootView;
    public final TextView firstText;
    public final TextView secondText;

    public TwoTextRowBinding(ConstraintLayout rootView, TextView firstText, TextView secondText, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
