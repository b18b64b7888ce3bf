package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * One name for two layouts, as the callers build it: the header of a collection's detail screen
 * (ContainerDetailHolder: cover, avatar, title, counts, the explore, community and feed tabs and
 * the filter chips) and a note card of the compact content lists (ContentAdapter's CardViewHolder:
 * cover, icon, title, subtitle, count, tag and date).
 */
public final class ItemContainerDetailBinding implements ViewBinding {
    public final View rootView;
    public ImageView coverImage;
    public TextView titleText;

    // the detail header
    public CardView tabsContainer;
    public MaterialCardView outlineCard;
    public ImageView avatarImage;
    public LinearLayout filterContainer;
    public LinearLayout filterRow;
    public HorizontalScrollView scrollView;
    public HorizontalScrollView filterScroll;
    public MaterialItemBinding tbExplore;
    public MaterialItemBinding tbCommunity;
    public MaterialItemBinding tbFeeds;
    public TextView contentCountText;
    public TextView avatarInitial;
    public TextView updatedText;

    // the note card
    public ConstraintLayout contentLayout;
    public CardView cardView;
    public View dividerView;
    public ImageView iconImage;
    public TextView subtitleText;
    public TextView countText;
    public TextView tvTag;
    public TextView tvDate;
    // The note card's views under the names CardViewHolder reads: the title, the description
    // (summary), the progress count, the cover and its card, and the progress ring.
    public TextView tvTitle;
    public TextView tvDescription;
    public TextView tvProgress;
    public ImageView ivCover;
    public CardView coverCard;
    public ImageView ivProgress;

    public ItemContainerDetailBinding(LinearLayout rootView, CardView tabsContainer, MaterialCardView outlineCard,
            ImageView coverImage, ImageView avatarImage, LinearLayout filterContainer, MaterialItemBinding tbExplore,
            MaterialItemBinding tbCommunity, MaterialItemBinding tbFeeds, HorizontalScrollView scrollView,
            TextView titleText, TextView contentCountText, TextView avatarInitial, TextView updatedText) {
        this.rootView = rootView;
        this.tabsContainer = tabsContainer;
        this.outlineCard = outlineCard;
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.filterContainer = filterContainer;
        this.filterRow = filterContainer;
        this.tbExplore = tbExplore;
        this.tbCommunity = tbCommunity;
        this.tbFeeds = tbFeeds;
        this.scrollView = scrollView;
        this.filterScroll = scrollView;
        this.titleText = titleText;
        this.contentCountText = contentCountText;
        this.avatarInitial = avatarInitial;
        this.updatedText = updatedText;
    }

    public ItemContainerDetailBinding(FrameLayout rootView, ConstraintLayout contentLayout, CardView cardView,
            View dividerView, ImageView coverImage, ImageView iconImage, TextView titleText, TextView subtitleText,
            TextView countText, TextView tagText, TextView timeText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
        this.dividerView = dividerView;
        this.coverImage = coverImage;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.tvTag = tagText;
        this.tvDate = timeText;
        this.tvTitle = titleText;
        this.tvDescription = subtitleText;
        this.tvProgress = countText;
        this.ivCover = coverImage;
        this.coverCard = cardView;
        this.ivProgress = iconImage;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
