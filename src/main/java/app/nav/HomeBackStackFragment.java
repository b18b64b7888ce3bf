/*
 * Hosts a child fragment stack inside the home screen and reacts when that stack empties. Once no
 * child fragments remain, it clears the activity's currentIsTop flag and shows either the
 * right-side fragment or the current tab's navigation fragment. It then posts a HomeRunnable on
 * the activity's root view. The listener is attached in onViewCreated, and the layout-part getters
 * return null because this fragment has no toolbar, state view, selection bar or scrollable view.
 */
package app.nav;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import androidx.viewbinding.ViewBinding;

import app.binding.ActionBarBinding;
import app.binding.CardItemBinding;
import app.binding.MultiPanelCardBinding;
import app.binding.SplitLayoutBinding;
import app.callbacks.AppUtils;

import com.norrenex.app.HomeActivity;
import com.norrenex.app.HomeRunnable;
import com.norrenex.app.base.ui.navigation.NavInfo;
import com.norrenex.app.base.ui.navigation.TabInfo;

import kotlin.jvm.internal.Intrinsics;

public final class HomeBackStackFragment extends BaseBindingFragment implements FragmentManager.OnBackStackChangedListener {
    public HomeBackStackFragment() {
        super(NavBindingInflater.instance);
    }

    @Override
    public final MultiPanelCardBinding getLayoutBottomSelectionBarBinding() {
        return null;
    }

    @Override
    public final CardItemBinding getLayoutStateBinding() {
        return null;
    }

    @Override
    public final ActionBarBinding getLayoutToolbarBinding() {
        return null;
    }

    @Override
    public final View getScrollableView() {
        return null;
    }

    @Override
    public final void onBackStackChanged() {
        // Acts only when the child stack is fully empty. Pops that leave any fragment do nothing.
        if (getChildFragmentManager().getFragments().size() <= 0) {
            // The static activity reference may be null, and then nothing happens.
            HomeActivity homeActivity = HomeActivity.instance;
            if (homeActivity != null) {
                homeActivity.currentIsTop = false;
                TabInfo currentTab = homeActivity.findCurrentTab();
                if (currentTab != null) {
                    // Shows the right-side fragment when that side is visible, and otherwise the
                    // current tab's navigation fragment.
                    if (homeActivity.isRightSideVisible()) {
                        FragmentManager supportFragmentManager = homeActivity.getSupportFragmentManager();
                        FragmentTransaction createTransaction = supportFragmentManager.beginTransaction();
                        createTransaction.show(homeActivity.getRightSideFragment());
                        createTransaction.commit();
                    } else {
                        FragmentManager supportFragmentManager2 = homeActivity.getSupportFragmentManager();
                        FragmentTransaction createTransaction2 = supportFragmentManager2.beginTransaction();
                        NavInfo navInfo = currentTab.getNavInfo();
                        // A tab without NavInfo throws here instead of committing an empty show.
                        Intrinsics.checkNotNull(navInfo);
                        createTransaction2.show(navInfo.getNavFragment());
                        createTransaction2.commit();
                    }
                    ViewBinding viewBinding = homeActivity.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    ((SplitLayoutBinding) viewBinding).root.post(new HomeRunnable(homeActivity, 0));
                }
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Removing before adding keeps a single registration when the view is created again for
        // the same fragment.
        getChildFragmentManager().removeOnBackStackChangedListener(this);
        getChildFragmentManager().addOnBackStackChangedListener(this);
    }
}
