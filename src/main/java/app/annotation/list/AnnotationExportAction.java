/*
 * Deferred export or delete-result action for one annotation list item, run as a Kotlin Function0
 * that always returns Unit. Kinds 0 to 5 each call the fragment's exportAnnotation with a fixed
 * format, passing owner_2 and owner_0 through unchanged. Kind 6 treats owner_2 as a success flag
 * and either removes the item or reports an error.
 */
package app.annotation.list;

import app.export.ExportFormat;
import app.ui.ToastUtils;

import com.norrenex.app.model.annotation.AnnotationListItemBean;
import com.norrenex.app.ui.annotation.first.Annotation1stListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnnotationExportAction implements Function0 {
    public final int kind;
    public final AnnotationListItemBean owner_0;
    public final Annotation1stListFragment owner_1;
    public final boolean owner_2;

    public AnnotationExportAction(Annotation1stListFragment annotation1stListFragment, boolean z3, AnnotationListItemBean annotationListItemBean, int i10) {
        this.kind = i10;
        this.owner_1 = annotation1stListFragment;
        this.owner_2 = z3;
        this.owner_0 = annotationListItemBean;
    }

    /**
     * The argument order differs from the other constructor and fixes kind 6, so this form always
     * takes the remove-or-error branch.
     */
    public AnnotationExportAction(boolean z3, Annotation1stListFragment annotation1stListFragment, AnnotationListItemBean annotationListItemBean) {
        this.kind = 6;
        this.owner_2 = z3;
        this.owner_1 = annotation1stListFragment;
        this.owner_0 = annotationListItemBean;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                this.owner_1.exportAnnotation(ExportFormat.Epub, this.owner_2, this.owner_0);
                return unit;
            case 1:
                this.owner_1.exportAnnotation(ExportFormat.Txt, this.owner_2, this.owner_0);
                return unit;
            case 2:
                this.owner_1.exportAnnotation(ExportFormat.Markdown, this.owner_2, this.owner_0);
                return unit;
            case 3:
                this.owner_1.exportAnnotation(ExportFormat.Html, this.owner_2, this.owner_0);
                return unit;
            case 4:
                this.owner_1.exportAnnotation(ExportFormat.Pdf, this.owner_2, this.owner_0);
                return unit;
            case 5:
                // Kind 5 exports as Epub, the same as kind 0.
                this.owner_1.exportAnnotation(ExportFormat.Epub, this.owner_2, this.owner_0);
                return unit;
            default:
                // On success a toast is shown and the item is removed from the fragment; on
                // failure only an error toast appears and the list is left as is.
                if (this.owner_2) {
                    ToastUtils.showSuccess(2131951785);
                    this.owner_1.removeItem(this.owner_0);
                    return unit;
                }
                ToastUtils.showError(2131951782);
                return unit;
        }
    }
}
