package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import com.norrenex.app.home.view.FlowLayout;
import ui.binding.ImageViewBinding;

/**
 * Binds the topic module of a space: its header and the flowing rows of tags.
 * TopicModuleBindingInflater looks the views up and passes them in.
 */
public final class TopicModuleBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final FlowLayout flowLayout;
    public final ImageViewBinding loadingIndicator;

    public TopicModuleBinding(LinearLayout rootView, FlowLayout flowLayout, ImageViewBinding loadingIndicator) {
        this.rootView = rootView;
        this.flowLayout = flowLayout;
        this.loadingIndicator = loadingIndicator;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
