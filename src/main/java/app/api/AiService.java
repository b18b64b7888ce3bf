/*
 * Retrofit interface for the assistant endpoints: question generation, chat streaming and history,
 * sessions and skill management. Request bodies go in as Gson JsonObject. Replies come back as a
 * BaseResponse around an untyped JsonElement, so callers pick out fields themselves.
 */
package app.api;

import com.norrenex.app.base.network.BaseResponse;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

public interface AiService {
    @POST("/api/ai/helper/generate-selection-questions")
    Call<BaseResponse<JsonElement>> generateSelectionQuestions(@Body JsonObject read);
    @POST("/api/ai/helper/chat/sse")
    @Streaming
    Call<ResponseBody> streamChat(@Body JsonObject read);

    /** streamChat under the name that its callers use. */
    @POST("/api/ai/helper/chat/sse")
    @Streaming
    Call<ResponseBody> sendChatMessage(@Body JsonObject read);
    @POST("/api/ai/helper/chat/regenerate")
    @Streaming
    Call<ResponseBody> regenerateChat(@Body JsonObject read);

    /** regenerateChat under the name that its callers use. */
    @POST("/api/ai/helper/chat/regenerate")
    @Streaming
    Call<ResponseBody> regenerateChatMessage(@Body JsonObject read);
    /**
     * A null sessionId is left out of the URL instead of being sent empty.
     */
    @GET("/api/ai/helper/chat/history")
    Call<BaseResponse<JsonElement>> getChatHistory(@Query("sessionId") String sessionId);
    @DELETE("/api/ai/skill/delete")
    Call<BaseResponse<JsonElement>> deleteSkill(@Query("skillId") String skillId);
    /**
     * Skill writes are split by HTTP method: PUT for sort and update, POST for create, and DELETE
     * with the id in the query.
     */
    @PUT("/api/ai/skill/sort")
    Call<BaseResponse<JsonElement>> sortSkills(@Body JsonObject read);
    @GET("/api/ai/skill/config")
    Call<BaseResponse<JsonElement>> getSkillConfig();
    @PUT("/api/ai/skill/update")
    Call<BaseResponse<JsonElement>> updateSkill(@Body JsonObject read);
    @POST("/api/ai/skill/create")
    Call<BaseResponse<JsonElement>> createSkill(@Body JsonObject read);
    @GET("/api/ai/helper/chat/sessions")
    Call<BaseResponse<JsonElement>> getChatSessions(@Query("noteId") String noteId);
}
