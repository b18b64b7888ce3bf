/*
 * Read-only statistics calls: the yearly and general heat-map lists, today's reading summary, and
 * the tags for a named tab. None of them sends a body. getTabTags takes tab as its only query
 * parameter, and a null tab is left out of the URL.
 */
package app.api;

import com.norrenex.app.base.network.BaseResponse;
import com.norrenex.app.model.park.HeatMapBean;
import com.norrenex.app.model.park.TodayItemBean;
import com.norrenex.app.model.park.YearHeatMapRecordBean;
import com.norrenex.app.model.tag.CardTagVOV2;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface StatisticsApi {
    @GET("/api/user/statistics/year-heat-map")
    Call<BaseResponse<ArrayList<YearHeatMapRecordBean>>> getYearHeatMap();

    @GET("/api/user/statistics/heat-map")
    Call<BaseResponse<ArrayList<HeatMapBean>>> getHeatMap();

    @GET("/api/tag/tab-tag")
    Call<BaseResponse<ArrayList<CardTagVOV2>>> getTabTags(@Query("tab") String tab);

    @GET("/api/user/statistics/today-reading")
    Call<BaseResponse<TodayItemBean>> getTodayReading();
}
