/*
 * Dialog callback for one list item, a one-argument function whose action code decides what the
 * argument is. It is a DialogInterface to dismiss before deleting (0) or archiving (2), it is
 * ignored (1), or it is a List handed to an ItemListTask (every other value).
 */
package com.norrenex.app.ui.common.content;

import android.content.DialogInterface;

import base.ItemListTask;
import com.norrenex.app.model.common.content.ContainerItemVO;
import app.util.ResponseUtils;
import app.ui.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ItemConfirmListener implements Function1 {
    public final int action;
    public final ContainerItemVO item;
    public final BaseContentListFragment fragment;

    public ItemConfirmListener(ContainerItemVO item, BaseContentListFragment fragment) {
        // The two-argument form fixes action 3, so invoke takes the default branch and expects a
        // List argument.
        this.action = 3;
        this.item = item;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (action) {
            case 0:
                {
                    DialogInterface dialog = (DialogInterface) arg;
                    dialog.dismiss();
                    fragment.doDeleteItem(item);
                    break;
                }
            case 1:
                // Shows the same toast and schedules the same ContainerItemAction 10 as
                // ContainerItemAction's bound case, so the confirmed dialog and the bound path end
                // identically.
                ToastUtils.showRes(2131952410, -1);
                ResponseUtils.runAsync(new ContainerItemAction(item, fragment, 10));
                break;
            case 2:
                {
                    DialogInterface dialog = (DialogInterface) arg;
                    dialog.dismiss();
                    fragment.doArchiveItem(item);
                    break;
                }
            default:
                {
                    List list = (List) arg;
                    ResponseUtils.runAsync(new ItemListTask(item, list, fragment, 10));
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    public ItemConfirmListener(BaseContentListFragment fragment, ContainerItemVO item, int action) {
        this.action = action;
        this.fragment = fragment;
        this.item = item;
    }
}
