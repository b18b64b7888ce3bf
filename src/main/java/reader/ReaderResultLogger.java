/*
 * Logs at info level, through DimenUtils with the fragment, the string a script call returns. Kind
 * 0 labels it as the playText callback result and every other kind labels it as the take-note
 * result.
 */
package reader;

import android.webkit.ValueCallback;

import app.callbacks.DimenUtils;

public final class ReaderResultLogger implements ValueCallback<String> {
    public final int kind;
    public final ReaderFragment fragment;

    public ReaderResultLogger(ReaderFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onReceiveValue(String result) {
        switch (kind) {
            case 0: {
                String str = "playText callback result: " + result;
                DimenUtils.logInfo(fragment, str);
                return;
            }
            default: {
                String str = "take note result :" + result;
                DimenUtils.logInfo(fragment, str);
                return;
            }
        }
    }
}
