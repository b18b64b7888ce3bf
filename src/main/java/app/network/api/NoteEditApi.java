/*
 * Retrofit declarations for writing notes. Each method returns an unexecuted Call whose body is
 * the request object, serialized by the configured converter, and the caller must run it; edit
 * uses PUT, while create and annotation use POST.
 */
package app.network.api;

import com.norrenex.app.base.network.BaseResponse;
import com.norrenex.app.home.data.edit.CreateNoteForAnotherReq;
import com.norrenex.app.home.data.edit.CreateNoteReq;
import com.norrenex.app.home.data.edit.EditNoteReq;
import com.norrenex.app.model.common.content.ContainerItemVO;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface NoteEditApi {

    @PUT("/api/note/edit")
    Call<BaseResponse<ContainerItemVO>> editNote(@Body EditNoteReq data);

    @POST("/api/note/create")
    Call<BaseResponse<ContainerItemVO>> createNote(@Body CreateNoteReq data);

    @POST("/api/note/detail/annotation")
    Call<BaseResponse<Boolean>> createAnnotation(@Body CreateNoteForAnotherReq data);

}
