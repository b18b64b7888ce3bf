package app.nav;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.a_2;
import androidx.fragment.app.c1_2;
import androidx.fragment.app.z0_2;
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

/**
 * Hosts a child fragment stack. When that stack becomes empty, it hands the screen back to
 * HomeActivity's current tab.
 */
public final class HomeBackStackFragment extends BaseBindingFragment implements z0_2 {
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
        // Acts only when the child manager's collection is empty. Nothing happens while any child
        // fragment remains.
        if (getChildFragmentManager().c.f().size() <= 0) {
            // With no live HomeActivity, nothing changes. With no current tab, only currentIsTop
            // is cleared.
            HomeActivity homeActivity = HomeActivity.instance;
            if (homeActivity != null) {
                homeActivity.currentIsTop = false;
                TabInfo currentTab = homeActivity.findCurrentTab();
                if (currentTab != null) {
                    if (homeActivity.isRightSideVisible()) {
                        c1_2 supportFragmentManager = homeActivity.getSupportFragmentManager();
                        a_2 createTransaction = AppUtils.createTransaction(supportFragmentManager, "getSupportFragmentManager(...)", supportFragmentManager);
                        createTransaction.l(homeActivity.getRightSideFragment());
                        createTransaction.e(false);
                    } else {
                        // Otherwise the current tab's navigation fragment is used. A tab without
                        // NavInfo throws here.
                        c1_2 supportFragmentManager2 = homeActivity.getSupportFragmentManager();
                        a_2 createTransaction2 = AppUtils.createTransaction(supportFragmentManager2, "getSupportFragmentManager(...)", supportFragmentManager2);
                        NavInfo navInfo = currentTab.getNavInfo();
                        Intrinsics.checkNotNull(navInfo);
                        createTransaction2.l(navInfo.getNavFragment());
                        createTransaction2.e(false);
                    }
                    // HomeRunnable is posted to the root view, so it runs after this callback
                    // returns. The activity binding must already exist.
                    ViewBinding viewBinding = homeActivity.b;
                    Intrinsics.checkNotNull(viewBinding);
                    ((SplitLayoutBinding) viewBinding).root.post(new HomeRunnable(homeActivity, 0));
                }
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        getChildFragmentManager().b(this);
    }
}
