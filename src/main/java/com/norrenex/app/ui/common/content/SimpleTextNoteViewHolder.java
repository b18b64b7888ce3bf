/*
 * Binds one SimpleTextNoteDetailVO into a note card. The card shows the created date, the tags
 * joined by spaces, and the body text, with a full-length background color for HIGHLIGHT notes. It
 * also shows an optional quote and up to four image thumbnails plus a "+N" count for the rest. The
 * options object, a NoteListFragment2, decides through isSelectMode whether the card gets the
 * theme's selectable background, the selected background or none. bean holds the last bound item,
 * and the one click handler installed on the first bind receives this holder.
 */
package com.norrenex.app.ui.common.content;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.AppContext;

import app.ui.core.BottomItem;
import app.ui.core.BottomItemBinder;

import app.dispatch.ClickHandler;
import app.dispatch.DialogCancelAction;

import com.norrenex.app.home.data.SimpleTextNoteDetailVO;
import com.norrenex.app.home.data.edit.IdeaBean;

import app.binding.BarrierItemBinding;

import app.image.ImageLoader;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import app.note.NoteListFragment2;

import kotlin.text.StringsKt;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ui.util.UiHelpers;

public final class SimpleTextNoteViewHolder extends ViewHolder implements BottomItemBinder {
    /**
     * The field is typed ContentOptions but the constructor only accepts a NoteListFragment2, so
     * that fragment type must be a ContentOptions.
     */
    public final ContentOptions options;
    /**
     * Holders are rebound as they are recycled; this flag keeps the click handler from being
     * installed more than once per holder.
     */
    public boolean clickListenerAdded;
    /**
     * Null until the first bindItem; getBean throws before then.
     */
    public SimpleTextNoteDetailVO bean;
    public final BarrierItemBinding binding;
    public final int selectedBackgroundRes;

    public SimpleTextNoteViewHolder(View view, NoteListFragment2 options) {
        super(view);
        Intrinsics.checkNotNullParameter(options, "options");
        this.options = options;
        this.selectedBackgroundRes = 2131230925;
        this.binding = BarrierItemBinding.bind(view);
    }

    @Override
    public final void bindItem(BottomItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        SimpleTextNoteDetailVO simpleTextNoteDetailVO = (SimpleTextNoteDetailVO) item;
        this.bean = simpleTextNoteDetailVO;
        if (!this.clickListenerAdded) {
            this.clickListenerAdded = true;
            UiHelpers.setThrottledClickListener(this.binding.contentLayout,
                    new ClickHandler(15, this));
        }
        TextView textView = this.binding.summaryText;
        TextView textView2 = this.binding.tagText;
        View view = this.binding.rightLayout;
        TextView textView3 = this.binding.countText;
        View view2 = this.binding.contentLayout;
        textView.setText(ImageLoader.formatTime(
                simpleTextNoteDetailVO.getCreateTime(), "yyyy/M/d"));
        // A null or empty tag list clears the text. Otherwise the tags are joined with a single
        // space, with no prefix or suffix, no limit and "..." as the truncation mark, and each tag
        // is first mapped by the transform. Two tags mapped to "a" and "b" give "a b".
        this.binding.ratingText.setText((simpleTextNoteDetailVO.getTagList() == null || simpleTextNoteDetailVO.getTagList().isEmpty()) ? null : CollectionsKt.joinToString(simpleTextNoteDetailVO.getTagList(), " ", "", "", -1, "...", new DialogCancelAction(18)));
        // The note type must equal "HIGHLIGHT" exactly; any other value, null included, gets plain
        // trimmed text.
        if (Intrinsics.areEqual(simpleTextNoteDetailVO.getNoteType(), "HIGHLIGHT")) {
            SpannableString spannableString = new SpannableString(StringsKt.trim((CharSequence) UiHelpers.buildParagraphText(simpleTextNoteDetailVO.getCardContent())));
            // The span runs from 0 to the full length of the trimmed text, so the whole body gets
            // the background color.
            spannableString.setSpan(new BackgroundColorSpan(AppContext.getAppContext().getColor(2131099830)), 0, spannableString.length(), 33);
            textView2.setText(spannableString);
        } else {
            textView2.setText(StringsKt.trim((CharSequence) UiHelpers.buildParagraphText(simpleTextNoteDetailVO.getCardContent())));
        }
        // Outside select mode, the theme's selectableItemBackground drawable is resolved again on
        // each bind, and the TypedArray is recycled after reading. A null context leaves the
        // background empty.
        if (!this.options.isSelectMode()) {
            Context context = this.itemView.getContext();
            Drawable drawable = null;
            if (context != null) {
                TypedValue typedValue = new TypedValue();
                context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
                int[] attrs = {android.R.attr.selectableItemBackground};
                TypedArray typedArrayObtainStyledAttributes = context.getTheme().obtainStyledAttributes(typedValue.resourceId, attrs);
                Intrinsics.checkNotNullExpressionValue(typedArrayObtainStyledAttributes, "obtainStyledAttributes(...)");
                drawable = typedArrayObtainStyledAttributes.getDrawable(0);
                typedArrayObtainStyledAttributes.recycle();
            }
            view2.setBackground(drawable);
        } else if (getBean().isSelected()) {
            view2.setBackgroundResource(this.selectedBackgroundRes);
        } else {
            view2.setBackground(null);
        }
        String quoteString = simpleTextNoteDetailVO.getQuoteString();
        // A null or blank quote hides the count text with GONE, so it takes no space.
        if (quoteString == null || StringsKt.isBlank(quoteString)) {
            textView3.setVisibility(View.GONE);
        } else {
            textView3.setVisibility(View.VISIBLE);
            textView3.setText(simpleTextNoteDetailVO.getQuoteString());
        }
        if (getBean().getCardContent().isEmpty()) {
            view.setVisibility(View.GONE);
        } else {
            ArrayList arrayList = new ArrayList();
            // Only blocks of type "image" with a non-empty url are kept, in content order.
            for (IdeaBean ideaBean : getBean().getCardContent()) {
                if (Intrinsics.areEqual(ideaBean.getType(), "image")) {
                    String url = ideaBean.getUrl();
                    if (url != null && url.length() != 0) {
                        arrayList.add(ideaBean.getUrl());
                    }
                }
            }
            if (arrayList.size() == 0) {
                view.setVisibility(View.GONE);
            } else {
                View view3 = this.binding.coverCard;
                ImageView imageView4 = this.binding.actionImage;
                ImageView imageView5 = this.binding.iconImage;
                ImageView imageView6 = this.binding.badgeImage;
                ImageView imageView7 = this.binding.coverImage;
                view.setVisibility(View.VISIBLE);
                // With 6 URLs the list is kept and size is 6 - 4 = 2, which shows "+2". With 4 or
                // fewer URLs, 0 - 4 gives a negative size and the overflow card stays hidden.
                ArrayList arrayList2 = arrayList.size() > 4 ? arrayList : null;
                // Number of images beyond the four shown
                int size = (arrayList2 != null ? arrayList2.size() : 0) - 4;
                // Each of the four image views takes the URL at its index or is hidden. With 2
                // URLs, the cover and badge views show, and the icon and action views are hidden.
                String str = (String) CollectionsKt.getOrNull(arrayList, 0);
                if (str != null) {
                    ImageLoader.loadImage(imageView7,
                            str, 6);
                    imageView7.setVisibility(View.VISIBLE);
                } else {
                    imageView7.setVisibility(View.GONE);
                }
                String str2 = (String) CollectionsKt.getOrNull(arrayList, 1);
                if (str2 != null) {
                    ImageLoader.loadImage(imageView6,
                            str2, 6);
                    imageView6.setVisibility(View.VISIBLE);
                } else {
                    imageView6.setVisibility(View.GONE);
                }
                String str3 = (String) CollectionsKt.getOrNull(arrayList, 2);
                if (str3 != null) {
                    ImageLoader.loadImage(imageView5,
                            str3, 6);
                    imageView5.setVisibility(View.VISIBLE);
                } else {
                    imageView5.setVisibility(View.GONE);
                }
                String str4 = (String) CollectionsKt.getOrNull(arrayList, 3);
                if (str4 != null) {
                    ImageLoader.loadImage(imageView4,
                            str4, 6);
                    imageView4.setVisibility(View.VISIBLE);
                } else {
                    imageView4.setVisibility(View.GONE);
                }
                if (size > 0) {
                    view3.setVisibility(View.VISIBLE);
                    this.binding.titleText.setText("+" + size);
                } else {
                    view3.setVisibility(View.GONE);
                }
            }
        }
        this.binding.summaryText.setText(ImageLoader.formatTime(
                simpleTextNoteDetailVO.getCreateTime(), "yyyy/M/d"));
    }

    public final SimpleTextNoteDetailVO getBean() {
        // This throws UninitializedPropertyAccessException if the holder has never been bound.
        SimpleTextNoteDetailVO simpleTextNoteDetailVO = this.bean;
        if (simpleTextNoteDetailVO != null) {
            return simpleTextNoteDetailVO;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bean");
        throw null;
    }
}
