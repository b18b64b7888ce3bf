/*
 * Shows one SpaceInfoVO as a list row. The constructor binds the row through SpaceItemBinder and
 * attaches a click handler to its layout and a touch listener to its overlay image. bind then sets
 * the highlight, title and icon for each item, and a row counts as selected only when spaceId is
 * non-blank and equals the item's id.
 */
package app.bridelix;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.annotation.list.ClickActionHandler;
import app.binding.ViewItemSpaceBinding;
import androidx.recyclerview.widget.ItemTouchHelper;
import app.image.ImageLoader;
import app.reader.TouchListener;
import app.ui.util.UiHelpers;

import com.norrenex.app.base.ui.navigation.SpaceType;
import com.norrenex.app.model.space.SpaceInfoVO;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import ui.base.BaseBindingViewHolder;

public final class SpaceItemHolder extends BaseBindingViewHolder {
    public final View view;
    public final ItemTouchHelper helper;
    public final Function1 onClick;
    /**
     * Id of the space to highlight; null or blank highlights no row.
     */
    public final String spaceId;
    /**
     * Drawable used as the background of the selected row.
     */
    public final int selectedBgRes;

    public SpaceItemHolder(View view, ItemTouchHelper touchHelper, ClickActionHandler onClick, String string2) {
        super(view, SpaceItemBinder.INSTANCE);
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.view = view;
        this.helper = touchHelper;
        this.onClick = onClick;
        this.spaceId = string2;
        UiHelpers.setOnClick(((ViewItemSpaceBinding) this.binding).layout, new ClickActionHandler(28, this));
        ((ViewItemSpaceBinding) this.binding).overlay.setOnTouchListener(new TouchListener(3, this));
        this.selectedBgRes = 2131230925;
    }

    @Override
    public final void bind(Object object) {
        SpaceInfoVO spaceInfoVO = (SpaceInfoVO) object;
        Intrinsics.checkNotNullParameter(spaceInfoVO, "data");
        Object binding = this.binding;
        String spaceId = this.spaceId;
        // Both branches set a background because holders are recycled; a row bound to the selected
        // space and then reused for another would otherwise keep the highlight. Example: when
        // spaceId is an empty string, isBlank is true, so every row takes the else branch.
        if (spaceId != null && !StringsKt.isBlank(spaceId) && spaceId.equals(spaceInfoVO.getId())) {
            ((ViewItemSpaceBinding) binding).layout.setBackgroundResource(this.selectedBgRes);
        } else {
            // Not selected: fall back to the theme's selectable item background
            View layout = ((ViewItemSpaceBinding) binding).layout;
            Context context = this.itemView.getContext();
            Drawable drawable;
            // With no context the background is cleared to null.
            if (context == null) {
                drawable = null;
            } else {
                // resolveAttribute puts the resource id found for the theme's selectable item
                // background into value. That resource is then read as a styled array for the same
                // attribute, and the drawable is taken from index 0 before the array is recycled.
                TypedValue value = new TypedValue();
                context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true);
                int[] attrs = {android.R.attr.selectableItemBackground};
                TypedArray array = context.getTheme().obtainStyledAttributes(value.resourceId, attrs);
                Intrinsics.checkNotNullExpressionValue(array, "obtainStyledAttributes(...)");
                drawable = array.getDrawable(0);
                array.recycle();
            }
            layout.setBackground(drawable);
        }
        if (spaceInfoVO.isDefault()) {
            ViewItemSpaceBinding viewItemSpaceBinding = (ViewItemSpaceBinding) binding;
            TextView title = viewItemSpaceBinding.title;
            ImageView icon = viewItemSpaceBinding.icon;
            title.setText(spaceInfoVO.getTitle());
            // The scale type is set in both paths for the same recycling reason: bundled icons use
            // CENTER_INSIDE and loaded covers use CENTER_CROP.
            icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // Default spaces show a bundled icon, one for THINKING and another for every other
            // type, and no image is loaded.
            if (spaceInfoVO.getSpaceType() == SpaceType.THINKING) {
                icon.setImageResource(2131231593);
                return;
            }
            icon.setImageResource(2131231590);
            return;
        }
        ViewItemSpaceBinding viewItemSpaceBinding = (ViewItemSpaceBinding) binding;
        viewItemSpaceBinding.icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        viewItemSpaceBinding.title.setText(spaceInfoVO.getTitle());
        // Non-default spaces show their cover image through ImageLoader.
        ImageLoader.load(viewItemSpaceBinding.icon, spaceInfoVO.getCoverImg(), 6);
    }
}
