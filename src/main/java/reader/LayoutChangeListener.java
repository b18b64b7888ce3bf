/*
 * Reacts to layout changes of views in an IdeaPrimaryFragment, with kind choosing one of three
 * responses. The old and new bounds passed in are not used. Kind 0 redoes the fragment's layout,
 * kind 1 syncs the list's visibility and the parent reader's panel height, and any other kind
 * redoes the editing layout.
 */
package reader;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import databinding.IdeaPrimaryBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {

    public final int kind;
    public final IdeaPrimaryFragment fragment;

    public LayoutChangeListener(IdeaPrimaryFragment ideaPrimaryFragment, int i) {
        this.kind = i;
        this.fragment = ideaPrimaryFragment;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        switch (this.kind) {
            case 0: {
                IdeaPrimaryFragment fragment = this.fragment;
                // Relays out only while the view binding exists and the fragment is neither
                // editing nor collapsed.
                if (fragment.binding != null && !fragment.editing && !fragment.isCollapsed()) {
                    fragment.updateLayout();
                }
                return;
            }
            case 1: {
                IdeaPrimaryFragment fragment = this.fragment;
                Fragment parentFragment = fragment.getParentFragment();
                ReaderFragment readerFragment;
                // Without a ReaderFragment parent there is no panel to size, so nothing happens.
                if (parentFragment instanceof ReaderFragment) {
                    readerFragment = (ReaderFragment) parentFragment;
                } else {
                    readerFragment = null;
                }
                if (readerFragment != null) {
                    IdeaPrimaryBinding binding = fragment.binding;
                    if (binding != null) {
                        RecyclerView recyclerView = binding.recyclerView;
                        RecyclerView.Adapter adapter = recyclerView.getAdapter();
                        // Hide the list when it has no items.
                        recyclerView.setVisibility((adapter != null ? adapter.getItemCount() : 0) > 0 ? View.VISIBLE : View.GONE);
                        // getHeight gives the height from the layout pass that fired this
                        // callback.
                        readerFragment.setPanelHeight(binding.contentView.getHeight());
                    }
                }
                return;
            }
            // Covers every kind other than 0 and 1, and acts only while editing.
            default: {
                IdeaPrimaryFragment fragment = this.fragment;
                if (fragment.editing) {
                    fragment.updateEditingLayout();
                }
                return;
            }
        }
    }
}
