/*
 * Carries one reply for a new text note annotation: whether the work is finished and the IdeaBean
 * items it holds. The list must be non-null, but may be empty.
 */
package com.norrenex.app.home.bridge;

import androidx.annotation.Keep;

import com.norrenex.app.home.data.edit.IdeaBean;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

@Keep
public final class JsNewTextNoteAnnotationResult {

    private final boolean finished;
    private final List<IdeaBean> data;

    public JsNewTextNoteAnnotationResult(boolean finished, List<IdeaBean> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.finished = finished;
        this.data = data;
    }

    public final List<IdeaBean> getData() {
        return this.data;
    }

    public final boolean getFinished() {
        return this.finished;
    }
}
