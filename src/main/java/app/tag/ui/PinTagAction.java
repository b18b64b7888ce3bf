/*
 * Applies the local result of a pin, unpin or delete request for one tag to the host fragment's
 * cached TagDataBean, then redraws it with showTags. invoke branches on kind. Within each branch,
 * pinned decides whether the cached lists change; when it is false only a toast is shown, or
 * nothing at all in the delete branch. Every list edit matches entries by id through a
 * TagPredicate that wraps a TagIdMatcher built with the same kind number. List edits are skipped
 * when the host's originData is null, but the pin and unpin branches still set the tag's own pin
 * flag first.
 */
package app.tag.ui;

import app.ui.ToastUtils;

import com.norrenex.app.model.tag.ListTagVO;
import com.norrenex.app.model.tag.TagDataBean;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PinTagAction implements Function0 {
    // 0 pins the tag, 1 unpins it, any other value deletes it.
    public final int kind;
    /**
     * Gates every change in invoke, including the toast choice in the pin and unpin branches.
     */
    public final boolean pinned;
    public final TagListFragment host;
    public final ListTagVO tag;

    /**
     * Passes kind 2, so an action built with this constructor takes the delete branch.
     */
    public PinTagAction(boolean pinned, TagListFragment host, ListTagVO tag) {
        this.kind = 2;
        this.pinned = pinned;
        this.host = host;
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                if (this.pinned) {
                    ToastUtils.showErrorToast(2131952164);
                    this.tag.setPin(true);
                    final TagDataBean originData = this.host.originData;
                    if (originData != null) {
                        ArrayList<ListTagVO> pinTagList = originData.getPinTagList();
                        // Drops any existing pin entry with this id first, so pinning an already
                        // pinned tag moves it to the top rather than adding a second entry.
                        pinTagList.removeIf(new TagPredicate(0, new TagIdMatcher(this.tag, 0)));
                        // The pin list receives the result of copy(), so the name set below is
                        // applied to that object and not to this.tag.
                        ListTagVO tag = this.tag.copy();
                        if (this.tag.isChild()) {
                            ListTagVO parent = this.tag.getParent();
                            Intrinsics.checkNotNull(parent);
                            // A child tag is listed under its path. For example, parent content
                            // "work" and child content "mail" give the name "work/mail".
                            // checkNotNull throws if a child reports no parent.
                            tag.setName(parent.getContent() + "/" + tag.getContent());
                        }
                        // Index 0 puts the most recently pinned tag at the head of the pin list.
                        originData.getPinTagList().add(0, tag);
                        TagListFragment.updatePinState(originData, this.tag);
                        this.host.showTags(originData);
                    }
                } else {
                    ToastUtils.showErrorToast(2131952163);
                }
                return Unit.INSTANCE;
            case 1:
                if (this.pinned) {
                    ToastUtils.showErrorToast(2131952404);
                    this.tag.setPin(false);
                    final TagDataBean originData = this.host.originData;
                    if (originData != null) {
                        ArrayList<ListTagVO> pinTagList = originData.getPinTagList();
                        // Only top-level pin entries are filtered here; the children of pinned
                        // entries are not searched.
                        pinTagList.removeIf(new TagPredicate(1, new TagIdMatcher(this.tag, 1)));
                        TagListFragment.updatePinState(originData, this.tag);
                        this.host.showTags(originData);
                    }
                } else {
                    ToastUtils.showErrorToast(2131952403);
                }
                return Unit.INSTANCE;
            default:
                if (this.pinned) {
                    ToastUtils.showErrorToast(2131951785);
                    final TagDataBean originData = this.host.originData;
                    if (originData != null) {
                        ArrayList<ListTagVO> pinTagList = originData.getPinTagList();
                        // Deletion removes the tag at both depths of both lists: top-level entries
                        // first, then each remaining entry's children.
                        pinTagList.removeIf(new TagPredicate(2, new TagIdMatcher(this.tag, 2)));
                        Iterator<ListTagVO> it = originData.getPinTagList().iterator();
                        while (it.hasNext()) {
                            ListTagVO listTagVO = it.next();
                            ArrayList<ListTagVO> children = listTagVO.getChildren();
                            if (children != null) {
                                children.removeIf(new TagPredicate(3, new TagIdMatcher(this.tag, 3)));
                            }
                            ArrayList<ListTagVO> remaining = listTagVO.getChildren();
                            if (remaining == null || remaining.isEmpty()) {
                                // A parent whose last child was just removed, or that has no child
                                // list, is collapsed so it is not left expanded with nothing under
                                // it.
                                listTagVO.setExpanded(false);
                            }
                        }
                        ArrayList<ListTagVO> allTagList = originData.getAllTagList();
                        allTagList.removeIf(new TagPredicate(4, new TagIdMatcher(this.tag, 4)));
                        Iterator<ListTagVO> it2 = originData.getAllTagList().iterator();
                        while (it2.hasNext()) {
                            ListTagVO listTagVO2 = it2.next();
                            ArrayList<ListTagVO> children2 = listTagVO2.getChildren();
                            if (children2 != null) {
                                children2.removeIf(new TagPredicate(5, new TagIdMatcher(this.tag, 5)));
                            }
                            ArrayList<ListTagVO> remaining2 = listTagVO2.getChildren();
                            if (remaining2 == null || remaining2.isEmpty()) {
                                listTagVO2.setExpanded(false);
                            }
                        }
                        // Unlike the pin and unpin branches, this branch neither calls
                        // updatePinState nor changes the tag's pin flag.
                        this.host.showTags(originData);
                    }
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Full constructor. Its argument order differs from the three-argument one: tag comes before
     * host, and kind is last.
     */
    public PinTagAction(boolean pinned, ListTagVO tag, TagListFragment host, int kind) {
        this.kind = kind;
        this.pinned = pinned;
        this.tag = tag;
        this.host = host;
    }
}
