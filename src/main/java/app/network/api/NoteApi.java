package app.network.api;

import com.norrenex.app.base.network.BaseResponse;
import com.norrenex.app.home.data.FavoriteToggleReqBody;
import com.norrenex.app.home.data.IdListReqBody;
import com.norrenex.app.home.data.NoteDetailInfo;
import com.norrenex.app.home.data.NoteReqItem;
import com.norrenex.app.home.data.ReadDocItem;
import com.norrenex.app.home.data.ReadTabData;
import com.norrenex.app.home.data.SaveShareReqBody;
import com.norrenex.app.model.common.PagingDataVO;
import com.norrenex.app.model.common.content.ContainerItemVO;
import com.norrenex.app.model.user.UserVOV2;

import hj.d_2;

import jj.a_2;
import jj.f_2;
import jj.h_2;
import jj.o_2;
import jj.p_2;
import jj.t_2;

import x8.n_2;

public interface NoteApi {

    @p_2("/api/note/archive/v2")
    d_2<BaseResponse<Boolean>> archiveNotes(@a_2 IdListReqBody data);

    /**
     * Returns one page of ContainerItemVO items for the given pageIndex and pageSize.
     */
    @f_2("/api/note/favorite/list")
    d_2<BaseResponse<PagingDataVO<ContainerItemVO>>> getFavoriteList(@t_2("pageIndex") int pageIndex,
                                                                     @t_2("pageSize") int pageSize);

    @o_2("/api/note/favorite")
    d_2<BaseResponse<n_2>> toggleFavorite(@a_2 FavoriteToggleReqBody data);

    /**
     * The method is DELETE but the id list still travels with it, so hasBody must stay true.
     */
    @h_2(path = "/api/note/v2", method = "DELETE", hasBody = true)
    d_2<BaseResponse<Boolean>> deleteNotes(@a_2 IdListReqBody data);

    @f_2("/api/note/collection/read-stream")
    d_2<BaseResponse<ReadTabData>> getReadStream();

    @f_2("/api/note/collection/thought-land")
    d_2<BaseResponse<ReadTabData>> getThoughtLand();

    @o_2("/api/note/collection/save-share")
    d_2<BaseResponse<ReadDocItem>> saveShare(@a_2 SaveShareReqBody data);

    @f_2("/api/note/detail/info")
    d_2<BaseResponse<NoteDetailInfo>> getNoteDetail(@t_2("id") String id);

    /**
     * Undoes archiveNotes with the same IdListReqBody, though the archive path carries /v2 and
     * this one does not.
     */
    @p_2("/api/note/cancel-archive")
    d_2<BaseResponse<Boolean>> cancelArchive(@a_2 IdListReqBody data);

    @f_2("/api/note/detail/record/count")
    d_2<BaseResponse<Integer>> getRecordCount(@t_2("id") String id);

    @p_2("/api/note/detail/read-progress/reset")
    d_2<BaseResponse<Boolean>> resetReadProgress(@a_2 NoteReqItem data);

    /**
     * These two read under /api/user, not /api/note, and both return UserVOV2.
     */
    @f_2("/api/user/account/info/v2")
    d_2<BaseResponse<UserVOV2>> getAccountInfo();

    @f_2("/api/user/account/wx/contact")
    d_2<BaseResponse<UserVOV2>> getWxContact();

}
