/*
 * Forwards a context-menu selection to the fragment: invoke calls onContextMenuItemClick with the
 * menuItem's columns and the content item.
 */
package com.norrenex.app.ui.common.content;

import app.layout.PageSpec;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContextMenuAction implements Function0 {
    /**
     * Any value gives the same result, since case 0 and default make the identical call.
     */
    public final int action;
    public final BaseContentListFragment fragment;
    public final PageSpec menuItem;
    public final ContentItem containerItem;

    public ContextMenuAction(BaseContentListFragment fragment, PageSpec menuItem, ContentItem containerItem, int action) {
        this.action = action;
        this.fragment = fragment;
        this.menuItem = menuItem;
        this.containerItem = containerItem;
    }

    @Override
    public final Object invoke() {
        // Both branches pass menuItem.columns, so menuItem must be non-null whatever the action.
        switch (action) {
            case 0:
                fragment.onContextMenuItemClick(menuItem.columns, containerItem);
                break;
            default:
                fragment.onContextMenuItemClick(menuItem.columns, containerItem);
                break;
        }
        return Unit.INSTANCE;
    }
}
