/*
 * Wraps a UTF-8 text copy in a Kotlin no-argument function so it can run later: invoke decodes the
 * byte array, puts the text on the system clipboard as plain text labelled "nl", and shows a toast
 * from a string resource. The action field picks one of two branches, and they differ only in how
 * a null array is handled.
 */
package com.norrenex.app.ui.common.content;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.widget.Toast;

import app.base.AppContext;
import app.ui.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.Charsets;

import java.nio.charset.Charset;

// Decodes the bytes as UTF-8 text and puts it on the clipboard.
public final class ClipboardCopyAction implements Function0 {
    /**
     * Only 0 selects the first branch; every other value, negatives included, goes to the default
     * branch.
     */
    public final int action;
    public final byte[] bytes;

    public ClipboardCopyAction(byte[] bytes, int action) {
        this.action = action;
        this.bytes = bytes;
    }

    @Override
    public final Object invoke() {
        switch (action) {
            case 0:
                {
                    // Branch 0 has no null check, so it relies on the caller passing a non-null
                    // array.
                    Charset charset = Charset.forName("UTF-8");
                    String text = new String(bytes, charset);
                    Object systemService = AppContext.get().getSystemService(ClipboardManager.class);
                    ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText("nl", text));
                    ToastUtils.showRes(2131951744, -1);
                    return Unit.INSTANCE;
                }
            default:
                // A null array leaves the clipboard untouched and shows a fixed text toast instead
                // of the resource toast.
                if (bytes == null) {
                    Toast toast = ToastUtils.toast;
                    ToastUtils.showText("a2lf doCopyContent DATA NULL");
                } else {
                    String text = new String(bytes, Charsets.UTF_8);
                    Object systemService = AppContext.get().getSystemService(ClipboardManager.class);
                    ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText("nl", text));
                    ToastUtils.showRes(2131951744, -1);
                }
                return Unit.INSTANCE;
        }
    }
}
