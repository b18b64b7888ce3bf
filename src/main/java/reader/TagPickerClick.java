/*
 * Click handler that opens a multi-select picker over the given tags for an IdeaPrimaryFragment.
 * The click argument is ignored, and nothing opens while the fragment is editing or when the list
 * is empty. The picker is built from the anchor view's context and starts at index colorRes.
 * Choices are reported to an IndexHolder of kind 0 bound to the fragment.
 */
package reader;

import android.widget.ImageView;

import picker.CheckboxDialog;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.List;

public final class TagPickerClick implements Function1 {

    public final IdeaPrimaryFragment fragment;
    public final List tags;
    public final int colorRes;
    public final ImageView anchor;

    public TagPickerClick(IdeaPrimaryFragment ideaPrimaryFragment, List list, int i, ImageView imageView) {
        this.fragment = ideaPrimaryFragment;
        this.tags = list;
        this.colorRes = i;
        this.anchor = imageView;
    }

    @Override
    public final Object invoke(Object obj) {
        IdeaPrimaryFragment fragment = this.fragment;
        if (!fragment.editing) {
            List tags = this.tags;
            if (!tags.isEmpty()) {
                CheckboxDialog picker = CheckboxDialog.with(this.anchor.getContext());
                picker.multiSelect = true;
                picker.setItems(tags);
                picker.startIndex = picker.currentIndex = colorRes;
                picker.setOnSelectListener(new IndexHolder(0, fragment));
                picker.show();
            }
        }
        return Unit.INSTANCE;
    }

}
