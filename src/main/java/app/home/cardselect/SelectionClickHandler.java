/*
 * Handles the two closing clicks of the card type dialog: kind 0 confirms the edited selection,
 * and any other kind only closes it.
 */
package app.home.cardselect;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SelectionClickHandler implements Function1 {
    /**
     * The dialog passes 0 for its confirm view and 1 for the other.
     */
    public final int kind;
    public final CardTypeSelectFragment owner;

    public SelectionClickHandler(CardTypeSelectFragment cardTypeSelectFragment, int i) {
        this.kind = i;
        this.owner = cardTypeSelectFragment;
    }

    // Kind 0 writes the edited selection back and notifies; every kind then closes the dialog.
    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        switch (i) {
            case 0:
                CardTypeSelectFragment cardTypeSelectFragment = this.owner;
                cardTypeSelectFragment.selectedTypes.clear();
                cardTypeSelectFragment.selectedTypes.addAll(cardTypeSelectFragment.initialTypes);
                cardTypeSelectFragment.onSelectionChanged.invoke();
                break;
            default:
                break;
        }
        // Runs for every kind after any write-back, so the caller is notified before the dialog is
        // dismissed.
        this.owner.dismiss();
        return Unit.INSTANCE;
    }
}
