/*
 * Runs one of the integration card's operations, chosen by kind, against the IntegrationViewHolder
 * it was built with. Kind 0 asks the service to retry the holder's platform, kind 1 opens QR login
 * for it, kind 2 asks for confirmation in a dialog, and any other kind deletes the platform's
 * integration. The request branches use the holder's api, bean and binding.container. When a
 * request yields a non-null Boolean, they hand it to a ResultAction through
 * ResponseUtils.postToView. Every branch except kind 2 reads bean.getPlatform(), so the holder
 * must have been bound before those kinds run.
 */
package app.integration;

import app.api.IntegrationService;
import app.dialog.AuthDialog;
import app.dispatch.DialogCancelAction;
import app.ui.ToastUtils;
import app.util.Navigator;
import app.util.ResponseUtils;

import android.content.Context;
import android.widget.FrameLayout;

import com.norrenex.app.R;
import com.norrenex.app.base.network.BaseResponse;
import com.norrenex.app.model.integration.IntegrationPlatformParamBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

/**
 * 处理 [IntegrationViewHolder] 的业务逻辑
 */
public final class IntegrationAction implements Function0 {
    /**
     * Picks the branch in invoke. Any value other than 0, 1 or 2, including negative ones, lands
     * in the delete branch.
     */
    public final int kind;
    public final IntegrationViewHolder holder;

    public IntegrationAction(IntegrationViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Call<BaseResponse<Boolean>> responseCall = null;
        Unit unit = Unit.INSTANCE;
        IntegrationViewHolder holder = this.holder;
        switch (i) {
            case 0:
                // The retry request carries only the platform string, wrapped in
                // IntegrationPlatformParamBean. The card's container is passed to
                // consumeResultOnView. A null return from it skips the post below.
                Object parseDataResponse = ResponseUtils.consumeResultOnView(ResponseUtils.parseDataResponse(holder.api.retryIntegration(new IntegrationPlatformParamBean(holder.bean.getPlatform()))), (FrameLayout) holder.binding.container);
                if (parseDataResponse != null) {
                    // The ResultAction gets kind 1 here, while the delete branch passes 0.
                    ResponseUtils.postToView(holder, new ResultAction(((Boolean) parseDataResponse).booleanValue(), holder, 1));
                }
                return unit;
            case 1:
                Context context2 = holder.itemView.getContext();
                // Intrinsics throws NullPointerException if the item view reports no context, and
                // it does so before any navigation happens.
                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                Navigator.openQrLogin(context2, true, holder.bean.getPlatform());
                return unit;
            case 2:
                Context context3 = holder.itemView.getContext();
                // Unlike kind 1, a null context here does not throw. It just skips building and
                // showing the dialog.
                if (context3 != null) {
                    AuthDialog authDialog = new AuthDialog(context3);
                    authDialog.getBinding().titleText.setText("\u89e3\u9664\u7ed1\u5b9a");
                    authDialog.setMessageRes(R.string.integration_sure);
                    // The negative button, 解绑, carries the follow-up handler (kind 3); the positive
                    // button, 取消, only gets DialogCancelAction(22).
                    authDialog.setNegativeAction(R.string.unbind, new ItemClickHandler(holder, 3));
                    authDialog.setPositiveAction(new DialogCancelAction(22));
                    authDialog.show();
                }
                return unit;
            default:
                String platform = holder.bean.getPlatform();
                IntegrationService integrationService = holder.api;
                // A Java switch on a String throws NullPointerException when getPlatform() returns
                // null. Each of the five listed platforms maps to its own delete endpoint on the
                // service.
                switch (platform) {
                    case "KINDLE":
                        responseCall = integrationService.deleteKindleIntegration();
                        break;
                    case "NOTION":
                        responseCall = integrationService.deleteNotionIntegration();
                        break;
                    case "SIYUAN":
                        responseCall = integrationService.deleteSiyuanIntegration();
                        break;
                    case "ELVARIA":
                        responseCall = integrationService.deleteElvariaIntegration();
                        break;
                    case "OBSIDIAN":
                        responseCall = integrationService.deleteObsidianIntegration();
                        break;
                    default:
                        // An unrecognised platform only shows a toast naming it. responseCall
                        // stays null, so no request is sent and nothing is posted.
                        ToastUtils.showPlainToast("未知 " + platform);
                        break;
                }
                if (responseCall != null) {
                    // This follows the same parse-and-consume path as the retry branch. The
                    // follow-up ResultAction gets kind 0 instead of 1.
                    Object parseDataResponse2 = ResponseUtils.consumeResultOnView(ResponseUtils.parseDataResponse(responseCall), (FrameLayout) holder.binding.container);
                    if (parseDataResponse2 != null) {
                        ResponseUtils.postToView(holder, new ResultAction(((Boolean) parseDataResponse2).booleanValue(), holder, 0));
                    }
                }
                return unit;
        }
    }
}
