/*
 * Retrofit interface for notes: the memo collection list, card and detail info, read-browse
 * history and text timestamps for audio playback. It also covers saving shared containers and
 * streaming exports of a note or container. Several endpoints are declared twice under different
 * method names, with the same path and parameters.
 */
package app.api;

import com.norrenex.app.base.network.BaseResponse;
import com.norrenex.app.home.bridge.jsapi.PlayTextTimestampData;
import com.norrenex.app.home.bridge.jsapi.PlayTextTimestampRequest;
import com.norrenex.app.home.data.BrowseItemVO;
import com.norrenex.app.model.common.PagingDataVO;
import com.norrenex.app.model.common.content.ContainerExportParamBean;
import com.norrenex.app.model.common.content.ContainerItemVO;
import com.norrenex.app.model.common.content.NoteExportParamBean;
import com.norrenex.app.model.common.content.SaveShareParamDTOV2;
import com.norrenex.app.model.list_option.sort.Sort;
import com.norrenex.app.model.list_option.sort.SortBy;
import com.norrenex.app.model.note.NoteInfoVO;
import com.norrenex.app.model.note.UpdateNoteInfoParamDTO;

import okhttp3.ResponseBody;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

public interface NoteService {
    /**
     * Same parameter shape as AudioCollectionService.listAudioContainers. The int paging is always
     * sent, and null tag, date or sort values are left out.
     */
    @GET("/api/note/collection/memo")
    Call<BaseResponse<PagingDataVO<ContainerItemVO>>> listMemoContainers(@Query("pageIndex") int pageIndex,
                                                                                   @Query("pageSize") int pageSize, @Query("sortBy") SortBy sortBy,
                                                                                   @Query("sort") Sort sort, @Query("filterTag") String filterTag, @Query(
                                                                                           "date") String date);

    /** listMemoContainers under the name that its callers use. */
    @GET("/api/note/collection/memo")
    Call<BaseResponse<PagingDataVO<ContainerItemVO>>> getNotes(@Query("pageIndex") int pageIndex,
                                                                                   @Query("pageSize") int pageSize, @Query("sortBy") SortBy sortBy,
                                                                                   @Query("sort") Sort sort, @Query("filterTag") String filterTag, @Query(
                                                                                           "date") String date);

    /**
     * Shares its path with getNoteInfo: PUT writes an UpdateNoteInfoParamDTO, while GET reads a
     * NoteInfoVO by id.
     */
    @PUT("/api/note/detail/info")
    Call<BaseResponse<Boolean>> updateNoteInfo(@Body UpdateNoteInfoParamDTO body);

    @POST("/api/note/export/container/stream")
    @Streaming
    Call<ResponseBody> exportContainerStream(@Body ContainerExportParamBean body);

    /**
     * Returns one ContainerItemVO for an id, the same item type the memo list returns in pages.
     */
    @GET("/api/note/collection/card-info")
    Call<BaseResponse<ContainerItemVO>> getContainerCardInfo(@Query("id") String id);

    /**
     * Unpaged, with no query parameters: the whole browse list arrives in one ArrayList.
     */
    @GET("/api/note/read/browse")
    Call<BaseResponse<ArrayList<BrowseItemVO>>> getReadBrowseHistory();

    /** getReadBrowseHistory under the name that the widget uses. */
    @GET("/api/note/read/browse")
    Call<BaseResponse<ArrayList<BrowseItemVO>>> fetchItems();

    @GET("/api/note/detail/info")
    Call<BaseResponse<NoteInfoVO>> getNoteInfo(@Query("id") String id);

    /** getNoteInfo under the name that its callers use. */
    @GET("/api/note/detail/info")
    Call<BaseResponse<NoteInfoVO>> fetchNoteInfo(@Query("id") String id);

    @POST("/api/note/export/note/stream")
    @Streaming
    Call<ResponseBody> exportNoteStream(@Body NoteExportParamBean body);

    /**
     * Returns a list of ContainerItemVO, unlike the Boolean that updateNoteInfo returns.
     */
    @POST("/api/note/collection/save-share/v2")
    Call<BaseResponse<ArrayList<ContainerItemVO>>> saveShareContainers(@Body SaveShareParamDTOV2 body);

    /**
     * The lookup uses POST with a PlayTextTimestampRequest body rather than GET with query values.
     */
    @POST("/api/note/audio/timestamp")
    Call<BaseResponse<PlayTextTimestampData>> getPlayTextTimestamps(@Body PlayTextTimestampRequest body);

    /** getPlayTextTimestamps under the name that its callers use. */
    @POST("/api/note/audio/timestamp")
    Call<BaseResponse<PlayTextTimestampData>> getPlayTextTimestamp(@Body PlayTextTimestampRequest body);
}
