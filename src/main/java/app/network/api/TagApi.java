/*
 * Retrofit declarations for the tag endpoints. Each aliased pair shares its path and verb, so the
 * server cannot tell getAllTags from getTags, or updateNoteTags from updateTags.
 */
package app.network.api;

import com.norrenex.app.base.network.BaseResponse;
import com.norrenex.app.home.api.body.CreateTagReqBody;
import com.norrenex.app.home.data.UpdateTagReqBody;
import com.norrenex.app.model.tag.CardTagVOV2;

import java.util.List;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface TagApi {

    @GET("/api/tag/all")
    Call<BaseResponse<List<CardTagVOV2>>> getAllTags();

    /** getAllTags under the name that its callers use. */
    @GET("/api/tag/all")
    Call<BaseResponse<List<CardTagVOV2>>> getTags();

    /**
     * noteId goes in the query string, and Retrofit leaves the parameter out when the value is
     * null.
     */
    @GET("/api/ai/recommend-tag")
    Call<BaseResponse<List<CardTagVOV2>>> recommendTags(@Query("noteId") String noteId);

    /** recommendTags under the name that its callers use. */
    @GET("/api/ai/recommend-tag")
    Call<BaseResponse<List<CardTagVOV2>>> getNoteTags(@Query("noteId") String noteId);

    @POST("/api/tag/v2")
    Call<BaseResponse<CardTagVOV2>> createTag(@Body CreateTagReqBody data);

    /**
     * Sends the whole UpdateTagReqBody as the PUT body and returns only a Boolean, not the
     * resulting tags.
     */
    @PUT("/api/note/tag/v2")
    Call<BaseResponse<Boolean>> updateNoteTags(@Body UpdateTagReqBody data);

    /** updateNoteTags under the name that its callers use. */
    @PUT("/api/note/tag/v2")
    Call<BaseResponse<Boolean>> updateTags(@Body UpdateTagReqBody data);

}
