/*
 * Handles clicks and dialog events for one integration row, with branch choosing the action. The
 * actions are: open an options menu, open the platform's bind dialog in its bound state, start a
 * background task, or dismiss a dialog and start another. Each branch reads the row's bean,
 * fragment manager and unbind callback from the IntegrationViewHolder it was built with, and
 * returns Unit. Background work goes to ResponseUtils.runInBackground as IntegrationAction
 * instances, whose own flag picks the job.
 */
package app.integration;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.notion.bind.NotionBindDialogFragment;
import app.integration2.IntegrationDialogFragment;
import app.elvaria.link.LinkBindFragment;
import app.obsidian.ObsidianBindFragment;
import app.transition.MultiPurposeHandler;
import app.ui.ToastUtils;
import app.ui.email.EmailBindingFragment;
import app.util.ResponseUtils;

import com.norrenex.app.model.integration.IntegrationItemBean;
import com.norrenex.app.model.integration.IntegrationItemData;

import app.dialog.DialogConfig;

import app.dialog.DialogBuilder;

import kotlin.jvm.internal.Reflection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.collections.ArraysKt;

// branch picks which of the holder's click actions this instance performs
public final class ItemClickHandler implements Function1{
  /**
   * 0 opens the options menu, 1 the bound bind dialog, 2 a background task; any other value
   * dismisses a dialog and runs a task.
   */
  public final int branch;
  public final IntegrationViewHolder host;

  public ItemClickHandler(IntegrationViewHolder holder,int flag){
    branch=flag;
    host = holder;
  }

  @Override
  public final Object invoke(Object o){
    Unit unit=Unit.INSTANCE;
    switch(branch) {
      case 0: {
        View binding=(View)o;
        DialogBuilder dialogBuilder=new DialogConfig(5,false).createBuilder();
        String replace="OBSIDIAN";
        String[] elements={replace,"SIYUAN"};
        IntegrationItemBean bean=host.bean;
        // The extra text item is added only for OBSIDIAN and SIYUAN, so other platforms see just
        // the one resource item below.
        boolean contains=ArraysKt.contains(elements,bean.getPlatform());
        if (contains) {
          DialogBuilder.addTextItem(dialogBuilder,2131231298,"扫码登录",new IntegrationAction(host,1));
        }
        // This item is always present and runs IntegrationAction flag 2 when chosen.
        DialogBuilder.addResItem(dialogBuilder,2131231372,2131952399,false,new IntegrationAction(host,2),12);
        DialogConfig multipleChoiceDialog=dialogBuilder.build();
        FragmentManager c1 = host.fragmentManager;
        multipleChoiceDialog.show(c1);
        return unit;
      }
      case 1: {
        View binding2=(View)o;
        IntegrationViewHolder integrationViewHolder=host;
        Function1 onUnbindSuccess=integrationViewHolder.onUnbindSuccess;
        FragmentManager fragment=integrationViewHolder.fragmentManager;
        IntegrationItemBean integrationBean=integrationViewHolder.bean;
        String platform=integrationBean.getPlatform();
        // A switch on a String throws NullPointerException if getPlatform returns null, so every
        // bean reaching this branch needs a platform.
        switch(platform) {
          case "NOTION": {
            NotionBindDialogFragment notionBindDialogFragment=new NotionBindDialogFragment();
            // Each bind dialog opens with arg_is_bound true, no onBound callback, and the holder's
            // onUnbindSuccess as onUnbound, so only an unbind reports back to the list; the
            // fragment tag is the Kotlin simple class name.
            notionBindDialogFragment.onBound=null;
            notionBindDialogFragment.onUnbound=onUnbindSuccess;
            Bundle bundle=new Bundle();
            bundle.putBoolean("arg_is_bound",true);
            notionBindDialogFragment.setArguments(bundle);
            String name=Reflection.getOrCreateKotlinClass(NotionBindDialogFragment.class).getSimpleName();
            notionBindDialogFragment.show(fragment,name);
            return unit;
          }
          case "ELVARIA": {
            IntegrationItemBean integrationBean2=integrationViewHolder.bean;
            IntegrationItemData data=integrationBean2.getData();
            // A bean without data still opens the dialog, with a null bound API argument.
            String api=data!=null?data.getApi():null;
            LinkBindFragment linkBindFragment=new LinkBindFragment();
            linkBindFragment.onBound=null;
            linkBindFragment.onUnbound=onUnbindSuccess;
            Bundle bundle2=new Bundle();
            bundle2.putBoolean("arg_is_bound",true);
            bundle2.putString("arg_bound_api",api);
            linkBindFragment.setArguments(bundle2);
            String name=Reflection.getOrCreateKotlinClass(LinkBindFragment.class).getSimpleName();
            linkBindFragment.show(fragment,name);
            return unit;
          }case "SIYUAN":{
            IntegrationDialogFragment integrationDialogFragment=new IntegrationDialogFragment();
            integrationDialogFragment.onBound=null;
            integrationDialogFragment.onUnbound=onUnbindSuccess;
            Bundle bundle2=new Bundle();
            bundle2.putBoolean("arg_is_bound",true);
            integrationDialogFragment.setArguments(bundle2);
            String name=Reflection.getOrCreateKotlinClass(IntegrationDialogFragment.class).getSimpleName();
            integrationDialogFragment.show(fragment,name);
            return unit;
          }
          case "OBSIDIAN": {
            ObsidianBindFragment obsidianBindFragment=new ObsidianBindFragment();
            obsidianBindFragment.onBound=null;
            obsidianBindFragment.onUnbound=onUnbindSuccess;
            Bundle bundle2=new Bundle();
            bundle2.putBoolean("arg_is_bound",true);
            obsidianBindFragment.setArguments(bundle2);
            String name=Reflection.getOrCreateKotlinClass(ObsidianBindFragment.class).getSimpleName();
            obsidianBindFragment.show(fragment,name);
            return unit;
          } case "KINDLE": {
            IntegrationItemBean integrationBean2=integrationViewHolder.bean;
            IntegrationItemData data=integrationBean2.getData();
            String email=data!=null?data.getEmail():null;
            // Kindle uses a helper that builds the bound email dialog from the stored email, null
            // when the bean has no data, and the unbind callback.
            EmailBindingFragment emailBindingFragment = MultiPurposeHandler.newBoundEmailFragment(email,null,onUnbindSuccess,4);
            String name=Reflection.getOrCreateKotlinClass(EmailBindingFragment.class).getSimpleName();
            emailBindingFragment.show(fragment,name);
            return unit;
          }
          default: {
            // Unknown platforms only get a default toast; no dialog is opened.
            ToastUtils.showDefaultToast();
          }
        }
        return Unit.INSTANCE;
      }
      case 2: {
        View binding2=(View)o;
        // Runs IntegrationAction flag 0 in the background; the clicked view is not used.
        ResponseUtils.runInBackground(new IntegrationAction(host,0));
        return unit;
      }
      default: {
        // Any branch other than 0 to 2 expects a DialogInterface, not a View; any other argument
        // throws ClassCastException here.
        DialogInterface dialogInterface=(DialogInterface)o;
        // The dialog is dismissed before the flag 3 task is queued.
        dialogInterface.dismiss();
        ResponseUtils.runInBackground(new IntegrationAction(host,3));
        return Unit.INSTANCE;
      }
    }
  }
}
