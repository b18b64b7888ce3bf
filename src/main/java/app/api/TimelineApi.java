/*
 * Fetches the daily timeline for a date given as a plain String. The value goes into the query
 * exactly as passed, so callers must format it the way the server expects.
 */
package app.api;

import com.norrenex.app.base.network.BaseResponse;
import com.norrenex.app.model.timeline.TimeLineDailyVO;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TimelineApi {
    @GET("/api/timeline/daily")
    Call<BaseResponse<TimeLineDailyVO>> getDailyTimeline(@Query("date") String date);

    /** getDailyTimeline under the name that its callers use. */
    @GET("/api/timeline/daily")
    Call<BaseResponse<TimeLineDailyVO>> getDaily(@Query("date") String date);
}
