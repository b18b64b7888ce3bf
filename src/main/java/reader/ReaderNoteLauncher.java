/*
 * Opens a ReaderFragment for a note through HomeHelper. Each method builds reader parameters and a
 * content URL from the base URL, the note id and a "?" separator, then attaches them to a new
 * fragment and shows it.
 */
package reader;

import android.content.Context;

import com.norrenex.app.HomeActivity;
import com.norrenex.app.HomeHelper;
import com.norrenex.app.home.view.edit.TextNoteParams;
import app.callbacks.AppUtils;
import helpers.ContentUtils;
import app.reader2.ConfigMode;
import app.reader2.ReaderParams;
import kotlin.jvm.internal.Intrinsics;

public final class ReaderNoteLauncher {
    /**
     * Marks the params as IDEA content and sets the fragment's fields directly, with an empty
     * query so the URL ends at "?" and embeddedInReader is false. A null noteId or status throws
     * NullPointerException.
     */
    public static void openIdeaNote(Context context, String noteId, boolean z, String status, TextNoteParams textNoteParams) {
        Intrinsics.checkNotNullParameter(noteId, "noteId");
        Intrinsics.checkNotNullParameter(status, "status");
        String extraUrl = ContentUtils.getBaseUrl() + noteId + "?";
        ReaderParams readerParams = new ReaderParams(noteId, null, "", z, status, 64);
        boolean pasteLinkPending = HomeActivity.pasteLinkPending;
        ReaderFragment readerFragment = new ReaderFragment();
        Intrinsics.checkNotNullParameter(extraUrl, "extraUrl");
        readerParams.contentKind = ConfigMode.IDEA;
        readerFragment.noteParams = readerParams;
        readerFragment.ideaParams = textNoteParams;
        readerFragment.extraUrl = extraUrl;
        readerFragment.embeddedInReader = false;
        HomeHelper.showFragment(readerFragment, true);
    }

    /** openIdeaNote under the name that its callers use. */
    public static void launch(Context context, String noteId, boolean z, String status, TextNoteParams textNoteParams) {
        openIdeaNote(context, noteId, z, status, textNoteParams);
    }

    public static void openSuccessNote(Context context, String id, String title, int mask, String query) {
        String str4;
        // Bit 8 of mask drops the query: for id "a1" and query "q=1", mask 8 gives the base URL
        // plus "a1?", and mask 0 gives the base URL plus "a1?q=1". The same query text goes into
        // the params, with status "SUCCESS".
        if ((mask & 8) != 0) {
            str4 = "";
        } else {
            str4 = query;
        }
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(id, "id");
        String str5 = ContentUtils.getBaseUrl() + id + "?" + str4;
        ReaderParams readerParams = new ReaderParams(id, title, str4, false, "SUCCESS", 64);
        boolean pasteLinkPending = HomeActivity.pasteLinkPending;
        ReaderFragment readerFragment = new ReaderFragment();
        readerFragment.setParams(readerParams, str5, false);
        HomeHelper.showFragment(readerFragment, true);
    }
}
