/*
 * Runs one of two steps for ThinkingFragment, chosen by kind. Kind 0 fetches read-tab data through
 * NoteApi.getThoughtLand and stores a non-null result in the fragment's readTabData. It then
 * schedules kind 1 with ResponseUtils.runIfAttached. Any other kind calls bindTopEntries to
 * rebuild the entry rows. ThinkingFragment.onResume starts kind 0 through
 * ResponseUtils.runInBackground.
 */
package app.reading;

import com.norrenex.app.home.data.ReadTabData;

import app.net.ApiHolder;
import app.network.api.NoteApi;
import app.util.ResponseResult;
import app.util.ResponseUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 处理 [ThinkingFragment] 的业务逻辑
 */
public final class ReadTabAction implements Function0 {
    public final int kind;
    public final ThinkingFragment fragment;

    public ReadTabAction(ThinkingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ThinkingFragment thinkingFragment = this.fragment;
                Object api = ApiHolder.api.create(NoteApi.class);
                ResponseResult result = ResponseUtils.parseDataResponse(((NoteApi) api).getThoughtLand());
                Object parseDataResponse = ResponseUtils.consumeResultInFragment(result, thinkingFragment);
                // A null result leaves any previous readTabData in place and skips the rebind.
                if (parseDataResponse != null) {
                    thinkingFragment.readTabData = (ReadTabData) parseDataResponse;
                    ResponseUtils.runIfAttached(thinkingFragment, new ReadTabAction(thinkingFragment, 1));
                }
                return Unit.INSTANCE;
            default:
                this.fragment.bindTopEntries();
                return Unit.INSTANCE;
        }
    }
}
