/*
 * Retrofit interface for import tasks: starting, cancelling and sending feedback on them, and
 * listing finished tasks and the notes a task produced. It also reads the file size limit and the
 * summary, and fetches an upload token and a verification code.
 */
package app.api;

import com.norrenex.app.base.network.BaseResponse;
import com.norrenex.app.model.common.PagingDataVO;
import com.norrenex.app.model.common.PagingDataVO2;
import com.norrenex.app.model.common.content.ContainerItemVO;
import com.norrenex.app.model.cos.UploadTokenBean;
import com.norrenex.app.model.imports.CancelImportTaskReq;
import com.norrenex.app.model.imports.CreateImportTaskReq;
import com.norrenex.app.model.imports.FeedbackImportTaskReq;
import com.norrenex.app.model.imports.FileSizeLimitVO;
import com.norrenex.app.model.imports.ImportTaskItemVO;
import com.norrenex.app.model.imports.ImportTaskSummaryVO;
import com.norrenex.app.model.imports.WechatReadingImportReq;

import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ImportService {
    @POST("/api/import/wechat-reading")
    Call<BaseResponse<Boolean>> importWechatReading(@Body WechatReadingImportReq body);
    /**
     * The response payload is an untyped JsonElement, as for createImportTask.
     */
    @POST("/api/import/task/cancel")
    Call<BaseResponse<JsonElement>> cancelImportTask(@Body CancelImportTaskReq body);
    /**
     * Page values are boxed Integer, so a null leaves that parameter out, unlike the int paging
     * elsewhere. This list comes back as PagingDataVO2, while listImportTaskNotes uses
     * PagingDataVO.
     */
    @GET("/api/import/completed-task")
    Call<BaseResponse<PagingDataVO2<ImportTaskItemVO>>> listCompletedImportTasks(
            @Query("pageIndex") Integer pageIndex,
            @Query("pageSize") Integer pageSize
    );
    /**
     * Hits the same path as UploadTokenService.getFileUploadToken. format and invoker go in the
     * query string even though the method is POST.
     */
    @POST("/api/file/upload-token")
    Call<BaseResponse<UploadTokenBean>> getFileUploadTokenForImport(@Query("format") String format, @Query("invoker") String invoker);

    /** getFileUploadTokenForImport under the name that its callers use. */
    @POST("/api/file/upload-token")
    Call<BaseResponse<UploadTokenBean>> getUploadToken(@Query("format") String format, @Query("invoker") String invoker);
    @POST("/api/import/task")
    Call<BaseResponse<JsonElement>> createImportTask(@Body CreateImportTaskReq body);
    @GET("/api/import/file-size-limit")
    Call<BaseResponse<FileSizeLimitVO>> getImportFileSizeLimit();
    @GET("/api/import")
    Call<BaseResponse<ImportTaskSummaryVO>> getImportSummary();
    /**
     * Same boxed Integer paging as listCompletedImportTasks, plus a taskId that is omitted when
     * null.
     */
    @GET("/api/import/task/note-list")
    Call<BaseResponse<PagingDataVO<ContainerItemVO>>> listImportTaskNotes(
            @Query("taskId") String taskId,
            @Query("pageIndex") Integer pageIndex,
            @Query("pageSize") Integer pageSize
    );
    @POST("/api/import/task/feedback")
    Call<BaseResponse<Boolean>> feedbackImportTask(@Body FeedbackImportTaskReq body);
    /**
     * POST with neither body nor query parameters, so the path alone defines the request.
     */
    @POST("/api/user/verification-code/lite/import")
    Call<BaseResponse<String>> getImportVerificationCode();
}
