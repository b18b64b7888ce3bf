/*
 * Receives the string that a JavaScript call returns to the reader and, by kind, writes a debug
 * log through DimenUtils that names the JS function, its params and the result. Kinds 0 to 6 each
 * name one function and expect payload to be the params String. Any other kind expects a
 * ReaderStyle and, after logging, passes that style back to the fragment. The fragment is the log
 * context and, for the style kind, also the receiver of the follow-up call.
 */
package reader;

import android.webkit.ValueCallback;

import app.callbacks.DimenUtils;
import com.norrenex.app.home.view.reader.ReaderStyle;

public final class JsCallLogger implements ValueCallback<String> {
    public final int kind;
    public final ReaderFragment fragment;
    public final Object payload;

    public JsCallLogger(ReaderFragment fragment, Object payload, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.payload = payload;
    }

    @Override
    public final void onReceiveValue(String result) {
        // Kind to logged function: 0 clearSelection, 1 textPositioning, 2 firstLineIndent, 3
        // setSelectionMode, 4 onlyShowTranslation, 5 callExitJsBridge, 6 volumeKeyFlip; 7 and
        // above is the style change.
        switch (kind) {
            case 0:
                clearAll(payload, result);
                break;
            case 1:
                showControls(payload, result);
                break;
            case 2:
                exitReader(payload, result);
                break;
            case 3:
                doubleClick(payload, result);
                break;
            case 4:
                longClick(payload, result);
                break;
            case 5:
                quickClick(payload, result);
                break;
            case 6:
                toggleClick(payload, result);
                break;
            default:
                dragLeft(payload, result);
                break;
        }
    }

    private void clearAll(Object arg1, String result) {
        ReaderFragment fragment = this.fragment;
        // The cast throws ClassCastException if payload is not a String, so whoever creates kinds
        // 0 to 6 must pass the params text as payload.
        String result2 = (String) arg1;
        String result3 = "调用JS： clearSelection \nparams:\n" + result2 + " \n结果:\n" + result;
        DimenUtils.logDebug(fragment, result3);
    }

    private void showControls(Object arg1, String result) {
        ReaderFragment fragment = this.fragment;
        String result2 = (String) arg1;
        String result3 = "调用JS： textPositioning \nparams:\n" + result2 + " \n结果:\n" + result;
        DimenUtils.logDebug(fragment, result3);
    }

    private void exitReader(Object arg1, String result) {
        ReaderFragment fragment = this.fragment;
        String result2 = (String) arg1;
        String result3 = "调用JS： firstLineIndent \nparams:\n" + result2 + " \n结果:\n" + result;
        DimenUtils.logDebug(fragment, result3);
    }

    private void doubleClick(Object arg1, String result) {
        ReaderFragment fragment = this.fragment;
        String result2 = (String) arg1;
        String result3 = "调用JS： setSelectionMode \nparams:\n" + result2 + " \n结果:\n" + result;
        DimenUtils.logDebug(fragment, result3);
    }

    private void longClick(Object arg1, String result) {
        ReaderFragment fragment = this.fragment;
        String result2 = (String) arg1;
        String result3 = "调用JS： onlyShowTranslation \nparams:\n" + result2 + " \n结果:\n" + result;
        DimenUtils.logDebug(fragment, result3);
    }

    private void quickClick(Object arg1, String result) {
        ReaderFragment fragment = this.fragment;
        String result2 = (String) arg1;
        String result3 = "调用JS： callExitJsBridge \nparams:\n" + result2 + " \n结果:\n" + result;
        DimenUtils.logDebug(fragment, result3);
    }

    private void toggleClick(Object arg1, String result) {
        ReaderFragment fragment = this.fragment;
        String result2 = (String) arg1;
        String result3 = "调用JS： volumeKeyFlip \nparams:\n" + result2 + " \n结果:\n" + result;
        DimenUtils.logDebug(fragment, result3);
    }

    private void dragLeft(Object arg1, String result) {
        // The fragment's onReaderStyleApplied runs only once the script's result has come back,
        // not when the call was issued.
        ReaderStyle style = (ReaderStyle) arg1;
        String result2 = "onStyleChange 设置 jsParams 结果:\n" + result;
        ReaderFragment fragment = this.fragment;
        DimenUtils.logDebug(fragment, result2);
        fragment.onReaderStyleApplied(style);
    }
}
