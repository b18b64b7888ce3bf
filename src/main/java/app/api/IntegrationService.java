/*
 * Retrofit interface for linking the account to outside platforms, each under its own path below
 * /api/integration. Every platform has a DELETE on its path, and all but the notion one also take
 * a POST there with a body. All but the kindle one have a body-less POST to an init path, and some
 * add a login POST. The kindle paths also have a GET for the binding and two send endpoints. A GET
 * on the root returns an IntegrationBean, and retry takes a platform bean.
 */
package app.api;

import com.norrenex.app.base.network.BaseResponse;
import com.norrenex.app.model.integration.IntegrationBean;
import com.norrenex.app.model.integration.IntegrationElvariaParamBean;
import com.norrenex.app.model.integration.IntegrationKindleParamDTO;
import com.norrenex.app.model.integration.IntegrationPlatformParamBean;
import com.norrenex.app.model.integration.IntegrationSendContainerToKindleParamDTO;
import com.norrenex.app.model.integration.IntegrationSendNoteToKindleParamDTO;
import com.norrenex.app.model.integration.KindleBindVO;
import com.norrenex.app.model.integration.ObsidianLoginParamBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface IntegrationService {
    @GET("/api/integration")
    Call<BaseResponse<IntegrationBean>> getIntegration();

    /** getIntegration under the name that its callers use. */
    @GET("/api/integration")
    Call<BaseResponse<IntegrationBean>> fetchIntegration();

    @DELETE("/api/integration/elvaria")
    Call<BaseResponse<Boolean>> deleteElvariaIntegration();

    /** deleteElvariaIntegration under the name that its callers use. */
    @DELETE("/api/integration/elvaria")
    Call<BaseResponse<Boolean>> unbind();

    @DELETE("/api/integration/notion")
    Call<BaseResponse<Boolean>> deleteNotionIntegration();

    @DELETE("/api/integration/obsidian")
    Call<BaseResponse<Boolean>> deleteObsidianIntegration();

    @DELETE("/api/integration/siyuan")
    Call<BaseResponse<Boolean>> deleteSiyuanIntegration();

    @DELETE("/api/integration/kindle")
    Call<BaseResponse<Boolean>> deleteKindleIntegration();

    /**
     * The siyuan login and bind reuse ObsidianLoginParamBean as their body, the same type the
     * obsidian login and bind send.
     */
    @POST("/api/integration/siyuan/login")
    Call<BaseResponse<Boolean>> loginSiyuanIntegration(@Body ObsidianLoginParamBean body);

    /** loginSiyuanIntegration under the name that its callers use. */
    @POST("/api/integration/siyuan/login")
    Call<BaseResponse<Boolean>> loginSiyuan(@Body ObsidianLoginParamBean body);

    @POST("/api/integration/siyuan")
    Call<BaseResponse<Boolean>> bindSiyuanIntegration(@Body ObsidianLoginParamBean body);

    /**
     * Binding sends an IntegrationKindleParamDTO, and getKindleBinding on the same path returns a
     * KindleBindVO; GET, POST and DELETE here differ only by method.
     */
    @POST("/api/integration/kindle")
    Call<BaseResponse<Boolean>> bindKindleIntegration(@Body IntegrationKindleParamDTO body);

    /** bindKindleIntegration under the name that its callers use. */
    @POST("/api/integration/kindle")
    Call<BaseResponse<Boolean>> bindKindle(@Body IntegrationKindleParamDTO body);

    @GET("/api/integration/kindle")
    Call<BaseResponse<KindleBindVO>> getKindleBinding();

    /**
     * Uses separate parameter types for sending a whole container and a single note, each answered
     * with a Boolean.
     */
    @POST("/api/integration/kindle/send-container")
    Call<BaseResponse<Boolean>> sendContainerToKindle(@Body IntegrationSendContainerToKindleParamDTO body);

    @POST("/api/integration/kindle/send-note")
    Call<BaseResponse<Boolean>> sendNoteToKindle(@Body IntegrationSendNoteToKindleParamDTO body);

    /**
     * Body-less POST; nothing is sent beyond the path.
     */
    @POST("/api/integration/obsidian/init")
    Call<BaseResponse<Boolean>> initObsidianIntegration();

    @POST("/api/integration/obsidian/login")
    Call<BaseResponse<Boolean>> loginObsidianIntegration(@Body ObsidianLoginParamBean body);

    /** loginObsidianIntegration under the name that its callers use. */
    @POST("/api/integration/obsidian/login")
    Call<BaseResponse<Boolean>> loginObsidian(@Body ObsidianLoginParamBean body);

    @POST("/api/integration/obsidian")
    Call<BaseResponse<Boolean>> bindObsidianIntegration(@Body ObsidianLoginParamBean body);

    @POST("/api/integration/siyuan/init")
    Call<BaseResponse<Boolean>> initSiyuanIntegration();

    @POST("/api/integration/elvaria/init")
    Call<BaseResponse<Boolean>> initElvariaIntegration();

    /** initElvariaIntegration under the name that its callers use. */
    @POST("/api/integration/elvaria/init")
    Call<BaseResponse<Boolean>> getElvariaStatus();

    /**
     * Unlike the siyuan and obsidian binds, this one takes its own IntegrationElvariaParamBean and
     * has no login endpoint.
     */
    @POST("/api/integration/elvaria")
    Call<BaseResponse<Boolean>> bindElvariaIntegration(@Body IntegrationElvariaParamBean body);

    /** bindElvariaIntegration under the name that its callers use. */
    @POST("/api/integration/elvaria")
    Call<BaseResponse<Boolean>> bindElvaria(@Body IntegrationElvariaParamBean body);

    @POST("/api/integration/notion/init")
    Call<BaseResponse<Boolean>> initNotionIntegration();

    /**
     * Takes an IntegrationPlatformParamBean body instead of using a per-platform path.
     */
    @POST("/api/integration/retry")
    Call<BaseResponse<Boolean>> retryIntegration(@Body IntegrationPlatformParamBean body);
}
