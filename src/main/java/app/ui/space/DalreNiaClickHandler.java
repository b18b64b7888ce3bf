package app.ui.space;

import android.view.View;

import dh.l_2;

import ng.Unit;

import eh.Intrinsics;

import app.util.ResponseUtils;

/**
 * One-argument callbacks selected by kind. Kind 0 expects a Boolean. All other kinds expect a
 * non-null View, which is checked but not otherwise used.
 */
public final class DalreNiaClickHandler implements l_2 {
    public final int kind;
    public final DalreNiaFragment host;

    public DalreNiaClickHandler(DalreNiaFragment dalreNiaFragment, int i) {
        this.kind = i;
        this.host = dalreNiaFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.a;
        DalreNiaFragment dalreNiaFragment = this.host;
        switch (this.kind) {
            case 0:
                // Throws if obj is not a Boolean.
                dalreNiaFragment.listOptions.setFilterUnread(((Boolean) obj).booleanValue());
                break;
            case 1:
                Intrinsics.e((View) obj, "it");
                ResponseUtils.finishOrExit(dalreNiaFragment);
                break;
            case 2:
                Intrinsics.e((View) obj, "it");
                dalreNiaFragment.onFavoriteMultipleContentClick();
                break;
            case 3:
                Intrinsics.e((View) obj, "it");
                dalreNiaFragment.onAddTag2MultipleContentClick();
                break;
            case 4:
                Intrinsics.e((View) obj, "it");
                dalreNiaFragment.onMoveMultipleContentToCollectionClick();
                break;
            case 5:
                Intrinsics.e((View) obj, "it");
                dalreNiaFragment.onArchiveMultipleContentClick();
                break;
            // Kind 6 and any unlisted kind trigger batch delete.
            default:
                Intrinsics.e((View) obj, "it");
                dalreNiaFragment.onDeleteMultipleContentClick();
                break;
        }
        return unit;
    }
}
