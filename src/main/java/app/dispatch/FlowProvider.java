package app.dispatch;

import kotlinx.coroutines.flow.StateFlow;

/** Something that exposes its state as a StateFlow. */
public interface FlowProvider {
    StateFlow flow();
}
