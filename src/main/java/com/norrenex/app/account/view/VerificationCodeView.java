/*
 * Four-cell verification-code input. An edit text with its cursor hidden holds what the user
 * types, and updateCodeViews copies that text into per-cell text views, showing a single cursor at
 * the first empty cell. The edit text and the list of cell frames come from
 * VerificationCodeViewFinder through lazies that are computed once and cached. The constructor
 * inflates the layout, attaches a text watcher and calls resetInput, which focuses the field,
 * shows the keyboard and clears the text. A code-complete callback can be stored through
 * setOnCodeCompleteListener.
 */
package com.norrenex.app.account.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.reader.MultiTextWatcher;

import app.ui.util.UiHelpers;

import app.verification.VerificationCodeViewFinder;

import com.norrenex.app.R;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

public final class VerificationCodeView extends ConstraintLayout {
    public static int defaultValue;

    public Function1 codeCompleteListener;
    /**
     * Each lazy is computed on first access and then cached; the constructor reads them only after
     * the layout has been inflated into this view.
     */
    public final Lazy editText = LazyKt.lazy(new VerificationCodeViewFinder(this, 0));
    public final Lazy codeViewList = LazyKt.lazy(new VerificationCodeViewFinder(this, 1));

    public VerificationCodeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        LayoutInflater.from(context).inflate(R.layout.view_verification_code_input, this);
        // The edit text's own cursor stays hidden; updateCodeViews shows a cursor view inside a
        // cell instead.
        getEditText().setCursorVisible(false);
        getEditText().addTextChangedListener(new MultiTextWatcher(12, this));
        resetInput();
    }

    private final AppCompatEditText getEditText() {
        Object value = this.editText.getValue();
        return (AppCompatEditText) value;
    }

    private final List<FrameLayout> getCodeViewList() {
        return (List) this.codeViewList.getValue();
    }

    public static final void updateCodeViews(VerificationCodeView verificationCodeView) {
        String text = String.valueOf(verificationCodeView.getEditText().getText());
        // Pad with spaces so every one of the four code cells gets a character
        CharSequence padded;
        // Text of four or more characters is kept whole; shorter text is padded with spaces to
        // length 4.
        if (4 <= text.length()) {
            padded = text.subSequence(0, text.length());
        } else {
            StringBuilder builder = new StringBuilder(4);
            builder.append((CharSequence) text);
            int missing = 4 - text.length();
            for (int count = 1; count <= missing; count++) {
                builder.append(' ');
            }
            padded = builder;
        }
        String string = padded.toString();
        ArrayList arrayList = new ArrayList(string.length());
        for (int i = 0; i < string.length(); i++) {
            // Trimming turns each padding space, and any typed whitespace character, into an empty
            // string, which marks that cell as empty.
            arrayList.add(StringsKt.trim((CharSequence) String.valueOf(string.charAt(i))).toString());
        }
        Iterator it = arrayList.iterator();
        boolean cursorShown = false;
        int index = 0;
        while (it.hasNext()) {
            String str = (String) it.next();
            // getOrNull yields null past the end of the cell list, so characters beyond the last
            // cell are skipped without error.
            FrameLayout textFrame = (FrameLayout) CollectionsKt.getOrNull(verificationCodeView.getCodeViewList(), index);
            TextView textView = textFrame != null ? (TextView) textFrame.findViewById(R.id.text_code) : null;
            FrameLayout cursorFrame = (FrameLayout) CollectionsKt.getOrNull(verificationCodeView.getCodeViewList(), index);
            View cursorView = cursorFrame != null ? cursorFrame.findViewById(R.id.view_cursor) : null;
            if (textView != null) {
                textView.setText(str);
            }
            // Example: "12" pads to "12  ", giving "1", "2", "", "". Cells 0 and 1 show digits
            // with the cursor hidden, cell 2 shows the cursor, and cell 3 hides it because
            // cursorShown is already true. With four characters no cursor is visible.
            if (str.length() != 0) {
                if (cursorView != null) {
                    cursorView.setVisibility(View.GONE);
                }
            } else if (cursorShown) {
                if (cursorView != null) {
                    cursorView.setVisibility(View.GONE);
                }
            } else {
                if (cursorView != null) {
                    cursorView.setVisibility(View.VISIBLE);
                }
                cursorShown = true;
            }
            index++;
        }
    }

    public final void resetInput() {
        UiHelpers.focusAndShowKeyboard(getEditText());
        getEditText().setText("");
        getEditText().requestFocus();
    }

    /**
     * Replaces any earlier listener; this method only stores the reference.
     */
    public final void setOnCodeCompleteListener(Function1 onCodeCompleteListener) {
        this.codeCompleteListener = onCodeCompleteListener;
    }
}
