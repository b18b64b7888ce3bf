/*
 * Abstract RecyclerView row holder that fills a container item's date and tag text and paints its
 * background according to selection. Subclasses supply the container layout, date view, tag view
 * and unbind hook. bind stores the item, attaches click and long-click listeners once per holder,
 * fills the text views and then calls updateBackground. getItem throws if bind has not stored an
 * item yet, so updateBackground must only run after bind.
 */
package com.norrenex.app.ui.common.content;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrenex.app.model.common.content.ContainerItemVO;
import com.norrenex.app.model.tag.CardTagVOV2;

import app.callbacks2.ItemLongClickListener;
import app.dispatch.ClickHandler;
import functions.CardContentFunctions;
import app.ui.util.UiHelpers;

import java.util.Collection;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public abstract class ContainerItemViewHolder extends ViewHolder implements ContentItemBinder {
    /**
     * Set on the first bindListeners call so a recycled holder does not get new listeners on every
     * rebind.
     */
    public boolean bound;
    public final ContentOptions options;
    public ContainerItemVO item;
    /**
     * Drawable used for the container background when the item is selected in select mode;
     * subclasses can return another one by overriding getSelectedBackgroundRes.
     */
    public final int selectedBackgroundRes = 2131230925;

    public ContainerItemViewHolder(View view, ContentOptions contentOptions) {
        super(view);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentOptions, "options");
        this.options = contentOptions;
    }

    public final void bindListeners() {
        if (!this.bound) {
            this.bound = true;
            // The click listener is installed through UiHelpers while the long click is set
            // directly on the layout; both handlers are built with this holder as their argument.
            UiHelpers.setThrottledClickListener(getContainerLayout(), new ClickHandler(13, this));
            getContainerLayout().setOnLongClickListener(new ItemLongClickListener(2, this));
        }
    }

    public final ContainerItemVO getItem() {
        ContainerItemVO containerItemVO = this.item;
        if (containerItemVO != null) {
            return containerItemVO;
        }
        // Reached when bind has not yet stored an item; the Kotlin helper throws, so the following
        // throw is never reached and only exists because Java requires the method to end in a
        // return or throw.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bean");
        throw null;
    }

    public abstract ConstraintLayout getContainerLayout();

    public abstract TextView getDateView();

    public abstract TextView getTagView();

    public abstract void onUnbind();

    public int getSelectedBackgroundRes() {
        return this.selectedBackgroundRes;
    }

    @Override // com.norrenex.app.ui.common.content.ContentItemBinder
    public void bind(ContentItem contentItem) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentItem, "item");
        bindListeners();
        this.item = (ContainerItemVO) contentItem;
        // Creation time is formatted as year/month/day with no zero padding on month and day.
        getDateView().setText(app.image.ImageLoader.formatDate(getItem().getCreateTime(), "yyyy/M/d"));
        TextView tagView = getTagView();
        // Subclasses may return null for the tag view, in which case the tag text is skipped.
        if (tagView != null) {
            Collection tagList = getItem().getTagList();
            String tagText = null;
            // A null or empty tag list leaves tagText null, which clears any text left from a
            // previously bound item.
            if (tagList != null && !tagList.isEmpty()) {
                List<CardTagVOV2> tags = getItem().getTagList();
                if (tags != null) {
                    // Tags are joined with single spaces, with CardContentFunctions turning each
                    // tag into text; a limit of -1 means no truncation, so the ellipsis argument
                    // is never applied.
                    tagText = kotlin.collections.CollectionsKt.joinToString(tags, " ", "", "", -1, "...", new CardContentFunctions(14));
                }
                // The joined text is prefixed with a middle dot and a space, so tags rendering as
                // A and B become "· A B".
                tagText = "\u00b7 " + tagText;
            }
            tagView.setText(tagText);
        }
        updateBackground();
    }

    public final void updateBackground() {
        // In select mode a selected row gets the selected drawable and an unselected row has its
        // background cleared.
        if (this.options.isSelectMode()) {
            if (getItem().isSelected()) {
                getContainerLayout().setBackgroundResource(getSelectedBackgroundRes());
                return;
            } else {
                getContainerLayout().setBackground(null);
                return;
            }
        }
        // Outside select mode the item uses the theme's selectable background
        ConstraintLayout containerLayout = getContainerLayout();
        Context context = this.itemView.getContext();
        Drawable drawable = null;
        // The theme attribute is resolved to a style resource, then the same attribute is read
        // from that style to get the drawable, and the TypedArray is recycled after reading; with
        // no context the background is cleared.
        if (context != null) {
            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(typedValue.resourceId, new int[]{android.R.attr.selectableItemBackground});
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "obtainStyledAttributes(...)");
            drawable = obtainStyledAttributes.getDrawable(0);
            obtainStyledAttributes.recycle();
        }
        containerLayout.setBackground(drawable);
    }
}
