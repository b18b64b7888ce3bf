/*
 * Runs one of three fragment actions chosen by kind. Kind 0 reloads the first page, kind 1 builds
 * the filter header item, and any other kind returns the current unread filter flag boxed as a
 * Boolean.
 */
package app.ui.space;

import com.norrenex.app.ui.common.content.FilterHeaderItem;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DalreNiaActions implements Function0 {
    public final int kind;
    public final DalreNiaFragment host;

    public DalreNiaActions(DalreNiaFragment dalreNiaFragment, int i) {
        this.kind = i;
        this.host = dalreNiaFragment;
    }

    @Override
    public final Object invoke() {
        DalreNiaFragment dalreNiaFragment = this.host;
        switch (this.kind) {
            case 0:
                dalreNiaFragment.fetchFirstPageData();
                return Unit.INSTANCE;
            case 1:
                // Kind 1 builds the filter header. Its unread getter is kind 2 here, and its
                // setter is DalreNiaClickHandler kind 0.
                return new FilterHeaderItem(dalreNiaFragment.listOptions.getFilterTags(), dalreNiaFragment.listOptions.getCardTypes(), new DalreNiaActions(dalreNiaFragment, 2), new DalreNiaClickHandler(dalreNiaFragment, 0));
            default:
                // Reads host.listOptions at each call, so it follows whichever options instance
                // the field holds at that moment.
                return Boolean.valueOf(dalreNiaFragment.listOptions.getFilterUnread());
        }
    }
}
