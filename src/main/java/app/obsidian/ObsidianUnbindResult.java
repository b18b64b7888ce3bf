/*
 * Applies, on the fragment, the result of an unbind (kind 0) or of the init after binding (any
 * other kind). Both paths notify a callback with the integration's key string and close the dialog
 * through refreshState, but kind 0 does so only when the unbind succeeded.
 */
package app.obsidian;

import app.ui.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ObsidianUnbindResult implements Function0 {
    public final int kind;
    public final ObsidianBindFragment obsidianBindFragment;
    public final boolean success;

    public ObsidianUnbindResult(boolean z, ObsidianBindFragment obsidianBindFragment, int i) {
        this.kind = i;
        this.success = z;
        this.obsidianBindFragment = obsidianBindFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        ObsidianBindFragment obsidianBindFragment = this.obsidianBindFragment;
        boolean z = this.success;
        switch (i) {
            case 0:
                // A failed unbind shows nothing here and leaves the dialog open.
                if (z) {
                    ToastUtils.showInfoToast("已解绑");
                    Function1 oneArgFunction = obsidianBindFragment.onUnbound;
                    if (oneArgFunction != null) {
                        oneArgFunction.invoke("OBSIDIAN");
                    }
                    obsidianBindFragment.refreshState();
                }
                return unit;
            default:
                // True shows an error-style toast with one resource and false shows a plain toast
                // with another; onBound and the dismissal follow either way.
                if (z) {
                    ToastUtils.showErrorToast(2131951695);
                } else {
                    ToastUtils.showResourceToast(2131951696, -1);
                }
                Function1 oneArgFunction2 = obsidianBindFragment.onBound;
                if (oneArgFunction2 != null) {
                    oneArgFunction2.invoke("OBSIDIAN");
                }
                obsidianBindFragment.refreshState();
                return unit;
        }
    }
}
