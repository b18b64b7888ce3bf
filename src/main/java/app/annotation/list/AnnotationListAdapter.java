/*
 * Adapts a list of BottomItem entries to RecyclerView rows by mapping each item's data type
 * ordinal to a resource id that serves as the view type. onCreateViewHolder turns that id into a
 * holder class. onBindViewHolder recomputes the same ordinal and the fragment's compact mode, then
 * casts the holder and binds the item. An unknown ordinal or view type throws, and every throwable
 * is rethrown unchecked through sneakyThrow.
 */
package app.annotation.list;

import android.view.View;
import android.view.ViewGroup;

import com.norrenex.app.ui.annotation.first.Annotation1stListFragment;
import com.norrenex.app.ui.common.content.TextItemHolder;

import app.ui.core.BottomItem;
import app.ui.core.BottomViewHolder;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class AnnotationListAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list object is stored by reference, so changes the caller makes to it are what
     * getItemCount and binding see.
     */
    public final ArrayList items;
    public final Annotation1stListFragment fragment;

    public AnnotationListAdapter(ArrayList data, Annotation1stListFragment fragment) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.items = data;
        this.fragment = fragment;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The catch also passes index and cast errors through unchanged.
        try {
            Object item = this.items.get(position);
            int ordinal = ((BottomItem) item).getDataItemType().ordinal();
            // Ordinal 2 selects the layout bound by BottomViewHolder and 7 a text row. Ordinal 19
            // picks one of two annotation layouts by compact mode, and because those ids differ, a
            // holder built for one mode is never reused for the other.
            if (ordinal != 2) {
                if (ordinal != 7) {
                    if (ordinal != 19) {
                        throw new Exception("AVA getItemViewType");
                    }
                    return this.fragment.isCompactMode() ? 2131558607 : 2131558604;
                }
                return 2131558791;
            }
            return 2131558749;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            Object item = this.items.get(position);
            Intrinsics.checkNotNullExpressionValue(item, "get(...)");
            BottomItem bottomItem = (BottomItem) item;
            int ordinal = bottomItem.getDataItemType().ordinal();
            if (ordinal == 2) {
                ((BottomViewHolder) holder).bindItem(bottomItem);
            } else if (ordinal == 7) {
                ((TextItemHolder) holder).bindItem(bottomItem);
            } else if (ordinal == 19) {
                // This branch must match the layout that getItemViewType chose for the same
                // position, because the cast only succeeds if the holder was created for the
                // matching compact or regular layout.
                if (this.fragment.isCompactMode()) {
                    AnnotationListItemHolder annotationListItemHolder = (AnnotationListItemHolder) holder;
                    annotationListItemHolder.bindItem(bottomItem);
                } else {
                    AnnotationItemViewHolder annotationListItemHolder2 = (AnnotationItemViewHolder) holder;
                    annotationListItemHolder2.bindItem(bottomItem);
                }
            } else {
                throw new Exception("AVA onBindViewHolder");
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            // The view type is passed to ListUtils.inflateView and then matched below, so every id
            // that getItemViewType returns needs a case here.
            View view = ListUtils.inflateView(parent, viewType, parent, false);
            Annotation1stListFragment fragment = this.fragment;
            switch (viewType) {
                case 2131558604:
                    Intrinsics.checkNotNull(view);
                    return new AnnotationItemViewHolder(view, fragment);
                case 2131558607:
                    Intrinsics.checkNotNull(view);
                    return new AnnotationListItemHolder(view, fragment);
                case 2131558749:
                    Intrinsics.checkNotNull(view);
                    // The BottomViewHolder gets a ClickActionHandler of kind 0 bound to this
                    // adapter.
                    return new BottomViewHolder(view, new ClickActionHandler(0, this));
                case 2131558791:
                    Intrinsics.checkNotNull(view);
                    return new TextItemHolder(view);
                default:
                    throw new Exception("AVA onCreateViewHolder");
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged,
        // while the declared return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
