package app.readingui;

import com.norrenex.app.home.data.ReadTabData;
import com.norrenex.app.ui.reading.ReadingFragment;

import app.net.ApiHolder;
import app.network.api.NoteApi;
import app.util.ResponseResult;
import app.util.ResponseUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The reading tab's refresh. Kind 0 fetches the read stream (off the main thread) and, when it
 * arrives, stores it in the fragment and queues kind 1, which redraws the tab while the fragment
 * is attached.
 */
public final class RefreshTask implements Function0 {
    public final int kind;
    public final ReadingFragment fragment;

    public RefreshTask(ReadingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ReadingFragment readingFragment = this.fragment;
                NoteApi api = ApiHolder.api.create(NoteApi.class);
                ResponseResult result = ResponseUtils.parseDataResponse(api.getReadStream());
                Object data = ResponseUtils.consumeResultInFragment(result, readingFragment);
                if (data != null) {
                    // tabData is set before the redraw is queued, because refreshContent does
                    // nothing while it is null.
                    readingFragment.tabData = (ReadTabData) data;
                    ResponseUtils.runIfAttached(readingFragment, new RefreshTask(readingFragment, 1));
                }
                return Unit.INSTANCE;
            default:
                this.fragment.refreshContent();
                return Unit.INSTANCE;
        }
    }
}
