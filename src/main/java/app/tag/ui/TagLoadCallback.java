/*
 * Opens the new-tag dialog or loads the tag list, chosen by the action code. The load fetches the
 * tag data and marks the fragment as errored when no data comes back. Otherwise it copies the
 * expanded state from the previous data onto tags with the same id, then hands the new data to
 * SwitchTask code 15 while the fragment is attached.
 */
package app.tag.ui;

import app.callbacks2.SwitchTask;
import app.notetag.TagNameDialog;
import app.util.ResponseUtils;

import com.norrenex.app.model.tag.ListTagVO;
import com.norrenex.app.model.tag.TagDataBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.Iterator;
import java.util.Objects;

public final class TagLoadCallback
implements Function0 {
    // 0 opens the new tag dialog, any other value loads the tag list.
    public final int action;
    public final TagListFragment fragment;

    public TagLoadCallback(TagListFragment tagListFragment, int n) {
        this.action = n;
        this.fragment = tagListFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0: {
                TagListFragment tagListFragment = this.fragment;
                // The dialog starts empty, and TagListActions code 5 receives the entered name.
                new TagNameDialog("", new TagListActions(tagListFragment, 5)).show(tagListFragment.getChildFragmentManager(), "");
                return Unit.INSTANCE;
            }
        }
        TagListFragment tagListFragment = this.fragment;
        TagDataBean tagDataBean = (TagDataBean)ResponseUtils.consumeResultInFragment(ResponseUtils.parseDataResponse(tagListFragment.tagService.getTagList()), tagListFragment);
        // On a null result setError is called and originData is left as it was.
        if (tagDataBean == null) {
            tagListFragment.setError();
            return Unit.INSTANCE;
        }
        // On the first load there is no earlier state to carry over.
        if (tagListFragment.originData != null) {
            // Keep the expanded state of tags that were already shown.
            Iterator<ListTagVO> iterator = tagDataBean.getAllTagList().iterator();
            while (iterator.hasNext()) {
                ListTagVO listTagVO = iterator.next();
                // Every new tag is compared with every old one, so 50 new and 50 old tags mean
                // 2,500 id checks. Only top-level entries are compared, not children.
                TagDataBean tagDataBean3 = tagListFragment.originData;
                Iterator<ListTagVO> iterator2 = tagDataBean3.getAllTagList().iterator();
                while (iterator2.hasNext()) {
                    ListTagVO listTagVO2 = iterator2.next();
                    if (!Objects.equals(listTagVO.getId(), listTagVO2.getId())) continue;
                    listTagVO.setExpanded(listTagVO2.isExpanded());
                }
            }
            // Pinned tags carry their own state and are matched only against the old pinned list.
            Iterator<ListTagVO> iterator3 = tagDataBean.getPinTagList().iterator();
            while (iterator3.hasNext()) {
                ListTagVO listTagVO = iterator3.next();
                TagDataBean tagDataBean4 = tagListFragment.originData;
                Iterator<ListTagVO> iterator4 = tagDataBean4.getPinTagList().iterator();
                while (iterator4.hasNext()) {
                    ListTagVO listTagVO2 = iterator4.next();
                    if (!Objects.equals(listTagVO.getId(), listTagVO2.getId())) continue;
                    listTagVO.setExpanded(listTagVO2.isExpanded());
                }
            }
        }
        // The new data is not stored here; SwitchTask code 15 receives it.
        ResponseUtils.runIfAttached(tagListFragment, new SwitchTask(tagListFragment, 15, tagDataBean));
        return Unit.INSTANCE;
    }
}
