package com.norrenex.app.home.view.edit;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

import dh.ThemeFunction;

/**
 * An edit text that reports every selection or cursor change to an optional callback.
 */
public final class NlEditText extends TextInputEditText {
    public ThemeFunction onSelectionChangedAction;

    public NlEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final ThemeFunction getOnSelectionChangedAction() {
        return this.onSelectionChangedAction;
    }

    @Override // android.widget.TextView
    public final void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        ThemeFunction themeFunction = this.onSelectionChangedAction;
        if (themeFunction != null) {
            themeFunction.invoke(Integer.valueOf(selStart), Integer.valueOf(selEnd));
        }
    }

    public final void setOnSelectionChangedAction(ThemeFunction themeFunction) {
        this.onSelectionChangedAction = themeFunction;
    }
}
