/*
 * Two-argument IdeaEditController callbacks chosen by type. Type 0 receives a selection start and
 * end and keeps the controller's formats set in step with bold text at a collapsed cursor. Any
 * other type receives an upload task result and its UploadTokenBean, and passes only the token on
 * to a WidgetActionTask through ResponseUtils.runIfAttached.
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

public final class NoteEditBiHandler implements Function2 {
    public final int type;
    public final IdeaEditController this$0;

    public NoteEditBiHandler(IdeaEditController ideaEditController, int type) {
        this.type = type;
        this.this$0 = ideaEditController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.type;
        Unit unit = Unit.INSTANCE;
        IdeaEditController ideaEditController = this.this$0;
        switch (i) {
            case 0:
                int intValue = (Integer) obj;
                int intValue2 = (Integer) obj2;
                IdeaEditUi ideaEditUi = ideaEditController.ui;
                // On a collapsed cursor, sync the bold toggle with the character before it
                if (intValue > 0) {
                    CharSequence text = ideaEditUi.etIdea.getText();
                    // Example: with text "abc" and a collapsed cursor at 2, spans over [1, 2) are
                    // checked. A cursor at 0, a selection where start differs from end, or a
                    // cursor at 3 (end of text, since 3 is not less than 3) leaves formats
                    // unchanged.
                    if (intValue2 < (text != null ? text.length() : 0) && intValue == intValue2) {
                        Spanned spanned = ideaEditUi.etIdea.getText();
                        StyleSpan[] spans = spanned != null ? spanned.getSpans(intValue - 1, intValue2, StyleSpan.class) : null;
                        if (spans != null) {
                            int length = spans.length;
                            for (int i2 = 0; i2 < length; i2++) {
                                // Style 1 is Typeface.BOLD. Bold is added through toggleFormat
                                // only when it is absent, so a bold state that is already on is
                                // not flipped off.
                                if (spans[i2].getStyle() == 1) {
                                    if (!ideaEditController.formats.contains(StyleType.TEXT_BOLD)) {
                                        ideaEditController.toggleFormat(StyleType.TEXT_BOLD);
                                    }
                                    return unit;
                                }
                            }
                        }
                        // Reached when no StyleSpan, or no bold one, covers the previous
                        // character; bold is taken out of the set directly, not through
                        // toggleFormat.
                        ideaEditController.formats.remove(StyleType.TEXT_BOLD);
                    }
                }
                return unit;
            default:
                COSXMLUploadTask.COSXMLUploadTaskResult cOSXMLUploadTaskResult = (COSXMLUploadTask.COSXMLUploadTaskResult) obj;
                UploadTokenBean uploadTokenBean = (UploadTokenBean) obj2;
                // The upload result is only null-checked; the token is the one value passed on.
                Intrinsics.checkNotNullParameter(cOSXMLUploadTaskResult, "<unused var>");
                Intrinsics.checkNotNullParameter(uploadTokenBean, "token");
                ResponseUtils.runIfAttached(ideaEditController.fragment, new WidgetActionTask(ideaEditController, 29, uploadTokenBean));
                return unit;
        }
    }
}
