/*
 * Builds the calls for subscriptions and mail addresses: paged lists of subscriptions and
 * addresses, redeeming a code, creating, editing and deleting an address, reading and updating the
 * subscribe sources of addresses, and reading mailbox info. Write calls send a param bean as the
 * request body through @Body on POST or PUT, and the configured converter serializes it. The
 * delete call names the address by a query parameter instead. Some endpoints are declared twice
 * with the same path and body under two method names, so either name builds an identical request.
 */
package app.api;

import com.norrenex.app.base.network.BaseResponse;
import com.norrenex.app.model.common.PagingDataVO;
import com.norrenex.app.model.sub.EditMailLocationParamBean;
import com.norrenex.app.model.sub.MailAddressCreateParamBean;
import com.norrenex.app.model.sub.MailBoxBean;
import com.norrenex.app.model.sub.MailBoxInfoBean;
import com.norrenex.app.model.sub.SubListItemBean;
import com.norrenex.app.model.sub.SubRequestBean;
import com.norrenex.app.model.sub.SubResultBean;
import com.norrenex.app.model.sub.SubSourceBean;
import com.norrenex.app.model.sub.SubSourceUpdateParamBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface SubscribeApi {
    @GET("/api/subscribe/list")
    Call<BaseResponse<PagingDataVO<SubListItemBean>>> getSubscribeList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @POST("/api/subscribe/code/use")
    Call<BaseResponse<SubResultBean>> useSubscribeCode(@Body SubRequestBean subRequestBean);

    /**
     * This delete has no body, so addressId is the only input that picks the address to remove.
     */
    @DELETE("/api/subscribe/email/address")
    Call<BaseResponse<Boolean>> deleteMailAddress(@Query("addressId") String addressId);

    /**
     * Updating the subscribe sources returns only a Boolean, while reading them through
     * getSubscribeSource returns a full SubSourceBean.
     */
    @PUT("/api/subscribe/email/address/subscribe-source")
    Call<BaseResponse<Boolean>> updateSubscribeSource(@Body SubSourceUpdateParamBean subSourceUpdateParamBean);

    @PUT("/api/subscribe/email/address")
    Call<BaseResponse<MailBoxBean>> updateMailAddress(@Body EditMailLocationParamBean editMailLocationParamBean);

    /** updateMailAddress under the name that its callers use. */
    @PUT("/api/subscribe/email/address")
    Call<BaseResponse<MailBoxBean>> editMailLocation(@Body EditMailLocationParamBean editMailLocationParamBean);

    @GET("/api/note/container/mail-box")
    Call<BaseResponse<MailBoxInfoBean>> getMailBoxInfo();

    /**
     * addressIdList is a single String, so several ids must already be joined into one value.
     * Retrofit sends it as one addressIdList parameter.
     */
    @GET("/api/subscribe/email/address/subscribe-source")
    Call<BaseResponse<SubSourceBean>> getSubscribeSource(@Query("addressIdList") String addressIdList);

    /** getSubscribeSource under the name that its callers use. */
    @GET("/api/subscribe/email/address/subscribe-source")
    Call<BaseResponse<SubSourceBean>> fetchSubSource(@Query("addressIdList") String addressIdList);

    /**
     * Uses the same pageIndex and pageSize pair as getSubscribeList, and both are primitives that
     * always appear in the query.
     */
    @GET("/api/subscribe/email/address")
    Call<BaseResponse<PagingDataVO<MailBoxBean>>> getMailAddresses(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @POST("/api/subscribe/email/address")
    Call<BaseResponse<MailBoxBean>> createMailAddress(@Body MailAddressCreateParamBean mailAddressCreateParamBean);
}
