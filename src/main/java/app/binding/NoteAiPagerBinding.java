package app.binding;

import android.view.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the note info panel: back button, the AI container, the page tabs, the action text and
 * the pager. NoteAiPagerFragment looks the views up itself.
 */
public final class NoteAiPagerBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView backButton;
    public final LinearLayout aiContainer;
    /** aiContainer under the name SplitPanelController uses: shown only while the panel is in BOTTOM_ONLY. */
    public final LinearLayout tvAiContent;
    public final TabLayout tabLayout;
    public final TextView actionText;
    public final ViewPager2 pager;

    public NoteAiPagerBinding(LinearLayout root, ImageView backButton, LinearLayout aiContainer, TabLayout tabLayout, TextView actionText, ViewPager2 pager) {
        this.root = root;
        this.backButton = backButton;
        this.aiContainer = aiContainer;
        this.tvAiContent = aiContainer;
        this.tabLayout = tabLayout;
        this.actionText = actionText;
        this.pager = pager;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
