/*
 * Retrofit interface for listing, bulk-deleting and streaming the export of annotations across
 * notes.
 */
package app.api;

import com.norrenex.app.base.network.BaseResponse;
import com.norrenex.app.home.data.IdListReqBody;
import com.norrenex.app.model.annotation.AnnotationExportParamBean;
import com.norrenex.app.model.annotation.AnnotationListItemBean;
import com.norrenex.app.model.common.PagingDataVO;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

public interface AnnotationService {
    /**
     * sort and sortBy are plain strings here, and a null one is omitted; the int page values are
     * always sent.
     */
    @GET("/api/note/annotation/list")
    Call<BaseResponse<PagingDataVO<AnnotationListItemBean>>> listAnnotations(
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("sort") String sort,
            @Query("sortBy") String sortBy
    );
    @HTTP(method = "DELETE", path = "/api/note/annotation", hasBody = true)
    Call<BaseResponse<Boolean>> deleteAnnotations(@Body IdListReqBody body);
    /**
     * Same endpoint as NoteAnnotationService.exportAnnotationsStream.
     */
    @POST("/api/note/export/annotation/stream")
    @Streaming
    Call<ResponseBody> exportAnnotationsStream(@Body AnnotationExportParamBean body);
}
