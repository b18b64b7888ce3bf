/*
 * Zero-argument action bound to a NoteEditFragment whose invoke runs one of five branches chosen
 * by kind. Kind 0 copies the content input into the static draftText and updates the host save
 * button. Kind 1 saves the note. Kind 2 builds a PhotoAdapter. Kind 3 counts down the fragment's
 * latch, and any other kind waits on that latch before scheduling a kind 1 save. The last two form
 * a handshake over the shared latch: the waiting branch blocks its thread until a kind 3 action
 * has run. Checked exceptions, such as one from await, leave invoke unwrapped.
 */
package app.note.edit;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.norrenex.app.ui.edit_content.EditContentActivity;

import java.util.concurrent.CountDownLatch;

import app.binding.FragmentCreateNoteBinding;
import app.binding.ActivityEditContentBinding;
import app.gallery.PhotoAdapter;
import app.util.ResponseUtils;
import app.widget.WidgetActionTask;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;
import kotlin.Unit;

public final class DeferredAction implements Function0 {
    public final int kind;
    public final NoteEditFragment owner;

    /**
     * The Exception argument is not read; an action built this way is always kind 3, the latch
     * release.
     */
    public DeferredAction(NoteEditFragment ctx, Exception exc) {
        this.kind = 3;
        this.owner = ctx;
    }

    /**
     * Kinds 0 to 3 pick their own branch; any other value, for example 4, takes the wait-then-save
     * default branch.
     */
    public DeferredAction(NoteEditFragment fragment, int i) {
        this.kind = i;
        this.owner = fragment;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0: {
                    NoteEditFragment noteEditFragment = this.owner;
                    NoteEditFragment.draftText = String.valueOf(((FragmentCreateNoteBinding) noteEditFragment.getBinding()).contentInput.getText());
                    CharSequence text = ((FragmentCreateNoteBinding) noteEditFragment.getBinding()).contentInput.getText();
                    // Saving is allowed when there is text or at least one photo URL: text "a"
                    // with no URLs gives true, empty text with one URL gives true, and only both
                    // empty gives false.
                    boolean content = (text != null && text.length() > 0) || !noteEditFragment.getAdapter().urls.isEmpty();
                    FragmentActivity activity = noteEditFragment.getActivity();
                    EditContentActivity editContentActivity = null;
                    if (activity instanceof EditContentActivity) {
                        editContentActivity = (EditContentActivity) activity;
                    }
                    // When the host is some other activity, the save button is left untouched.
                    if (editContentActivity != null) {
                        ViewBinding viewBinding = editContentActivity.binding;
                        Intrinsics.checkNotNull(viewBinding);
                        ((ActivityEditContentBinding) viewBinding).saveButton.setEnabled(content);
                    }
                    // Branches 0, 2 and 3 return directly, while 1 and the default branch break
                    // out to the shared Unit return below.
                    return Unit.INSTANCE;
                }
                case 1:
                    this.owner.saveNote();
                    break;
                case 2: {
                    Fragment fragment = this.owner;
                    FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "getParentFragmentManager(...)");
                    PhotoAdapter photoAdapter = new PhotoAdapter(parentFragmentManager);
                    // The listener receives the fragment and this adapter, so it can only be
                    // attached after the adapter exists.
                    photoAdapter.dataChangedListener = new WidgetActionTask(fragment, 26, photoAdapter);
                    // This kind returns the adapter itself rather than Unit, so its caller uses
                    // the result as the adapter.
                    return photoAdapter;
                }
                case 3: {
                    CountDownLatch countDownLatch = this.owner.latch;
                    // With no latch there is nobody waiting, so there is nothing to release.
                    if (countDownLatch != null) {
                        countDownLatch.countDown();
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    NoteEditFragment noteEditFragment = this.owner;
                    CountDownLatch countDownLatch = noteEditFragment.latch;
                    if (countDownLatch != null) {
                        // Blocks the calling thread until a kind 3 action brings the count to
                        // zero; with a null latch it continues at once.
                        countDownLatch.await();
                    }
                    // Rather than calling saveNote on this thread, it hands a kind 1 action to
                    // ResponseUtils.runIfAttached.
                    ResponseUtils.runIfAttached(noteEditFragment, new DeferredAction(noteEditFragment, 1));
                    break;
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler's flow
            // rules, and the original throwable propagates as it is.
            throw sneakyThrow(throwable);
        }
    }

    // 不经声明地重新抛出受检异常（如 await 抛出的 InterruptedException）
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so this cast checks nothing and the same object, checked or not,
        // is thrown to the caller.
        throw (T) thrown;
    }
}
