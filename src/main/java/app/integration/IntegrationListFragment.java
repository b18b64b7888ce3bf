/*
 * Dialog fragment that lists integrations in a RecyclerView backed by the shared items list. On a
 * first creation, initViews wires a DetailAdapter whose three refresh callbacks all call
 * loadIntegrations, starts a load and schedules a delayed task. It also registers the fragment in
 * AppServices.cacheManager, which onDestroy clears. An instance restored from saved state replaces
 * itself with a fresh one instead of rebuilding its views.
 */
package app.integration;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.tag.ui.DetailAdapter;
import app.api.IntegrationService;
import kotlin.coroutines.jvm.internal.Boxing;
import app.callbacks.TaskRunner;
import databinding.IntegrationListBinding;
import app.callbacks.DimenUtils;
import app.home.image.AppServices;
import app.net.ApiHolder;
import app.notion.bind.NotionBindDialogFragment;
import app.util.ResponseUtils;

import com.norrenex.app.model.integration.IntegrationBean;
import com.norrenex.app.model.integration.IntegrationStatusBean;

import dataitems.GroupTitleItem;

import java.util.ArrayList;

import ui.base.BaseBindingDialogFragment;

public final class IntegrationListFragment extends BaseBindingDialogFragment<IntegrationListBinding> {
  public final float scaleFactor=0.95f;
  public final IntegrationService integrationApi=(IntegrationService)ApiHolder.api.create(IntegrationService.class);
  /**
   * Handed to the DetailAdapter by reference, so whatever fills this list is what the RecyclerView
   * shows; 5 is only the starting capacity.
   */
  public final ArrayList items=new ArrayList(5);
  public final IntegrationStatusBean integrationStatus=new IntegrationStatusBean(4);

  public IntegrationBean integrationBean;
  /**
   * Header row state; its title starts empty and its start margin unset until initViews fills
   * both.
   */
  public final GroupTitleItem headerState=new GroupTitleItem("");

  @Override
  public final IntegrationListBinding createBinding() {
    // Inflated without a parent; i tracks the ID being checked so the exception below names the
    // first required view that is missing.
    View v = getLayoutInflater().inflate(2131558501, null, false);
    int i = 2131362008;
    if ((ConstraintLayout) ViewBindings.findChildViewById(v, 2131362008) != null) {
      i = 2131362474;
      if ((ImageView) ViewBindings.findChildViewById(v, 2131362474) != null) {
        i = 2131362872;
        RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(v, 2131362872);
        if (rv != null) {
          i = 2131363294;
          View v1 = ViewBindings.findChildViewById(v, 2131363294);
          if (v1 != null) {
            // The ConstraintLayout and ImageView are only checked for presence; the binding keeps
            // the root, the RecyclerView and the last view.
            return new IntegrationListBinding((CoordinatorLayout)v, rv, v1);
          }
        }
      }
    }
    String resourceName = v.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public IntegrationListFragment() {
    super();
  }

  @Override
  public final void initViews(Bundle bundle) {
    if(bundle == null) {
      Context ctx = requireContext();
      // The header start margin is 40 dp, converted to pixels for the current display.
      Integer height = Boxing.boxInt(DimenUtils.dpToPx(ctx, 40));
    
      headerState.startMargin = height;
      ((IntegrationListBinding)binding).recyclerView.setVisibility(View.INVISIBLE);
      ((IntegrationListBinding)binding).recyclerView.setItemAnimator(null);
      RecyclerView rv = ((IntegrationListBinding)binding).recyclerView;
      FragmentManager fm = getChildFragmentManager();
    
      DetailAdapter adapter = new DetailAdapter(items, fm, integrationApi, new RefreshCallback(this, 0), new RefreshCallback(this, 1), new RefreshCallback(this, 2));
    
      rv.setAdapter(adapter);
      String str = getString(2131952140);
    
      headerState.title = str;
      // Starts the first load; the task posted next on the root view runs on the main thread about
      // 3000 ms later.
      loadIntegrations();
      ((IntegrationListBinding)binding).rootView.postDelayed(new TaskRunner(24, this), 3000L);
      AppServices.cacheManager = this;
    }
    else {
      // restored from saved state: show a fresh instance instead
      IntegrationListFragment f = new IntegrationListFragment();
      // The new instance is shown before this one is dismissed; dismissAllowingStateLoss avoids an
      // exception if state has already been saved.
      f.show(getParentFragmentManager(), "");
      dismissAllowingStateLoss();
    }
  }

  @Override
  public final void onDestroy() {
    NotionBindDialogFragment instance = AppServices.dataStore;
    // Drops the global reference set in initViews so it does not outlive the fragment.
    AppServices.cacheManager = null;
    super.onDestroy();
  }

  public final void loadIntegrations() {
    // Only hands the load task to ResponseUtils.runInBackground and returns without waiting for
    // it.
    ResponseUtils.runInBackground(new app.callbacks2.TaskRunner(7,this));
    return;
  }
}
