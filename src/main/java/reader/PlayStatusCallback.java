/*
 * Receives a play status string from a script call; kind 0 drops it, and every other kind writes
 * it to the debug log under the ReaderActivity tag.
 */
package reader;

import android.util.Log;
import android.webkit.ValueCallback;

public final class PlayStatusCallback implements ValueCallback<String> {
    public final int kind;

    public PlayStatusCallback(int kind) { this.kind = kind; }

    @Override
    public final void onReceiveValue(String status) {
        switch (kind) {
            case 0:
                // Kind 0 ignores the result.
                break;
            default:
                Log.d("ReaderActivity", "updatePlayStatus: " + status);
                break;
        }
    }
}
