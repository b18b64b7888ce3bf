/*
 * Retrofit call that fetches a static JSON file from the release path; aboutInfo requests the same
 * path as getVersionInfo.
 */
package app.network.api;

import com.norrenex.app.base.network.BaseResponse;
import com.norrenex.app.home.data.VersionUpdateData;

import retrofit2.Call;

import retrofit2.http.GET;

public interface VersionApi {
    @GET("/release/android/version_info.json")
    Call<BaseResponse<VersionUpdateData>> getVersionInfo();

    /** getVersionInfo under the name that its callers use. */
    @GET("/release/android/version_info.json")
    Call<BaseResponse<VersionUpdateData>> aboutInfo();
}
