package app.network.api;

import com.norrenex.app.base.network.BaseResponse;
import com.norrenex.app.home.data.edit.CreateNoteForAnotherReq;
import com.norrenex.app.home.data.edit.CreateNoteReq;
import com.norrenex.app.home.data.edit.EditNoteReq;
import com.norrenex.app.model.common.content.ContainerItemVO;

import hj.d_2;

import jj.a_2;
import jj.o_2;
import jj.p_2;

public interface NoteEditApi {

    @p_2("/api/note/edit")
    d_2<BaseResponse<ContainerItemVO>> editNote(@a_2 EditNoteReq data);

    @o_2("/api/note/create")
    d_2<BaseResponse<ContainerItemVO>> createNote(@a_2 CreateNoteReq data);

    /**
     * Returns only a Boolean, unlike editNote and createNote, which return the resulting
     * ContainerItemVO.
     */
    @o_2("/api/note/detail/annotation")
    d_2<BaseResponse<Boolean>> createAnnotation(@a_2 CreateNoteForAnotherReq data);

}
