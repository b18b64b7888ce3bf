// The kinds of ReaderFocusListener that copy library internals and that nothing in the project creates, kept apart as they
// stood: Material's text field end icons (kind 1, the clear-text icon shown with the focus; kind 2, the dropdown menu icon)
// and a split host's child-focus relay (the default kind), whose classes the tree does not hold. The class in
// ReaderFocusListener.java keeps the project's kind 0 (the AI follow-up input); this class stays out of the build.
package app.reader.librarykinds;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.notes.SplitChildFragment;
import app.textfield.FocusController;
import app.textfield.TextContent;

public final class ReaderFocusListenerLibraryKinds implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public ReaderFocusListenerLibraryKinds(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 1: {
                TextContent content = (TextContent) this.target;
                content.setIconShown(content.shouldShowIcon());
                return;
            }
            case 2: {
                FocusController controller = (FocusController) this.target;
                // Stored before refreshState so the refresh sees the new value. Losing focus also
                // collapses the control and drops any pending popup.
                controller.focused = hasFocus;
                controller.refreshState();
                if (!hasFocus) {
                    controller.setExpanded(false);
                    controller.popupPending = false;
                }
                return;
            }
            default: {
                Fragment parentFragment = ((SplitChildFragment) this.target).getParentFragment();
                SplitHostFragment host = parentFragment instanceof SplitHostFragment
                        ? (SplitHostFragment) parentFragment : null;
                if (host != null) {
                    host.onChildFocusChanged();
                }
                return;
            }
        }
    }
}
