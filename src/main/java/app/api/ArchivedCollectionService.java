/*
 * Retrofit interface with one paged query over archived containers, filterable by unread state,
 * type and tag.
 */
package app.api;

import com.norrenex.app.base.network.BaseResponse;
import com.norrenex.app.model.common.PagingDataVO;
import com.norrenex.app.model.common.content.ContainerItemVO;
import com.norrenex.app.model.list_option.sort.Sort;
import com.norrenex.app.model.list_option.sort.SortBy;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ArchivedCollectionService {
    /**
     * Null Boolean and String filters drop out of the URL, while both int page values are always
     * present; Retrofit turns SortBy and Sort into query text.
     */
    @GET("/api/note/collection/archived")
    Call<BaseResponse<PagingDataVO<ContainerItemVO>>> listArchivedContainers(
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("sortBy") SortBy sortBy,
            @Query("sort") Sort sort,
            @Query("filterUnread") Boolean filterUnread,
            @Query("filterType") String filterType,
            @Query("filterTag") String filterTag
    );
}
