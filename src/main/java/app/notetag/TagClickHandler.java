/*
 * Serves as one click listener class for three unrelated uses, chosen by the action code given at
 * construction. The three untyped arguments are cast according to that code. Code 0 moves a
 * recommended tag into the picker's selection, code 1 counts rapid taps, and any other code hands
 * the click to the sheet menu's item handler.
 */
package app.notetag;

import android.view.View;

import app.binding.EmptyStateBinding;
import app.binding.TagEditBinding;
import app.callbacks2.TaskRunner;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import app.ui.sheetmenu.MenuItem2;
import app.ui.sheetmenu.SheetMenuDialogFragment;
import androidx.viewbinding.ViewBinding;

import com.norrenex.app.model.tag.CardTagVOV2;

public final class TagClickHandler implements View.OnClickListener {
    /**
     * Picks the branch in onClick, and the types of arg1 to arg3 depend on it. A mismatched
     * pairing fails with a ClassCastException only when the view is clicked.
     */
    public final int action;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public TagClickHandler(Object arg1, Object arg2, Object arg3, int action) {
        this.action = action;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                TagPickerDialog editor = (TagPickerDialog) arg1;
                View view2 = (View) arg2;
                CardTagVOV2 cardTagVOV2 = (CardTagVOV2) arg3;
                // Removes the clicked recommendation view first, so that the child count read
                // below already excludes it. The recommendation area is hidden once its last view
                // is gone.
                ViewBinding viewBinding = editor.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((TagEditBinding) viewBinding).recommendTagsLayout.removeView(view2);
                ViewBinding viewBinding2 = editor.binding;
                Intrinsics.checkNotNull(viewBinding2);
                View clRecommend = ((TagEditBinding) viewBinding2).clRecommend;
                Intrinsics.checkNotNullExpressionValue(clRecommend, "clRecommend");
                ViewBinding viewBinding3 = editor.binding;
                Intrinsics.checkNotNull(viewBinding3);
                clRecommend.setVisibility(((TagEditBinding) viewBinding3).recommendTagsLayout.getChildCount() > 0 ? View.VISIBLE : View.GONE);
                // Appended to the end of selectedTags, so its chip becomes the last one after the
                // refresh.
                editor.selectedTags.add(cardTagVOV2);
                editor.refreshSelectedTags();
                return;
            case 1:
                Ref.LongRef entryViewHolder = (Ref.LongRef) arg1;
                Ref.IntRef footerViewHolder = (Ref.IntRef) arg2;
                TaskRunner taskRunner = (TaskRunner) arg3;
                // Twenty taps, each within 500 ms of the previous one, run the task
                long jCurrentTimeMillis = System.currentTimeMillis();
                // The LongRef holds the last tap time and the IntRef the running count; both live
                // outside this listener, so they persist between clicks. Example: taps at 0, 300
                // and 900 ms leave a count of 1 after the third, since the 600 ms gap exceeds 500.
                if (jCurrentTimeMillis - entryViewHolder.element > 500) {
                    footerViewHolder.element = 0;
                }
                entryViewHolder.element = jCurrentTimeMillis;
                int i = footerViewHolder.element + 1;
                footerViewHolder.element = i;
                // The count is reset before the task runs, so another twenty quick taps are needed
                // to run it again.
                if (i >= 20) {
                    footerViewHolder.element = 0;
                    taskRunner.invoke();
                    return;
                }
                return;
            default:
                SheetMenuDialogFragment.handleItemClick((MenuItem2) arg1, (EmptyStateBinding) arg2, (SheetMenuDialogFragment) arg3);
                return;
        }
    }
}
