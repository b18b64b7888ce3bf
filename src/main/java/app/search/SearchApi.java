package app.search;

import com.norrenex.app.base.network.BaseResponse;
import com.norrenex.app.model.common.PagingDataVO2;
import com.norrenex.app.ui.search.AggregateSearchResultVO;
import com.norrenex.app.ui.search.SearchParamDTO;
import com.norrenex.app.ui.search.SearchResultItemVO;

import hj.d_2;
import jj.a_2;
import jj.o_2;

/**
 * Both calls take a SearchParamDTO. searchAggregate returns grouped results, while search returns
 * one page of SearchResultItemVO.
 */
public interface SearchApi {
    @o_2("/api/search/aggregate")
    d_2<BaseResponse<AggregateSearchResultVO>> searchAggregate(@a_2 SearchParamDTO searchParamDTO);

    @o_2("/api/search")
    d_2<BaseResponse<PagingDataVO2<SearchResultItemVO>>> search(@a_2 SearchParamDTO searchParamDTO);
}
