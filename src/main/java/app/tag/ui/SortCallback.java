/*
 * Saves a changed sort value for a tag or a container, and rolls the container back locally if its
 * save fails. Code 0 sends the tag's current sort and id, then passes the Boolean result and the
 * old sort to SortTagAction while the tag fragment is attached. Code 1 sends the container's id
 * and sort, then queues a code 2 instance holding the response, the container and the old sort.
 * Code 2 shows a warning with the title and error, and restores the old sort, when the response
 * has no data.
 */
package app.tag.ui;

import app.collection.ContainerListFragment;
import app.ui.core.BottomItem;
import app.cover.ContainerEditApi;
import app.nav.BaseBindingFragment;
import app.ui.ToastUtils;
import app.util.ResponseResult;
import app.util.ResponseUtils;

import com.norrenex.app.model.container.list.ContainerSortBean;
import com.norrenex.app.model.container.list.ListContainerVOV2;
import com.norrenex.app.model.tag.ListTagVO;
import com.norrenex.app.model.tag.TagSortParamBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SortCallback
implements Function0 {
    // 0 saves a tag's sort, 1 saves a container's sort, 2 handles the container result.
    public final int action;
    /**
     * Holds the fragment for codes 0 and 1 but the ResponseResult for code 2, so each branch casts
     * it to a different type.
     */
    public final Object target;
    /**
     * The tag or container being moved. Its sort is what gets sent, so it must already hold the
     * new value.
     */
    public final BottomItem item;
    /**
     * Sort value before the move. Code 0 passes it on, and code 2 restores it on failure.
     */
    public final double originalSort;

    public SortCallback(BaseBindingFragment baseBindingFragment, BottomItem bottomItem, double d, int n) {
        this.action = n;
        this.target = baseBindingFragment;
        this.item = bottomItem;
        this.originalSort = d;
    }

    /**
     * Always builds the code 2 step, which runs on the UI side with the response from code 1.
     */
    public SortCallback(ContainerListFragment containerListFragment, ResponseResult responseResult, ListContainerVOV2 listContainerVOV2, double d) {
        this.action = 2;
        this.target = responseResult;
        this.item = listContainerVOV2;
        this.originalSort = d;
    }

    @Override
    public final Object invoke() {
        int n = this.action;
        switch (n) {
            case 0: {
                TagListFragment tagListFragment = (TagListFragment)this.target;
                ListTagVO tagVO = (ListTagVO)this.item;
                double sort = this.originalSort;
                Boolean bl = (Boolean)ResponseUtils.consumeResultInFragment(ResponseUtils.parseDataResponse(tagListFragment.tagService.sortTag(new TagSortParamBean(tagVO.getSort(), tagVO.getId()))), tagListFragment);
                // Null from consumeResultInFragment skips SortTagAction.
                if (bl == null) return Unit.INSTANCE;
                boolean bl2 = bl;
                ResponseUtils.runIfAttached(tagListFragment, new SortTagAction(tagListFragment, bl2, tagVO, sort));
                return Unit.INSTANCE;
            }
            case 1: {
                ContainerListFragment containerListFragment = (ContainerListFragment)this.target;
                ListContainerVOV2 listContainerVOV2 = (ListContainerVOV2)this.item;
                double sort = this.originalSort;
                String string = listContainerVOV2.getId();
                double d = listContainerVOV2.getSort();
                ResponseResult result = ResponseUtils.parseDataResponse(ContainerEditApi.getApi().sortContainer(new ContainerSortBean(string, d)));
                // The response is handed on even when it failed, because code 2 decides whether to
                // roll back.
                ResponseUtils.runIfAttached(containerListFragment, new SortCallback(containerListFragment, result, listContainerVOV2, sort));
                return Unit.INSTANCE;
            }
        }
        ResponseResult result = (ResponseResult)this.target;
        ListContainerVOV2 listContainerVOV3 = (ListContainerVOV2)this.item;
        double sort = this.originalSort;
        // A response with data counts as success and leaves the new sort in place.
        if (!result.hasNoData()) return Unit.INSTANCE;
        String message = listContainerVOV3.getTitle() + " \u79fb\u52a8\u5931\u8d25:" + result.error;
        ToastUtils.showWarningToast(message);
        // Only the model value is reverted here; nothing in this branch redraws the list.
        listContainerVOV3.setSort(sort);
        return Unit.INSTANCE;
    }
}
