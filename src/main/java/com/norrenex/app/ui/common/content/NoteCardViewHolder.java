/*
 * Binds a note card with two states. While the item is processing, a bottom card shows a pulsing
 * badge and a spinning icon. Otherwise, a top card shows title, description, cover, date, tag row
 * and reading progress. The two ObjectAnimator fields keep the running animations so that the next
 * bind can cancel them before the recycled views show another item. onUnbind opens the item in a
 * new ReaderFragment shown through HomeHelper.
 */
package com.norrenex.app.ui.common.content;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.core.BottomItem;
import app.ui.core.BottomItemBinder;

import com.google.android.material.card.MaterialCardView;
import com.norrenex.app.HomeActivity;
import com.norrenex.app.HomeHelper;

import app.binding.HomeBookCardBinding;
import app.annotation.list.ListUtils;
import helpers.ContentUtils;
import app.image.ImageLoader;
import app.reader2.ReaderParams;
import reader.ReaderFragment;
import kotlin.text.StringsKt;
import app.ui.util.UiHelpers;

import java.util.Collection;

public final class NoteCardViewHolder extends ContainerItemViewHolder implements BottomItemBinder {
    public HomeBookCardBinding binding;
    /**
     * Both animators repeat without end, so each rebind must cancel them; the fields are null when
     * nothing is running.
     */
    public ObjectAnimator alphaAnimator;
    public ObjectAnimator rotationAnimator;

    /**
     * Builds ReaderParams from the item's id, link, oneself flag (null taken as false) and status,
     * and builds the URL from the base URL, the id and "?". It then shows a new ReaderFragment set
     * up with both.
     */
    @Override
    public final void onUnbind() {
        itemView.getContext();
        String id = getItem().getId();
        Boolean oneself = getItem().getOneself();
        ReaderParams readerParams = new ReaderParams(id, getItem().getLink(), null,
                oneself != null ? oneself.booleanValue() : false, getItem().getStatus(), 96);
        String url = ContentUtils.getBaseUrl() + id + "?";
        boolean pasteLinkPending = HomeActivity.pasteLinkPending;
        ReaderFragment fragment = new ReaderFragment();
        fragment.setup(readerParams, url, false);
        HomeHelper.showFragment(fragment, true);
    }

    /**
     * Cancels animations left by the previous bind first; without this, a card recycled from a
     * processing item would keep pulsing and spinning over the new content.
     */
    @Override
    public final void bind(ContentItem item) {
        HomeBookCardBinding binding = this.binding;
        super.bind(item);

        ValueAnimator alpha = this.alphaAnimator;
        if (alpha != null) {
            alpha.cancel();
        }

        this.alphaAnimator = null;
        ValueAnimator rotation = this.rotationAnimator;
        if (rotation != null) {
            rotation.cancel();
        }

        this.rotationAnimator = null;
        if (getItem().isProcessing()) {
            MaterialCardView topCard = binding.topCard;
            View badgeImage = binding.badgeImage;
            UiHelpers.hide(topCard);
            UiHelpers.show(binding.bottomCard);
            // The label includes the item's source website in parentheses.
            binding.countText.setText("解析中...(" + getItem().getSourceWebsite() + "...)");
            // The badge starts at alpha 0.2 to match the animation's first frame. It then fades to
            // 1.0 and back over a second each way, forever (repeat count -1, reverse mode 2).
            badgeImage.setAlpha(0.2F);
            ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(badgeImage, "alpha", new float[]{0.2F, 1.0F});
            alphaAnim.setDuration(1000L);
            alphaAnim.setInterpolator(new LinearInterpolator());
            alphaAnim.setRepeatCount(-1);
            alphaAnim.setRepeatMode(2);
            alphaAnim.start();
            this.alphaAnimator = alphaAnim;
            // The icon turns a full circle per second at constant speed, restarting from 0 each
            // turn.
            ObjectAnimator animator = ObjectAnimator.ofFloat(binding.iconImage, "rotation", new float[]{0.0F, 360.0F});
            animator.setDuration(1000L);
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(-1);
            animator.start();
            this.rotationAnimator = animator;
        } else {
            MaterialCardView topCard = binding.topCard;
            ImageView actionImage = binding.actionImage;
            View coverCard = binding.coverCard;
            TextView authorText = binding.authorText;
            View summaryText = binding.summaryText;
            UiHelpers.show(topCard);
            UiHelpers.hide(binding.bottomCard);
            binding.tagText.setText(getItem().getTitle());
            String description = getItem().getDescription();
            // A null or blank description falls back to a fixed string resource.
            if (description == null || StringsKt.isBlank(description)) {
                authorText.setText(2131952133);
            } else {
                authorText.setText(getItem().getDescription());
            }

            String coverImg = getItem().getCoverImg();
            // The cover card appears only for a non-null, non-blank cover URL.
            if (coverImg != null && !StringsKt.isBlank(coverImg)) {
                coverCard.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(binding.coverImage, getItem().getCoverImg(), 6);
            } else {
                coverCard.setVisibility(View.GONE);
            }

            // titleText holds the date here, matching getDateView.
            binding.titleText.setText(ImageLoader.formatTime(getItem().getCreateTime(), "yyyy/M/d"));
            Collection tagList = getItem().getTagList();
            // The tag row is shown only for a non-empty tag list; its text is not set here.
            if (tagList != null && !tagList.isEmpty()) {
                UiHelpers.show(summaryText);
            } else {
                UiHelpers.hide(summaryText);
            }

            double progress = getItem().getProgress();
            View itemView = this.itemView;
            // A progress of 1.0 or more shows a fixed image resource. Below that, ContentUtils
            // draws a bitmap from the value, so 0.4 is passed as 0.4f.
            if (progress >= 1.0D) {
                actionImage.setImageResource(2131231276);
            } else {
                Context context = itemView.getContext();
                actionImage.setImageBitmap(ContentUtils.progressBitmap(context, (float) getItem().getProgress()));
            }

            // These measurements are computed but their results are not used.
            Context context = itemView.getContext();
            int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
            getDateView().getWidth();
            ListUtils.dpToPx(itemView.getContext(), 8);
            summaryText.getWidth();
            ListUtils.dpToPx(itemView.getContext(), 16);
            ListUtils.dpToPx(itemView.getContext(), 36);
        }

    }

    /**
     * The item must be a ContentItem; the cast throws for anything else.
     */
    @Override
    public final void bindItem(BottomItem item) {
        this.bind((ContentItem) item);
    }

    @Override
    public final ConstraintLayout getContainerLayout() {
        return this.binding.contentLayout;
    }

    /**
     * The date lives in titleText, where bind writes it in the non-processing state.
     */
    @Override
    public final TextView getDateView() {
        return this.binding.titleText;
    }

    @Override
    public final TextView getTagView() {
        return this.binding.ratingText;
    }

    public NoteCardViewHolder(View view, ContentOptions options) {
        super(view, options);
    }
}
