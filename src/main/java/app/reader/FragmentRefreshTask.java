/*
 * Runnable that does one of two jobs for the AI pager fragment, chosen by kind. Kind 0 finds the
 * first FollowUpFragment among the fragment's children and, when that child's input is not locked
 * and its noteId is not blank, starts ReloadFunction kind 1 in the background. Any other kind
 * applies the note filter and then pushes questions to the child, in that order.
 */
package app.reader;

import app.util.ResponseUtils;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;

public final class FragmentRefreshTask implements Runnable {
    public final int kind;
    public final NoteAiPagerFragment fragment;

    public FragmentRefreshTask(NoteAiPagerFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                Iterable children = this.fragment.getChildFragmentManager().getFragments();
                ArrayList followUps = new ArrayList();
                for (Object child : children) {
                    if (child instanceof FollowUpFragment) {
                        followUps.add(child);
                    }
                }
                // Only the first follow-up child is used. With no such child, nothing is reloaded.
                FollowUpFragment followUp = (FollowUpFragment) CollectionsKt.firstOrNull(followUps);
                if (followUp != null && !followUp.inputLocked && !StringsKt.isBlank(followUp.noteId)) {
                    ResponseUtils.runInBackground(new ReloadFunction(followUp, 1));
                }
                break;
            default:
                this.fragment.applyNoteFilter();
                this.fragment.pushQuestionsToChild();
                break;
        }
    }
}
