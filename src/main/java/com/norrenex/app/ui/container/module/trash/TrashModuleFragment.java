/*
 * Module fragment built on DalreNiaFragment with TrashModuleInflater supplying the views. It has
 * no header binding. reloadContent opens a new ContentListFragment through HomeHelper. After the
 * base setup, onViewCreated fills the empty-state block with its text and image and sends taps on
 * it to ClickActionHandler with code 16.
 */
package com.norrenex.app.ui.container.module.trash;

import dalrenia.DalreNiaFragment;
import ui.binding.ImageViewBinding;
import app.binding.SimpleRowBinding;
import ui.trash.TrashModuleInflater;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrenex.app.HomeActivity;
import com.norrenex.app.HomeHelper;

import wastebasket.ContentListFragment;

import app.annotation.list.ClickActionHandler;

import app.ui.util.UiHelpers;

public class TrashModuleFragment extends DalreNiaFragment {
    public TrashModuleFragment() {
        super(TrashModuleInflater.INSTANCE);
    }

    @Override
    public final ImageViewBinding getHeaderBinding() {
        // Returning null means this module supplies no header binding.
        return null;
    }

    @Override
    public final void reloadContent() {
        boolean flag = HomeActivity.pasteLinkPending;
        ContentListFragment fragment = new ContentListFragment();
        // A fresh ContentListFragment is created on each call rather than reused.
        HomeHelper.showFragment(fragment, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // state1
        // empty
        SimpleRowBinding binding2 = (SimpleRowBinding) getB();
        // getB() is cast to SimpleRowBinding; its loadingIndicator block supplies the empty-state
        // image, icon and text.
        ImageViewBinding state = binding2.loadingIndicator;
        ImageView emptyIcon = (ImageView) state.second;
        TextView emptyText = (TextView) state.third;
        emptyText.setText(2131952394);
        emptyIcon.setVisibility(View.VISIBLE);
        ImageView _imageView = (ImageView) state.first;
        _imageView.setImageResource(2131231370);
        LinearLayout _linearLayout = (LinearLayout) state.root;
        // The handler receives code 16 together with this fragment.
        UiHelpers.setClickListener(_linearLayout, new ClickActionHandler(
                16,
                this
        ));
    }
}
