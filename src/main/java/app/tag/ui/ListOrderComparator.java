package app.tag.ui;

import com.norrenex.app.model.tag.ListTagVO;

import java.util.Comparator;

/**
 * Orders tags as the tag list shows them: by sort value, highest first (a tag dragged to the top
 * gets its follower's value plus 10, see TagDragCallback). The kinds name its users (1 a child
 * attached in TagListFragment, 2 a new tag, 3 and 4 children after a sort change, 5 the whole
 * list); they all order the same way.
 */
public final class ListOrderComparator implements Comparator<ListTagVO> {
    public final int kind;

    public ListOrderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(ListTagVO a, ListTagVO b) {
        return Double.compare(b.getSort(), a.getSort());
    }
}
