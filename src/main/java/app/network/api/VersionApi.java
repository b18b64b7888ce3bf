package app.network.api;

import com.norrenex.app.base.network.BaseResponse;
import com.norrenex.app.home.data.VersionUpdateData;

import hj.d_2;

import jj.f_2;

public interface VersionApi {
    /**
     * The path is a static JSON file, yet it is read as a BaseResponse.
     */
    @f_2("/release/android/version_info.json")
    d_2<BaseResponse<VersionUpdateData>> getVersionInfo();
}
