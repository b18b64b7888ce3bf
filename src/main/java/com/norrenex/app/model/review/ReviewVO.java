/*
 * Immutable holder for a list of NoteCardVO items. The constructor rejects a null list, and
 * getList returns the very list it was given, so callers can change its contents.
 */
package com.norrenex.app.model.review;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

@Keep
public final class ReviewVO {
    private final ArrayList<NoteCardVO> list;

    public ReviewVO(ArrayList<NoteCardVO> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.list = list;
    }

    public final ArrayList<NoteCardVO> getList() {
        return this.list;
    }
}
