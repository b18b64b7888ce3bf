/*
 * Two-argument callback for a NoteEditFragment whose behaviour depends on type. Type 0 handles a
 * finished COS upload by passing the token to a WidgetActionTask through
 * ResponseUtils.runIfAttached. Any other type treats the two arguments as old and new caret
 * positions and keeps the fragment's bold selection in step with the character just before the
 * caret.
 */
package app.note.edit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import android.text.Spanned;
import android.text.style.StyleSpan;

import app.util.ResponseUtils;
import app.widget.WidgetActionTask;

import com.norrenex.app.model.cos.UploadTokenBean;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;

public final class UploadResultListener implements Function2 {
    public final int type;
    public final NoteEditFragment editor;

    public UploadResultListener(NoteEditFragment fragment, int type) {
        this.type = type;
        this.editor = fragment;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (type) {
            case 0: {
                COSXMLUploadTask.COSXMLUploadTaskResult result = (COSXMLUploadTask.COSXMLUploadTaskResult) first;
                UploadTokenBean token = (UploadTokenBean) second;
                // The upload result is only null-checked; only the token is passed on.
                Intrinsics.checkNotNullParameter(result, "<unused var>");
                Intrinsics.checkNotNullParameter(token, "token");
                NoteEditFragment noteEditFragment = editor;
                // The token is wrapped in a WidgetActionTask of kind 27, and runIfAttached is
                // given that task rather than it being run here.
                ResponseUtils.runIfAttached(noteEditFragment, new WidgetActionTask(noteEditFragment, 27, token));
                return Unit.INSTANCE;
            }
            default: {
                // Unboxing throws if either position is null.
                int oldPosition = (Integer) first;
                int newPosition = (Integer) second;
                // At position 0 there is no character before the caret, so nothing is checked.
                if (oldPosition > 0) {
                    NoteEditFragment noteEditFragment = editor;
                    CharSequence content = noteEditFragment.getBinding().etIdea.getText();
                    // This acts only when the caret has not moved and is before the end of the
                    // text. For example, old 5 and new 5 in text of length 10 check the range 4 to
                    // 5, while 5 in text of length 5 is skipped.
                    if (newPosition < (content != null ? content.length() : 0) && newPosition == oldPosition) {
                        Spanned text = noteEditFragment.getBinding().etIdea.getText();
                        // Collects the style spans that overlap the character just before the
                        // caret.
                        StyleSpan[] spans = text != null ? text.getSpans(oldPosition - 1, newPosition, StyleSpan.class) : null;
                        boolean isBold = false;
                        if (spans != null) {
                            for (StyleSpan span : spans) {
                                // Style 1 is Typeface.BOLD, so a span styled bold-italic (3) does
                                // not count as bold here.
                                if (span.getStyle() == 1) {
                                    isBold = true;
                                    break;
                                }
                            }
                        }
                        if (isBold) {
                            // Toggling only when bold is not already selected keeps repeated
                            // callbacks from switching it off again.
                            if (!noteEditFragment.selectedStyles.contains(StyleType.TEXT_BOLD)) {
                                noteEditFragment.toggleStyle(StyleType.TEXT_BOLD);
                            }
                        } else {
                            // Outside bold text, bold is removed from the selection directly
                            // instead of being toggled, so it stays off however often this runs.
                            noteEditFragment.selectedStyles.remove(StyleType.TEXT_BOLD);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
