/*
 * Runs one of several IdeaEditController actions chosen by type, covering submission, the photo
 * adapter, and the upload latch that controls when submission happens. The controller owns the
 * latch: one type waits on it, another counts it down, so a waiting submit continues only after
 * uploads have reported back. Any Throwable thrown in invoke, including the checked
 * InterruptedException from await, goes out unchanged through rethrow.
 */
package app.note.edit;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import java.util.concurrent.CountDownLatch;

import app.gallery.PhotoAdapter;
import app.util.ResponseUtils;

public final class NoteEditAsyncTask implements Function0 {
    public final int type;
    public final IdeaEditController this$0;

    public NoteEditAsyncTask(IdeaEditController ideaEditController, int type) {
        this.type = type;
        this.this$0 = ideaEditController;
    }

    @Override
    public final Object invoke() {
        try {
            int i = this.type;
            Unit unit = Unit.INSTANCE;
            IdeaEditController ideaEditController = this.this$0;
            switch (i) {
                case 0:
                    ideaEditController.submit();
                    return unit;
                case 1:
                    PhotoAdapter photoAdapter = new PhotoAdapter(ideaEditController.fragmentHost);
                    // Using type 3 as the listener means each data change in the adapter refreshes
                    // the complete button and then calls onAudioReset.
                    photoAdapter.dataChangedListener = new NoteEditAsyncTask(ideaEditController, 3);
                    return photoAdapter;
                case 2:
                    CountDownLatch countDownLatch = ideaEditController.uploadLatch;
                    // A null latch means nothing is waiting, so the count-down is skipped.
                    if (countDownLatch != null) {
                        countDownLatch.countDown();
                    }
                    return unit;
                case 3:
                    ideaEditController.updateCompleteButton();
                    ideaEditController.onAudioReset.invoke();
                    return unit;
                default:
                    CountDownLatch countDownLatch2 = ideaEditController.uploadLatch;
                    if (countDownLatch2 != null) {
                        // Blocks the calling thread until the latch reaches zero; with a null
                        // latch there is no wait and submission is handed on at once. Submission
                        // is then passed to ResponseUtils.runIfAttached as type 0 with the
                        // controller's fragment, instead of being called directly.
                        countDownLatch2.await();
                    }
                    ResponseUtils.runIfAttached(ideaEditController.fragment, new NoteEditAsyncTask(ideaEditController, 0));
                    return unit;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Releases the upload latch after a failed upload; the error itself is not used
    public NoteEditAsyncTask(IdeaEditController ideaEditController, Exception e) {
        this.type = 2;
        this.this$0 = ideaEditController;
    }

    // Rethrows checked exceptions (such as from await) without wrapping them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable escape without being declared or
        // wrapped. The method never returns normally, so its RuntimeException return type only
        // lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
