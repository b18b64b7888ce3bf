/*
 * Dispatches several list-screen callbacks from one Function1 class, picking the branch by the
 * action code given at construction. Codes 0 to 2 take a View, 3 a ContainerViewHolder, 4 a group
 * ListContainerVOV2 and 5 a child ContainerInfoVO, and any other code takes a String id; an
 * argument of another type makes the cast throw ClassCastException. Codes 3 to 5 work on the
 * fragment's shared items list or open its menus, and every path returns Unit.INSTANCE.
 */
package app.collection;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.FragmentContainerListBinding;
import app.container.ContainerEditDialog;
import app.dialog.DialogConfig;
import app.dialog.DialogBuilder;
import app.ui.util.UiHelpers;
import app.util.Navigator;
import app.util.ResponseUtils;

import com.norrenex.app.model.container.list.ListContainerVOV2;
import com.norrenex.app.model.note.ContainerInfoVO;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ContainerActionHandler implements Function1 {
    /**
     * Fixed for the life of the handler, so each distinct callback needs its own instance.
     */
    public final int action;
    public final ContainerListFragment fragment;

    public ContainerActionHandler(ContainerListFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // Opens the edit dialog with no editBean and no parentId. It is shown on the child
                // fragment manager, while the menus below use the parent one.
                ContainerEditDialog dialog = new ContainerEditDialog();
                dialog.editBean = null;
                dialog.parentId = null;
                dialog.clearDim = false;
                dialog.show(this.fragment.getChildFragmentManager(), "");
                break;
            }
            case 1:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ResponseUtils.navigateBack(this.fragment);
                break;
            case 2:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                this.fragment.onActionClick();
                break;
            case 3: {
                ContainerViewHolder holder = (ContainerViewHolder) obj;
                Intrinsics.checkNotNullParameter(holder, "it");
                ContainerListFragment fragment = this.fragment;
                ArrayList items = fragment.items;
                ListContainerVOV2 bean = holder.getBean();
                // Expanding inserts the group's children right below it; collapsing removes them.
                if (!bean.isExpanded()) {
                    bean.setExpanded(true);
                    // The adapter position doubles as an index into items, so the two must line
                    // up. For a group at position 2 with three children, the children land at
                    // indices 3, 4 and 5.
                    int index = holder.getBindingAdapterPosition() + 1;
                    ArrayList<ContainerInfoVO> children = bean.getChildren();
                    Intrinsics.checkNotNull(children);
                    items.addAll(index, children);
                } else {
                    bean.setExpanded(false);
                    ArrayList<ContainerInfoVO> children2 = bean.getChildren();
                    Intrinsics.checkNotNull(children2);
                    // removeAll drops every element equal to a child wherever it sits, not only
                    // the run directly below this group.
                    items.removeAll(children2);
                }
                RecyclerView recyclerView = ((FragmentContainerListBinding) fragment.getBinding()).rv;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "rv");
                // The whole adapter is refreshed instead of notifying a range, and this happens
                // after items already hold the new rows.
                UiHelpers.refreshAdapter(recyclerView);
                break;
            }
            case 4: {
                ListContainerVOV2 container = (ListContainerVOV2) obj;
                Intrinsics.checkNotNullParameter(container, "it");
                // The first entry depends on the pin flag: ContainerMenuAction code 0 when pinned,
                // code 1 when not. Code 2 and a danger-styled code 3 always follow.
                DialogBuilder builder = new DialogConfig(5, false).createBuilder();
                boolean pin = container.getPin();
                ContainerListFragment fragment = this.fragment;
                if (pin) {
                    DialogBuilder.addItem(builder, 2131231070, 2131952402, false, new ContainerMenuAction(fragment, container, 0), 12);
                } else {
                    DialogBuilder.addItem(builder, 2131231057, 2131952162, false, new ContainerMenuAction(fragment, container, 1), 12);
                }
                DialogBuilder.addItem(builder, 2131231047, 2131951793, false, new ContainerMenuAction(fragment, container, 2), 12);
                DialogBuilder.addDangerItem(builder, 2131231046, 2131951775, new ContainerMenuAction(fragment, container, 3), 12);
                builder.build().show(fragment.getParentFragmentManager());
                break;
            }
            case 5: {
                ContainerInfoVO container = (ContainerInfoVO) obj;
                Intrinsics.checkNotNullParameter(container, "it");
                DialogBuilder builder = new DialogConfig(5, false).createBuilder();
                ContainerListFragment fragment = this.fragment;
                // A child container gets only ContainerEditAction codes 0 and 1, which mirror the
                // last two entries of the group menu.
                DialogBuilder.addItem(builder, 2131231047, 2131951793, false, new ContainerEditAction(fragment, container, 0), 12);
                DialogBuilder.addDangerItem(builder, 2131231046, 2131951775, new ContainerEditAction(fragment, container, 1), 12);
                builder.build().show(fragment.getParentFragmentManager());
                break;
            }
            default: {
                String id = (String) obj;
                Intrinsics.checkNotNullParameter(id, "it");
                Context context = this.fragment.getContext();
                // With no attached context, navigation is skipped and Unit is still returned.
                if (context != null) {
                    Navigator.openContainerDetail(context, id, null);
                }
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
