/*
 * Declares one GET that fetches a review wrapped in BaseResponse, sending timeRange, count and id
 * as query parameters.
 */
package app.api;

import com.norrenex.app.base.network.BaseResponse;
import com.norrenex.app.model.review.ReviewVO;
import com.norrenex.app.model.review.TimeRange;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ReviewApi {
    @GET("/api/note/review")
    Call<BaseResponse<ReviewVO>> getReview(@Query("timeRange") TimeRange timeRange, @Query("count") int count, @Query("id") String id);
}
