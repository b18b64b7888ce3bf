/*
 * A BaseBindingFragment built from the side-stack root layout. It supplies no toolbar, state,
 * selection-bar or scrollable view, and opts out of the event bus.
 */
package app.nav;

import android.view.View;

import app.binding.ActionBarBinding;
import app.binding.CardItemBinding;
import app.binding.MultiPanelCardBinding;

public final class NoOpLayoutFragment extends BaseBindingFragment {

    public NoOpLayoutFragment() {
        super(SideStackRootBindingInflater.instance);
    }

    @Override
    public final MultiPanelCardBinding getLayoutBottomSelectionBarBinding() {
        return null;
    }

    @Override
    public final CardItemBinding getLayoutStateBinding() {
        return null;
    }

    @Override
    public final ActionBarBinding getLayoutToolbarBinding() {
        return null;
    }

    @Override
    public final View getScrollableView() {
        return null;
    }

    /**
     * Returning false opts this fragment out of the base class's event-bus handling.
     */
    @Override
    public final boolean getUseEventBus() {
        return false;
    }
}
