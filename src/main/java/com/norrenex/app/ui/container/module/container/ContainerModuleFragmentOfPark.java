/*
 * Shows a text link, a card row and a review list from its own layout. onCreateView requires three
 * child views and reports the first missing one by resource name. onViewCreated wires the link,
 * sets the card text, switches to the empty state, attaches the adapter over items and observes
 * the shared ReviewState.state for the view's lifetime. It checks the same static
 * ReviewState.loaded flag as ContainerModuleFragment, so whichever of the two reaches
 * onViewCreated first starts the background load.
 */
package com.norrenex.app.ui.container.module.container;

import ui.binding.ImageViewBinding;
import app.binding.RecyclerRefreshBinding;
import app.review.adapter.CallbackWrapper;
import app.review.adapter.ContainerModuleFragmentOfParkCallback;
import app.review.adapter.ReviewCardAdapter;
import app.review.adapter.ReviewState;
import app.base.AppServiceProvider;
import app.ui.util.UiHelpers;
import app.util.ResponseUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.norrenex.app.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public class ContainerModuleFragmentOfPark extends Fragment {
    public ImageViewBinding binding;
    public final int layoutId;
    public final ArrayList items;

    public ContainerModuleFragmentOfPark() {
        layoutId = 2131558545;
        items = new ArrayList<>(10);
        MutableLiveData state = ReviewState.state;
    }

    /**
     * Hides the list and shows the card row's root instead; it reads the binding, so it may only
     * be called between onCreateView and onDestroyView.
     */
    public final void showEmptyState() {
        ((RecyclerView) this.binding.second).setVisibility(View.GONE);
        ((MaterialCardView) ((RecyclerRefreshBinding) this.binding.first).root).setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View createView = inflater.inflate(this.layoutId, null);
        int missingId = R.id.ll_discussion;
        View discussionView = UiHelpers.findChildViewById(createView, R.id.ll_discussion);
        if (discussionView != null) {
            RecyclerRefreshBinding bindTextRow = RecyclerRefreshBinding.bindTextRow(discussionView);
            missingId = R.id.rv_collection;
            RecyclerView recyclerView = (RecyclerView) UiHelpers.findChildViewById(createView, R.id.rv_collection);
            if (recyclerView != null) {
                missingId = R.id.tv_into_city;
                TextView intoCityView = (TextView) UiHelpers.findChildViewById(createView, R.id.tv_into_city);
                if (intoCityView != null) {
                    // Slot order differs from ContainerModuleFragment: first is the card row,
                    // second the RecyclerView, third the link text.
                    this.binding = new ImageViewBinding((LinearLayout) createView, bindTextRow, recyclerView, intoCityView, 5);
                    Intrinsics.checkNotNull(createView);
                    return createView;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(createView.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDestroyView() {
        // Cleared so the fragment does not keep the destroyed views.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        UiHelpers.setThrottledClickListener((TextView) this.binding.third, new ContainerModuleFragmentOfParkCallback(this, 0));
        ((TextView) ((RecyclerRefreshBinding) this.binding.first).textView).setText(2131951754);
        // The view starts in the empty state before the adapter and observer are attached, so any
        // switch back to the list has to happen after this call.
        showEmptyState();
        ((RecyclerView) this.binding.second).setAdapter(new ReviewCardAdapter(0, this.items));
        // The observer is bound to the view lifecycle and is added again on each onViewCreated.
        ReviewState.state.observe(getViewLifecycleOwner(), new CallbackWrapper(1, new ContainerModuleFragmentOfParkCallback(this, 1)));
        // The first five collections, loaded once at a time as the tag module loads its tags.
        if (!ReviewState.loaded) {
            // Set before queuing the task, so a second fragment arriving meanwhile skips the load.
            ReviewState.loaded = true;
            ResponseUtils.runInBackground(new AppServiceProvider(4));
        }
    }
}
