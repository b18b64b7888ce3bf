/*
 * Click callback for the aggregate card row. Kind 0 passes the holder's bound data to the holder's
 * click handler, and kind 1 re-routes a tap to viewAllText so it takes that same path.
 */
package app.search;

import android.view.View;

import app.binding.CardItemBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ClickActionHandler implements Function1 {
    public final AggregateSearchResultViewHolder holder;
    public final int kind;

    public ClickActionHandler(AggregateSearchResultViewHolder holder, int i) {
        this.kind = i;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0:
                View it = (View) p0;
                Intrinsics.checkNotNullParameter(it, "it");
                Object obj = this.holder.data;
                // Before the first bind the data is null, and the tap does nothing.
                if (obj != null) {
                    ((SearchEventHandler) this.holder.clickHandler).invoke(obj);
                }
                return Unit.INSTANCE;
            default:
                View it2 = (View) p0;
                Intrinsics.checkNotNullParameter(it2, "it");
                ((AggregateSearchResultCardBinding) this.holder.binding).viewAllText.callOnClick();
                return Unit.INSTANCE;
        }
    }
}
