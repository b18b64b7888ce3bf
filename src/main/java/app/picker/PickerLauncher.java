package app.picker;

import android.content.Context;

import app.shared.PendingCallback;

/**
 * Opens a picker screen under a title. The screen hands what the user picked to the pending
 * callback, which passes it on to the caller that is still waiting.
 */
public interface PickerLauncher {
    void launch(Context context, String title, PendingCallback callback);
}
