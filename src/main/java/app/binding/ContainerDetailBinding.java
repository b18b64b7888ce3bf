package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the collection detail screen: the list with its pull-to-refresh, the bottom action bar,
 * the header with the action message, and the toolbar. ContainerDetailBindingInflater builds it.
 */
public final class ContainerDetailBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerRefreshBinding content;
    public final MultiPanelCardBinding bottomBar;
    public final FragmentHostBinding header;
    public final ActionBarBinding toolbar;

    public ContainerDetailBinding(ConstraintLayout root, RecyclerRefreshBinding content, MultiPanelCardBinding bottomBar, FragmentHostBinding header, ActionBarBinding toolbar) {
        this.root = root;
        this.content = content;
        this.bottomBar = bottomBar;
        this.header = header;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
