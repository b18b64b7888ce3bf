/*
 * Binds one annotation list row. The constructor finds the row's views and wraps them in a
 * FlowLayoutBinding plus three child slot bindings, then wires click and long-click handlers on
 * the row's ConstraintLayout. bindItem stores the AnnotationListItemBean, fills in the title, the
 * formatted update time and the count, and shows up to three children in the slots.
 * updateBackground runs at the end of bindItem and reads the fragment's selection mode and the
 * bean's selected flag to pick the row background, so a bind must happen before it is called on
 * its own.
 */
package app.annotation.list;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrenex.app.model.annotation.AnnotationListItemBean;
import com.norrenex.app.ui.annotation.first.Annotation1stListFragment;

import app.binding.FlowLayoutBinding;
import app.binding.FragmentHostBinding;
import app.callbacks2.ItemLongClickListener;
import app.ui.core.BottomItem;
import app.ui.core.BottomItemBinder;
import app.ui.util.UiHelpers;

import kotlin.jvm.internal.Intrinsics;

import app.image.ImageLoader;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class AnnotationItemViewHolder extends RecyclerView.ViewHolder implements BottomItemBinder {
    /**
     * Owning list fragment, asked for its selection mode on every background update.
     */
    public final Annotation1stListFragment fragment;
    /**
     * Item from the last bindItem call. It stays null until the first bind, and updateBackground
     * throws UninitializedPropertyAccessException in selection mode if it is still null.
     */
    public AnnotationListItemBean bean;
    public final FlowLayoutBinding binding;
    /**
     * The three child slots in display order; the bean's child at index i goes into
     * childBindings[i].
     */
    public final FragmentHostBinding[] childBindings;

    public AnnotationItemViewHolder(View view, Annotation1stListFragment annotation1stListFragment) {
        super(view);
        Intrinsics.checkNotNullParameter(annotation1stListFragment, "options");
        this.fragment = annotation1stListFragment;

        String obj;
        // Each required view is found by a recursive search under the row. A missing view stops
        // construction with a NullPointerException naming the resource, and a view of the wrong
        // type fails the cast, so the layout must hold all eight views with these types.
        View findViewByIdRecursive = UiHelpers.findViewByIdRecursive(view, 2131362008);
        ConstraintLayout constraintLayout = (ConstraintLayout) findViewByIdRecursive;
        if (constraintLayout == null) {
            obj = view.getResources().getResourceName(2131362008);
            throw new NullPointerException("Missing required view with ID: ".concat(obj));
        }
        View findViewByIdRecursive2 = UiHelpers.findViewByIdRecursive(view, 2131362417);
        FrameLayout frameLayout = (FrameLayout) findViewByIdRecursive2;
        if (frameLayout == null) {
            obj = view.getResources().getResourceName(2131362417);
            throw new NullPointerException("Missing required view with ID: ".concat(obj));
        }
        FragmentHostBinding fragmentHostBinding = new FragmentHostBinding(frameLayout, 1);
        Object findViewByIdRecursive3 = UiHelpers.findViewByIdRecursive(view, 2131362418);
        FrameLayout frameLayout2 = (FrameLayout) findViewByIdRecursive3;
        if (frameLayout2 == null) {
            obj = view.getResources().getResourceName(2131362418);
            throw new NullPointerException("Missing required view with ID: ".concat(obj));
        }
        FragmentHostBinding fragmentHostBinding2 = new FragmentHostBinding(frameLayout2, 1);
        Object findViewByIdRecursive4 = UiHelpers.findViewByIdRecursive(view, 2131362419);
        FrameLayout frameLayout3 = (FrameLayout) findViewByIdRecursive4;
        if (frameLayout3 == null) {
            obj = view.getResources().getResourceName(2131362419);
            throw new NullPointerException("Missing required view with ID: ".concat(obj));
        }
        FragmentHostBinding fragmentHostBinding3 = new FragmentHostBinding(frameLayout3, 1);
        Object findViewByIdRecursive5 = UiHelpers.findViewByIdRecursive(view, 2131362617);
        // The LinearLayout is only checked for presence and is not stored in the binding.
        LinearLayout linearLayout = (LinearLayout) findViewByIdRecursive5;
        if (linearLayout == null) {
            obj = view.getResources().getResourceName(2131362617);
            throw new NullPointerException("Missing required view with ID: ".concat(obj));
        }
        Object findViewByIdRecursive6 = UiHelpers.findViewByIdRecursive(view, 2131363087);
        TextView textView = (TextView) findViewByIdRecursive6;
        if (textView == null) {
            obj = view.getResources().getResourceName(2131363087);
            throw new NullPointerException("Missing required view with ID: ".concat(obj));
        }
        Object findViewByIdRecursive7 = UiHelpers.findViewByIdRecursive(view, 2131363092);
        TextView textView2 = (TextView) findViewByIdRecursive7;
        if (textView2 == null) {
            obj = view.getResources().getResourceName(2131363092);
            throw new NullPointerException("Missing required view with ID: ".concat(obj));
        }

        Object findViewByIdRecursive8 = UiHelpers.findViewByIdRecursive(view, 2131363238);
        TextView textView3 = (TextView) findViewByIdRecursive8;
        if (textView3 == null) {
            obj = view.getResources().getResourceName(2131363238);
            throw new NullPointerException("Missing required view with ID: ".concat(obj));
        }

        // The root view itself is cast to FrameLayout, so the row layout's root must be one.
        this.binding = new FlowLayoutBinding((FrameLayout) view, constraintLayout, fragmentHostBinding, fragmentHostBinding2, fragmentHostBinding3, textView, textView2, textView3);
        // These are the same three slot bindings held by binding, kept in an array so bindItem can
        // index them by child position.
        this.childBindings = new FragmentHostBinding[]{fragmentHostBinding, fragmentHostBinding2, fragmentHostBinding3};
        // Clicks pass through a throttled listener that wraps a ClickActionHandler of kind 1 with
        // this holder; long clicks use an ItemLongClickListener of kind 5.
        UiHelpers.setThrottledClickListener(constraintLayout, new ClickActionHandler(1, this));
        constraintLayout.setOnLongClickListener(new ItemLongClickListener(5, this));
    }

    @Override
    public final void bindItem(BottomItem bottomItem) {
        Intrinsics.checkNotNullParameter(bottomItem, "item");
        // The cast means the adapter may only give this holder items that are
        // AnnotationListItemBean; any other item throws ClassCastException.
        AnnotationListItemBean annotationListItemBean = (AnnotationListItemBean) bottomItem;
        this.bean = annotationListItemBean;
        ((TextView) this.binding.firstState).setText(annotationListItemBean.getTitle());
        TextView textView = (TextView) this.binding.secondState;
        AnnotationListItemBean annotationListItemBean2 = this.bean;
        if (annotationListItemBean2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bean");
            throw null;
        }
        // The update time is shown as year, unpadded month and unpadded day, separated by slashes.
        textView.setText(ImageLoader.formatTime(annotationListItemBean2.getUpdateTime(), "yyyy/M/d"));
        TextView textView2 = (TextView) this.binding.titleView;
        AnnotationListItemBean annotationListItemBean3 = this.bean;
        if (annotationListItemBean3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bean");
            throw null;
        }
        // The suffix is appended directly to the count, so a count of 12 shows as 12条.
        textView2.setText(annotationListItemBean3.getCount() + "条");
        // Every slot is hidden first because holders are recycled: a row that last showed three
        // children and now gets one would otherwise keep two stale slots visible.
        for (FragmentHostBinding fragmentHostBinding : this.childBindings) {
            ((FrameLayout) fragmentHostBinding.container).setVisibility(View.GONE);
        }
        AnnotationListItemBean annotationListItemBean4 = this.bean;
        if (annotationListItemBean4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bean");
            throw null;
        }
        List<String> children = annotationListItemBean4.getChildren();
        // Only the first three children get a slot.
        int i = 0;
        // With five children, i runs 0, 1 and 2 and fills every slot, then i is 3 and the loop
        // breaks. With two children, slots 0 and 1 are shown and slot 2 stays hidden from the
        // reset above.
        for (String child : children) {
            int i2 = i + 1;
            if (i > 2) {
                break;
            }
            ((FrameLayout) this.childBindings[i].container).setVisibility(View.VISIBLE);
            ((FrameLayout) this.childBindings[i].container).setVisibility(View.VISIBLE);
            // Each slot layout must contain a view tagged title; if it is missing, checkNotNull
            // throws before the text is set.
            View findViewWithTag = ((FrameLayout) this.childBindings[i].container).findViewWithTag("title");
            Intrinsics.checkNotNull(findViewWithTag);
            ((TextView) findViewWithTag).setText(child);
            i = i2;
        }
        // The background is refreshed on every bind so that a recycled row picks up the current
        // selection state.
        updateBackground();
    }

    /**
     * Called by bindItem, and can also be called alone when selection mode or the selected flag
     * changes; outside selection mode the bean is not read.
     */
    public final void updateBackground() {
        if (!this.fragment.isSelectionMode()) {
            View root = (ConstraintLayout) this.binding.container;
            Drawable bg = null;
            Context context = root.getContext();
            if (context != null) {
                TypedValue typedValue = new TypedValue();
                // Outside selection mode, the theme attribute is resolved to a resource id, and
                // the first drawable of the style behind that id becomes the row background. A
                // null context leaves the background cleared.
                context.getTheme().resolveAttribute(16843534, typedValue, true);
                int[] attrs = {16843534};
                TypedArray a = context.getTheme().obtainStyledAttributes(typedValue.resourceId, attrs);
                Intrinsics.checkNotNullExpressionValue(a, "obtainStyledAttributes(...)");
                bg = a.getDrawable(0);
                // The TypedArray is recycled right after the drawable is read, as
                // obtainStyledAttributes requires.
                a.recycle();
            }
            root.setBackground(bg);
            return;
        }
        AnnotationListItemBean bean = this.bean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bean");
            throw null;
        }

        // In selection mode, a selected row gets a fixed drawable resource and an unselected row
        // gets no background at all.
        if (bean.isSelected()) {
            ((ConstraintLayout) this.binding.container).setBackgroundResource(2131230925);
        } else {
            ((ConstraintLayout) this.binding.container).setBackground((Drawable) null);
        }
    }
}
