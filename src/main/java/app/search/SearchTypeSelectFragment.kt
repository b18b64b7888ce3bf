package app.search

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norrenex.app.ui.search.SearchType

/**
 * The type filter of the search screen: one row for each kind that can be searched alone. A tap
 * narrows the search screen that opened the sheet to that kind, as its filter chips do, and
 * closes the sheet.
 */
class SearchTypeSelectFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val list = LinearLayout(context)
        list.orientation = LinearLayout.VERTICAL
        list.setPadding(0, dp(12), 0, dp(12))
        for (type in SearchFragment.searchTypes) {
            val row = TextView(context)
            row.text = type.toString()
            row.textSize = 16f
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(type.iconId, 0, 0, 0)
            row.compoundDrawablePadding = dp(12)
            row.setPadding(dp(16), dp(14), dp(16), dp(14))
            row.setOnClickListener { select(type) }
            list.addView(row)
        }
        return list
    }

    private fun select(type: SearchType) {
        val host = parentFragment as? SearchFragment
            ?: parentFragmentManager.fragments.filterIsInstance<SearchFragment>().firstOrNull()
        if (host != null) {
            host.searchType = type
            host.updateHint()
        }
        dismiss()
    }

    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()
}
