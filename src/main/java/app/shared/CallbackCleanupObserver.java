package app.shared;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Map;

/**
 * Drops the callbacks still waiting for a picker result when their owner is destroyed, so a late
 * result never reaches a screen that is gone. Kind 0 is the only kind that is built.
 */
public final class CallbackCleanupObserver implements DefaultLifecycleObserver {
    public final Map callbacks;
    public final int kind;

    public CallbackCleanupObserver(Map callbacks, int kind) {
        this.callbacks = callbacks;
        this.kind = kind;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        this.callbacks.clear();
        owner.getLifecycle().removeObserver(this);
    }
}
