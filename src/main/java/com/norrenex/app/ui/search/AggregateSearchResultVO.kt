/*
 * Holds five paged groups of search results, one per search type, and exposes them as typed
 * sections. The getter pairs each group with its SearchType and keeps only groups whose list has
 * items. It builds a fresh ArrayList on every access, so callers get zero to five sections and
 * edits to that list don't persist.
 */
package com.norrenex.app.ui.search

import androidx.annotation.Keep
import com.norrenex.app.model.common.PagingDataVO2

@Keep
data class AggregateSearchResultVO(
    val aiSearchResult: PagingDataVO2<SearchResultItemVO>,
    val articleSearchResult: PagingDataVO2<SearchResultItemVO>,
    val highlightSearchResult: PagingDataVO2<SearchResultItemVO>,
    val memoSearchResult: PagingDataVO2<SearchResultItemVO>,
    val subscribeSearchResult: PagingDataVO2<SearchResultItemVO>
) {
    // Result sections in display order, leaving out the empty ones
    val list: ArrayList<AggregateSearchResultWrapper>
        get() {
            // Memo comes before highlight here, unlike the constructor order.
            val all = arrayListOf(
                AggregateSearchResultWrapper(SearchType.AI_SEARCH, aiSearchResult),
                AggregateSearchResultWrapper(SearchType.ARTICLE, articleSearchResult),
                AggregateSearchResultWrapper(SearchType.MEMO, memoSearchResult),
                AggregateSearchResultWrapper(SearchType.HIGHLIGHT, highlightSearchResult),
                AggregateSearchResultWrapper(SearchType.SUBSCRIBE, subscribeSearchResult)
            )
            val result = ArrayList<AggregateSearchResultWrapper>(5)
            for (wrapper in all) {
                if (wrapper.data.list.isEmpty()) continue
                result.add(wrapper)
            }
            return result
        }
}
