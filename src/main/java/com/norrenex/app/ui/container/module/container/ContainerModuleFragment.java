/*
 * Shows a header, a card row and a list of review cards, all taken from one inflated layout.
 * onCreateView looks up three required child views and wraps them in a binding, failing with the
 * resource name of the first missing one. onViewCreated fills the header and card text, attaches
 * click handlers and an adapter over items, and observes the shared ReviewState.state for the
 * view's lifetime. The background load behind that state starts only while the static
 * ReviewState.loaded flag is false, and ContainerModuleFragmentOfPark checks the same flag.
 */
package com.norrenex.app.ui.container.module.container;

import ui.binding.ImageViewBinding;
import app.binding.RecyclerRefreshBinding;
import app.review.adapter.CallbackWrapper;
import app.review.adapter.ContainerModuleFragmentCallback;
import app.review.adapter.ReviewCardAdapter;
import app.review.adapter.ReviewState;
import app.base.AppServiceProvider;
import app.ui.util.UiHelpers;
import app.util.ResponseUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.norrenex.app.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public class ContainerModuleFragment extends Fragment {
    /**
     * Holds views only between onCreateView and onDestroyView and is null outside that span, so
     * code that reads it must run while the view exists.
     */
    public ImageViewBinding binding;
    public final int layoutId;
    /**
     * Passed to the ReviewCardAdapter in onViewCreated; the fragment creates it once, so the same
     * list is used across view re-creation.
     */
    public final ArrayList items;

    public ContainerModuleFragment() {
        layoutId = 2131558544;
        items = new ArrayList<>(10);
        MutableLiveData state = ReviewState.state;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent, so the root is not attached here; the fragment manager
        // attaches the returned view.
        View createView = inflater.inflate(this.layoutId, null);
        // missingId always names the lookup in progress, so the exception below reports the first
        // required view that was not found.
        int missingId = R.id.header;
        View headerView = UiHelpers.findChildViewById(createView, R.id.header);
        if (headerView != null) {
            ImageViewBinding bind = ImageViewBinding.bind(headerView);
            missingId = R.id.ll_discussion;
            View discussionView = UiHelpers.findChildViewById(createView, R.id.ll_discussion);
            if (discussionView != null) {
                RecyclerRefreshBinding bindTextRow = RecyclerRefreshBinding.bindTextRow(discussionView);
                missingId = R.id.rv_collection;
                RecyclerView recyclerView = (RecyclerView) UiHelpers.findChildViewById(createView, R.id.rv_collection);
                if (recyclerView != null) {
                    this.binding = new ImageViewBinding((LinearLayout) createView, bind, bindTextRow, recyclerView, 4);
                    Intrinsics.checkNotNull(createView);
                    return createView;
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(createView.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDestroyView() {
        // Cleared so the destroyed view hierarchy is not held while the fragment instance lives
        // on.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // binding.first is the header binding built in onCreateView; binding.second is the card
        // row and binding.third the RecyclerView.
        ImageViewBinding header = (ImageViewBinding) this.binding.first;
        ((TextView) header.third).setText(2131951739);
        ((ImageView) header.second).setVisibility(View.VISIBLE);
        ((ImageView) header.first).setImageResource(2131231128);
        UiHelpers.setThrottledClickListener((LinearLayout) header.root, new ContainerModuleFragmentCallback(this, 0));
        UiHelpers.setThrottledClickListener((MaterialCardView) ((RecyclerRefreshBinding) this.binding.second).cardView, new ContainerModuleFragmentCallback(this, 1));
        ((TextView) ((RecyclerRefreshBinding) this.binding.second).textView).setText(2131951754);
        ((RecyclerView) this.binding.third).setAdapter(new ReviewCardAdapter(1, this.items));
        // The observer is tied to the view lifecycle, so it stops at onDestroyView and a new one
        // is added each time the view is recreated.
        ReviewState.state.observe(getViewLifecycleOwner(), new CallbackWrapper(0, new ContainerModuleFragmentCallback(this, 2)));
        // The first five collections, loaded once at a time as the tag module loads its tags.
        if (!ReviewState.loaded) {
            // The flag is set before the task is queued, so a fragment created right after does
            // not start a second load.
            ReviewState.loaded = true;
            ResponseUtils.runInBackground(new AppServiceProvider(4));
        }
    }
}
