/*
 * Prints an existing file by passing its bytes straight to the print framework. onLayout reports a
 * document named after the job with an unknown page count. onWrite copies the whole file into the
 * destination descriptor whatever pages were requested. onFinish deletes the file when the print
 * job ends, so the file must not be needed after printing.
 */
package print;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;

import kotlin.Result;
import kotlin.Unit;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;


public final class FilePrintAdapter extends PrintDocumentAdapter {
    public final String jobName;
    public final File file;

    public FilePrintAdapter(File file, String jobName) {
        super();
        Intrinsics.checkNotNullParameter(jobName, "jobName");
        this.file = file;
        this.jobName = jobName;
    }

    @Override
    public void onFinish() {
        // Runs after success, failure or cancellation alike, and the boolean result of delete is
        // ignored.
        file.delete();
    }

    @Override
    public void onLayout(
            PrintAttributes oldAttributes,
            PrintAttributes newAttributes,
            CancellationSignal cancellationSignal,
            LayoutResultCallback callback,
            Bundle extras
    ) {
        // A cancelled layout reports cancellation and builds no document info.
        if (cancellationSignal != null && cancellationSignal.isCanceled()) {
            if (callback != null) {
                callback.onLayoutCancelled();
            }
            return;
        }
        PrintDocumentInfo info = new PrintDocumentInfo.Builder(jobName)
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
                .build();
        Intrinsics.checkNotNullExpressionValue(info, "build(...)");
        if (callback != null) {
            // Passing true reports the layout as changed, so the framework treats the content as
            // new rather than reusing earlier output.
            callback.onLayoutFinished(info, true);
        }
    }

    @Override
    public void onWrite(
            PageRange[] pages,
            ParcelFileDescriptor destination,
            CancellationSignal cancellationSignal,
            WriteResultCallback callback
    ) {
        if (cancellationSignal != null && cancellationSignal.isCanceled()) {
            if (callback != null) {
                callback.onWriteCancelled();
            }
            return;
        }
        // With no destination there is nothing to write into, so the call ends after reporting the
        // failure.
        if (destination == null) {
            if (callback != null) {
                callback.onWriteFailed("no destination");
            }
            return;
        }
        // Holds either the success value or a wrapped failure.
        Object failureOrCopied;
        try {
            // The nested try blocks close the output first and then the input; on error,
            // closeFinally closes the stream and attaches any close error to the original one,
            // which is then rethrown.
            FileInputStream input = new FileInputStream(file);
            try {
                FileOutputStream output = new FileOutputStream(destination.getFileDescriptor());
                try {
                    // Copies with an 8192-byte buffer, always the whole file, whatever range was
                    // requested.
                    ByteStreamsKt.copyTo(input, output, 8192);
                } catch (Throwable e) {
                    CloseableKt.closeFinally(output, e);
                    throw e;
                }
                output.close();
            } catch (Throwable e) {
                CloseableKt.closeFinally(input, e);
                throw e;
            }
            input.close();
            if (callback != null) {
                // Reports all pages as written, matching the whole-file copy.
                callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                failureOrCopied = Unit.INSTANCE;
            } else {
                failureOrCopied = null;
            }
        } catch (Throwable e) {
            // Any error becomes a Result failure, including one from opening the file or from
            // onWriteFinished itself.
            failureOrCopied = ResultKt.createFailure(e);
        }
        // Only a failure value reaches onWriteFailed; the success values Unit and null are
        // ignored, and with no callback, errors are dropped.
        Throwable failure = failureOrCopied instanceof Result.Failure ? ((Result.Failure) failureOrCopied).exception : null;
        if (failure != null && callback != null) {
            callback.onWriteFailed(failure.getMessage());
        }
    }
}
