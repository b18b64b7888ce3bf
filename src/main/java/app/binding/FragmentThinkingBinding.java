package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the thinking tab: the toolbar over two columns of entries in a scrolling view.
 * ThinkingBindingInflater looks the views up and passes them in.
 */
public final class FragmentThinkingBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ActionBarBinding layoutToolbar;
    public final LinearLayout entryContainer;
    public final LinearLayout contentLayout;
    public final ScrollView svContainer;

    public FragmentThinkingBinding(ConstraintLayout root, ActionBarBinding layoutToolbar, LinearLayout entryContainer, LinearLayout contentLayout, ScrollView svContainer) {
        this.root = root;
        this.layoutToolbar = layoutToolbar;
        this.entryContainer = entryContainer;
        this.contentLayout = contentLayout;
        this.svContainer = svContainer;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
