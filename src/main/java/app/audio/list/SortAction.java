/*
 * Zero-argument Kotlin callback for one row of the sort sheet built in OptionsClickHandler: invoke
 * passes a fixed SortBy to the owner's updateSortBy and returns Unit, so the row needs no state
 * beyond kind and owner.
 */
package app.audio.list;

import com.norrenex.app.model.list_option.sort.SortBy;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SortAction implements Function0 {

    /**
     * Kind 0 sorts by create time, other kinds by edit time.
     */
    public final int kind;
    public final AudioListFragment owner;

    public SortAction(AudioListFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                owner.updateSortBy(SortBy.CreateTime);
                break;
            default:
                owner.updateSortBy(SortBy.EditTime);
        }
        return Unit.INSTANCE;
    }
}
