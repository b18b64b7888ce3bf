/*
 * Supplies the two deferred pieces of work for the note list fragment, chosen by index. Index 0
 * returns the note id from the fragment's arguments and is the initializer of the fragment's lazy
 * noteIdState. Any other index loads that note's annotations. The load branch makes a blocking
 * network call, so it is run through ResponseUtils.runInBackground, and it hands the list back to
 * the UI thread only through runIfAttached.
 */
package app.note;

import android.os.Bundle;

import app.callbacks.DimenUtils;
import app.util.ResponseResult;
import app.util.ResponseUtils;
import app.widget.WidgetActionTask;

import com.norrenex.app.model.common.PagingDataVO2;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoteIdSupplier implements Function0 {
    public final int index;
    public final NoteListFragment2 fragment;

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                Bundle arguments = fragment.getArguments();
                String noteId;
                if (arguments != null) {
                    noteId = arguments.getString("key_note_id");
                } else {
                    noteId = null;
                }
                // A missing bundle or a missing key both give "", so reads of noteIdState never
                // see null.
                return noteId == null ? "" : noteId;
            default: {
                NoteListFragment2 fragment = this.fragment;
                // The first read of noteIdState here runs the index-0 branch. parseDataResponse
                // blocks this pool thread until the call completes or fails, and a failure comes
                // back as an error result, not as an exception.
                ResponseResult response = ResponseUtils.parseDataResponse(fragment.noteApi.listNoteAnnotations((String)fragment.noteIdState.getValue(), "desc", "createTime"));
                if (response.hasNoData()) {
                    // Failures are only logged; the list keeps whatever it showed before.
                    DimenUtils.logError(fragment, "NoteRecordList noteAnnotationList fail: noteId=" + ((String)fragment.noteIdState.getValue()) + " error=" + response.error);
                } else {
                    PagingDataVO2 pagingData = (PagingDataVO2)response.data;
                    if (pagingData != null) {
                        ArrayList annotations = pagingData.getList();
                        DimenUtils.logInfo(fragment, "NoteRecordList noteAnnotationList ok: noteId=" + ((String)fragment.noteIdState.getValue()) + " count=" + annotations.size() + " hasMore=" + pagingData.getHasMore());
                        // If the fragment was removed or detached while loading, runIfAttached
                        // drops this task and the loaded annotations are never shown.
                        ResponseUtils.runIfAttached(fragment, new WidgetActionTask(fragment, 6, annotations));
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    public NoteIdSupplier(NoteListFragment2 f, int index) {
        this.index = index;
        fragment = f;
    }
}
