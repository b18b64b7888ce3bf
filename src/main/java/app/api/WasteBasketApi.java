/*
 * Builds the waste-basket calls: a paged listing plus recovering, permanently deleting and
 * clearing entries. Recover and delete both name their notes through a NotePairReqBody, while
 * clear takes no input.
 */
package app.api;

import com.norrenex.app.base.network.BaseResponse;
import com.norrenex.app.home.data.NotePairReqBody;
import com.norrenex.app.model.common.PagingDataVO;
import com.norrenex.app.model.common.content.ContainerItemVO;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface WasteBasketApi {
    @GET("/api/waste-basket/v2")
    Call<BaseResponse<PagingDataVO<ContainerItemVO>>> getWasteBasket(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @PUT("/api/waste-basket/recover/v2")
    Call<BaseResponse<Boolean>> recoverNotes(@Body NotePairReqBody body);

    @HTTP(method = "DELETE", path = "/api/waste-basket/item/v2", hasBody = true)
    Call<BaseResponse<Boolean>> deleteWasteItem(@Body NotePairReqBody body);

    @DELETE("/api/waste-basket/clear")
    Call<BaseResponse<Boolean>> clearWasteBasket();
}
