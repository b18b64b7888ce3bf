/*
 * Mirrors a WebView's load progress onto the host fragment's progress bar. Once progress reaches
 * 100, it posts a ProgressHideTask on the fragment's main-thread handler with a 100 ms delay.
 */
package app.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.viewbinding.ViewBinding;

import app.binding.ReaderWebBinding;

import kotlin.jvm.internal.Intrinsics;

import tasks.ProgressHideTask;

public final class ReaderChromeClient extends WebChromeClient {

    public final ReaderWebFragment host;

    public ReaderChromeClient(final ReaderWebFragment host) {
        super();
        this.host = host;
    }

    @Override
    public final void onProgressChanged(final WebView webView, final int i) {
        super.onProgressChanged(webView, i);
        final ReaderWebFragment fragment = host;
        final ViewBinding binding = fragment.binding;
        // Throws if the fragment's binding is gone; callbacks still queued on the handler are
        // removed in the fragment's onDestroyView.
        Intrinsics.checkNotNull(binding);
        ((ReaderWebBinding) binding).progressBar.setProgress(i);
        if (i == 100) {
            fragment.handler.postDelayed(new ProgressHideTask(3, fragment), 100L);
        }
    }
}
