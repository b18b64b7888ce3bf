/*
 * Handles clicks for SubListFragment views; the action chosen at construction decides the effect.
 * Action 0 reloads the list, and any other value navigates back from the fragment. Both paths
 * return Unit.
 */
package sublist;

import android.view.View;

import com.norrenex.app.ui.subscription.list.SubListFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.binding.FragmentSubscribeBinding;
import app.binding.ActionBarBinding;

import app.util.ResponseUtils;

import kotlin.Unit;

public final class SubListClickHandler implements Function1 {
    public final SubListFragment fragment;
    public final int action;

    public SubListClickHandler(SubListFragment subListFragment, int i) {
        this.action = i;
        this.fragment = subListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                // The click argument must be a non-null View in both branches.
                Intrinsics.checkNotNullParameter((View) obj, "it");
                SubListFragment subListFragment = this.fragment;
                ActionBarBinding toolbarBinding = ((FragmentSubscribeBinding) subListFragment.getB()).layoutToolbar;
                // Reloads the list after the toolbar binding is read from the fragment.
                subListFragment.reload();
                break;
            // Covers every action other than 0, not just 1.
            default:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ResponseUtils.navigateBack(this.fragment);
                break;
        }
        return Unit.INSTANCE;
    }
}
