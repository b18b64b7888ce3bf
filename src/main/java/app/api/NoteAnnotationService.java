/*
 * Retrofit interface for one note's annotations: a list and a preview, both sorted by string
 * options. It also has a bulk note delete and the annotation export stream.
 */
package app.api;

import com.norrenex.app.base.network.BaseResponse;
import com.norrenex.app.home.data.IdListReqBody;
import com.norrenex.app.home.data.SimpleTextNoteDetailVO;
import com.norrenex.app.model.annotation.AnnotationExportParamBean;
import com.norrenex.app.model.annotation.NoteAnnotationPreviewBean;
import com.norrenex.app.model.common.PagingDataVO2;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

public interface NoteAnnotationService {
    /**
     * The Java parameter noteId is sent as id. No page parameters are passed, yet the reply is
     * wrapped in PagingDataVO2.
     */
    @GET("/api/note/annotation/note-annotation-list")
    Call<BaseResponse<PagingDataVO2<SimpleTextNoteDetailVO>>> listNoteAnnotations(
            @Query("id") String noteId,
            @Query("sort") String sort,
            @Query("sortBy") String sortBy
    );
    @GET("/api/note/annotation/note-annotation")
    Call<BaseResponse<NoteAnnotationPreviewBean>> getNoteAnnotationPreview(
            @Query("id") String id,
            @Query("sort") String sort,
            @Query("sortBy") String sortBy
    );
    @HTTP(method = "DELETE", path = "/api/note/v2", hasBody = true)
    Call<BaseResponse<Boolean>> deleteNotesV2(@Body IdListReqBody body);
    @POST("/api/note/export/annotation/stream")
    @Streaming
    Call<ResponseBody> exportAnnotationsStream(@Body AnnotationExportParamBean body);
}
