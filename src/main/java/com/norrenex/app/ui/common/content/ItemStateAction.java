/*
 * Handles the state change of one item. Action 0 sends the favourite toggle, with enabled as the
 * target state, and passes the Boolean result to ContentActionTask on the UI thread. Actions 1, 2
 * and other values are posted by ContainerItemAction after archive, unarchive and delete, with
 * enabled holding the server's success flag.
 */
package com.norrenex.app.ui.common.content;


import app.network.api.NoteApi;
import com.norrenex.app.home.data.FavoriteToggleReqBody;
import com.norrenex.app.model.common.content.ContainerItemVO;
import app.net.ApiHolder;
import app.util.ResponseUtils;
import app.ui.ToastUtils;
import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ItemStateAction implements Function0 {
    public final int action;
    public final ContainerItemVO item;
    public final boolean enabled;
    public final BaseContentListFragment fragment;

    public ItemStateAction(ContainerItemVO item, boolean enabled, BaseContentListFragment fragment) {
        // This constructor always selects the favourite-toggle branch.
        this.action = 0;
        this.item = item;
        this.enabled = enabled;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (action) {
            case 0:
                {
                    // Unlike the archive paths, the result is posted even when unwrap yields null,
                    // so ContentActionTask receives a possibly null Boolean.
                    Boolean result = (Boolean) ResponseUtils.unwrap(ResponseUtils.toBodyResult(((NoteApi) ApiHolder.instance.create(NoteApi.class))
                            .toggleFavorite(new FavoriteToggleReqBody(CollectionsKt.listOf(item.getId()), enabled))), fragment.getActivity());
                    ResponseUtils.runOnUi(fragment, new ContentActionTask(result, item, enabled, fragment));
                    return Unit.INSTANCE;
                }
            case 1:
                if (enabled) {
                    ToastUtils.showRes(2131951675);
                    // Whether the row leaves the list after archiving is up to the fragment; a
                    // false enabled does nothing at all.
                    if (fragment.getRemoveItemAfterArchive()) {
                        fragment.removeItem(item);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                if (enabled) {
                    ToastUtils.showRes(2131952273);
                    if (fragment.getRemoveItemAfterUnarchive()) {
                        fragment.removeItem(item);
                    }
                }
                return Unit.INSTANCE;
            default:
                // After a delete, the row is always removed when the call succeeded.
                if (enabled) {
                    ToastUtils.showRes(2131952228);
                    fragment.removeItem(item);
                }
                return Unit.INSTANCE;
        }
    }

    public ItemStateAction(boolean enabled, BaseContentListFragment fragment, ContainerItemVO item, int action) {
        this.action = action;
        this.enabled = enabled;
        this.fragment = fragment;
        this.item = item;
    }
}
