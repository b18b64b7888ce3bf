/*
 * Handles clicks in the annotation list fragment, with the action picked by the kind given at
 * construction: kind 0 toggles batch selection, and any other kind scrolls the list's RecyclerView
 * back to position 0.
 */
package app.annotation.list;

import android.view.View;

import app.binding.AnnotationListBinding;

import com.norrenex.app.ui.annotation.first.Annotation1stListFragment;

public final class AnnotationClickListener implements View.OnClickListener {
    public final int kind;
    public final Annotation1stListFragment owner;

    public AnnotationClickListener(Annotation1stListFragment annotation1stListFragment, int i10) {
        this.kind = i10;
        this.owner = annotation1stListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // kind is fixed per instance, so one class serves several buttons.
        switch (this.kind) {
            case 0:
                this.owner.toggleBatchSelect();
                return;
            default:
                ((AnnotationListBinding) this.owner.getB()).rv.scrollToPosition(0);
                return;
        }
    }
}
