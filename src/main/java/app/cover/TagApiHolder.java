/*
 * Replaces the tags on a set of notes through a lazily created TagApi.
 */
package app.cover;

import com.norrenex.app.home.data.UpdateTagReqBody;

import java.util.ArrayList;

import app.base.AppServiceProvider;
import app.network.api.TagApi;
import kotlin.Lazy;
import app.util.ResponseResult;
import app.util.ResponseUtils;

public abstract class TagApiHolder {
    public static final Lazy api = kotlin.LazyKt.lazy(new AppServiceProvider(14));

    public static ResponseResult updateTags(ArrayList noteIds, ArrayList tagIds) {
        // Note ids and tag ids go together in one UpdateTagReqBody, and the ResponseUtils result
        // is returned unchanged.
        return ResponseUtils.parseDataResponse(((TagApi) api.getValue()).updateNoteTags(new UpdateTagReqBody(noteIds, tagIds)));
    }
}
