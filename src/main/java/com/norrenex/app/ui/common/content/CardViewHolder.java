/*
 * Binds one content item into a detail card row and reuses the container item holder for the date,
 * tag and selected background. bind fills in the title, shows the description only for Container
 * items, and takes the cover from coverImg or else from the first image URL in the card content.
 * It shows a progress indicator only for SuperLink items. bindItem lets a bottom-sheet list reuse
 * the same binding by sending its items to bind.
 */
package com.norrenex.app.ui.common.content;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrenex.app.HomeHelper;
import com.norrenex.app.home.data.edit.IdeaBean;
import app.ui.core.BottomItem;
import app.ui.core.BottomItemBinder;
import app.binding.ItemContainerDetailBinding;
import helpers.ContentUtils;
import app.image.ImageLoader;
import kotlin.collections.CollectionsKt;
import app.note.edit.NoteParamsMapper;
import app.reader2.ReaderParams;
import reader.ReaderFragment;
import reader.ReaderNoteLauncher;
import app.ui.util.UiHelpers;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.text.StringsKt;

/**
 * The public binding field must be set before bind or any view getter is called, because they all
 * dereference it.
 */
public final class CardViewHolder extends ContainerItemViewHolder implements BottomItemBinder {
    public ItemContainerDetailBinding binding;

    public CardViewHolder(View view, ContentOptions contentOptions) {
        super(view, contentOptions);
    }

    @Override
    public final TextView getDateView() {
        TextView textView = this.binding.tvDate;
        return textView;
    }

    @Override
    public final ConstraintLayout getContainerLayout() {
        return (ConstraintLayout) this.binding.contentLayout;
    }

    @Override
    public final int getSelectedBackgroundRes() {
        // The selected state always uses this one drawable for every item type.
        return 2131230924;
    }

    @Override
    public final TextView getTagView() {
        return this.binding.tvTag;
    }

    @Override
    public final void bind(ContentItem contentItem) {
        ItemContainerDetailBinding itemContainerDetailBinding = this.binding;
        // super.bind runs first, so getItem and the shared views reflect this item before any view
        // is filled in.
        super.bind(contentItem);
        // Unknow items get only a placeholder title, and the other views keep whatever they showed
        // before.
        if (contentItem.getContainerItemType() == ContainerItemType.Unknow) {
            ((TextView) itemContainerDetailBinding.tvTitle).setText(2131952401);
            return;
        }
        TextView titleView = (TextView) itemContainerDetailBinding.tvTitle;
        final TextView textView = itemContainerDetailBinding.tvProgress;
        final ImageView imageView2 = itemContainerDetailBinding.ivCover;
        final TextView textView2 = itemContainerDetailBinding.tvDescription;
        final ImageView imageView = itemContainerDetailBinding.ivProgress;
        final CardView cardView = itemContainerDetailBinding.coverCard;
        titleView.setText(getItem().getTitle());
        if (contentItem.getContainerItemType() == ContainerItemType.Container) {
            textView2.setVisibility(View.VISIBLE);
            textView2.setText(getItem().getDescription());
        } else {
            textView2.setVisibility(View.GONE);
        }
        String coverImg = getItem().getCoverImg();
        // A null or blank cover string hides the cover card.
        if (coverImg != null && !StringsKt.isBlank(coverImg)) {
            UiHelpers.show(cardView);
            ImageLoader.load(imageView2, getItem().getCoverImg(), 6);
        } else {
            UiHelpers.hide(cardView);
        }
        if (getItem().getContainerItemType() == ContainerItemType.SuperLink) {
            // A progress of 1.0 or more shows a fixed completed icon, and anything lower draws a
            // bitmap from the progress as a float. Example: 0.4 gives a partly filled bitmap.
            if (getItem().getProgress() >= 1.0d) {
                imageView.setImageResource(2131231276);
            } else {
                Context context = this.itemView.getContext();
                imageView.setImageBitmap(ContentUtils.createProgressBitmap(context, (float) getItem().getProgress()));
            }
            UiHelpers.show(imageView);
            UiHelpers.show(textView);
            // The return skips the card-content cover fallback and the hiding of the progress
            // views below.
            return;
        }
        if (getItem().getCardContent().isEmpty()) {
            // With empty card content and no cover, the card stays hidden.
            if (coverImg == null || StringsKt.isBlank(coverImg)) {
                UiHelpers.hide(cardView);
            }
        } else {
            // Fall back to the first image in the card content as cover
            ArrayList list = new ArrayList();
            for (IdeaBean bean : getItem().getCardContent()) {
                if (Objects.equals(bean.getType(), "image")) {
                    String url = bean.getUrl();
                    // Image entries with a null or empty URL are skipped.
                    if (url != null && url.length() != 0) {
                        list.add(bean.getUrl());
                    }
                }
            }
            // When no image URL is found, the card keeps the visibility set by the coverImg check.
            if (list.size() != 0) {
                UiHelpers.show(cardView);
                ImageLoader.load(imageView2, (String) CollectionsKt.firstOrNull(list), 6);
            }
        }
        // Types other than SuperLink have their progress text and icon hidden.
        UiHelpers.hide(textView);
        UiHelpers.hide(imageView);
    }

    @Override
    public final void bindItem(BottomItem bottomItem) {
        // Items from the bottom binder must be ContentItem, or the cast throws.
        bind((ContentItem) bottomItem);
    }

    @Override
    public final void onUnbind() {
        ContainerItemType containerItemType = getItem().getContainerItemType();
        View itemView = this.itemView;
        if (containerItemType == ContainerItemType.SuperRichText) {
            Context context = itemView.getContext();
            String id = getItem().getId();
            Boolean oneself = getItem().getOneself();
            ReaderNoteLauncher.openIdeaNote(context, id, oneself != null ? oneself.booleanValue() : false, getItem().getStatus(), NoteParamsMapper.fromContainerItem(getItem()));
        }
        if (getItem().getContainerItemType() == ContainerItemType.SuperLink) {
            String id2 = getItem().getId();
            Boolean oneself2 = getItem().getOneself();
            ReaderParams readerParams = new ReaderParams(id2, getItem().getLink(), null, oneself2 != null ? oneself2.booleanValue() : false, getItem().getStatus(), 96);
            String str = ContentUtils.getBaseUrl() + id2 + '?';
            ReaderFragment readerFragment = new ReaderFragment();
            readerFragment.applyArguments(readerParams, str, false);
            HomeHelper.showFragment(readerFragment, true);
        }
    }
}
