// The kinds of DefaultFactoryLookup that nothing in the project creates and whose classes the tree does not hold, kept apart
// as they stood: a delayed task queue's step (kind 3, tasks.DelayedTaskQueue) and a pending navigation's launch (kind 4,
// navigation.NavigationRequest). The class in DefaultFactoryLookup.java keeps the view-model factory kinds that the screens
// create; this class stays out of the build.
package app.reader.unusedkinds;

import navigation.NavigationRequest;
import tasks.DelayedTaskQueue;

public final class DefaultFactoryLookupUnusedKinds extends Lambda implements Function0 {
    public final int kind;
    public final Object owner;
    public final Object lazy;

    public DefaultFactoryLookupUnusedKinds(Object owner, int kind, Object lazy) {
        super(0);
        this.kind = kind;
        this.owner = owner;
        this.lazy = lazy;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 3:
                // Here owner is a DelayedTaskQueue and lazy is a Runnable, not a Lazy. Returns
                // Unit rather than a factory.
                DelayedTaskQueue delayedTaskQueue = (DelayedTaskQueue) this.owner;
                // The Runnable's hashCode is what gets passed to remove. A different Runnable
                // instance with an equal hashCode has the same effect.
                delayedTaskQueue.pendingTasks.remove(((Runnable) this.lazy).hashCode());
                // Runs after the removal, so processNext sees the queue without this task.
                delayedTaskQueue.processNext();
                return Unit.INSTANCE;
            case 4:
                // Here owner is a NavigationRequest and lazy is a Context.
                NavigationRequest navigationRequest = (NavigationRequest) this.owner;
                // The pending flag is cleared before launch runs, so it already reads false during
                // and after the launch.
                navigationRequest.pending = false;
                navigationRequest.launch((Context) this.lazy);
                return Unit.INSTANCE;
        }
    }
}
