/*
 * Click listener for a read/unread toggle. Mode 0 reports true to the callback and selects the
 * button. Any other mode reports false and deselects it. The callback always runs before the
 * button is updated, so the caller learns of the change first.
 */
package ui.listener;

import android.view.View;

import com.norrenex.app.home.view.ReadToggleButton;

import kotlin.jvm.functions.Function1;

public final class ReadToggleClickListener implements View.OnClickListener {
    public final Function1 callback;
    public final int mode;
    public final ReadToggleButton toggleButton;

    public ReadToggleClickListener(Function1 oneArgFunction, ReadToggleButton readToggleButton, int i) {
        this.mode = i;
        this.callback = oneArgFunction;
        this.toggleButton = readToggleButton;
    }

    public final void onClick(View view) {
        Function1 oneArgFunction;
        ReadToggleButton readToggleButton;
        switch (mode) {
            case 0:
                oneArgFunction = callback;
                readToggleButton = toggleButton;
                // If the callback throws, updateSelection below is never reached and the button
                // keeps its old state.
                oneArgFunction.invoke(Boolean.TRUE);
                readToggleButton.updateSelection(true);
                return;
            default:
                oneArgFunction = callback;
                readToggleButton = toggleButton;
                // Any nonzero mode lands here, not just 1.
                oneArgFunction.invoke(Boolean.FALSE);
                readToggleButton.updateSelection(false);
                return;
        }
    }
}
