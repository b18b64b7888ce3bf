/*
 * Runnable that carries one of two session events. Action 0 removes the owning CaptureSession from
 * its registry, closes it against the target and reports onSessionClosed; any other action only
 * reports onSessionReleased.
 */
package camera;

import java.util.LinkedHashSet;
import java.util.Objects;

import sessions.SessionRegistry;

public final class DispatchTask implements Runnable {
    public final int action;
    public final CaptureSession session;
    public final CaptureSession target;

    public DispatchTask(CaptureSession session, CaptureSession target, int action) {
        this.action = action;
        this.session = session;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CaptureSession other = this.target;
        CaptureSession owner = this.session;
        switch (this.action) {
            case 0:
                SessionRegistry sessionRegistry = owner.registry;
                // Both sets are updated under the registry lock, so a reader holding that lock
                // never sees the session in one set but not the other.
                synchronized (sessionRegistry.lock) {
                    ((LinkedHashSet) sessionRegistry.activeSessions).remove(owner);
                    ((LinkedHashSet) sessionRegistry.releasedSessions).remove(owner);
                }
                owner.close(other);
                // Throws NullPointerException when no listener is set, before any callback runs.
                Objects.requireNonNull(owner.listener);
                owner.listener.onSessionClosed(other);
                return;
            default:
                Objects.requireNonNull(owner.listener);
                owner.listener.onSessionReleased(other);
                return;
        }
    }
}
