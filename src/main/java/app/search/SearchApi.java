/*
 * Retrofit declarations for two search requests, each posting a SearchParamDTO as the request
 * body. One returns results grouped per search type, and the other one page of plain results;
 * callers execute the returned Call.
 */
package app.search;

import com.norrenex.app.base.network.BaseResponse;
import com.norrenex.app.model.common.PagingDataVO2;
import com.norrenex.app.ui.search.AggregateSearchResultVO;
import com.norrenex.app.ui.search.SearchParamDTO;
import com.norrenex.app.ui.search.SearchResultItemVO;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SearchApi {
    @POST("/api/search/aggregate")
    Call<BaseResponse<AggregateSearchResultVO>> searchAggregate(@Body SearchParamDTO searchParamDTO);

    @POST("/api/search")
    Call<BaseResponse<PagingDataVO2<SearchResultItemVO>>> search(@Body SearchParamDTO searchParamDTO);
}
