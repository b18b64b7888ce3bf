/*
 * Shows a container entry, either a ContainerInfoVO or a ContainerItemVO, as a card with title,
 * description, optional item count and cover image, and highlights it when selected. The
 * constructor resolves every child view up front and throws if any is missing, then attaches click
 * and long-click listeners that receive this holder. bind stores the item and then calls
 * updateBackground, which combines the options' select mode with the stored item's selection
 * state.
 */
package com.norrenex.app.ui.common.content;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.norrenex.app.model.common.content.ContainerItemVO;
import com.norrenex.app.model.note.ContainerInfoVO;

import app.binding.ContainerBinding;
import app.callbacks2.ItemLongClickListener;
import app.image.ImageLoader;
import app.reader.ActionClickListener3;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import state.ContentState;
import kotlin.text.StringsKt;
import app.ui.util.UiHelpers;

public final class ContainerViewHolder extends ViewHolder implements ContentItemBinder {
    /**
     * Drawable resource applied to the content layout when the item is selected in select mode.
     */
    public final int selectedBackground;
    public final ContainerBinding binding;
    /**
     * Last item bound of either supported type. updateBackground reads its selection state in
     * select mode, so it must have been set by an earlier bind with one of those types.
     */
    public ContentItem item;
    public final ContentOptions options;

    public ContainerViewHolder(View view, ContentOptions options, FragmentManager fragmentManager) {
        super(view);
        this.options = options;

        // Bind the required child views, reporting the first one that is missing.
        int missingId = 2131361981;
        if ((CardView) UiHelpers.findChildViewById(view, 2131361981) != null) {
            missingId = 2131362008;
            ConstraintLayout layout = (ConstraintLayout) UiHelpers.findChildViewById(view, 2131362008);
            if (layout != null) {
                missingId = 2131362456;
                ImageView firstImage = (ImageView) UiHelpers.findChildViewById(view, 2131362456);
                if (firstImage != null) {
                    missingId = 2131362466;
                    ImageView secondImage = (ImageView) UiHelpers.findChildViewById(view, 2131362466);
                    if (secondImage != null) {
                        missingId = 2131362508;
                        ImageView thirdImage = (ImageView) UiHelpers.findChildViewById(view, 2131362508);
                        if (thirdImage != null) {
                            missingId = 2131363087;
                            TextView firstText = (TextView) UiHelpers.findChildViewById(view, 2131363087);
                            if (firstText != null) {
                                missingId = 2131363096;
                                TextView secondText = (TextView) UiHelpers.findChildViewById(view, 2131363096);
                                if (secondText != null) {
                                    missingId = 2131363238;
                                    TextView thirdText = (TextView) UiHelpers.findChildViewById(view, 2131363238);
                                    if (thirdText != null) {
                                        missingId = 2131363273;
                                        View extraView = UiHelpers.findChildViewById(view, 2131363273);
                                        if (extraView != null) {
                                            // The root view is cast to FrameLayout, so the layout
                                            // root must be one.
                                            this.binding = new ContainerBinding((FrameLayout) view, layout, firstImage,
                                                    secondImage, thirdImage, firstText, secondText, thirdText, extraView);
                                            ContentState state = ContentState.INSTANCE;
                                            // Both listeners receive this holder and are attached
                                            // once here; bind does not reattach them.
                                            layout.setOnClickListener(new ActionClickListener3(13, this));
                                            layout.setOnLongClickListener(new ItemLongClickListener(3, this));
                                            this.selectedBackground = 2131230925;
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the recorded ID into a
        // readable name for the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * ContainerInfoVO is checked first, so it takes precedence for an item matching both types. An
     * item of neither type leaves the views and the stored item unchanged and only refreshes the
     * background.
     */
    @Override
    public final void bind(ContentItem item) {
        String string = "";
        ContainerBinding binding = this.binding;
        if (item instanceof ContainerInfoVO) {
            ContainerInfoVO vo = (ContainerInfoVO) item;
            this.item = vo;
            ((TextView) binding.titleText).setText(vo.getTitle());
            ((TextView) binding.descriptionText).setText(vo.getDescription());

            TextView descView = (TextView) binding.descriptionText;
            String desc = vo.getDescription();
            // Hidden for a null or blank description, so an empty line takes no space.
            descView.setVisibility((desc == null || StringsKt.isBlank(desc)) ? View.GONE : View.VISIBLE);

            TextView countView = (TextView) binding.countText;
            // A count of -1 leaves the text empty; any other value is formatted into the string
            // resource.
            if (vo.getContentCount() != -1) {
                string = itemView.getResources().getString(2131951742, Integer.valueOf(vo.getContentCount()));
            }
            countView.setText(string);

            ImageLoader.loadImage(binding.coverImage, vo.getCoverImg(), 6);
            // Both icons are hidden for this type, and likewise in the ContainerItemVO branch.
            binding.trailingIcon.setVisibility(View.GONE);
            binding.secondaryIcon.setVisibility(View.GONE);
        } else if (item instanceof ContainerItemVO) {
            this.item = item;
            ((TextView) binding.titleText).setText(((ContainerItemVO) item).getTitle());
            ((TextView) binding.descriptionText).setText(((ContainerItemVO) item).getDescription());

            TextView descView = (TextView) binding.descriptionText;
            String desc = ((ContainerItemVO) item).getDescription();
            descView.setVisibility((desc == null || StringsKt.isBlank(desc)) ? View.GONE : View.VISIBLE);

            ((TextView) binding.countText).setText("");
            ImageLoader.loadImage(binding.coverImage, ((ContainerItemVO) item).getCoverImg(), 6);
            binding.trailingIcon.setVisibility(View.GONE);
            binding.secondaryIcon.setVisibility(View.GONE);
        }

        updateBackground();
    }

    /**
     * Outside select mode, the content layout gets the theme's selectableItemBackground drawable,
     * or no background if the context is null. In select mode, a selected item gets
     * selectedBackground and an unselected one gets no background.
     */
    public final void updateBackground() {
        ContainerBinding binding = this.binding;
        if (!this.options.isSelectMode()) {
            Drawable drawable = null;
            View background = binding.contentLayout;
            Context context = itemView.getContext();
            if (context != null) {
                TypedValue value = new TypedValue();
                context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true);
                int[] attrs = {android.R.attr.selectableItemBackground};
                TypedArray array = context.getTheme().obtainStyledAttributes(value.resourceId, attrs);
                drawable = array.getDrawable(0);
                // The TypedArray is recycled right after its one drawable is read.
                array.recycle();
            }
            background.setBackground(drawable);
        } else if (this.item.isSelected()) {
            binding.contentLayout.setBackgroundResource(this.selectedBackground);
        } else {
            binding.contentLayout.setBackground(null);
        }
    }
}
