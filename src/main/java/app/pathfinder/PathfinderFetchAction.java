/*
 * Runs one of two paging jobs for PathfinderListFragment, chosen by kind. Kind 0 hands off to
 * fetchNextPage. Any other value loads the first page of the fragment's module and passes it to
 * PathfinderPageResultHandler kind 1, which rebuilds the whole list.
 */
package app.pathfinder;

import app.api.SpaceApi;
import app.net.ApiHolder;
import app.util.ResponseUtils;

import com.norrenex.app.model.common.PagingDataVO;
import com.norrenex.app.model.space.DalreNiaInfoVO;
import com.norrenex.app.ui.pathfinder.PathfinderListFragment;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class PathfinderFetchAction implements Function0 {
    public final int kind;
    public final PathfinderListFragment me;

    public PathfinderFetchAction(PathfinderListFragment pathfinderListFragment, int i) {
        kind = i;
        me = pathfinderListFragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                me.fetchNextPage();
                break;
            default:
                {
                    DalreNiaInfoVO dalreNiaInfoVO = me.moduleInfo;
                    // The first request is page 1 with 70 entries. Without moduleInfo, next stays
                    // null, and handler kind 1 treats that as an error.
                    PagingDataVO next = dalreNiaInfoVO == null ? null
                            : (PagingDataVO) ResponseUtils.consumeResult(ResponseUtils.parseDataResponse(
                                    SpaceApi.getAuthorModulePage((SpaceApi) ApiHolder.api.create(SpaceApi.class), dalreNiaInfoVO.getId(), 1, 70)),
                            me.getActivity());
                    ResponseUtils.runIfAttached(me, new PathfinderPageResultHandler(me, next, 1));
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
