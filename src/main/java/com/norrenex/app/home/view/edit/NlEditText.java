/*
 * A text input field that reports each selection change, as start and end offsets, to an optional
 * two-argument callback set from outside.
 */
package com.norrenex.app.home.view.edit;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.functions.Function2;

public final class NlEditText extends TextInputEditText {
    public Function2 onSelectionChangedAction;

    public NlEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final Function2 getOnSelectionChangedAction() {
        return this.onSelectionChangedAction;
    }

    @Override // android.widget.TextView
    public final void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Runs after the base class has handled the change, and does nothing more when no callback
        // is set. Equal start and end mean a bare cursor.
        Function2 themeFunction = this.onSelectionChangedAction;
        if (themeFunction != null) {
            themeFunction.invoke(Integer.valueOf(selStart), Integer.valueOf(selEnd));
        }
    }

    public final void setOnSelectionChangedAction(Function2 themeFunction) {
        this.onSelectionChangedAction = themeFunction;
    }
}
