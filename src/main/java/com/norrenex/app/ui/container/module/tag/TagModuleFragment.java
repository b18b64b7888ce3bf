/*
 * Builds a tag module. onCreateView inflates the layout given to the constructor, finds a
 * FlowLayout, two state views and a title, and wraps them in a FlowLayoutBinding. onViewCreated
 * sets state texts and icons, attaches TagModuleCallback listeners with codes 0, 1 and 2 to the
 * retry card, the title and the first-state block, and observes GlobalState.store with code 3. It
 * then starts a background ServiceProvider task once per GlobalState.flag. onDestroyView drops the
 * binding.
 */
package com.norrenex.app.ui.container.module.tag;

import ui.binding.ImageViewBinding;
import app.binding.FlowLayoutBinding;
import app.binding.RecyclerRefreshBinding;
import app.ui.util.UiHelpers;
import app.ui.ServiceProvider;
import app.tag.module.GlobalState;
import app.tag.module.TagModuleCallback;
import app.util.ResponseUtils;
import app.review.adapter.CallbackWrapper;
import com.norrenex.app.home.view.FlowLayout;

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

import java.util.ArrayList;

public class TagModuleFragment extends Fragment {
    /**
     * Refers to the static GlobalState.INSTANCE, so every instance of this fragment shares it.
     */
    public final GlobalState state;
    public FlowLayoutBinding viewBinding;
    /**
     * Raw list created with capacity 10; that sizes only the backing array and does not limit how
     * many tags it can hold.
     */
    public ArrayList tagList;
    public final int layoutId;

    public TagModuleFragment() {
        this(2131558586);
    }

    /**
     * Lets subclasses pick a layout with the same view ids; TagModuleFragmentOfPark passes its own
     * resource.
     */
    public TagModuleFragment(int layoutId) {
        this.layoutId = layoutId;
        tagList = new ArrayList(10);
        state = GlobalState.INSTANCE;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId, null);

        // Records the id of the view currently being looked up, so a failed lookup reports that
        // view in the exception below.
        int id;
        {
            FlowLayout tagFlowView;
            if((tagFlowView = (FlowLayout) UiHelpers.findViewByIdRecursive(view, id = R.id.tag_flow_view)) != null) {
                View firstStateView;
                if((firstStateView = UiHelpers.findViewByIdRecursive(view, id = R.id.first_state)) != null) {
                    ImageViewBinding firstState = ImageViewBinding.bind(firstStateView);
                    View secondStateView;
                    if((secondStateView = UiHelpers.findViewByIdRecursive(view,
                            id = R.id.second_state)) != null) {
                        RecyclerRefreshBinding secondState = RecyclerRefreshBinding.bind(secondStateView);
                        TextView titleView;
                        if((titleView = (TextView) UiHelpers.findViewByIdRecursive(view, id = R.id.title_view)) != null) {
                            // The root must be a LinearLayout, since it is cast to one here.
                            viewBinding = new FlowLayoutBinding(
                                    (LinearLayout) view,
                                    tagFlowView,
                                    firstState,
                                    secondState,
                                    titleView
                            );
                            return view;
                        }
                    }
                }
            }
        }

        // Thrown only when one of the four lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        viewBinding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // secondState's firstView acts as a card that gets code 0; its secondView receives a label
        // next.
        MaterialCardView _materialCardView = (MaterialCardView) ((RecyclerRefreshBinding) viewBinding.secondState).firstView;
        UiHelpers.setClickListener(_materialCardView, new TagModuleCallback(this, 0));

        // state2 label
        RecyclerRefreshBinding binding2 = (RecyclerRefreshBinding) viewBinding.secondState;
        TextView emptyText2 = (TextView) binding2.secondView;
        emptyText2.setText(2131952366);
        // sub title
        FlowLayoutBinding binding3 = viewBinding;
        View titleView = binding3.titleView;
        // The title row is clickable and gets code 1.
        UiHelpers.setClickListener(titleView, new TagModuleCallback(this, 1));

        // state1
        FlowLayoutBinding binding4 = viewBinding;
        // firstState fields map to the image (first), the icon (second), the text (third) and the
        // root block, which gets code 2.
        ImageViewBinding firstState = (ImageViewBinding) binding4.firstState;
        ImageView emptyIcon = (ImageView) firstState.second;
        TextView emptyText = (TextView) firstState.third;
        emptyText.setText(2131952363);
        emptyIcon.setVisibility(View.VISIBLE);
        ImageView _imageView = (ImageView) firstState.first;
        _imageView.setImageResource(2131231347);
        LinearLayout _linearLayout = (LinearLayout) firstState.root;
        UiHelpers.setClickListener(_linearLayout, new TagModuleCallback(this, 2));

        // call back
        GlobalState.store.observe(
                getViewLifecycleOwner(),
                new CallbackWrapper(
                        7,
                        new TagModuleCallback(this, 3)
                )
        );

        // flag is static and is set before the task starts, so later fragments skip the background
        // task whatever its outcome, unless other code resets flag to false.
        if (!GlobalState.flag) {
            GlobalState.flag = true;
            ServiceProvider serviceProvider = new ServiceProvider(5);
            ResponseUtils.runInBackground(serviceProvider);
        }
    }
}
