/*
 * Fetches a module's notes limited to one tag through SpaceApi.getTagModuleNotes. It reuses
 * DalreNiaFragment for everything else and supplies getModuleTitle from the tag's name.
 */
package app.ui.space;

import app.api.SpaceApi;
import camera.StringFormatter;
import app.net.ApiHolder;
import app.util.ResponseUtils;

import com.norrenex.app.model.common.PagingDataVO;
import com.norrenex.app.model.space.DalreNiaInfoVO;
import com.norrenex.app.model.tag.CardTagVOV2;

/**
 * Notes of one module filtered to one tag. Both moduleInfo and tag are set by
 * DalreNiaTagFragment.onTagClick before the fragment is shown.
 */
public class DalreNiaTagListFragment extends DalreNiaFragment {
    /**
     * Both fetch methods and getModuleTitle read this without a null check, so it has to be
     * assigned before any of them runs.
     */
    public CardTagVOV2 tag;

    public DalreNiaTagListFragment() {
    }

    @Override
    public final PagingDataVO fetchFirstPageDataImpl() {
        DalreNiaInfoVO dalreNiaInfoVO = this.moduleInfo;
        // The tag id follows the module id. 1 and 10 stand where the next-page call passes i and
        // i2, and sortBy again comes before sort.
        if (dalreNiaInfoVO == null) return null;
        return (PagingDataVO) ResponseUtils.consumeResult(ResponseUtils.parseDataResponse(((SpaceApi) ApiHolder.api.create(SpaceApi.class)).getTagModuleNotes(dalreNiaInfoVO.getId(), this.tag.getId(), 1, 10, this.listOptions.getSortBy(), this.listOptions.getSort(), this.listOptions.getFilterUnread(), this.listOptions.filterTypeIdsToString())), this.getActivity());
    }

    @Override
    public final PagingDataVO fetchNextPageDataImpl(int i, int i2) {
        DalreNiaInfoVO dalreNiaInfoVO = this.moduleInfo;
        if (dalreNiaInfoVO == null) return null;
        return (PagingDataVO) ResponseUtils.consumeResult(ResponseUtils.parseDataResponse(((SpaceApi) ApiHolder.api.create(SpaceApi.class)).getTagModuleNotes(dalreNiaInfoVO.getId(), this.tag.getId(), i, i2, this.listOptions.getSortBy(), this.listOptions.getSort(), this.listOptions.getFilterUnread(), this.listOptions.filterTypeIdsToString())), this.getActivity());
    }

    @Override
    public final String getModuleTitle() {
        // Prefixes the tag name with "# ", so a tag named travel gives "# travel".
        return StringFormatter.concat("# ", this.tag.getName());
    }
}
