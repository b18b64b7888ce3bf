/*
 * Builds the calls for tags: fetching the tag list, listing notes filtered by a tag within a
 * container, and creating, editing, pinning, reordering and deleting tags. Create and edit return
 * the resulting ListTagVO, while pin, sort and delete return only a Boolean. The static helper
 * wraps getTagFilterNotes with a fixed first page and page size.
 */
package app.api;

import com.norrenex.app.base.network.BaseResponse;
import com.norrenex.app.home.api.body.CreateTagReqBody;
import com.norrenex.app.home.api.body.EditTagReqBody;
import com.norrenex.app.model.common.PagingDataVO;
import com.norrenex.app.model.common.content.ContainerItemVO;
import com.norrenex.app.model.list_option.sort.Sort;
import com.norrenex.app.model.list_option.sort.SortBy;
import com.norrenex.app.model.tag.ListTagVO;
import com.norrenex.app.model.tag.TagDataBean;
import com.norrenex.app.model.tag.TagPinParamBean;
import com.norrenex.app.model.tag.TagSortParamBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface TagApi {
    @GET("/api/tag/list/v2")
    Call<BaseResponse<TagDataBean>> getTagList();

    /**
     * containerId narrows the tag filter to one container. Like the other object-typed sort and
     * filter arguments, a null value is omitted from the query.
     */
    @GET("/api/note/collection/tag-filter")
    Call<BaseResponse<PagingDataVO<ContainerItemVO>>> getTagFilterNotes(@Query("tagId") String tagId, @Query("containerId") String containerId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("sortBy") SortBy sortBy, @Query("sort") Sort sort, @Query("filterUnread") Boolean filterUnread, @Query("filterType") String filterType);

    @PUT("/api/tag/pin/v2")
    Call<BaseResponse<Boolean>> pinTag(@Body TagPinParamBean param);

    @DELETE("/api/tag")
    Call<BaseResponse<Boolean>> deleteTag(@Query("id") String id);

    /**
     * Create and edit use separate request bodies, CreateTagReqBody and EditTagReqBody, on the
     * same path with POST and PUT respectively.
     */
    @PUT("/api/tag/v2")
    Call<BaseResponse<ListTagVO>> editTag(@Body EditTagReqBody body);

    @POST("/api/tag/v2")
    Call<BaseResponse<ListTagVO>> createTag(@Body CreateTagReqBody body);

    @PUT("/api/tag/sort")
    Call<BaseResponse<Boolean>> sortTags(@Body TagSortParamBean tagSortParamBean);

    /** sortTags under the name that its callers use. */
    @PUT("/api/tag/sort")
    Call<BaseResponse<Boolean>> sortTag(@Body TagSortParamBean tagSortParamBean);

    // First page of ten tag-filtered notes.
    static Call getTagFilterNotesFirstPage(TagApi tagApi, String tagId, String containerId, SortBy sortBy, Sort sort, Boolean filterUnread, String filterType) {
        // Fixes pageIndex at 1 and pageSize at 10, so it always asks for the first ten-item page.
        // Any later page needs a direct getTagFilterNotes call, for example with pageIndex 2.
        return tagApi.getTagFilterNotes(tagId, containerId, 1, 10, sortBy, sort, filterUnread, filterType);
    }
}
