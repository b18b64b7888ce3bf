/*
 * Runs one step on an IdeaPrimaryFragment, chosen by kind. Kinds 0 to 2 redo the layout, kind 3
 * clears locked, kind 4 redoes the editing layout, and any other kind focuses the editor. The
 * guarded kinds read the fragment's state when run, not when the runnable was created.
 */
package reader;

public final class ReaderRunnable implements Runnable {
    public final int kind;
    public final IdeaPrimaryFragment fragment;

    public ReaderRunnable(IdeaPrimaryFragment ideaPrimaryFragment, int i) {
        this.kind = i;
        this.fragment = ideaPrimaryFragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.fragment.updateLayout();
                return;
            case 1:
                this.fragment.updateLayout();
                return;
            case 2:
                this.fragment.updateLayout();
                return;
            case 3:
                this.fragment.locked = false;
                return;
            case 4: {
                IdeaPrimaryFragment fragment = this.fragment;
                // Acts only while editing and while the view binding still exists.
                if (fragment.editing && fragment.binding != null) {
                    fragment.updateEditingLayout();
                }
                return;
            }
            default: {
                IdeaPrimaryFragment fragment = this.fragment;
                // Fragment.getView returns null when the fragment has no view, so no focus is
                // requested then.
                if (fragment.editing && !fragment.isCollapsed() && fragment.getView() != null) {
                    fragment.focusEditor();
                }
                return;
            }
        }
    }
}
