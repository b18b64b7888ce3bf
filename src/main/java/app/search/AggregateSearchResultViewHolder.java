/*
 * Serves two row kinds, chosen by the constructor. The two-argument form (kind 0) binds an
 * aggregate result card, and the form with the extra byte (kind 1) binds a label row for one
 * search type. Each constructor passes its own binder to the base class, so the binding cast in
 * bind must match kind. Card taps reach clickHandler through ClickActionHandler, which reads this
 * holder's bound data.
 */
package app.search;

import android.view.View;

import app.binding.CardItemBinding;
import app.binding.MaterialCardBinding;
import app.integration2.ActionDispatcher;
import app.reader.theme.MultiTypeAdapter;
import app.ui.util.UiHelpers;
import com.norrenex.app.ui.search.AggregateSearchResultWrapper;
import com.norrenex.app.ui.search.SearchType;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import ui.base.BaseBindingViewHolder;

import java.util.ArrayList;
import java.util.List;

public final class AggregateSearchResultViewHolder extends BaseBindingViewHolder {
    /**
     * 0 for the card row and 1 for the label row; only the constructors set it.
     */
    public final int kind;
    public final View itemView;
    public final Function1 clickHandler;

    public AggregateSearchResultViewHolder(View itemView, SearchEventHandler clickHandler) {
        super(itemView, AggregateCardItemBinder.INSTANCE);
        this.kind = 0;
        this.itemView = itemView;
        this.clickHandler = clickHandler;
        // A tap on viewAllText reports the bound result to clickHandler, and a tap on layContainer
        // forwards to viewAllText, so both areas take the same path.
        UiHelpers.setThrottledClickListener(((AggregateSearchResultCardBinding) this.binding).viewAllText, new ClickActionHandler(this, 0));
        UiHelpers.setThrottledClickListener(((AggregateSearchResultCardBinding) this.binding).layContainer, new ClickActionHandler(this, 1));
    }

    @Override
    public final void bind(Object data) {
        switch (kind) {
            case 0:
                AggregateSearchResultWrapper data2 = (AggregateSearchResultWrapper) data;
                Intrinsics.checkNotNullParameter(data2, "data");
                List list = data2.getData().getList();
                // Only the first five results go to the nested list; with twelve results, five
                // rows are shown.
                ArrayList moreData = new ArrayList(CollectionsKt.take(list, 5));
                AggregateSearchResultCardBinding cardItemBinding = (AggregateSearchResultCardBinding) this.binding;
                cardItemBinding.titleText.setText(data2.getSearchType().getTitleId());
                // The extra card is visible only when there are more than five results and the
                // type is not AI_SEARCH: six results show it, five hide it.
                cardItemBinding.cardView.setVisibility((data2.getSearchType() == SearchType.AI_SEARCH || data2.getData().getList().size() <= 5) ? View.GONE : View.VISIBLE);
                cardItemBinding.icon.setImageResource(data2.getSearchType().getIconId());
                // A fresh adapter on every bind keeps a recycled holder from showing the previous
                // group's items.
                cardItemBinding.recyclerView.setAdapter(new MultiTypeAdapter(moreData, new ActionDispatcher(23)));
                return;
            default:
                // Reached only for kind 1, whose data is a SearchType shown through its toString.
                SearchType data3 = (SearchType) data;
                Intrinsics.checkNotNullParameter(data3, "data");
                ((MaterialCardBinding) this.binding).labelText.setText(data3.toString());
                return;
        }
    }

    /**
     * The byte only selects this overload; its value is ignored.
     */
    public AggregateSearchResultViewHolder(View itemView, SearchEventHandler clickHandler, byte b0) {
        super(itemView, FooterViewHolder.INSTANCE);
        this.kind = 1;
        this.itemView = itemView;
        this.clickHandler = clickHandler;
        UiHelpers.setThrottledClickListener(((MaterialCardBinding) this.binding).labelText, new app.annotation.list.ClickActionHandler(22, this));
    }
}
