/*
 * Handles one callback per kind and always returns Unit. Kind 0 takes a Boolean and stores it as
 * the unread filter. The other kinds take a non-null View. Kinds 1 to 5 call finishOrExit, then
 * favorite, add a tag to, move to a collection or archive the selected content. The default branch
 * deletes it.
 */
package app.ui.space;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import app.util.ResponseUtils;

public final class DalreNiaClickHandler implements Function1 {
    public final int kind;
    public final DalreNiaFragment host;

    public DalreNiaClickHandler(DalreNiaFragment dalreNiaFragment, int i) {
        this.kind = i;
        this.host = dalreNiaFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        DalreNiaFragment dalreNiaFragment = this.host;
        switch (this.kind) {
            case 0:
                // An argument that is not a Boolean throws ClassCastException here, and a null one
                // throws NullPointerException on unboxing.
                dalreNiaFragment.listOptions.setFilterUnread(((Boolean) obj).booleanValue());
                break;
            case 1:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ResponseUtils.finishOrExit(dalreNiaFragment);
                break;
            case 2:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                dalreNiaFragment.onFavoriteMultipleContentClick();
                break;
            case 3:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                dalreNiaFragment.onAddTag2MultipleContentClick();
                break;
            case 4:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                dalreNiaFragment.onMoveMultipleContentToCollectionClick();
                break;
            case 5:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                dalreNiaFragment.onArchiveMultipleContentClick();
                break;
            default:
                // Every kind above 5 reaches this branch, not only 6.
                Intrinsics.checkNotNullParameter((View) obj, "it");
                dalreNiaFragment.onDeleteMultipleContentClick();
                break;
        }
        return unit;
    }
}
