package app.home.cardselect;

import dh.l_2;

import ng.m_2;

public final class SelectionClickHandler implements l_2 {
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
                // Clear followed by addAll rewrites the caller's own list object, so the caller
                // sees the confirmed selection without any reassignment.
                cardTypeSelectFragment.selectedTypes.clear();
                cardTypeSelectFragment.selectedTypes.addAll(cardTypeSelectFragment.initialTypes);
                cardTypeSelectFragment.onSelectionChanged.invoke();
                break;
            default:
                break;
        }
        this.owner.m();
        return m_2.a;
    }
}
