/*
 * Holds one NoteAnnotationPreviewBean in a final field, so the reference cannot be reassigned; the
 * constructor fails fast on a null bean.
 */
package app.home.image;

import com.norrenex.app.model.annotation.NoteAnnotationPreviewBean;

import kotlin.jvm.internal.Intrinsics;

public final class AnnotationPreviewHolder {
    public final NoteAnnotationPreviewBean bean;

    public AnnotationPreviewHolder(NoteAnnotationPreviewBean noteAnnotationPreviewBean) {
        Intrinsics.checkNotNullParameter(noteAnnotationPreviewBean, "bean");
        this.bean = noteAnnotationPreviewBean;
    }
}
