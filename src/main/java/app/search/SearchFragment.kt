/*
 * Drives a search screen that switches among four panels: saved-query history, an aggregate result
 * list, a single-type paged result list and an empty state. Queries come from the search box's IME
 * search action or a history chip, are saved to a ten-entry history, and are fetched off the main
 * thread by SearchLoadTask kind 0 (aggregate) or kind 1 (one type). A loading flag blocks
 * overlapping requests. The two result lists are handed to their adapters and the paging listener,
 * so they are emptied and refilled in place. On recreation the lists, type, keyword, page and
 * empty flag are read back from ScopeRegistry under the names that onSaveInstanceState passes to
 * safeSaveState, and the visible panel is chosen from them.
 */
package app.search

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.DimenUtils
import app.imports.LoadMoreListener
import app.nav.BaseBindingFragment
import app.net.ApiHolder
import app.reader.theme.MultiTypeAdapter
import app.network.MathUtils
import app.ui.util.UiHelpers.Companion.hide as gone
import app.ui.util.UiHelpers
import util.setThrottledClickListener
import app.ui.util.UiHelpers.Companion.show2 as visible
import app.util.ResponseUtils
import app.binding.MultiPanelCardBinding
import app.binding.SearchFragmentBinding
import app.binding.ActionBarBinding
import app.binding.CardItemBinding
import com.norrenex.app.R
import com.norrenex.app.ScopeRegistry
import com.norrenex.app.model.common.PagingDataVO2
import com.norrenex.app.ui.search.SearchType
import com.norrenex.app.ui.common.content.getScopeKey
import androidx.core.view.WindowInsetsCompat
import ui.binding.SearchListDrawerItemBinding

class SearchFragment : BaseBindingFragment<SearchFragmentBinding>(SearchFragmentBinding::inflate) {
    /**
     * Backs rvResult and is also handed to LoadMoreListener, so both work on this same list.
     */
    @JvmField
    val results = ArrayList<Any?>()
    @JvmField
    val aggregateResults = ArrayList<Any?>()
    @JvmField
    var searchType: SearchType = SearchType.AGGREGATE
    /**
     * Holds the trimmed query last submitted, not the live box text.
     */
    @JvmField
    var keyword: String = ""
    @JvmField
    var currentPage: PagingDataVO2<*>? = null
    @JvmField
    val viewModel = ApiHolder.api.create(SearchApi::class.java)

    override val layoutToolbarBinding: ActionBarBinding? = null

    override val layoutBottomSelectionBarBinding: MultiPanelCardBinding? = null

    override val layoutStateBinding: CardItemBinding? = null

    override val scrollableView: View? = null

    /**
     * Insets go to the root with no app bar view before the base handling runs, and they are
     * returned unconsumed.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        setInsetToRootAndAppbar(insets, v, null)
        super.onApplyWindowInsets(v, insets)
        return insets
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        var isEmpty = false
        // Runs only on recreation; a first creation keeps the empty defaults and shows history.
        if (!isFirstTimeCreate(savedInstanceState)) {
            // Clearing first makes restored entries replace, rather than append to, what the list
            // already holds, since the adapters keep this same list object.
            results.clear()
            ScopeRegistry.states[getScopeKey() + ":data"]?.let {
                results.addAll(
                    it as Collection<Any?>
                )
            }
            aggregateResults.clear()
            ScopeRegistry.states[getScopeKey() + ":aggregateResult"]?.let {
                aggregateResults.addAll(
                    it as Collection<Any?>
                )
            }
            // A missing entry falls back to AGGREGATE, and a missing keyword to an empty string.
            searchType = ScopeRegistry.states[getScopeKey() + ":searchType"] as SearchType? ?: SearchType.AGGREGATE
            keyword = ScopeRegistry.states[getScopeKey() + ":keyword"] as String? ?: ""
            currentPage = ScopeRegistry.states[getScopeKey() + ":currentPage"] as PagingDataVO2<*>?

            isEmpty = ScopeRegistry.states[getScopeKey() + ":isEmpty"] as Boolean? ?: false
        }

        b.run {
            rvSearchTypeFilter.apply {
                adapter = MultiTypeAdapter(
                    searchTypes,
                    // Each type is a chip; a tap searches again with that type (SearchEventHandler 1).
                    SearchEventHandler(this@SearchFragment, 0)
                )
            }
            rvAggregateResult.apply {
                adapter = MultiTypeAdapter(
                    aggregateResults,
                    // One card per result type, with its first results and a "view all" row.
                    SearchEventHandler(this@SearchFragment, 2)
                )
            }
            rvResult.apply {
                adapter = MultiTypeAdapter(
                    results,
                    { parent: Any? ->
                        val group = parent as ViewGroup
                        SearchResultViewHolder(LayoutInflater.from(group.context).inflate(R.layout.view_item_content_super_link, group, false))
                    }
                )
                // Further pages are loaded by SearchLoadTask kind 3 into the shared results list.
                addOnScrollListener(
                    LoadMoreListener(results, this.layoutManager as LinearLayoutManager, SearchLoadTask(this@SearchFragment, 3))
                )
            }
            btnAllType.setThrottledClickListener {
                showBottomSheet(SearchTypeSelectFragment())
            }
            // Starting defaults only; updateHint below sets both from the restored type and the
            // box text.
            llHint.visible()
            llActiveSearchTypeFilter.gone()
            tvCancel.setThrottledClickListener {
                ResponseUtils.finishOrExit(this@SearchFragment)
            }
            // Tapping the active type chip drops the filter back to AGGREGATE without searching
            // again.
            llActiveSearchTypeFilter.setThrottledClickListener {
                searchType = SearchType.AGGREGATE
                updateHint()
            }
            // Returns true for every editor action, so all of them are consumed, but only
            // IME_ACTION_SEARCH submits.
            etSearchBox.setOnEditorActionListener { _: TextView, actionId: Int, _: KeyEvent? ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    submitSearch()
                }
                true
            }
            etSearchBox.addTextChangedListener(afterTextChanged = { updateHint() })

            // All four panels start hidden, and one show method below makes exactly one of them
            // visible.
            clEmpty.gone()
            rvResult.gone()
            rvAggregateResult.gone()
            clHistory.gone()

        }

        updateHint()


        // The empty state wins over stored results, and single-type results win over aggregate
        // ones; e.g. isEmpty false, results empty and three aggregate cards show the aggregate
        // panel.
        if (!isFirstTimeCreate(savedInstanceState)) {
            if (isEmpty) {
                showEmptyState()
            } else if (results.isNotEmpty()) {
                showResult()
            } else if(aggregateResults.isNotEmpty()) {
                showAggregateResult()
            } else {
                showHistory()
            }
        } else {

            showHistory()
        }
    }

    /**
     * The type chip shows only for a non-aggregate type, and the hint only for AGGREGATE with an
     * empty box; e.g. MEMO with an empty box shows the chip and hides the hint, while AGGREGATE
     * with "cat" hides both.
     */
    fun updateHint() {
        if (searchType == SearchType.AGGREGATE) {
            b.llActiveSearchTypeFilter.gone()
        } else {
            b.llActiveSearchTypeFilter.visible()
            b.tvActiveSearchTypeText.setText(searchType.toString())
        }

        if (searchType == SearchType.AGGREGATE && b.etSearchBox.text.isNullOrEmpty()) {
            b.llHint.visible()
        } else {
            b.llHint.gone()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        safeSaveState("data", results)
        safeSaveState("aggregateResult", aggregateResults)
        safeSaveState("searchType", searchType)
        safeSaveState("keyword", keyword)
        safeSaveState("currentPage", currentPage)
        // The empty flag is taken from clEmpty's visibility, since no field holds it.
        safeSaveState("isEmpty", b.clEmpty.isVisible)
    }

    fun submitSearch() {
        b.etSearchBox.clearFocus()
        hideKeyboard()

        // E.g. "  cat " becomes "cat"; a box of only spaces counts as empty and returns to
        // history.
        keyword = b.etSearchBox.text.trim().toString()
        if (keyword.isEmpty()) {
            updateHint()
            showHistory()
        } else {
            // Most recent query goes last, duplicates are dropped and at most 10 are kept
            val array = SearchHistoryStore.loadHistory().toMutableList()
            // E.g. history [a, b, c] with query "a" becomes [b, c, a]; an eleventh entry pushes
            // out index 0, the oldest.
            array.removeAll { it == keyword }
            array.add(keyword)
            if (array.size > 10) {
                array.removeAt(0)
            }
            val json = SearchHistoryStore.gson.toJson(array)
            SearchHistoryStore.historyCache.putString2(SearchHistoryStore.historyKey(), json)

            if (searchType == SearchType.AGGREGATE) {
                // A second aggregate submit while one is loading is dropped, although its keyword
                // is already in the history.
                if (isLoading) {
                    return
                }
                isLoading = true
                if (context != null) {
                    MathUtils.showLoading(requireContext())
                }
                setLoading()

                // SearchLoadTask kind 0 fetches the aggregate results, shows them and clears
                // isLoading.
                ResponseUtils.runInBackground(SearchLoadTask(this, 0))
                // This return skips the scroll reset below, which only the single-type branch
                // reaches.
                return
            } else {
                // While loading, a single-type submit starts no request but still resets both
                // scroll positions.
                if (!isLoading) {
                    isLoading = true
                    if (context != null) {
                        MathUtils.showLoading(requireContext())
                    }
                    // SearchLoadTask kind 1 fetches the first page, shows it and clears isLoading.
                    ResponseUtils.runInBackground(SearchLoadTask(this, 1))
                }
            }
            b.rvAggregateResult.scrollToPosition(0)
            b.rvResult.scrollToPosition(0)
        }
    }

    fun showHistory() {
        b.clEmpty.gone()
        b.rvResult.gone()
        b.rvAggregateResult.gone()
        b.clHistory.visible()

        // History is stored oldest first, so reversing shows the newest query first; e.g. [a, b,
        // c] appears as c, b, a.
        val savedSearchTitle = (SearchHistoryStore.loadHistory() as ArrayList<String>).reversed()

        b.llHistoryContainer.removeAllViews()
        b.llHistoryContainer.setMaxLines(3)

        for (savedSearch in savedSearchTitle) {

            val itemView = SearchListDrawerItemBinding.inflate(requireActivity().getLayoutInflater())

            itemView.tvItemText.setText(savedSearch)
            itemView.imgPreviewImg.gone()
            // Tapping re-runs the query, which also moves it to the end of the stored history.
            itemView.llRoot.setOnClickListener {
                b.etSearchBox.setText(savedSearch)
                submitSearch()
            }

            // A width of -2 is WRAP_CONTENT; the height is 40dp and the right and bottom margins
            // are 8dp, rounded to pixels.
            b.llHistoryContainer.addView(
                itemView.cvRoot,
                ViewGroup.MarginLayoutParams(
                    -2,
                    DimenUtils.round(getDp(40))
                ).apply {
                    rightMargin = DimenUtils.round(getDp(8))
                    bottomMargin = DimenUtils.round(getDp(8))
                }
            )
        }
    }

    /**
     * Clearing both lists makes a later save record empty lists alongside isEmpty true.
     */
    fun showEmptyState() {
        results.clear()
        aggregateResults.clear()
        b.rvResult.refreshAdapter()
        b.rvAggregateResult.refreshAdapter()
        b.clEmpty.visible()
        b.clHistory.gone()
        b.rvResult.gone()
        b.rvAggregateResult.gone()
    }

    fun showResult() {
        b.clEmpty.gone()
        b.clHistory.gone()
        b.rvResult.visible()
        b.rvAggregateResult.gone()
    }

    fun showAggregateResult() {
        b.clEmpty.gone()
        b.clHistory.gone()
        b.rvResult.gone()
        b.rvAggregateResult.visible()
    }

    companion object {
        /**
         * AGGREGATE is absent because it is the default, which tapping the active type chip
         * restores.
         */
        @JvmField
        val searchTypes = ArrayList<SearchType>(
            listOf<SearchType>(
                SearchType.ARTICLE,
                SearchType.MEMO,
                SearchType.HIGHLIGHT,
                SearchType.SUBSCRIBE
            )
        )
    }
}
