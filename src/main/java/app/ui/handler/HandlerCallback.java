/*
 * Handler callback tied to an AccessibilityCollection. A message whose what is not 0 is left
 * unhandled; what 0 checks obj and then locks the owner's value.
 */
package app.ui.handler;

import android.os.Handler;
import android.os.Message;

public final class HandlerCallback implements Handler.Callback {
    public final AccessibilityCollection owner;

    public HandlerCallback(AccessibilityCollection accessibilityCollection) {
        this.owner = accessibilityCollection;
    }

    @Override
    public final boolean handleMessage(Message message) {
        if (message.what != 0) {
            // Returning false lets the Handler's own handleMessage run for these other codes.
            return false;
        }
        AccessibilityCollection accessibilityCollection = this.owner;
        if (message.obj != null) {
            throw new ClassCastException();
        }
        synchronized (accessibilityCollection.value) {
            throw null;
        }
    }
}
