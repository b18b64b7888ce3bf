/*
 * Runs actions on one tag of the tag list, chosen by the action code. Codes 0 and 1 schedule codes
 * 4 and 5 in the background; these send the pin request with false and true. Code 2 opens the
 * rename dialog and code 3 a delete confirmation. Codes 4, 5 and 7 call the tag service and, on a
 * non-null Boolean, run a PinTagAction while the fragment is attached. Code 6 adds a tag to the
 * cached data and redraws, and code 8, built by the three-argument constructor, copies a tag's new
 * name and content into the shown list.
 */
package app.tag.ui;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.tag.ui.ListOrderComparator;

import app.binding.ActivityTagListBinding;
import app.ui.core.BottomItem;
import app.dialog.AuthDialog;
import app.notetag.TagNameDialog;
import app.ui.ToastUtils;
import app.util.ResponseUtils;
import app.ui.util.UiHelpers;

import com.norrenex.app.model.tag.ListTagVO;
import com.norrenex.app.model.tag.TagDataBean;
import com.norrenex.app.model.tag.TagPinParamBean;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class TagActionCallback
implements Function0 {
    // Selects which tag action runs.
    public final int action;
    public final TagListFragment fragment;
    /**
     * The tag acted on. For code 8 it carries the new name and content.
     */
    public final ListTagVO tag;

    public TagActionCallback(TagListFragment tagListFragment, ListTagVO listTagVO, int n) {
        this.action = n;
        this.fragment = tagListFragment;
        this.tag = listTagVO;
    }

    /**
     * Always builds the code 8 step, and only the second tag is stored.
     */
    public TagActionCallback(TagListFragment tagListFragment, ListTagVO listTagVO, ListTagVO listTagVO2) {
        this.action = 8;
        this.fragment = tagListFragment;
        this.tag = listTagVO2;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0: {
                TagListFragment tagListFragment = this.fragment;
                ListTagVO listTagVO = this.tag;
                // Code 4 sends the pin request with false. Running it through runInBackground
                // keeps the request out of this callback.
                ResponseUtils.runInBackground(new TagActionCallback(tagListFragment, listTagVO, 4));
                return Unit.INSTANCE;
            }
            case 1: {
                TagListFragment tagListFragment = this.fragment;
                ListTagVO listTagVO = this.tag;
                // Code 5 sends the pin request with true.
                ResponseUtils.runInBackground(new TagActionCallback(tagListFragment, listTagVO, 5));
                return Unit.INSTANCE;
            }
            case 2: {
                ListTagVO listTagVO = this.tag;
                String name = listTagVO.getName();
                TagListFragment tagListFragment = this.fragment;
                TagRenameCallback tagRenameCallback = new TagRenameCallback(tagListFragment, listTagVO, 1);
                // The dialog starts with the current name, and TagRenameCallback code 1 receives
                // the entered name for this tag.
                new TagNameDialog(name, tagRenameCallback).show(tagListFragment.getParentFragmentManager(), "");
                return Unit.INSTANCE;
            }
            case 3: {
                TagListFragment tagListFragment = this.fragment;
                Context context = tagListFragment.requireContext();
                AuthDialog authDialog = new AuthDialog(context);
                authDialog.setHeaderRes(2131951780);
                authDialog.setMessageRes(2131952370);
                ListTagVO listTagVO = this.tag;
                // The confirmation's negative action is TagRenameCallback code 0, which closes the
                // dialog and runs code 7 to delete the tag.
                authDialog.setNegativeAction(2131951775, new TagRenameCallback(tagListFragment, listTagVO, 0));
                authDialog.show();
                return Unit.INSTANCE;
            }
            case 4: {
                TagListFragment tagListFragment = this.fragment;
                ListTagVO listTagVO = this.tag;
                Boolean bl = (Boolean)ResponseUtils.consumeResultInFragment(ResponseUtils.parseDataResponse(tagListFragment.tagService.pinTag(new TagPinParamBean(listTagVO.getId(), false))), tagListFragment);
                if (bl == null) return Unit.INSTANCE;
                boolean bl2 = bl;
                // Code 4 pairs with PinTagAction code 1, and code 5 below with code 0.
                ResponseUtils.runIfAttached(tagListFragment, new PinTagAction(bl2, listTagVO, tagListFragment, 1));
                return Unit.INSTANCE;
            }
            case 5: {
                TagListFragment tagListFragment = this.fragment;
                ListTagVO listTagVO = this.tag;
                Boolean bl = (Boolean)ResponseUtils.consumeResultInFragment(ResponseUtils.parseDataResponse(tagListFragment.tagService.pinTag(new TagPinParamBean(listTagVO.getId(), true))), tagListFragment);
                if (bl == null) return Unit.INSTANCE;
                boolean bl2 = bl;
                ResponseUtils.runIfAttached(tagListFragment, new PinTagAction(bl2, listTagVO, tagListFragment, 0));
                return Unit.INSTANCE;
            }
            case 6: {
                ToastUtils.showResourceToast((int)2131952368, (int)-1);
                TagListFragment tagListFragment = this.fragment;
                TagDataBean tagDataBean = tagListFragment.originData;
                // The toast has already been shown even when there is no cached data to merge
                // into.
                if (tagDataBean == null) return Unit.INSTANCE;
                ListTagVO listTagVO = this.tag;
                // A tag without a parent goes to the top level. That list is resorted with
                // ListOrderComparator code 2 once it holds more than one entry.
                if (listTagVO.getParentId() == null) {
                    tagDataBean.getAllTagList().add(listTagVO);
                    List list = tagDataBean.getAllTagList();
                    if (list.size() > 1) {
                        CollectionsKt.sortWith(list, new ListOrderComparator(2));
                    }
                    tagListFragment.showTags(tagDataBean);
                    return Unit.INSTANCE;
                }
                // If attachToParent reports false, the whole list is loaded again through loadTags
                // instead of being patched.
                boolean bl = TagListFragment.attachToParent(tagDataBean.getAllTagList(), listTagVO);
                if (!bl) {
                    tagListFragment.loadTags();
                    return Unit.INSTANCE;
                }
                // The pinned list gets listTagVO.copy() only after the merge into all tags
                // succeeded, and its own result is not checked.
                TagListFragment.attachToParent(tagDataBean.getPinTagList(), listTagVO.copy());
                tagListFragment.showTags(tagDataBean);
                return Unit.INSTANCE;
            }
            case 7: {
                TagListFragment tagListFragment = this.fragment;
                ListTagVO listTagVO = this.tag;
                // Delete failures are reported on the list's root view, while the pin requests
                // report through the fragment.
                Boolean bl = (Boolean)ResponseUtils.consumeResultOnView(ResponseUtils.parseDataResponse(tagListFragment.tagService.deleteTag(listTagVO.getId())), ((ActivityTagListBinding)tagListFragment.getB()).root);
                if (bl == null) return Unit.INSTANCE;
                boolean bl2 = bl;
                ResponseUtils.runIfAttached(tagListFragment, new PinTagAction(bl2, tagListFragment, listTagVO));
                return Unit.INSTANCE;
            }
        }
        // Code 8 walks every shown item and skips those that are not tags. It matches top-level
        // tags and their direct children by id, and each match gets the new name and content.
        TagListFragment tagListFragment = this.fragment;
        Iterator iterator = tagListFragment.tagList.iterator();
        while (iterator.hasNext()) {
            BottomItem bottomItem = (BottomItem)iterator.next();
            if (!(bottomItem instanceof ListTagVO)) continue;
            ListTagVO listTagVO2 = (ListTagVO)bottomItem;
            ListTagVO listTagVO3 = this.tag;
            if (Objects.equals(listTagVO2.getId(), listTagVO3.getId())) {
                listTagVO2.setContent(listTagVO3.getContent());
                listTagVO2.setName(listTagVO3.getName());
            }
            // Children are searched whether or not their parent matched.
            if (listTagVO2.getChildren() == null) continue;
            ArrayList<ListTagVO> children = listTagVO2.getChildren();
            Iterator<ListTagVO> iterator2 = children.iterator();
            while (iterator2.hasNext()) {
                ListTagVO listTagVO6 = iterator2.next();
                if (!Objects.equals(listTagVO6.getId(), listTagVO3.getId())) continue;
                listTagVO6.setName(listTagVO3.getName());
                listTagVO6.setContent(listTagVO3.getContent());
            }
        }
        RecyclerView recyclerView = ((ActivityTagListBinding)tagListFragment.getB()).rv;
        // The adapter is refreshed once, after the whole walk.
        UiHelpers.refreshAdapter(recyclerView);
        return Unit.INSTANCE;
    }
}
