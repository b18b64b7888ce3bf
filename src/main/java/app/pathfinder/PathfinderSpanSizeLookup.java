package app.pathfinder;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.core.BottomItem;
import app.ui.core.DataItemType;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Span lookup over the same list the adapter shows. Every element must be a BottomItem, or the
 * cast throws.
 */
public final class PathfinderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ArrayList data;
    public final GridLayoutManager layoutManager;

    public PathfinderSpanSizeLookup(ArrayList arrayList, GridLayoutManager gridLayoutManager) {
        Intrinsics.checkNotNullParameter(arrayList, "data");
        this.data = arrayList;
        this.layoutManager = gridLayoutManager;
    }

    // Header and bottom items span the full row
    @Override
    public final int getSpanSize(int i) {
        // Header and Bottom rows take the whole row (the span count). All other rows take one span.
        if (((BottomItem) this.data.get(i)).getDataItemType() == DataItemType.Header) {
            return this.layoutManager.getSpanCount();
        }
        if (((BottomItem) this.data.get(i)).getDataItemType() == DataItemType.Bottom) {
            return this.layoutManager.getSpanCount();
        }
        return 1;
    }
}
