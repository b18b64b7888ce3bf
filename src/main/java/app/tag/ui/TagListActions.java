/*
 * Holds several tag list screen callbacks in one Function1 class, chosen by kind. They expand or
 * collapse a parent row, open the options dialog for a tag, open a tag's content, ask for a new
 * tag name, leave the screen, and pass an entered name to a background task. Adding a tag takes
 * two steps: kind 3 shows a TagNameDialog whose callback is another instance with kind 5, so the
 * entered name arrives in the default branch. Each branch casts the argument to the type it
 * expects, so an instance given the wrong argument type fails with ClassCastException.
 */
package app.tag.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActivityTagListBinding;
import app.callbacks2.SwitchTask;
import app.dialog.DialogConfig;
import app.dialog.DialogBuilder;
import app.notetag.TagNameDialog;
import app.ui.util.UiHelpers;
import app.util.Navigator;
import app.util.ResponseUtils;

import com.norrenex.app.model.tag.ListTagVO;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TagListActions implements Function1 {
    public final TagListFragment host;
    // Selects which of the tag list callbacks this instance runs.
    public final int kind;

    public TagListActions(TagListFragment tagListFragment, int kind) {
        this.kind = kind;
        this.host = tagListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        TagListFragment host = this.host;
        switch (this.kind) {
            case 0:
                TagViewHolder tagViewHolder = (TagViewHolder) obj;
                Intrinsics.checkNotNullParameter(tagViewHolder, "it");
                ArrayList tagList = host.tagList;
                ListTagVO bean = tagViewHolder.getBean();
                // Rows that are not parents do nothing, so only parent rows toggle.
                if (bean.isParent()) {
                    if (!bean.isExpanded()) {
                        bean.setExpanded(true);
                        // Children are inserted right after the clicked row. For example, a parent
                        // at adapter position 3 gets its children from position 4 on.
                        int insertAt = tagViewHolder.getBindingAdapterPosition() + 1;
                        ArrayList<ListTagVO> children = bean.getChildren();
                        Intrinsics.checkNotNull(children);
                        tagList.addAll(insertAt, children);
                    } else {
                        bean.setExpanded(false);
                        ArrayList<ListTagVO> children2 = bean.getChildren();
                        Intrinsics.checkNotNull(children2);
                        // removeAll drops every element equal to any of these children, wherever
                        // it sits in tagList.
                        tagList.removeAll(children2);
                    }
                    RecyclerView recyclerView = ((ActivityTagListBinding) host.getB()).rv;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "rv");
                    // The whole adapter is refreshed because the backing tagList has changed size.
                    UiHelpers.refreshAdapter(recyclerView);
                }
                return Unit.INSTANCE;
            case 1:
                ListTagVO listTagVO = (ListTagVO) obj;
                Intrinsics.checkNotNullParameter(listTagVO, "it");
                DialogBuilder create = new DialogConfig(5, false).create();
                // The first item depends on the tag's current pin state, so the dialog offers pin
                // or unpin but never both. TagActionCallback kinds 0 and 1 carry that choice;
                // kinds 2 and 3 back the other two entries.
                if (listTagVO.getPin()) {
                    DialogBuilder.addItem(create, 2131231070, 2131952402, false, new TagActionCallback(host, listTagVO, 0), 12);
                } else {
                    DialogBuilder.addItem(create, 2131231057, 2131952162, false, new TagActionCallback(host, listTagVO, 1), 12);
                }
                DialogBuilder.addItem(create, 2131231047, 2131951793, false, new TagActionCallback(host, listTagVO, 2), 12);
                DialogBuilder.addAction$default(create, 2131231046, 2131951775, new TagActionCallback(host, listTagVO, 3), 12);
                // Shown through the parent fragment manager, whereas the name dialog below uses
                // the child fragment manager.
                create.build().show(host.getParentFragmentManager());
                break;
            case 2:
                ListTagVO listTagVO2 = (ListTagVO) obj;
                Intrinsics.checkNotNullParameter(listTagVO2, "it");
                Context requireContext = host.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                Navigator.openTagContent(requireContext, listTagVO2.getId(), listTagVO2.getName(), null);
                break;
            case 3:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // The dialog starts with empty text, and its callback is a kind 5 instance handled
                // by the default branch.
                new TagNameDialog("", new TagListActions(host, 5)).show(host.getChildFragmentManager(), "");
                break;
            case 4:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ResponseUtils.finishOrExit(host);
                break;
            default:
                String tagName = (String) obj;
                Intrinsics.checkNotNullParameter(tagName, "tagName");
                // The entered name is handed to SwitchTask and run through runInBackground, not
                // handled directly in this callback.
                ResponseUtils.runInBackground(new SwitchTask(host, 14, tagName));
                break;
        }
        return Unit.INSTANCE;
    }
}
