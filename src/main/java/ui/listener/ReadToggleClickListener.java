package ui.listener;

import android.view.View;

import com.norrenex.app.home.view.ReadToggleButton;

import functions.OneArgFunction;

public final class ReadToggleClickListener implements View.OnClickListener {
    public final OneArgFunction callback;
    public final int mode;
    public final ReadToggleButton toggleButton;

    public ReadToggleClickListener(OneArgFunction oneArgFunction, ReadToggleButton readToggleButton, int i) {
        this.mode = i;
        this.callback = oneArgFunction;
        this.toggleButton = readToggleButton;
    }

    /**
     * Mode 0 reports true and selects the button. Any other mode reports false and deselects it.
     * The callback always runs before the button's state changes.
     */
    public final void onClick(View view) {
        OneArgFunction oneArgFunction;
        ReadToggleButton readToggleButton;
        switch (mode) {
            case 0:
                oneArgFunction = callback;
                readToggleButton = toggleButton;
                oneArgFunction.invoke(Boolean.TRUE);
                readToggleButton.updateSelection(true);
                return;
            default:
                oneArgFunction = callback;
                readToggleButton = toggleButton;
                oneArgFunction.invoke(Boolean.FALSE);
                readToggleButton.updateSelection(false);
                return;
        }
    }
}
