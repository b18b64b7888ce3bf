/*
 * Lists a module's notes by reusing DalreNiaFragment and replacing only how pages are fetched,
 * through SpaceApi.getNoteModule.
 */
package app.ui.space;

import app.api.SpaceApi;
import app.net.ApiHolder;
import app.util.ResponseUtils;

import com.norrenex.app.model.common.PagingDataVO;
import com.norrenex.app.model.space.DalreNiaInfoVO;

public class DalreNiaListFragment extends DalreNiaFragment {
    public DalreNiaListFragment() {
    }

    @Override
    public final PagingDataVO fetchFirstPageDataImpl() {
        // Returns null without a request when no module is set. Otherwise it asks with 1 and 10
        // where the next-page call uses i and i2.
        DalreNiaInfoVO dalreNiaInfoVO = this.moduleInfo;
        if (dalreNiaInfoVO == null) return null;
        return (PagingDataVO) ResponseUtils.consumeResult(ResponseUtils.parseDataResponse(((SpaceApi) ApiHolder.api.create(SpaceApi.class)).getNoteModule(dalreNiaInfoVO.getId(), 1, 10, this.listOptions.getSortBy(), this.listOptions.getSort(), this.listOptions.getFilterUnread(), this.listOptions.filterTypeIdsToString())), this.getActivity());
    }

    @Override
    public final PagingDataVO fetchNextPageDataImpl(int i, int i2) {
        DalreNiaInfoVO dalreNiaInfoVO = this.moduleInfo;
        if (dalreNiaInfoVO == null) return null;
        // The argument order matters here: sortBy comes before sort, the reverse of the container
        // and tag calls, followed by the unread filter and the type ids joined into one string.
        return (PagingDataVO) ResponseUtils.consumeResult(ResponseUtils.parseDataResponse(((SpaceApi) ApiHolder.api.create(SpaceApi.class)).getNoteModule(dalreNiaInfoVO.getId(), i, i2, this.listOptions.getSortBy(), this.listOptions.getSort(), this.listOptions.getFilterUnread(), this.listOptions.filterTypeIdsToString())), this.getActivity());
    }
}
