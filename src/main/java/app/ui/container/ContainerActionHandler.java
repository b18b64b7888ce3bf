/*
 * Kotlin one-argument callback that ContainerPickerDialog builds with an action code and itself as
 * owner. Action 0 receives a row's view holder and shows or hides that container's children inside
 * the owner's displayItems, the same list its RecyclerView adapter renders. Any other action
 * receives the clicked view and replaces the picker with an empty ContainerEditDialog. Both paths
 * return Unit.INSTANCE.
 */
package app.ui.container;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.container.ContainerEditDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ContainerActionHandler implements Function1 {

    public final int action;

    public final ContainerPickerDialog owner;

    public ContainerActionHandler(ContainerPickerDialog owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object view) {
        switch (action) {
            case 0: {
                ContainerItemViewHolder holder = (ContainerItemViewHolder) view;
                Intrinsics.checkNotNullParameter(holder, "it");
                var listItems = owner.displayItems;
                var bean = holder.getBean();
                if (!bean.isExpanded()) {
                    bean.setExpanded(true);
                    // Children go straight after the parent row, so for a parent at position 2
                    // they fill positions 3 onward.
                    var index = holder.getPosition() + 1;
                    var children = bean.getChildren();
                    Intrinsics.checkNotNull(children);
                    listItems.addAll(index, children);
                } else {
                    bean.setExpanded(false);
                    var children = bean.getChildren();
                    Intrinsics.checkNotNull(children);
                    // removeAll matches by equals, so collapsing drops every occurrence of each
                    // child.
                    listItems.removeAll(children);
                }
                var binding = owner.binding;
                Intrinsics.checkNotNull(binding);
                var adapter = ((RecyclerView) binding.second).getAdapter();
                if (adapter != null) {
                    // A full refresh is used because inserting or removing children shifts every
                    // later row.
                    adapter.notifyDataSetChanged();
                }
                return Unit.INSTANCE;
            }
            default: {
                View button = (View) view;
                Intrinsics.checkNotNullParameter(button, "it");
                ContainerEditDialog editDialog = new ContainerEditDialog();
                editDialog.editBean = null;
                editDialog.parentId = null;
                editDialog.clearDim = false;
                // The edit dialog is shown through the picker's parent fragment manager, not a
                // child manager of the picker, so dismissing the picker on the next line leaves it
                // showing.
                editDialog.show(owner.getParentFragmentManager(), "");
                owner.dismiss();
                return Unit.INSTANCE;
            }
        }
    }
}
