/*
 * Retrofit interface that requests upload tokens for images and for files, each with format and
 * invoker sent as query values on a body-less POST.
 */
package app.api;

import com.norrenex.app.base.network.BaseResponse;
import com.norrenex.app.model.cos.UploadTokenBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UploadTokenService {
    @POST("/api/image/upload-token")
    Call<BaseResponse<UploadTokenBean>> getImageUploadToken(
            @Query("format") String format,
            @Query("invoker") String invoker
    );

    /** getImageUploadToken under the name that its callers use. */
    @POST("/api/image/upload-token")
    Call<BaseResponse<UploadTokenBean>> getUploadToken(
            @Query("format") String format,
            @Query("invoker") String invoker
    );

    /**
     * Sends the same request as ImportService.getFileUploadTokenForImport; only the image methods
     * use a different path.
     */
    @POST("/api/file/upload-token")
    Call<BaseResponse<UploadTokenBean>> getFileUploadToken(
            @Query("format") String format,
            @Query("invoker") String invoker
    );
}
