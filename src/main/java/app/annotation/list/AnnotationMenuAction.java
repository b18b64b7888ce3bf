/*
 * Menu, dialog and selection callbacks for the annotation list fragment, run as a Function1 whose
 * kind picks the branch; only kind 2 reads its argument, as the dialog to dismiss. Export, more
 * and delete first check the selection and show a hint when it is empty. Delete goes through a
 * confirm dialog whose negative button runs kind 2, which starts AnnotationLoadAction kind 4 in
 * the background. The sort sheet wires its options to AnnotationLoadAction kinds 1 to 3, and the
 * default kind toggles select-all.
 */
package app.annotation.list;

import android.content.Context;
import android.content.DialogInterface;

import app.binding.AnnotationListBinding;
import app.dialog.AuthDialog;
import app.search.SearchFragment;
import app.dialog.DialogConfig;
import app.dialog.DialogBuilder;
import app.ui.core.BottomItem;
import app.util.ResponseUtils;

import com.norrenex.app.HomeHelper;
import com.norrenex.app.model.annotation.AnnotationListItemBean;
import com.norrenex.app.model.list_option.sort.Sort;
import com.norrenex.app.model.list_option.sort.SortBy;
import com.norrenex.app.ui.annotation.first.Annotation1stListFragment;
import com.norrenex.app.utils.ext.ContextExtKt;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.recyclerview.widget.RecyclerView;

public final class AnnotationMenuAction implements Function1 {
    public final int kind;
    public final Annotation1stListFragment owner;

    public AnnotationMenuAction(Annotation1stListFragment annotation1stListFragment, int i10) {
        this.kind = i10;
        this.owner = annotation1stListFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Context context;
        switch (this.kind) {
            case 0:
                if (this.owner.isSelectionEmpty()) {
                    this.owner.showSelectHint();
                    return unit;
                }
                this.owner.showExportMenu(true, null);
                return unit;
            case 1:
                if (this.owner.isSelectionEmpty()) {
                    this.owner.showSelectHint();
                    return unit;
                }
                this.owner.showMoreMenu(true, null);
                return unit;
            case 2:
                DialogInterface dialogInterface = (DialogInterface) obj;
                dialogInterface.dismiss();
                // Dismisses the confirm dialog first, then hands the delete to
                // AnnotationLoadAction kind 4 via runInBackground.
                ResponseUtils.runInBackground(new AnnotationLoadAction(this.owner, 4));
                return unit;
            case 3:
                if (this.owner.isSelectionEmpty()) {
                    this.owner.showSelectHint();
                    return unit;
                }
                context = this.owner.getContext();
                if (context != null) {
                    final Annotation1stListFragment annotation1stListFragment = this.owner;
                    // A dialog built from a plain Context is AuthDialog kind 0, whose negative
                    // button calls the callback set by setNegativeAction; the dialog stays open
                    // unless that callback dismisses it, which kind 2 does.
                    final AuthDialog authDialog = new AuthDialog(context);
                    authDialog.setHeaderRes(2131951780);
                    authDialog.setMessageText("即将删除所选内容");
                    authDialog.setNegativeAction(2131951775, new AnnotationMenuAction(annotation1stListFragment, 2));
                    authDialog.show();
                }
                return unit;
            case 4:
                this.owner.requireContext();
                HomeHelper.showFragment(new SearchFragment(), true);
                return unit;
            case 5:
                String str = "";
                int i10 = 0;
                int i11 = 2131231275;
                String str2 = "";
                // Only the option matching the current sortBy gets an icon and a direction label,
                // while the other keeps icon 0 and an empty label. With sortBy UpdateTime and sort
                // Desc, the count option gets 0 and an empty label, and the time option gets
                // 2131231274 and 由新到旧.
                if (this.owner.sortBy == SortBy.Count) {
                    if (this.owner.sort == Sort.Desc) {
                        str = "由多到少";
                        i10 = 2131231274;
                    } else {
                        str = "由少到多";
                        i10 = 2131231275;
                    }
                }
                if (this.owner.sortBy == SortBy.UpdateTime) {
                    if (this.owner.sort == Sort.Desc) {
                        str2 = "由新到旧";
                        i11 = 2131231274;
                    } else {
                        str2 = "由旧到新";
                        i11 = 2131231275;
                    }
                } else {
                    // The initial value of i11 is always overwritten: it is either set in the
                    // branch above or cleared to 0 here.
                    i11 = 0;
                }
                // Builds a bottom sheet with two sections, the two sort options and then the
                // batch-select action, shown on the parent fragment manager.
                DialogConfig dialogConfigKt = new DialogConfig(5, false);
                AnnotationSheetListener timelineEventTypeMap = new AnnotationSheetListener(this.owner, 0);
                dialogConfigKt.layoutId = 2131558609;
                dialogConfigKt.binder = timelineEventTypeMap;
                DialogBuilder dialogBuilder = dialogConfigKt.newSection();
                DialogBuilder.addOption(dialogBuilder, i10, "按批注数量排序", str, new AnnotationLoadAction(this.owner, 1));
                DialogBuilder.addOption(dialogBuilder, i11, "按更新时间排序", str2, new AnnotationLoadAction(this.owner, 2));
                DialogBuilder milestone = dialogBuilder.endSection().newSection();
                DialogBuilder.addAction(milestone, 2131231309, "批量选择", new AnnotationLoadAction(this.owner, 3));
                milestone.endSection().show(this.owner.getParentFragmentManager());
                return unit;
            case 6:
                ResponseUtils.finishOrExit(this.owner);
                return unit;
            default:
                Context context2 = this.owner.getContext();
                if (context2 != null) {
                    ContextExtKt.vibrate(context2, 100L);
                }
                // Every AnnotationListItemBean takes the current showSelectAll value; rows of
                // other types, such as the header and footer, are skipped by the instanceof check.
                Iterator it = this.owner.items.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    BottomItem bottomItem = (BottomItem) next;
                    if (bottomItem instanceof AnnotationListItemBean) {
                        ((AnnotationListItemBean) bottomItem).setSelected(this.owner.getShowSelectAll());
                    }
                }
                ((AnnotationListBinding) this.owner.getB()).layoutToolbar.titleText.setText(this.owner.getShowSelectAll() ? 2131952397 : 2131952307);
                // The flag is flipped only after the items and title have used its old value, so
                // showSelectAll always says what the next tap will do: true selects all, false
                // clears all.
                Annotation1stListFragment annotation1stListFragment2 = this.owner;
                annotation1stListFragment2.setShowSelectAll(!annotation1stListFragment2.getShowSelectAll());
                annotation1stListFragment2.updateSelectionState();
                RecyclerView.Adapter adapter = ((AnnotationListBinding) this.owner.getB()).rv.getAdapter();
                if (adapter != null) {
                    // A full rebind is used because any number of rows may have changed selection.
                    adapter.notifyDataSetChanged();
                    return unit;
                }
                return unit;
        }
    }
}
