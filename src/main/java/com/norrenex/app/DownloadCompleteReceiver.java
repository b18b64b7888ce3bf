/*
 * Acts on a broadcast carrying a download ID and ignores any ID other than the one given at
 * construction. For a match, it queries DownloadManager for that download. If the status column
 * equals 8 and a local URI is recorded, it opens the file with an ACTION_VIEW intent typed as an
 * Android package; any other status shows a toast from a string resource. A cursor that is
 * returned is closed in the finally block on every path.
 */
package com.norrenex.app;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import app.ui.ToastUtils;

public final class DownloadCompleteReceiver extends BroadcastReceiver {
    /**
     * Only broadcasts whose extra_download_id equals this value are acted on.
     */
    public final long downloadId;
    public final DownloadManager downloadManager;

    public DownloadCompleteReceiver(long j, DownloadManager downloadManager, HomeActivity activity) {
        this.downloadId = j;
        this.downloadManager = downloadManager;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Long id;
        if (intent != null) {
            // getLongExtra returns -1 when the extra is absent, so id is null only when intent
            // itself is null. A missing extra yields -1, which matches only if downloadId is -1.
            id = intent.getLongExtra("extra_download_id", -1);
        } else {
            id = null;
        }
        if (id != null) {
            long longValue = id.longValue();
            if (longValue == this.downloadId) {
                DownloadManager.Query query = new DownloadManager.Query().setFilterById(longValue);
                Cursor cursor = this.downloadManager.query(query);
                try {
                    // A null cursor or an empty result (moveToFirst returns false) does nothing,
                    // not even the toast.
                    if (cursor != null && cursor.moveToFirst()) {
                        if (cursor.getInt(cursor.getColumnIndex("status")) == 8) {
                            int columnIndex = cursor.getColumnIndex("local_uri");
                            String localUriString = cursor.getString(columnIndex);
                            boolean pasteLinkPending = HomeActivity.pasteLinkPending;
                            if (localUriString != null) {
                                Uri uri = Uri.parse(localUriString);
                                Intent intent2 = new Intent("android.intent.action.VIEW");
                                intent2.setDataAndType(uri, "application/vnd.android.package-archive");
                                intent2.setFlags(268435457);
                                // With a null context the intent is built but never started.
                                if (context != null) {
                                    context.startActivity(intent2);
                                }
                            }
                        } else {
                            // Any status other than 8 ends here with a toast.
                            ToastUtils.showResourceToast(2131951790, -1);
                        }
                    }
                } finally {
                    // Runs even when the branch above throws. For example, if startActivity throws
                    // because no app handles the intent, the cursor is still closed.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }
    }
}
