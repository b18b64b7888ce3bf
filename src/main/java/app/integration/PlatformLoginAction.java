/*
 * Logs in to a platform with a code, in two stages. Branch 0 only queues a branch 1 copy through
 * ResponseUtils.runInBackground. Branch 1 calls the matching login endpoint and reports the result
 * on the fragment's root view; if a Boolean comes back, it runs a FragmentAction through
 * ResponseUtils.runIfAttached. Only OBSIDIAN and SIYUAN are handled; any other platform string
 * does nothing.
 */
package app.integration;

import androidx.viewbinding.ViewBinding;

import com.norrenex.app.model.integration.ObsidianLoginParamBean;

import app.imports.FragmentAction;
import databinding.IntegrationListBinding;
import app.util.ResponseResult;
import app.util.ResponseUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlatformLoginAction implements Function0{
  public final int branch;
  public final IntegrationListFragment host;
  public final String platform;
  public final String account;

  /**
   * Branch 0 constructor: credential is stored as platform and desc as account, and branch 0 swaps
   * them back when it re-posts.
   */
  public PlatformLoginAction(IntegrationListFragment integrationListFragment,String credential,String desc){
    branch =0;
    host = integrationListFragment;
    platform = credential;
    account = desc;
  }

  /**
   * Branch 1 constructor: the first argument must be the platform name, and the third the code
   * sent to the server.
   */
  public PlatformLoginAction(String accountId,IntegrationListFragment integrationListFragment, String platformCode){
    branch=1;
    platform = accountId;
    host = integrationListFragment;
    account = platformCode;
  }

  @Override
  public final Object invoke() {
    switch(branch) {
      case 0: {
        IntegrationListFragment fragment=host;
        // re-posts itself as branch 1, with the two strings swapped, on a background thread
        ResponseUtils.runInBackground(new PlatformLoginAction(account,fragment,platform));
        return Unit.INSTANCE;
      }
      default:{
        String accountId=platform;
        // equals is called on the platform string, so it must not be null.
        boolean isObsidian=accountId.equals("OBSIDIAN");
        IntegrationListFragment platformCode=host;
        String code=account;
        if (isObsidian) {
          // Both platforms send the code wrapped in the same ObsidianLoginParamBean; only the
          // endpoint differs.
          ResponseResult data=ResponseUtils.parseDataResponse(platformCode.integrationApi.loginObsidian(new ObsidianLoginParamBean(code)));
          ViewBinding viewBinding=platformCode.binding;
          Boolean success=(Boolean)ResponseUtils.consumeResultOnView(data,((IntegrationListBinding)viewBinding).rootView);
          // A null result means consumeResultOnView produced no Boolean, so no follow-up runs.
          if (success==null) {
            return Unit.INSTANCE;
          }
          // The Boolean outcome is passed into FragmentAction flag 4 through
          // ResponseUtils.runIfAttached.
          ResponseUtils.runIfAttached(platformCode,new FragmentAction(success.booleanValue(),platformCode,4));
          return Unit.INSTANCE;
        }
        else if(accountId.equals("SIYUAN")){
          ResponseResult data=ResponseUtils.parseDataResponse(platformCode.integrationApi.loginSiyuan(new ObsidianLoginParamBean(code)));
          ViewBinding viewBinding=platformCode.binding;
          Boolean success=(Boolean)ResponseUtils.consumeResultOnView(data,((IntegrationListBinding)viewBinding).rootView);
          if (success==null) {
            return Unit.INSTANCE;
          }
          ResponseUtils.runIfAttached(platformCode,new FragmentAction(success.booleanValue(),platformCode,4));
          return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
      }
    }
  }
}
