/*
 * Carries a proofread note reply as markdown text plus a finished flag; markdown is never null.
 */
package com.norrenex.app.home.bridge;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class JsProofreadNoteResult {

    private final String markdown;
    private final boolean finished;

    public JsProofreadNoteResult() {
        // Passes mask 3, with both bits set, so both arguments are replaced: markdown becomes ""
        // and finished becomes true, not false.
        this(null, false, 3, null);
    }

    public final boolean getFinished() {
        return this.finished;
    }

    public final String getMarkdown() {
        return this.markdown;
    }

    public JsProofreadNoteResult(String markdown, boolean finished) {
        Intrinsics.checkNotNullParameter(markdown, "markdown");
        this.markdown = markdown;
        this.finished = finished;
    }

    // Bits of mask select the defaults: 1 -> markdown "", 2 -> finished true
    public JsProofreadNoteResult(String markdown, boolean finished, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : markdown, (mask & 2) != 0 ? true : finished);
    }
}
