/*
 * Retrofit interface for containers: listing them at top level and by default, reading details,
 * children and tags, and creating, editing, pinning, sorting, deleting and moving notes into them.
 * Two static helpers wrap the wide paged queries and pass null for every optional filter; Retrofit
 * drops null query values, so the result is a plain page request. Several declarations are aliases
 * that send the same request under another method name.
 */
package app.api;

import com.norrenex.app.base.network.BaseResponse;
import com.norrenex.app.model.common.PagingDataVO;
import com.norrenex.app.model.common.content.ContainerItemVO;
import com.norrenex.app.model.container.detail.ContainerDetailVO;
import com.norrenex.app.model.container.edit.CheckContainerNameResultBean;
import com.norrenex.app.model.container.edit.ContainerCreateBean;
import com.norrenex.app.model.container.edit.ContainerEditBean;
import com.norrenex.app.model.container.edit.MoveToContainerParamBean;
import com.norrenex.app.model.container.list.ContainerPinBean;
import com.norrenex.app.model.container.list.ContainerSortBean;
import com.norrenex.app.model.container.list.ListContainerVOV2;
import com.norrenex.app.model.list_option.sort.FilterOperate;
import com.norrenex.app.model.list_option.sort.Sort;
import com.norrenex.app.model.list_option.sort.SortBy;
import com.norrenex.app.model.note.ContainerInfoVO;
import com.norrenex.app.model.tag.ListTagVO;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface ContainerService {
    /**
     * pin is a boxed Boolean so it can be left out. sort and sortBy are raw strings here, unlike
     * the enum types the subset and note queries take.
     */
    @GET("/api/note/container/list")
    Call<BaseResponse<PagingDataVO<ListContainerVOV2>>> listContainers(@Query("pageIndex") int pageIndex,
                                                                                 @Query("pageSize") int pageSize, @Query("pin") Boolean pin,
                                                                                 @Query("sort") String sort, @Query("sortBy") String sortBy);

    
    /**
     * Static interface helper that calls listContainers on the given instance with pin, sort and
     * sortBy null. For example, pageIndex 0 and pageSize 20 give
     * /api/note/container/list?pageIndex=0&pageSize=20. A null instance throws
     * NullPointerException.
     */
    static Call<BaseResponse<PagingDataVO<ListContainerVOV2>>> listContainersPaged(ContainerService instance, int pageIndex, int pageSize) {
        return instance.listContainers(pageIndex, pageSize, null, null, null);
    }

    /**
     * Returns the whole list in one ArrayList rather than a PagingDataVO page.
     */
    @GET("/api/note/container/default/container-list")
    Call<BaseResponse<ArrayList<ListContainerVOV2>>> listDefaultContainers();

    /**
     * A null containerId is omitted, leaving only title in the query.
     */
    @GET("/api/note/container/check-duplicate-name")
    Call<BaseResponse<CheckContainerNameResultBean>> checkContainerName(@Query("title") String title, @Query("containerId") String containerId);

    @PUT("/api/note/container")
    Call<BaseResponse<Boolean>> updateContainer(@Body ContainerEditBean body);

    @POST("/api/note/container/multi-note-move")
    Call<BaseResponse<Boolean>> moveNotesToContainer(@Body MoveToContainerParamBean body);

    /** moveNotesToContainer under the name that its callers use. */
    @POST("/api/note/container/multi-note-move")
    Call<BaseResponse<Boolean>> moveToContainer(@Body MoveToContainerParamBean body);

    @POST("/api/note/container/sort")
    Call<BaseResponse<Boolean>> sortContainers(@Body ContainerSortBean body);

    /** sortContainers under the name that its callers use. */
    @POST("/api/note/container/sort")
    Call<BaseResponse<Boolean>> sortContainer(@Body ContainerSortBean body);

    /**
     * The Java parameter tag is sent as queryTab. Both booleans are primitives and always appear:
     * ("c1", true, false) gives containerId=c1&inParent=true&queryTab=false.
     */
    @GET("/api/note/container/info")
    Call<BaseResponse<ContainerDetailVO>> getContainerInfo(@Query("containerId") String containerId, @Query("inParent") boolean inParent, @Query("queryTab") boolean tag);

    /** getContainerInfo under the name that its callers use. */
    @GET("/api/note/container/info")
    Call<BaseResponse<ContainerDetailVO>> getContainerDetail(@Query("containerId") String containerId, @Query("inParent") boolean inParent, @Query("queryTab") boolean tag);

    @POST("/api/note/container/pin")
    Call<BaseResponse<Boolean>> pinContainer(@Body ContainerPinBean body);

    /**
     * Takes enum sort types and a FilterOperate, property and value triple; each null one is
     * omitted.
     */
    @GET("/api/note/container/subset")
    Call<BaseResponse<PagingDataVO<ContainerInfoVO>>> listContainerSubset(@Query("containerId") String containerId,
                                                                                    @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize,
                                                                                    @Query(
                                                                                            "filterOperate") FilterOperate filterOperate,
                                                                                    @Query("filterProperty") String filterProperty,
                                                                                    @Query("filterValue") String filterValue,
                                                                                    @Query("sort") Sort sort, @Query("sortBy") SortBy sortBy);

    /**
     * Lists one container's notes, filtered by tag, type and unread state, each skipped when null.
     */
    @GET("/api/note/container/note")
    Call<BaseResponse<PagingDataVO<ContainerItemVO>>> listContainerNotes(@Query("containerId") String containerId,
                                                                                   @Query("pageIndex") int pageIndex,
                                                                                   @Query("pageSize") int pageSize,
                                                                                   @Query("filterTag") String filterTag,
                                                                                   @Query("filterType") String filterType,
                                                                                   @Query("filterUnread") Boolean filterUnread,
                                                                                   @Query("sort") Sort sort, @Query("sortBy") SortBy sortBy);

    
    /**
     * Works like listContainersPaged. It passes null for filterOperate, filterProperty,
     * filterValue, sort and sortBy, so only containerId, pageIndex and pageSize are sent.
     */
    static Call<BaseResponse<PagingDataVO<ContainerInfoVO>>> listContainerSubsetPaged(ContainerService instance, String containerId, int pageIndex, int pageSize) {
        return instance.listContainerSubset(containerId, pageIndex, pageSize, null, null, null, null, null);
    }

    @GET("/api/note/container/tag")
    Call<BaseResponse<PagingDataVO<ListTagVO>>> listContainerTags(@Query("containerId") String containerId,
                                                                            @Query("pageIndex") int pageIndex,
                                                                            @Query("pageSize") int pageSize);

    @DELETE("/api/note/container")
    Call<BaseResponse<Boolean>> deleteContainer(@Query("containerId") String containerId);

    /**
     * Shares its path with updateContainer and deleteContainer, and the three are told apart only
     * by HTTP method; the reply carries a String inside BaseResponse.
     */
    @POST("/api/note/container")
    Call<BaseResponse<String>> createContainer(@Body ContainerCreateBean body);
}
