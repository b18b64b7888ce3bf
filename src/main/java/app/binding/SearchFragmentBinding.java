package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrenex.app.R;
import com.norrenex.app.home.view.FlowLayout;

import app.ui.util.UiHelpers;

/**
 * Binds the search screen: the search box with its cancel button and hint, the type chips and the
 * button that opens all types, the chip of the active type, the history, the empty state and the
 * two result lists (aggregate and typed).
 */
public final class SearchFragmentBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final EditText etSearchBox;
    public final TextView tvCancel;
    public final View llHint;
    public final RecyclerView rvSearchTypeFilter;
    public final TextView btnAllType;
    public final LinearLayout llActiveSearchTypeFilter;
    public final TextView tvActiveSearchTypeText;
    public final ConstraintLayout clHistory;
    public final FlowLayout llHistoryContainer;
    public final View clEmpty;
    public final RecyclerView rvAggregateResult;
    public final RecyclerView rvResult;
    /** The search box, under the name that a history keyword's click fills it by. */
    public final EditText searchInput;

    public SearchFragmentBinding(ConstraintLayout root, EditText etSearchBox, TextView tvCancel, View llHint, RecyclerView rvSearchTypeFilter, TextView btnAllType, LinearLayout llActiveSearchTypeFilter, TextView tvActiveSearchTypeText, ConstraintLayout clHistory, FlowLayout llHistoryContainer, View clEmpty, RecyclerView rvAggregateResult, RecyclerView rvResult) {
        this.root = root;
        this.etSearchBox = etSearchBox;
        this.tvCancel = tvCancel;
        this.llHint = llHint;
        this.rvSearchTypeFilter = rvSearchTypeFilter;
        this.btnAllType = btnAllType;
        this.llActiveSearchTypeFilter = llActiveSearchTypeFilter;
        this.tvActiveSearchTypeText = tvActiveSearchTypeText;
        this.clHistory = clHistory;
        this.llHistoryContainer = llHistoryContainer;
        this.clEmpty = clEmpty;
        this.rvAggregateResult = rvAggregateResult;
        this.rvResult = rvResult;
        this.searchInput = etSearchBox;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static SearchFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view under rootView. The first one not found stops the lookups, and its
     * resource name goes into a NullPointerException.
     */
    public static SearchFragmentBinding bind(View rootView) {
        int[] ids = {R.id.etSearchBook, R.id.tv_cancel, R.id.tvInputHint, R.id.rvSearchWords, R.id.btn_all_type,
                R.id.ll_active_search_type_filter, R.id.tv_active_search_type_text, R.id.cl_history, R.id.fbHistory,
                R.id.layoutSearchResultEmpty, R.id.rv_search_aggregate_result, R.id.rvSearchResult};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = UiHelpers.findViewByIdRecursive(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return new SearchFragmentBinding((ConstraintLayout) rootView, (EditText) views[0], (TextView) views[1], views[2],
                (RecyclerView) views[3], (TextView) views[4], (LinearLayout) views[5], (TextView) views[6],
                (ConstraintLayout) views[7], (FlowLayout) views[8], views[9], (RecyclerView) views[10],
                (RecyclerView) views[11]);
    }
}
