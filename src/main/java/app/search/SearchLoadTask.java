/*
 * Runs the search steps, chosen by kind and all acting on one SearchFragment. Kind 0 fetches
 * grouped results and kind 1 the first page of plain results; each clears the loading flag and
 * passes the result to a UI step through ResponseUtils.runIfAttached. Kind 2 shows the grouped
 * results, and any other kind starts loading the next page. The fragment's aggregateResults,
 * results, currentPage and loading flag are shared with SearchPagingTask.
 */
package app.search;

import android.content.Context;

import app.binding.SearchFragmentBinding;
import app.network.MathUtils;
import app.util.ResponseUtils;
import com.norrenex.app.model.common.PagingDataVO2;
import com.norrenex.app.ui.search.AggregateSearchResultVO;
import com.norrenex.app.ui.search.AggregateSearchResultWrapper;
import com.norrenex.app.ui.search.SearchParamDTO;
import com.norrenex.app.ui.search.SearchResultItemVO;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.recyclerview.widget.RecyclerView.Adapter;

import java.util.ArrayList;

public final class SearchLoadTask implements Function0 {
    public final int kind;
    public final SearchFragment fragment;

    public SearchLoadTask(SearchFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Both first requests ask for page 1 with ten items and use the fragment's keyword
                // and type as they are when the task runs.
                SearchParamDTO keyword = new SearchParamDTO(fragment.keyword, 1, 10, fragment.searchType);
                AggregateSearchResultVO result = (AggregateSearchResultVO) ResponseUtils.consumeResultInFragment(ResponseUtils.parseDataResponse(fragment.viewModel.searchAggregate(keyword)), fragment);
                ArrayList<AggregateSearchResultWrapper> list = result != null ? result.getList() : null;
                // Cleared even when the request yields nothing, so groups from an earlier keyword
                // are dropped.
                fragment.aggregateResults.clear();
                if (list != null) {
                    fragment.aggregateResults.addAll(list);
                }
                ResponseUtils.runIfAttached(fragment, new SearchLoadTask(fragment, 2));
                fragment.setLoading(false);
                return Unit.INSTANCE;
            case 1:
                SearchParamDTO keyword2 = new SearchParamDTO(fragment.keyword, 1, 10, fragment.searchType);
                PagingDataVO2<SearchResultItemVO> result2 = (PagingDataVO2) ResponseUtils.consumeResultInFragment(ResponseUtils.parseDataResponse(fragment.viewModel.search(keyword2)), fragment);
                // Kind 2 of SearchPagingTask replaces the plain list with this page; a null page
                // leads to the empty state there.
                ResponseUtils.runIfAttached(fragment, new SearchPagingTask(fragment, result2, 2));
                fragment.setLoading(false);
                return Unit.INSTANCE;
            case 2:
                ArrayList sharedItems = SearchFragment.searchTypes;
                Context it = fragment.getContext();
                if (it != null) {
                    MathUtils.hideSoftInput(it);
                }
                fragment.updateHint();
                // No groups shows the empty state. Otherwise the grouped list is shown and the
                // plain results are cleared, so the plain list does not keep an older keyword's
                // page.
                if (fragment.aggregateResults.isEmpty()) {
                    fragment.showEmptyState();
                } else {
                    fragment.showAggregateResult();
                    // The adapter may be null before the fragment sets it up; the data still
                    // changes, and only the notification is skipped.
                    Adapter adapter = ((SearchFragmentBinding) fragment.getB()).rvAggregateResult.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    fragment.results.clear();
                    Adapter adapter2 = ((SearchFragmentBinding) fragment.getB()).rvResult.getAdapter();
                    if (adapter2 != null) {
                        adapter2.notifyDataSetChanged();
                    }
                }
                return Unit.INSTANCE;
            default:
                PagingDataVO2 pagingDataVO22 = fragment.currentPage;
                // Loads another page only if the last page reports more and no request is running.
                // The flag is set before the task starts, so repeated calls cannot start duplicate
                // requests.
                if (pagingDataVO22 != null && pagingDataVO22.getHasMore() && !fragment.isLoading()) {
                    fragment.setLoading(true);
                    ResponseUtils.runInBackground(new SearchPagingTask(fragment, pagingDataVO22, 0));
                }
                return Unit.INSTANCE;
        }
    }
}
