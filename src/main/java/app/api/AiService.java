package app.api;

import com.norrenex.app.base.network.BaseResponse;

import app.json.JsonNode;
import app.json.JsonObjectNode;

import net.talrarel.ResponseBody;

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
    Call<BaseResponse<JsonNode>> generateSelectionQuestions(@Body JsonObjectNode read);
    /**
     * Streaming: the raw body is handed over without being buffered, so the caller reads the reply
     * as it arrives. The same applies to regenerateChat.
     */
    @POST("/api/ai/helper/chat/sse")
    @Streaming
    Call<ResponseBody> streamChat(@Body JsonObjectNode read);
    @POST("/api/ai/helper/chat/regenerate")
    @Streaming
    Call<ResponseBody> regenerateChat(@Body JsonObjectNode read);
    @GET("/api/ai/helper/chat/history")
    Call<BaseResponse<JsonNode>> getChatHistory(@Query("sessionId") String sessionId);
    @DELETE("/api/ai/skill/delete")
    Call<BaseResponse<JsonNode>> deleteSkill(@Query("skillId") String skillId);
    @PUT("/api/ai/skill/sort")
    Call<BaseResponse<JsonNode>> sortSkills(@Body JsonObjectNode read);
    @GET("/api/ai/skill/config")
    Call<BaseResponse<JsonNode>> getSkillConfig();
    @PUT("/api/ai/skill/update")
    Call<BaseResponse<JsonNode>> updateSkill(@Body JsonObjectNode read);
    @POST("/api/ai/skill/create")
    Call<BaseResponse<JsonNode>> createSkill(@Body JsonObjectNode read);
    /**
     * Sessions are listed per noteId, while getChatHistory is keyed by sessionId.
     */
    @GET("/api/ai/helper/chat/sessions")
    Call<BaseResponse<JsonNode>> getChatSessions(@Query("noteId") String noteId);
}
