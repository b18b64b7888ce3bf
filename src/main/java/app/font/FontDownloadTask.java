/*
 * Runs one of two font download jobs, chosen by kind, as a no-argument function that returns Unit.
 * Both jobs make sure a fonts directory exists under the app's files directory, then build a GET
 * request for the font's URL and enqueue it asynchronously. Kind 0 deletes any existing file first
 * and uses FontCallbacks.client with a MultiCallback. Any other kind resets progress, marks the
 * font Downloading, and uses FontManager.downloader with a CacheDispatcher.
 * FontManager.requestDownload creates this task with kind 1.
 */
package app.font;

import com.norrenex.app.model.font_config.DownloadState;
import com.norrenex.app.model.font_config.NlFont;

import app.adapter2.CacheDispatcher;
import app.base.AppContext;

import eventdispatch.MultiCallback;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Request;

public final class FontDownloadTask implements Function0 {
    public final int kind;
    public final NlFont font;

    public FontDownloadTask(int i, NlFont nlFont) {
        this.kind = i;
        this.font = nlFont;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        NlFont font = this.font;
        switch (i) {
            case 0: {
                // Replaces an existing font file with a fresh download
                File filesDir = AppContext.getAppContext().getFilesDir();
                Intrinsics.checkNotNullExpressionValue(filesDir, "getFilesDir(...)");
                String str = filesDir + "/fonts/";
                File file = new File(str);
                if (!file.exists()) {
                    file.mkdirs();
                }
                if (font.getFile().exists()) {
                    font.getFile().delete();
                }
                Request.Builder builder = new Request.Builder();
                builder.url(font.getUrl());
                Request request = builder.build();
                FontCallbacks.client.newCall(request).enqueue(new MultiCallback(15, font));
                break;
            }
            default: {
                File filesDir = AppContext.getAppContext().getFilesDir();
                Intrinsics.checkNotNullExpressionValue(filesDir, "getFilesDir(...)");
                String str = filesDir + "/fonts/";
                File file2 = new File(str);
                if (!file2.exists()) {
                    file2.mkdirs();
                }
                // State is set before the request is enqueued, so a second requestDownload for
                // this font fails the isDownloading check and returns while this download runs.
                font.setProgress(0);
                font.setDownloadState(DownloadState.Downloading);
                Request.Builder builder2 = new Request.Builder();
                builder2.url(font.getUrl());
                Request request2 = builder2.build();
                FontManager.downloader.newCall(request2).enqueue(new CacheDispatcher(16, font));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
