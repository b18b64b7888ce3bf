package app.pathfinder;

import android.support.v4.media.c_2;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.core.BottomItem;
import app.ui.core.DataItemType;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Span lookup over the same list the adapter shows. Every element must be a BottomItem, or the
 * cast throws.
 */
public final class PathfinderSpanSizeLookup extends c_2 {
    public final ArrayList data;
    public final GridLayoutManager layoutManager;

    public PathfinderSpanSizeLookup(ArrayList arrayList, GridLayoutManager gridLayoutManager) {
        Intrinsics.checkNotNullParameter(arrayList, "data");
        super(7, false);
        this.data = arrayList;
        this.layoutManager = gridLayoutManager;
    }

    // Header and bottom items span the full row
    @Override
    public final int l(int i) {
        // Header and Bottom rows return layoutManager.F. All other rows take one span.
        if (((BottomItem) this.data.get(i)).getDataItemType() == DataItemType.Header) {
            return this.layoutManager.F;
        }
        if (((BottomItem) this.data.get(i)).getDataItemType() == DataItemType.Bottom) {
            return this.layoutManager.F;
        }
        return 1;
    }
}
