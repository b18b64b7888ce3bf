/*
 * Deferred callback that applies the result of a favorite or tag update to local models and the
 * UI. The constructor used fixes caseIndex and how the four shared fields are filled, so each
 * field's meaning changes per case and invoke casts them back accordingly. Cases 0 and 2 update
 * favorite state for one item or a batch, post a FavoriteStatusChanged event per item and show a
 * toast. Cases 1, 3 and the default write a tag list onto a container item, a reader note detail
 * or a note info model when flag is set.
 */
package com.norrenex.app.ui.common.content;


import com.norrenex.app.home.data.NoteDetailInfo;
import com.norrenex.app.model.common.content.ContainerItemVO;
import com.norrenex.app.model.note.NoteInfoVO;
import com.norrenex.app.utils.NlEvents;

import notehandler.TagListUpdate;
import app.note.ui.EditNoteInfoFragment;
import reader.ReaderFragment;
import app.reader2.ReaderParams;
import app.ui.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ContentActionTask implements kotlin.jvm.functions.Function0 {
    public final int caseIndex;
    public final Object value;
    public final Object target;
    public final boolean flag;
    public final Object owner;

    /**
     * Case 0: value is the nullable result, target the single item and flag the new favorite
     * state.
     */
    public ContentActionTask(Boolean bool, ContainerItemVO containerItemVO, boolean z, BaseContentListFragment baseContentListFragment) {
        this.caseIndex = 0;
        this.value = bool;
        this.target = containerItemVO;
        this.flag = z;
        this.owner = baseContentListFragment;
    }

    /**
     * Case 1: flag reports success and value carries the tag list to apply to target.
     */
    public ContentActionTask(boolean z, ContainerItemVO containerItemVO, List list, BaseContentListFragment baseContentListFragment) {
        this.caseIndex = 1;
        this.flag = z;
        this.target = containerItemVO;
        this.value = list;
        this.owner = baseContentListFragment;
    }

    /**
     * Case 2: target holds the fragment and owner holds the item list, the reverse of the
     * single-item cases.
     */
    public ContentActionTask(Boolean bool, BaseContentListFragment2 baseContentListFragment2, ArrayList arrayList, boolean z) {
        this.caseIndex = 2;
        this.value = bool;
        this.target = baseContentListFragment2;
        this.owner = arrayList;
        this.flag = z;
    }

    /**
     * The caller supplies caseIndex, so this is the only constructor that can reach case 3 or the
     * default branch; here target carries the tag list.
     */
    public ContentActionTask(boolean z, Object obj, List list, Object obj2, int i10) {
        this.caseIndex = i10;
        this.flag = z;
        this.value = obj;
        this.target = list;
        this.owner = obj2;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                Boolean bool = (Boolean) this.value;
                ContainerItemVO containerItemVO = (ContainerItemVO) this.target;
                boolean z = this.flag;
                BaseContentListFragment baseContentListFragment = (BaseContentListFragment) this.owner;
                // A null result counts as failure: the item is left unchanged and an icon toast is
                // shown instead.
                if (bool != null) {
                    // The favorite flag is set before the adapter refresh so the redrawn row shows
                    // the new state.
                    containerItemVO.setFavorite(z);
                    androidx.recyclerview.widget.RecyclerView.Adapter adapter = baseContentListFragment.getRv().getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    // The event carries the item id and new state so other subscribers of the
                    // default EventBus receive the change.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new NlEvents.FavoriteStatusChanged(containerItemVO.getId(), z));
                    // The toast text differs depending on whether the item was favorited or
                    // unfavorited.
                    ToastUtils.showErrorToast(z ? 2131951878 : 2131951876);
                } else {
                    ToastUtils.showIconToast(2131951655);
                }
                return unit;
            case 1:
                if (this.flag) {
                    ((ContainerItemVO) this.target).setTagList((List) this.value);
                    androidx.recyclerview.widget.RecyclerView.Adapter adapter2 = ((BaseContentListFragment) this.owner).getRv().getAdapter();
                    if (adapter2 != null) {
                        adapter2.notifyDataSetChanged();
                    }
                    ToastUtils.showErrorToast(2131952365);
                }
                return unit;
            case 2:
                Boolean bool2 = (Boolean) this.value;
                boolean z2 = this.flag;
                BaseContentListFragment2 baseContentListFragment2 = (BaseContentListFragment2) this.target;
                ArrayList arrayList = (ArrayList) this.owner;
                if (bool2 != null) {
                    // The fragment updates its own list first; one event is then posted per item,
                    // so an empty list posts none but still shows the toast.
                    baseContentListFragment2.onFavoriteToggleSuccess(arrayList, z2);
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new NlEvents.FavoriteStatusChanged(((ContainerItemVO) it.next()).getId(), z2));
                    }
                    ToastUtils.showErrorToast(z2 ? 2131951878 : 2131951876);
                } else {
                    ToastUtils.showIconToast(2131951655);
                }
                return unit;
            case 3:
                ReaderFragment readerFragment = (ReaderFragment) this.value;
                if (this.flag) {
                    NoteDetailInfo noteDetailInfo = readerFragment.noteDetail;
                    // The note detail may not be loaded yet; the event is still posted with the
                    // note id from the params.
                    if (noteDetailInfo != null) {
                        noteDetailInfo.setTagList((List) this.target);
                    }
                    org.greenrobot.eventbus.EventBus.getDefault().post(new TagListUpdate(((ReaderParams) this.owner).noteId, (List) this.target));
                    ToastUtils.showErrorToast(2131952365);
                }
                return unit;
            // Any caseIndex outside 0 to 3 lands here and treats value as a NoteInfoVO; the
            // fragment's own noteInfo must be non-null or checkNotNull throws, and the tags are
            // shown from it rather than from value.
            default:
                NoteInfoVO noteInfoVO = (NoteInfoVO) this.value;
                if (this.flag) {
                    noteInfoVO.setTagList((List) this.target);
                    EditNoteInfoFragment editNoteInfoFragment = (EditNoteInfoFragment) this.owner;
                    NoteInfoVO noteInfoVO2 = editNoteInfoFragment.noteInfo;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(noteInfoVO2);
                    editNoteInfoFragment.showTags(noteInfoVO2);
                    ToastUtils.showErrorToast(2131952365);
                }
                return unit;
        }
    }
}
