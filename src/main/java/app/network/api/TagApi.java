package app.network.api;

import com.norrenex.app.base.network.BaseResponse;
import com.norrenex.app.home.api.body.CreateTagReqBody;
import com.norrenex.app.home.data.UpdateTagReqBody;
import com.norrenex.app.model.tag.CardTagVOV2;

import java.util.List;

import hj.d_2;

import jj.a_2;
import jj.f_2;
import jj.o_2;
import jj.p_2;
import jj.t_2;

public interface TagApi {

    @f_2("/api/tag/all")
    d_2<BaseResponse<List<CardTagVOV2>>> getAllTags();

    /**
     * Recommendations are asked per note id and use the same CardTagVOV2 type as getAllTags.
     */
    @f_2("/api/ai/recommend-tag")
    d_2<BaseResponse<List<CardTagVOV2>>> recommendTags(@t_2("noteId") String noteId);

    /**
     * Returns the single created tag.
     */
    @o_2("/api/tag/v2")
    d_2<BaseResponse<CardTagVOV2>> createTag(@a_2 CreateTagReqBody data);

    @p_2("/api/note/tag/v2")
    d_2<BaseResponse<Boolean>> updateNoteTags(@a_2 UpdateTagReqBody data);

}
