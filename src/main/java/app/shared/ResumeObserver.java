/*
 * Waits for the first ON_RESUME event, then dereferences the stored Float and unregisters itself,
 * so it acts at most once. Any other lifecycle event is ignored, and both modes behave
 * identically.
 */
package app.shared;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ResumeObserver implements LifecycleEventObserver {
    public final int mode;
    public final Float value;

    /**
     * The callback argument is not stored; only the mode and the value are kept.
     */
    public ResumeObserver(TransitionSetupCallback callback, Float f, int i) {
        this.mode = i;
        this.value = f;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (this.mode) {
            case 0:
                if (event == Lifecycle.Event.ON_RESUME) {
                    this.value.getClass();
                    // Unregistering here keeps a later resume from repeating the work.
                    lifecycleOwner.getLifecycle().removeObserver(this);
                    return;
                }
                return;
            default:
                if (event == Lifecycle.Event.ON_RESUME) {
                    this.value.getClass();
                    lifecycleOwner.getLifecycle().removeObserver(this);
                    return;
                }
                return;
        }
    }
}
