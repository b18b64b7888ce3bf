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

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import com.google.gson.JsonElement;

public interface NoteApi {

    /** How many notes the account holds. */
    @GET("/api/note/count")
    Call<BaseResponse<Long>> getNoteCount();

    @PUT("/api/note/archive/v2")
    Call<BaseResponse<Boolean>> archiveNotes(@Body IdListReqBody data);

    /** archiveNotes under the name that its callers use. */
    @PUT("/api/note/archive/v2")
    Call<BaseResponse<Boolean>> archiveByIds(@Body IdListReqBody data);

    /** archiveNotes under the name that its callers use. */
    @PUT("/api/note/archive/v2")
    Call<BaseResponse<Boolean>> archive(@Body IdListReqBody data);

    /**
     * Returns one page of ContainerItemVO items for the given pageIndex and pageSize.
     */
    @GET("/api/note/favorite/list")
    Call<BaseResponse<PagingDataVO<ContainerItemVO>>> getFavoriteList(@Query("pageIndex") int pageIndex,
                                                                     @Query("pageSize") int pageSize);

    @POST("/api/note/favorite")
    Call<BaseResponse<JsonElement>> toggleFavorite(@Body FavoriteToggleReqBody data);

    /**
     * The method is DELETE but the id list still travels with it, so hasBody must stay true.
     */
    @HTTP(path = "/api/note/v2", method = "DELETE", hasBody = true)
    Call<BaseResponse<Boolean>> deleteNotes(@Body IdListReqBody data);

    /** deleteNotes under the name that its callers use. */
    @HTTP(path = "/api/note/v2", method = "DELETE", hasBody = true)
    Call<BaseResponse<Boolean>> deleteByIds(@Body IdListReqBody data);

    /** deleteNotes under the name that its callers use. */
    @HTTP(path = "/api/note/v2", method = "DELETE", hasBody = true)
    Call<BaseResponse<Boolean>> delete(@Body IdListReqBody data);

    @GET("/api/note/collection/read-stream")
    Call<BaseResponse<ReadTabData>> getReadStream();

    @GET("/api/note/collection/thought-land")
    Call<BaseResponse<ReadTabData>> getThoughtLand();

    @POST("/api/note/collection/save-share")
    Call<BaseResponse<ReadDocItem>> saveShare(@Body SaveShareReqBody data);

    @GET("/api/note/detail/info")
    Call<BaseResponse<NoteDetailInfo>> getNoteDetail(@Query("id") String id);

    /** getNoteDetail under the name that its callers use. */
    @GET("/api/note/detail/info")
    Call<BaseResponse<NoteDetailInfo>> getNote(@Query("id") String id);

    /**
     * Undoes archiveNotes with the same IdListReqBody, though the archive path carries /v2 and
     * this one does not.
     */
    @PUT("/api/note/cancel-archive")
    Call<BaseResponse<Boolean>> cancelArchive(@Body IdListReqBody data);

    /** cancelArchive under the name that its callers use. */
    @PUT("/api/note/cancel-archive")
    Call<BaseResponse<Boolean>> unarchiveByIds(@Body IdListReqBody data);

    /** cancelArchive under the name that its callers use. */
    @PUT("/api/note/cancel-archive")
    Call<BaseResponse<Boolean>> unarchive(@Body IdListReqBody data);

    @GET("/api/note/detail/record/count")
    Call<BaseResponse<Integer>> getRecordCount(@Query("id") String id);

    @PUT("/api/note/detail/read-progress/reset")
    Call<BaseResponse<Boolean>> resetReadProgress(@Body NoteReqItem data);

    /** resetReadProgress under the name that its callers use. */
    @PUT("/api/note/detail/read-progress/reset")
    Call<BaseResponse<Boolean>> fetchNote(@Body NoteReqItem data);

    /**
     * These two read under /api/user, not /api/note, and both return UserVOV2.
     */
    @GET("/api/user/account/info/v2")
    Call<BaseResponse<UserVOV2>> getAccountInfo();

    /** getAccountInfo under the name that its callers use. */
    @GET("/api/user/account/info/v2")
    Call<BaseResponse<UserVOV2>> getUserInfo();

    @GET("/api/user/account/wx/contact")
    Call<BaseResponse<UserVOV2>> getWxContact();

}
