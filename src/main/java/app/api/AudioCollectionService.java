/*
 * Retrofit interface with one paged query over audio containers, filterable by tag and a date
 * string.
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

public interface AudioCollectionService {
    /**
     * Same parameter shape as NoteService.listMemoContainers, on the audio path. date passes
     * through as text, so the caller sets its format, and null filters are left out.
     */
    @GET("/api/note/collection/audio")
    Call<BaseResponse<PagingDataVO<ContainerItemVO>>> listAudioContainers(@Query("pageIndex") int pageIndex,
                                                                                    @Query("pageSize") int pageSize, @Query("sortBy") SortBy sortBy,
                                                                                    @Query("sort") Sort sort, @Query("filterTag") String filterTag, @Query(
                                                                                            "date") String date);
}
