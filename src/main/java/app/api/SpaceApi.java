/*
 * Builds the calls for spaces and their modules: the space list, a single space, paged author,
 * tag, container and note modules, and the notes inside an author or tag module. Each method only
 * creates a Call whose result is wrapped in BaseResponse, and nothing is sent until the caller
 * executes or enqueues it. The paged methods share the pageIndex and pageSize parameters plus
 * optional sort and filter parameters. The static helper reuses getAuthorModule with every filter
 * and sort slot set to null.
 */
package app.api;

import com.norrenex.app.base.network.BaseResponse;
import com.norrenex.app.model.answer.SpaceAuthorVO;
import com.norrenex.app.model.common.PagingDataVO;
import com.norrenex.app.model.common.content.ContainerItemVO;
import com.norrenex.app.model.list_option.sort.FilterOperate;
import com.norrenex.app.model.list_option.sort.Sort;
import com.norrenex.app.model.list_option.sort.SortBy;
import com.norrenex.app.model.note.ContainerInfoVO;
import com.norrenex.app.model.space.SpaceInfoVO;
import com.norrenex.app.model.space.SpaceVO;
import com.norrenex.app.model.tag.ListTagVO;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SpaceApi {
    /**
     * Both moduleId and authorId go out as query parameters. This method takes sortBy before sort,
     * while getAuthorModule and its siblings end with sort then sortBy, so positional callers must
     * match each signature.
     */
    @GET("/api/space/author-module-note")
    Call<BaseResponse<PagingDataVO<ContainerItemVO>>> getAuthorModuleNotes(@Query("moduleId") String moduleId, @Query("authorId") String authorId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("sortBy") SortBy sortBy, @Query("sort") Sort sort, @Query("filterUnread") Boolean filterUnread, @Query("filterType") String filterType);

    /**
     * When an object parameter such as filterOperate, filterProperty, filterValue, sort or sortBy
     * is null, Retrofit leaves it out of the query string. pageIndex and pageSize are primitive
     * ints and are always sent.
     */
    @GET("/api/space/author-module")
    Call<BaseResponse<PagingDataVO<SpaceAuthorVO>>> getAuthorModule(@Query("id") String id, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("filterOperate") FilterOperate filterOperate, @Query("filterProperty") String filterProperty, @Query("filterValue") String filterValue, @Query("sort") Sort sort, @Query("sortBy") SortBy sortBy);

    @GET("/api/space/list")
    Call<BaseResponse<ArrayList<SpaceInfoVO>>> getSpaceList();

    @GET("/api/space/note-module")
    Call<BaseResponse<PagingDataVO<ContainerItemVO>>> getNoteModule(@Query("id") String id, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("sortBy") SortBy sortBy , @Query("sort") Sort sort, @Query("filterUnread") Boolean filterUnread, @Query("filterType") String filterType);

    @GET("/api/space/tag-module-note")
    Call<BaseResponse<PagingDataVO<ContainerItemVO>>> getTagModuleNotes(@Query("moduleId") String moduleId, @Query("tagId") String tagId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize,
             @Query("sortBy") SortBy sortBy, @Query("sort") Sort sort, @Query("filterUnread") Boolean filterUnread, @Query("filterType") String filterType);

    @GET("/api/space/tag-module")
    Call<BaseResponse<PagingDataVO<ListTagVO>>> getTagModule(@Query("id") String id, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("filterOperate") FilterOperate filterOperate, @Query("filterProperty") String filterProperty, @Query("filterValue") String filterValue, @Query("sort") Sort sort, @Query("sortBy") SortBy sortBy);

    @GET("/api/space/container-module")
    Call<BaseResponse<PagingDataVO<ContainerInfoVO>>> getContainerModule(@Query("id") String id, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("filterOperate") FilterOperate filterOperate, @Query("filterProperty") String filterProperty, @Query("filterValue") String filterValue, @Query("sort") Sort sort, @Query("sortBy") SortBy sortBy);

    @GET("/api/space")
    Call<BaseResponse<SpaceVO>> getSpace(@Query("id") String id);

    // Author module page without any filter or sort options.
    static Call getAuthorModulePage(SpaceApi spaceApi, String id, int pageIndex, int pageSize) {
        // Passes null for the five trailing filter and sort arguments, so the request carries only
        // id, pageIndex and pageSize. For example, id s1 with page 1 and size 20 gives
        // ?id=s1&pageIndex=1&pageSize=20.
        return spaceApi.getAuthorModule(id, pageIndex, pageSize, null, null, null, null, null);
    }
}
