package app.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.ui.ToastUtils;
import app.util.ResponseUtils;
import com.norrenex.app.ActionClickListener;
import com.norrenex.app.DismissClickListener;
import com.norrenex.app.R;
import com.norrenex.app.ui.search.AggregateSearchResultWrapper;
import com.norrenex.app.ui.search.SearchType;
import dh.l_2;
import eh.j;
import ng.m_2;

import java.util.ArrayList;

/**
 * One class serves several callbacks, and kind picks the action. p0 is cast per kind: 0 and 2 take
 * a ViewGroup parent, 1 a SearchType, 3 to 5 a View, and any other kind an
 * AggregateSearchResultWrapper.
 */
public final class SearchEventHandler implements l_2 {
    public final int kind;
    public final SearchFragment fragment;

    public SearchEventHandler(SearchFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0: {
                ViewGroup it = (ViewGroup) p0;
                ArrayList sharedItems = SearchFragment.sharedItems;
                j.e(it, "it");
                View inflate = LayoutInflater.from(it.getContext()).inflate(R.layout.item_header_footer, it, false);
                j.d(inflate, "inflate(...)");
                // The footer holder gets a kind 1 handler, which expects a SearchType.
                return new AggregateSearchResultViewHolder(inflate, new SearchEventHandler(fragment, 1), (byte) 0);
            }
            case 1: {
                SearchType it2 = (SearchType) p0;
                ArrayList sharedItems = SearchFragment.sharedItems;
                j.e(it2, "it");
                // The type is stored first so that updateHint and submitSearch both use the new
                // type.
                fragment.searchType = it2;
                fragment.updateHint();
                fragment.submitSearch();
                return m_2.a;
            }
            case 2: {
                ViewGroup it3 = (ViewGroup) p0;
                ArrayList sharedItems = SearchFragment.sharedItems;
                j.e(it3, "it");
                View inflate2 = LayoutInflater.from(it3.getContext()).inflate(R.layout.card_common, it3, false);
                j.d(inflate2, "inflate(...)");
                // The card holder gets kind 6, the default branch, which expects the card's
                // AggregateSearchResultWrapper.
                return new AggregateSearchResultViewHolder(inflate2, new SearchEventHandler(fragment, 6));
            }
            case 3: {
                View it4 = (View) p0;
                ArrayList sharedItems = SearchFragment.sharedItems;
                j.e(it4, "it");
                Context requireContext = fragment.requireContext();
                v7.b_2 builder = new v7.b_2(requireContext, 0);
                builder.h(R.string.search_not_support_title);
                builder.d(R.string.search_not_support);
                // OK goes to the fragment's action listener. Cancel only dismisses the dialog.
                builder.g(android.R.string.ok, new ActionClickListener(7, fragment));
                builder.e(android.R.string.cancel, new DismissClickListener(1));
                builder.a.m = true;
                builder.create();
                builder.c();
                return m_2.a;
            }
            case 4: {
                View it5 = (View) p0;
                ArrayList sharedItems = SearchFragment.sharedItems;
                j.e(it5, "it");
                ResponseUtils.finishOrExit(fragment);
                return m_2.a;
            }
            case 5: {
                View it6 = (View) p0;
                ArrayList sharedItems = SearchFragment.sharedItems;
                j.e(it6, "it");
                // Switches back to aggregate search before resubmitting.
                fragment.searchType = SearchType.AGGREGATE;
                fragment.updateHint();
                fragment.submitSearch();
                return m_2.a;
            }
            default: {
                AggregateSearchResultWrapper it7 = (AggregateSearchResultWrapper) p0;
                ArrayList sharedItems = SearchFragment.sharedItems;
                j.e(it7, "it");
                // AI search results do not switch the search type; a default toast is shown
                // instead.
                if (it7.getSearchType() == SearchType.AI_SEARCH) {
                    Toast toast = ToastUtils.toast;
                    ToastUtils.showDefaultToast();
                } else {
                    fragment.searchType = it7.getSearchType();
                    fragment.updateHint();
                    fragment.submitSearch();
                }
                return m_2.a;
            }
        }
    }
}
