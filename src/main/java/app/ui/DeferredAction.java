/*
 * Deferred task for opening reader content; the constructor's argument order chooses the variant.
 * (contentId, fragment, query) gives variant 0, which fetches the container card info and, if a
 * result comes back, schedules a ContainerTask on the attached fragment. (fragment, contentId,
 * query) gives variant 1, which opens the note directly. Both return Unit.
 */
package app.ui;

import app.api.NoteService;
import app.net.ApiHolder;
import reader.ReaderNoteLauncher;
import app.reader.ContainerTask;
import app.util.ResponseUtils;

import com.norrenex.app.model.common.content.ContainerItemVO;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DeferredAction implements Function0 {

    public final int variant;

    public final ReaderWebFragment fragment;

    public final String contentId;

    public final String query;

    public DeferredAction(String contentId, ReaderWebFragment fragment, String query) {
        this.variant = 0;
        this.contentId = contentId;
        this.fragment = fragment;
        this.query = query;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // A blocking network request, so variant 0 must run off the main thread, as the
                // SUPER_RICH_TEXT path does; a null result skips the follow-up.
                ContainerItemVO containerItemVO = (ContainerItemVO) ResponseUtils.consumeResultInFragment(ResponseUtils.parseDataResponse(((NoteService) ApiHolder.retrofit.create(NoteService.class)).getContainerCardInfo(this.contentId)), this.fragment);
                if (containerItemVO != null) {
                    // The follow-up only runs while the fragment is attached, since it uses the
                    // fragment's UI.
                    ResponseUtils.runIfAttached(this.fragment, new ContainerTask(containerItemVO, this.fragment, this.contentId, this.query, 6));
                }
                return Unit.INSTANCE;
            default:
                // Uses requireContext, so it throws IllegalStateException if the fragment is
                // detached when it runs.
                ReaderNoteLauncher.openSuccessNote(this.fragment.requireContext(), this.contentId, null, 112, this.query);
                return Unit.INSTANCE;
        }
    }

    public DeferredAction(ReaderWebFragment fragment, String contentId, String query) {
        this.variant = 1;
        this.fragment = fragment;
        this.contentId = contentId;
        this.query = query;
    }
}
