/*
 * Click listener for the sub-source list screen: kind 0 smoothly scrolls the fragment's recycler
 * view back to the first item, and any other kind dismisses the fragment.
 */
package app.callbacks2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

import app.binding.SubSourceListBinding;

/** Click listener of the sub-source list screen; kind selects the action. */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final SubSourceListFragment owner;

    public ClickHandler(SubSourceListFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ViewBinding binding = this.owner.binding;
                // Throws NullPointerException if the fragment's binding has been cleared, so a
                // click arriving without a bound view fails here instead of reaching the recycler
                // view.
                Intrinsics.checkNotNull(binding);
                ((SubSourceListBinding) binding).recyclerView.smoothScrollToPosition(0);
                break;
            }
            default: {
                SubSourceListFragment fragment = this.owner;
                fragment.dismissFragment();
                break;
            }
        }
    }
}
