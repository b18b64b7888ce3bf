package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import databinding.ShareBinding;

/**
 * One name for two layouts, as the callers use it:
 * the share screen (fragment_my_share, built by ShareFragment: the card pager over a coloured
 * container and the row of share buttons) and a collection row of the content lists (built by
 * ui.common.content.ContainerViewHolder: cover, title, description and count).
 */
public final class ContainerBinding extends ShareBinding {
    public final View root;

    // the share screen
    public ConstraintLayout layoutContainer;
    public ImageView layoutShareSystem;
    public ImageView layoutShareSave;
    public ImageView layoutShareWechatSession;
    public ImageView layoutShareWechatMoments;
    public ImageView layoutShareQq;
    /** The row of share buttons; hidden until the entrance animation shows it. */
    public LinearLayout layoutLabel;
    public LinearLayout layoutMenu;
    public ViewPager2 viewPagerShare;
    public View container;
    public View viewPager;
    public View linearLayout;

    // a collection row
    public View contentLayout;
    public ImageView coverImage;
    public ImageView trailingIcon;
    public ImageView secondaryIcon;
    public View titleText;
    public View descriptionText;
    public View countText;
    public View dividerView;

    public ContainerBinding(ConstraintLayout root, ConstraintLayout layoutContainer, ImageView layoutShareSystem,
            ImageView layoutShareSave, ImageView layoutShareWechatSession, ImageView layoutShareWechatMoments,
            ImageView layoutShareQq, LinearLayout layoutLabel, ViewPager2 viewPagerShare) {
        this.root = root;
        this.layoutContainer = layoutContainer;
        this.layoutShareSystem = layoutShareSystem;
        this.layoutShareSave = layoutShareSave;
        this.layoutShareWechatSession = layoutShareWechatSession;
        this.layoutShareWechatMoments = layoutShareWechatMoments;
        this.layoutShareQq = layoutShareQq;
        this.layoutLabel = layoutLabel;
        this.layoutMenu = layoutLabel;
        this.viewPagerShare = viewPagerShare;
        this.container = layoutContainer;
        this.viewPager = viewPagerShare;
        this.linearLayout = layoutLabel;
        this.topBar = layoutContainer;
        this.bottomBar = layoutLabel;
    }

    public ContainerBinding(FrameLayout root, ConstraintLayout contentLayout, ImageView coverImage,
            ImageView trailingIcon, ImageView secondaryIcon, TextView titleText, TextView descriptionText,
            TextView countText, View dividerView) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.coverImage = coverImage;
        this.trailingIcon = trailingIcon;
        this.secondaryIcon = secondaryIcon;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.countText = countText;
        this.dividerView = dividerView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
