/*
 * Builds a card module in two steps. onCreateView inflates the layout, finds six views and packs
 * them into a FontDownloadBinding held in viewBinding. onViewCreated then sets fixed texts and
 * icons on those views, attaches ReviewCardUpdater listeners created with the codes 0, 1 and 2,
 * and subscribes a fourth, with code 3, to ReviewLiveHolder.liveData. onDestroyView clears the
 * binding, so viewBinding is non-null only from onCreateView until onDestroyView, and
 * onViewCreated depends on onCreateView having run first.
 */
package com.norrenex.app.ui.container.module.review;

import ui.binding.ImageViewBinding;
import app.binding.FontDownloadBinding;
import app.binding.RecyclerRefreshBinding;
import app.ui.util.UiHelpers;
import review.ReviewCardUpdater;
import review.ReviewLiveHolder;
import app.review.adapter.CallbackWrapper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.card.MaterialCardView;
import com.norrenex.app.R;
import com.norrenex.app.model.review.NoteCardVO;

public class ReviewModuleFragment extends Fragment {
    /**
     * Points to the static ReviewLiveHolder.instance, so every instance of this fragment shares
     * one holder.
     */
    public final ReviewLiveHolder state;
    public FontDownloadBinding viewBinding;
    public NoteCardVO noteCard;
    public final int layoutId;

    public ReviewModuleFragment() {
        // Layout inflated in onCreateView. It is fixed here, whereas TagModuleFragment takes its
        // layout as a constructor argument.
        layoutId = 2131558573;
        state = ReviewLiveHolder.instance;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the view is not attached here; the fragment attaches the
        // returned view itself.
        View view = inflater.inflate(layoutId, null);

        // _id is reassigned on each lookup, so when a lookup fails it still holds the id that was
        // missing. For example, if summary_icon is absent, the throw below names
        // R.id.summary_icon.
        int _id;
        MaterialCardView contentView;
        if((contentView = (MaterialCardView) UiHelpers.findViewByIdRecursive(view, _id = R.id.content_view)) != null)
        {
            ImageView summaryIcon;
            if((summaryIcon = (ImageView) UiHelpers.findViewByIdRecursive(view, _id = R.id.summary_icon)) != null)
            {
                View firstStateView;
                if((firstStateView = UiHelpers.findViewByIdRecursive(view, _id = R.id.first_state)) != null) {
                    // The two state views get nested bindings, and onViewCreated reads their
                    // first, second and third fields.
                    ImageViewBinding firstState = ImageViewBinding.bind(firstStateView);
                    View progressStateView;
                    if((progressStateView = UiHelpers.findViewByIdRecursive(view, _id = R.id.second_state)) != null) {
                        RecyclerRefreshBinding progressState = RecyclerRefreshBinding.bind(progressStateView);
                        TextView summaryTitle;
                        if((summaryTitle = (TextView) UiHelpers.findViewByIdRecursive(view, _id = R.id.summary_title)) != null) {
                            TextView viewCount;
                            if ((viewCount = (TextView) UiHelpers.findViewByIdRecursive(view, _id = R.id.view_count)) != null) {
                                // The root is cast to LinearLayout, so the layout's root element
                                // must be one or this line throws ClassCastException.
                                viewBinding = new FontDownloadBinding(
                                        (LinearLayout) view,
                                        contentView,
                                        firstState,
                                        progressState,
                                        summaryTitle,
                                        viewCount
                                );
                                return view;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored id into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(_id)));
    }

    @Override
    public final void onDestroyView() {
        // Releases the destroyed view hierarchy; code that runs after this must not dereference
        // viewBinding.
        this.viewBinding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // second state card
        MaterialCardView progressCard = (MaterialCardView) ((RecyclerRefreshBinding) viewBinding.secondItem).firstView;
        // secondItem holds the RecyclerRefreshBinding built from second_state; its firstView is
        // the clickable card, given code 0.
        UiHelpers.setClickListener(progressCard, new ReviewCardUpdater(this, 0));
        // second state label
        FontDownloadBinding binding1 = viewBinding;
        ((TextView) ((RecyclerRefreshBinding) binding1.secondItem).secondView)
                .setText(2131951661);

        // state1
        FontDownloadBinding binding2 = viewBinding;
        // firstItem is the ImageViewBinding from first_state. Its second, third and first fields
        // are used as the icon, the text and the image below.
        ImageViewBinding firstState = (ImageViewBinding) binding2.firstItem;
        ImageView emptyIcon = (ImageView) firstState.second;
        TextView emptyText = (TextView) firstState.third;
        emptyText.setText(2131952287);
        emptyIcon.setVisibility(View.VISIBLE);
        ImageView _imageView = (ImageView) firstState.first;
        _imageView.setImageResource(2131231287);
        LinearLayout _linearLayout = (LinearLayout) firstState.root;
        // The whole first-state block reacts to taps, with code 1; the main content card gets code
        // 2 next.
        UiHelpers.setClickListener(_linearLayout, new ReviewCardUpdater(this, 1));

        // call back
        FontDownloadBinding binding5 = viewBinding;
        UiHelpers.setClickListener((MaterialCardView) binding5.mainView, new ReviewCardUpdater(this, 2));

        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so the callback with code 3 never runs after viewBinding is cleared.
        ReviewLiveHolder.liveData.observe(
                getViewLifecycleOwner(),
                new CallbackWrapper(8, new ReviewCardUpdater(this, 3))
        );
    }
}
