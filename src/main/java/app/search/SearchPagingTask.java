/*
 * Paging steps for plain search results, each carrying one page object. Kind 0 requests the page
 * after the given one and passes the reply to kind 1 through ResponseUtils.runIfAttached. Kind 1
 * appends a page, and the default kind, used with 2, replaces the list with a first page.
 * currentPage advances only when a non-empty page is applied, and SearchLoadTask reads it to build
 * the next request.
 */
package app.search;

import android.content.Context;

import app.binding.SearchFragmentBinding;
import app.network.MathUtils;
import app.util.ResponseUtils;
import com.norrenex.app.model.common.PagingDataVO2;
import com.norrenex.app.ui.search.SearchParamDTO;
import com.norrenex.app.ui.search.SearchResultItemVO;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.recyclerview.widget.RecyclerView.Adapter;

import java.util.ArrayList;

public final class SearchPagingTask implements Function0 {
    public final int kind;
    public final SearchFragment fragment;
    public final PagingDataVO2<SearchResultItemVO> page;

    public SearchPagingTask(SearchFragment fragment, PagingDataVO2<SearchResultItemVO> page, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ArrayList sharedItems = SearchFragment.searchTypes;
                // Page index 1 with size 10 asks for index 2 with size 10. page must be non-null
                // here, which SearchLoadTask checks before starting this kind.
                SearchParamDTO param = new SearchParamDTO(fragment.keyword, page.getPageIndex() + 1, page.getPageSize(), fragment.searchType);
                PagingDataVO2<SearchResultItemVO> result = (PagingDataVO2) ResponseUtils.consumeResultInFragment(ResponseUtils.parseDataResponse(fragment.viewModel.search(param)), fragment);
                ResponseUtils.runIfAttached(fragment, new SearchPagingTask(fragment, result, 1));
                // Cleared after the UI step is handed on, so a later next-page request can start.
                fragment.setLoading(false);
                return Unit.INSTANCE;
            case 1:
                ArrayList oldList = fragment.results;
                // Appends only to a list that already holds results, and only non-empty pages; a
                // null or empty page leaves currentPage unchanged, so the same page can be
                // requested again.
                if (page != null && !oldList.isEmpty() && !page.getList().isEmpty()) {
                    int start = oldList.size();
                    oldList.addAll(page.getList());
                    fragment.currentPage = page;
                    Adapter adapter = ((SearchFragmentBinding) fragment.getB()).rvResult.getAdapter();
                    if (adapter != null) {
                        // The inserted range starts at the old size: ten existing rows plus ten
                        // new ones fill positions 10 to 19.
                        adapter.notifyItemRangeInserted(start, page.getList().size());
                    }
                }
                return Unit.INSTANCE;
            default:
                ArrayList sharedItems2 = SearchFragment.searchTypes;
                Context it = fragment.getContext();
                if (it != null) {
                    MathUtils.hideSoftInput(it);
                }
                ArrayList oldList2 = fragment.results;
                // A null or empty first page shows the empty state and leaves the previous list
                // and currentPage as they were.
                if (page != null && !page.getList().isEmpty()) {
                    oldList2.clear();
                    oldList2.addAll(page.getList());
                    fragment.currentPage = page;
                    Adapter adapter2 = ((SearchFragmentBinding) fragment.getB()).rvResult.getAdapter();
                    if (adapter2 != null) {
                        adapter2.notifyDataSetChanged();
                    }
                    // Grouped results are cleared so only the plain list holds data.
                    fragment.aggregateResults.clear();
                    Adapter adapter3 = ((SearchFragmentBinding) fragment.getB()).rvAggregateResult.getAdapter();
                    if (adapter3 != null) {
                        adapter3.notifyDataSetChanged();
                    }
                    fragment.showResult();
                    fragment.updateHint();
                } else {
                    fragment.showEmptyState();
                }
                return Unit.INSTANCE;
        }
    }
}
