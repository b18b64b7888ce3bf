/*
 * Reacts to LiveData values in one of four ways, chosen by kind. Kind 0 looks up an id in
 * ContentPresenter's itemsById and adds the match to the owner's selectedItems. Kind 1 removes
 * that item from the selection and drops the id from the map. Every other kind receives a Float
 * and, if the owner's view lifecycle is not RESUMED, defers it to a ResumeObserver.
 */
package app.shared;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Observer;

import reader.IndexHolder;

public final class DispatchObserver implements Observer {
    /**
     * 0 adds to the selection, 1 removes from it, 2 defers with ResumeObserver mode 0, and any
     * other value defers with mode 1.
     */
    public final int kind;
    public final TransitionSetupCallback owner;

    public DispatchObserver(TransitionSetupCallback callback, int i) {
        this.kind = i;
        this.owner = callback;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                String id = (String) obj;
                // An id that is missing from the map is ignored, so nothing is added.
                IndexHolder item = (IndexHolder) ContentPresenter.getInstance().itemsById.get(id);
                if (item != null) {
                    this.owner.selectedItems.add(item);
                    return;
                }
                return;
            case 1:
                String id2 = (String) obj;
                IndexHolder item2 = (IndexHolder) ContentPresenter.getInstance().itemsById.get(id2);
                if (item2 != null) {
                    this.owner.selectedItems.remove(item2);
                }
                // The id is removed from the map even when no item matched. A later kind-0 event
                // for the same id then finds nothing and adds nothing.
                ContentPresenter.getInstance().itemsById.remove(id2);
                return;
            case 2:
                Float progress = (Float) obj;
                TransitionSetupCallback callback = this.owner;
                // When the lifecycle is already RESUMED, the value is only dereferenced, so a null
                // Float throws NullPointerException.
                Lifecycle.State state = ((LifecycleRegistry) callback.getViewLifecycleOwner().getLifecycle()).getCurrentState();
                if (state == Lifecycle.State.RESUMED) {
                    progress.getClass();
                    return;
                } else {
                    // The new observer is registered on the view lifecycle and waits for ON_RESUME
                    // there.
                    callback.getViewLifecycleOwner().getLifecycle().addObserver(new ResumeObserver(callback, progress, 0));
                    return;
                }
            // Covers every kind other than 0, 1 and 2. It matches case 2 except that it gives the
            // ResumeObserver mode 1.
            default:
                Float progress2 = (Float) obj;
                TransitionSetupCallback callback2 = this.owner;
                Lifecycle.State state2 = ((LifecycleRegistry) callback2.getViewLifecycleOwner().getLifecycle()).getCurrentState();
                if (state2 == Lifecycle.State.RESUMED) {
                    progress2.getClass();
                    return;
                } else {
                    callback2.getViewLifecycleOwner().getLifecycle().addObserver(new ResumeObserver(callback2, progress2, 1));
                    return;
                }
        }
    }
}
