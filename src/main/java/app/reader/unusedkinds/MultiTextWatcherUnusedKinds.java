// The kind of MultiTextWatcher that nothing in the project creates and whose screen the tree does not hold, kept apart as
// it stood: a query screen's input (kind 10, app.query.QueryFragment, which no screen, route or menu opens). The class in
// MultiTextWatcher.java keeps the kinds that the screens create; this class stays out of the build.
package app.reader.unusedkinds;

import app.query.QueryFragment;

public final class MultiTextWatcherUnusedKinds implements TextWatcher {
    public final int kind;
    public final Object target;

    public MultiTextWatcherUnusedKinds(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 10:
                ((QueryFragment) this.target).onQueryChanged();
                return;
        }
    }
}
