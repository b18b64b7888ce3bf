/*
 * Follow-up for an integration row after a background call: branch 0 handles an unbind result and
 * any other branch a retry result. Both act only when success is true, then pass the row's
 * platform string to the matching holder callback; a false result does nothing.
 */
package app.integration;

import android.widget.Toast;

import com.norrenex.app.model.integration.IntegrationItemBean;

import app.ui.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResultAction implements Function0{
  public final int branch;
  public final boolean success;
  public final IntegrationViewHolder host;


  public ResultAction(boolean bool,IntegrationViewHolder integrationViewHolder,int flag){
    branch=flag;
    success = bool;
    host = integrationViewHolder;
  }

  @Override
  public final Object invoke() {
    Unit unit=Unit.INSTANCE;
    switch(branch) {
      case 0: {
        boolean flag=success;
        IntegrationViewHolder integrationViewHolder=host;
        if (flag) {
          Toast toast = ToastUtils.toast;
          ToastUtils.showInfoToast("已解绑");
          Function1 onUnbindSuccess=integrationViewHolder.onUnbindSuccess;
          IntegrationItemBean integrationBean=integrationViewHolder.bean;
          String platform=integrationBean.getPlatform();
          // The callback receives the platform string, such as "NOTION", not the bean itself.
          onUnbindSuccess.invoke(platform);
        }
        return unit;
      }
      default: {
        if (success) {
          Function1 onRetrySuccess=host.onRetrySuccess;
          IntegrationItemBean _bean=host.bean;
          String platform_=_bean.getPlatform();
          onRetrySuccess.invoke(platform_);
        }
        return unit;
      }
    }
  }
}
