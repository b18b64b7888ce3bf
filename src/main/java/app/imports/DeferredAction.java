/*
 * Runnable that calls invoke on its target when run; both mode branches make the same call, so
 * mode never changes the outcome.
 */
package app.imports;

public final class DeferredAction implements Runnable {
    public final int mode;
    public final DeferredTarget target;

    public DeferredAction(DeferredTarget deferredTarget, int i) {
        this.mode = i;
        this.target = deferredTarget;
    }

    @Override
    public final void run() {
        int i = this.mode;
        DeferredTarget deferredTarget = this.target;
        switch (i) {
            case 0:
                deferredTarget.invoke();
                return;
            default:
                deferredTarget.invoke();
                return;
        }
    }
}
