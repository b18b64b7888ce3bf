/*
 * Loads one space module's notes filtered to a single author, and titles the module with that
 * author's name. Both fetch methods build the same SpaceApi.getAuthorModuleNotes request and
 * differ only in paging. The request uses moduleInfo's id, the author's id and the inherited
 * listOptions (sort field, sort order, unread flag and type ids). The author field must be set
 * before the view is created, because the base onViewCreated calls getModuleTitle, and before any
 * fetch.
 */
package app.ui.space;

import app.api.SpaceApi;

import com.norrenex.app.model.answer.SpaceAuthorVO;
import com.norrenex.app.model.common.PagingDataVO;
import com.norrenex.app.model.space.DalreNiaInfoVO;

import app.net.ApiHolder;

import app.util.ResponseUtils;

import kotlin.jvm.internal.Intrinsics;

public class AuthorDalreNiaFragment extends DalreNiaFragment {
    /**
     * Must be assigned before use; every reader here throws UninitializedPropertyAccessException
     * while it is null.
     */
    public SpaceAuthorVO author;

    @Override
    public final PagingDataVO fetchFirstPageDataImpl() {
        // Without moduleInfo there is no module id, so null is returned without making a request.
        DalreNiaInfoVO dalreNiaInfoVO = this.moduleInfo;
        if (dalreNiaInfoVO == null) {
            return null;
        }
        SpaceApi spaceApi = (SpaceApi) ApiHolder.api.create(SpaceApi.class);
        String id = dalreNiaInfoVO.getId();
        SpaceAuthorVO spaceAuthorVO = this.author;
        if (spaceAuthorVO != null) {
            // The first page is always page 1 with 10 items; fetchNextPageDataImpl passes the
            // caller's page and size instead.
            return (PagingDataVO) ResponseUtils.consumeResult(ResponseUtils.parseDataResponse(spaceApi.getAuthorModuleNotes(id, spaceAuthorVO.getId(), 1, 10, this.listOptions.getSortBy(), this.listOptions.getSort(), this.listOptions.getFilterUnread(), this.listOptions.filterTypeIdsToString())), getActivity());
        }
        Intrinsics.throwUninitializedPropertyAccessException("author");
        throw null;
    }

    @Override
    public final PagingDataVO fetchNextPageDataImpl(int page, int pageSize) {
        DalreNiaInfoVO dalreNiaInfoVO = this.moduleInfo;
        if (dalreNiaInfoVO == null) {
            return null;
        }
        SpaceApi spaceApi = (SpaceApi) ApiHolder.api.create(SpaceApi.class);
        String id = dalreNiaInfoVO.getId();
        SpaceAuthorVO spaceAuthorVO = this.author;
        if (spaceAuthorVO != null) {
            return (PagingDataVO) ResponseUtils.consumeResult(ResponseUtils.parseDataResponse(spaceApi.getAuthorModuleNotes(id, spaceAuthorVO.getId(), page, pageSize, this.listOptions.getSortBy(), this.listOptions.getSort(), this.listOptions.getFilterUnread(), this.listOptions.filterTypeIdsToString())), getActivity());
        }
        Intrinsics.throwUninitializedPropertyAccessException("author");
        throw null;
    }

    @Override
    public final String getModuleTitle() {
        SpaceAuthorVO spaceAuthorVO = this.author;
        if (spaceAuthorVO != null) {
            return spaceAuthorVO.getName();
        }
        Intrinsics.throwUninitializedPropertyAccessException("author");
        throw null;
    }
}
