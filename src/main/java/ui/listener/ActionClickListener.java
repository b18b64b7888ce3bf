/*
 * Runs the cancel callback held by an AuthDialog when a view is clicked. The mode is stored, but
 * every mode value takes the same path.
 */
package ui.listener;

import android.view.View;

import app.callbacks2.SwitchTask;

import app.dialog.AuthDialog;

public final class ActionClickListener implements View.OnClickListener {
    public final AuthDialog holder;
    public final int mode;

    public ActionClickListener(AuthDialog authDialog, int i) {
        this.mode = i;
        this.holder = authDialog;
    }

    public final void onClick(View view) {
        SwitchTask switchTask;
        switch (mode) {
            case 0:
                // cancelCallback is cast to SwitchTask, so a callback of any other type throws
                // ClassCastException here. A null callback makes the click do nothing.
                switchTask = (SwitchTask) holder.cancelCallback;
                if (switchTask != null) {
                    switchTask.invoke();
                    return;
                }
                return;
            default:
                switchTask = (SwitchTask) holder.cancelCallback;
                if (switchTask != null) {
                    switchTask.invoke();
                    return;
                }
                return;
        }
    }
}
