/*
 * Routes a click on a View to one of five FavoriteListFragment handlers, chosen by a fixed action
 * code, and returns whatever that handler returns.
 */
package app.ui.favorite;

import android.view.View;

import com.norrenex.app.ui.favorite.FavoriteListFragment;

import kotlin.jvm.functions.Function1;

public final class FavoriteListAction implements Function1 {

    public final int action;

    public final FavoriteListFragment fragment;

    public FavoriteListAction(FavoriteListFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Codes 0 to 3 pick a specific handler and any other value falls to delete; the argument
        // must be a View or the cast throws.
        switch (action) {
            case 0:
                return FavoriteListFragment.onEmptyViewClick(fragment, (View) obj);
            case 1:
                return FavoriteListFragment.onAddTagClick(fragment, (View) obj);
            case 2:
                return FavoriteListFragment.onFavoriteClick(fragment, (View) obj);
            case 3:
                return FavoriteListFragment.onArchiveClick(fragment, (View) obj);
            default:
                return FavoriteListFragment.onDeleteClick(fragment, (View) obj);
        }
    }
}
