package app.listoption;

import android.content.res.Resources;

import com.norrenex.app.R;
import com.norrenex.app.model.list_option.sort.ListOptionItemBean;
import com.norrenex.app.model.list_option.sort.Sort;
import com.norrenex.app.model.list_option.sort.SortBy;

/**
 * Rows of the lists' sort sheets. A row names its sort key; the row of the key in use is marked and
 * says the current direction, so tapping it again turns the order round.
 */
public final class LazyFactory {
    private LazyFactory() {
    }

    public static ListOptionItemBean buildSortItem(SortBy key, Sort sort, SortBy current, Resources resources) {
        if (key != current) {
            return new ListOptionItemBean(key.getDisplayName(), "", 0);
        }
        String direction = resources.getString(sort == Sort.Asc ? R.string.lists_sort_asc : R.string.lists_sort_desc);
        return new ListOptionItemBean(key.getDisplayName(), direction, R.drawable.ic_check_20);
    }

    /** The same row, under the name that the audio list's sort sheet builds it by. */
    public static ListOptionItemBean buildSortOption(SortBy key, Sort sort, SortBy current, Resources resources) {
        return buildSortItem(key, sort, current, resources);
    }
}
