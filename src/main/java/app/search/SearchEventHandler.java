/*
 * One callback class for several search screen actions, with kind choosing the branch and the type
 * of the argument. Kinds 0 and 2 are view holder factories that inflate a row and wire it to a new
 * handler of kind 1 or 6. Kinds 1, 5 and 6 change the fragment's searchType, refresh the hint and
 * resubmit the search; kind 3 shows a dialog and kind 4 leaves through ResponseUtils. Each handler
 * must receive only the argument its kind casts to.
 */
package app.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.ToastUtils;
import app.util.ResponseUtils;
import com.norrenex.app.ActionClickListener;
import com.norrenex.app.DismissClickListener;
import com.norrenex.app.R;
import com.norrenex.app.ui.search.AggregateSearchResultWrapper;
import com.norrenex.app.ui.search.SearchType;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.ArrayList;

public final class SearchEventHandler implements Function1 {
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
                ArrayList sharedItems = SearchFragment.searchTypes;
                Intrinsics.checkNotNullParameter(it, "it");
                // The parent supplies layout params, but the view is not added to it here because
                // the caller attaches the row.
                View inflate = LayoutInflater.from(it.getContext()).inflate(R.layout.item_header_footer, it, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                // The byte overload builds the kind 1 label holder; the handler given to it is of
                // kind 1, which expects a SearchType.
                return new AggregateSearchResultViewHolder(inflate, new SearchEventHandler(fragment, 1), (byte) 0);
            }
            case 1: {
                SearchType it2 = (SearchType) p0;
                ArrayList sharedItems = SearchFragment.searchTypes;
                Intrinsics.checkNotNullParameter(it2, "it");
                // Stored first, since SearchLoadTask builds its SearchParamDTO from
                // fragment.searchType when the resubmitted search runs.
                fragment.searchType = it2;
                fragment.updateHint();
                fragment.submitSearch();
                return Unit.INSTANCE;
            }
            case 2: {
                ViewGroup it3 = (ViewGroup) p0;
                ArrayList sharedItems = SearchFragment.searchTypes;
                Intrinsics.checkNotNullParameter(it3, "it");
                View inflate2 = LayoutInflater.from(it3.getContext()).inflate(R.layout.card_common, it3, false);
                Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(...)");
                // Card rows get a kind 6 handler, which falls to the default branch and receives
                // the AggregateSearchResultWrapper the card reports.
                return new AggregateSearchResultViewHolder(inflate2, new SearchEventHandler(fragment, 6));
            }
            case 3: {
                View it4 = (View) p0;
                ArrayList sharedItems = SearchFragment.searchTypes;
                Intrinsics.checkNotNullParameter(it4, "it");
                Context requireContext = fragment.requireContext();
                com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(requireContext, 0);
                builder.setTitle(R.string.search_not_support_title);
                builder.setMessage(R.string.search_not_support);
                // OK is handled by ActionClickListener with the fragment, and Cancel by
                // DismissClickListener; setCancelable(true) also lets the back key close the
                // dialog.
                builder.setPositiveButton(android.R.string.ok, new ActionClickListener(7, fragment));
                builder.setNegativeButton(android.R.string.cancel, new DismissClickListener(1));
                builder.setCancelable(true);
                builder.create();
                builder.show();
                return Unit.INSTANCE;
            }
            case 4: {
                View it5 = (View) p0;
                ArrayList sharedItems = SearchFragment.searchTypes;
                Intrinsics.checkNotNullParameter(it5, "it");
                ResponseUtils.finishOrExit(fragment);
                return Unit.INSTANCE;
            }
            case 5: {
                View it6 = (View) p0;
                ArrayList sharedItems = SearchFragment.searchTypes;
                Intrinsics.checkNotNullParameter(it6, "it");
                // Resets the type to AGGREGATE and reruns the search with the current keyword.
                fragment.searchType = SearchType.AGGREGATE;
                fragment.updateHint();
                fragment.submitSearch();
                return Unit.INSTANCE;
            }
            default: {
                AggregateSearchResultWrapper it7 = (AggregateSearchResultWrapper) p0;
                ArrayList sharedItems = SearchFragment.searchTypes;
                Intrinsics.checkNotNullParameter(it7, "it");
                // A tap on an AI_SEARCH card only shows a toast and leaves the type unchanged; the
                // card holder also hides the extra card for this type.
                if (it7.getSearchType() == SearchType.AI_SEARCH) {
                    ToastUtils.showDefaultToast();
                } else {
                    fragment.searchType = it7.getSearchType();
                    fragment.updateHint();
                    fragment.submitSearch();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
