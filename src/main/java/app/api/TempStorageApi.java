/*
 * Declares one paged GET for the temp-storage note collection. It takes the same sort, unread and
 * type filters as the other note listings plus a filterTag string, and any null object argument is
 * dropped from the query.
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

public interface TempStorageApi {
    @GET("/api/note/collection/temp-storage")
    Call<BaseResponse<PagingDataVO<ContainerItemVO>>> getTempStorage(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("sortBy") SortBy sortBy, @Query("sort") Sort sort, @Query("filterUnread") Boolean filterUnread, @Query("filterType") String filterType, @Query("filterTag") String filterTag);
}
