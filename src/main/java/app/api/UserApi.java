/*
 * Builds the calls for the signed-in user: account info and settings, login by wx or by phone,
 * phone verification codes, binding or changing the phone and wx accounts, account merge preview
 * and confirm, unbinding, and the collect and review push switches. Every call returns its result
 * inside BaseResponse, and several getters and setters are declared twice under two names with the
 * same path. Phone calls reuse PhoneLoginBody across login, verification, binding and phone
 * change.
 */
package app.api;

import com.norrenex.app.base.network.BaseResponse;
import com.norrenex.app.model.user.AppWxLoginParamDTO;
import com.norrenex.app.model.user.BindResponse;
import com.norrenex.app.model.user.ChangeBindBody;
import com.norrenex.app.model.user.MergeConfirmRequest;
import com.norrenex.app.model.user.MergePreviewRequest;
import com.norrenex.app.model.user.MergePreviewVO;
import com.norrenex.app.model.user.PhoneLoginBody;
import com.norrenex.app.model.user.PushReviewSwitchParamDTO;
import com.norrenex.app.model.user.PushSwitchParamDTO;
import com.norrenex.app.model.user.UserLoginStateVOV2;
import com.norrenex.app.model.user.UserSettingsVO;
import com.norrenex.app.model.user.UserVOV2;
import com.norrenex.app.model.user.WxBindBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface UserApi {
    @GET("/api/user/account/info/v2")
    Call<BaseResponse<UserVOV2>> getUserInfo();

    @GET("/api/user/settings")
    Call<BaseResponse<UserSettingsVO>> getUserSettings();

    /** getUserSettings under the name that its callers use. */
    @GET("/api/user/settings")
    Call<BaseResponse<UserSettingsVO>> fetchUserSettings();

    @POST("api/user/login/app/wx/v2")
    Call<BaseResponse<UserLoginStateVOV2>> loginWithWechat(@Body AppWxLoginParamDTO body);

    @POST("/api/user/login/phone")
    Call<BaseResponse<UserLoginStateVOV2>> loginWithPhone(@Body PhoneLoginBody body);

    /**
     * Sends the same PhoneLoginBody as loginWithPhone, but to the verification-code path rather
     * than the login path.
     */
    @POST("/api/user/verification-code/phone/login")
    Call<BaseResponse<Boolean>> verifyPhoneLogin(@Body PhoneLoginBody body);

    @PUT("/api/user/settings/push/collect")
    Call<BaseResponse<Boolean>> updatePushCollectSwitch(@Body PushSwitchParamDTO body);

    /** updatePushCollectSwitch under the name that its callers use. */
    @PUT("/api/user/settings/push/collect")
    Call<BaseResponse<Boolean>> updatePushSwitch(@Body PushSwitchParamDTO body);

    @POST("/api/user/verification-code/phone/bind")
    Call<BaseResponse<Boolean>> verifyBindPhone(@Body PhoneLoginBody body);

    /**
     * Takes no body or parameters, so the caller does not choose which phone the code goes to.
     */
    @POST("/api/user/verification-code/phone/change-bind")
    Call<BaseResponse<Boolean>> sendChangeBindPhoneCode();

    /** sendChangeBindPhoneCode under the name that its callers use. */
    @POST("/api/user/verification-code/phone/change-bind")
    Call<BaseResponse<Boolean>> sendBoundPhoneCode();

    /**
     * Checks the code with ChangeBindBody, not PhoneLoginBody, so its fields differ from the calls
     * that send codes.
     */
    @POST("/api/user/verification-code/phone/check")
    Call<BaseResponse<Boolean>> checkPhoneCode(@Body ChangeBindBody body);

    /**
     * Both account-binding calls, this one and bindWechat, return a BindResponse rather than a
     * Boolean.
     */
    @POST("/api/user/account/phone")
    Call<BaseResponse<BindResponse>> changeAccountPhone(@Body PhoneLoginBody body);

    @POST("/api/user/account/wx")
    Call<BaseResponse<BindResponse>> bindWechat(@Body WxBindBody body);

    /**
     * Has no body or query, so no account identifier is passed with the request.
     */
    @DELETE("/api/user/account")
    Call<BaseResponse<Boolean>> unbindAccount();

    /**
     * The merge preview and confirm calls post separate request beans. Preview returns a
     * MergePreviewVO, while confirm returns only a Boolean.
     */
    @POST("/api/user/account/merge/preview")
    Call<BaseResponse<MergePreviewVO>> previewZalroTec(@Body MergePreviewRequest body);

    @POST("/api/user/account/merge/confirm")
    Call<BaseResponse<Boolean>> confirmZalroTec(@Body MergeConfirmRequest body);

    @PUT("/api/user/settings/push/review")
    Call<BaseResponse<Boolean>> updatePushReviewSwitch(@Body PushReviewSwitchParamDTO body);

    /** updatePushReviewSwitch under the name that its callers use. */
    @PUT("/api/user/settings/push/review")
    Call<BaseResponse<Boolean>> updateReviewPush(@Body PushReviewSwitchParamDTO body);
}
