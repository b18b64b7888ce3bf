/*
 * Gathers the second-level list screen's click and callback handlers into one function object. The
 * kind given at construction picks which branch of invoke runs, and every branch acts on the same
 * fragment. Most kinds take the clicked View, kinds 4, 11 and the default take a note, and kinds 5
 * and 7 take a dialog. Branches open search, show the sort-and-action sheet or a per-note sheet,
 * go back, toggle select-all, run batch work on the current selection, or open a note. Longer work
 * is handed to ResponseUtils.runAsync as another action object, and every branch returns Unit.
 */
package app.annotation.action;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import app.binding.AnnotationListBinding;
import kotlin.collections.CollectionsKt;
import app.dialog.AuthDialog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.dialog.DialogConfig;
import app.note.NoteMenuAction;
import androidx.recyclerview.widget.RecyclerView;
import app.search.SearchFragment;
import app.dialog.DialogBuilder;
import app.ui.core.BottomItem;
import app.util.ResponseUtils;
import app.widget.WidgetActionTask;

import com.norrenex.app.HomeActivity;
import com.norrenex.app.HomeHelper;
import com.norrenex.app.home.data.SimpleTextNoteDetailVO;
import com.norrenex.app.model.list_option.sort.Sort;
import com.norrenex.app.model.list_option.sort.SortBy;
import com.norrenex.app.ui.annotation.second.Annotation2ndListFragment;
import com.norrenex.app.utils.ext.ContextExtKt;

import java.util.ArrayList;
import java.util.Iterator;

public final class AnnotationListClickAction implements Function1 {
    // Selects which click handler of the list screen runs.
    public final int kind;
    /**
     * Screen whose state the handlers read and change: sort settings, items, the select-all flag,
     * the selection and the binding.
     */
    public final Annotation2ndListFragment fragment;

    public AnnotationListClickAction(Annotation2ndListFragment annotation2ndListFragment, int kind) {
        this.kind = kind;
        this.fragment = annotation2ndListFragment;
    }

    @Override // app.functions.OneArgFunction
    public final Object invoke(Object obj) {
        // Used only by the ID-collecting loop of kind 6.
        int index = 0;
        Unit unit = Unit.INSTANCE;
        Annotation2ndListFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // requireContext throws if the fragment is detached, so in that case the search
                // screen is never opened.
                Intrinsics.checkNotNullExpressionValue(fragment.requireContext(), "requireContext(...)");
                boolean active = HomeActivity.isActive;
                HomeHelper.showFragment(new SearchFragment(), true);
                return unit;
            }
            case 1: {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // Only the active sort row gets a label and icon; the other keeps icon 0 and an
                // empty label. For example, CreateTime with Sort.Desc gives the time row its
                // descending label and icon, while the position row stays blank.
                SortBy sortBy = fragment.sortBy;
                SortBy createTime = SortBy.CreateTime;
                String positionLabel = "";
                String timeLabel;
                int timeIcon;
                if (sortBy == createTime) {
                    if (fragment.sort == Sort.Desc) {
                        timeLabel = "\u7531\u65b0\u5230\u65e7";
                        timeIcon = 2131231274;
                    } else {
                        timeLabel = "\u7531\u65e7\u5230\u65b0";
                        timeIcon = 2131231275;
                    }
                } else {
                    timeIcon = 0;
                    timeLabel = "";
                }
                int positionIcon;
                if (sortBy == SortBy.Position) {
                    if (fragment.sort == Sort.Desc) {
                        positionLabel = "\u7531\u540e\u5230\u524d";
                        positionIcon = 2131231274;
                    } else {
                        positionLabel = "\u7531\u524d\u5230\u540e";
                        positionIcon = 2131231275;
                    }
                } else {
                    positionIcon = 0;
                }
                // The sheet has two sections: the two sort rows, then the batch and note actions,
                // each wired to an AnnotationListActions kind from 1 to 6.
                DialogBuilder builder = new DialogConfig(5, false).addSection();
                DialogBuilder.addSortItem(builder, timeIcon, "\u6309\u521b\u5efa\u65f6\u95f4\u6392\u5e8f", timeLabel, new AnnotationListActions(fragment, 1));
                DialogBuilder.addSortItem(builder, positionIcon, "\u6309\u5728\u539f\u6587\u4e2d\u4f4d\u7f6e\u6392\u5e8f", positionLabel, new AnnotationListActions(fragment, 2));
                DialogBuilder actionBuilder = builder.endSection().addSection();
                DialogBuilder.addTextItem(actionBuilder, 2131231309, "\u6279\u91cf\u9009\u62e9", new AnnotationListActions(fragment, 3));
                DialogBuilder.addItem(actionBuilder, 2131231043, 2131951745, false, new AnnotationListActions(fragment, 4), 12);
                DialogBuilder.addItem(actionBuilder, 2131231048, 2131951864, false, new AnnotationListActions(fragment, 5), 12);
                DialogBuilder.addAlertItem(actionBuilder, 2131231046, 2131951776, new AnnotationListActions(fragment, 6), 12);
                actionBuilder.endSection().show(fragment.getParentFragmentManager());
                return unit;
            }
            case 2:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ResponseUtils.popBack(fragment);
                return unit;
            case 3: {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // With no context, vibration is skipped but the toggle still goes ahead.
                Context context = fragment.getContext();
                if (context != null) {
                    ContextExtKt.vibrate(context, 100L);
                }
                // Every note row gets the current select-all value; other BottomItem types in
                // items are left unchanged.
                Iterator iterator = fragment.items.iterator();
                Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                    BottomItem item = (BottomItem) next;
                    if (item instanceof SimpleTextNoteDetailVO) {
                        ((SimpleTextNoteDetailVO) item).setSelected(fragment.selectAllEnabled);
                    }
                }
                ((AnnotationListBinding) fragment.getBinding()).layoutToolbar.titleText.setText(fragment.selectAllEnabled ? 2131952397 : 2131952307);
                // The flag is flipped only after rows and title have used it, so it always says
                // what the next press does. If it is true, this press selects all and the next one
                // clears.
                fragment.selectAllEnabled ^= true;
                // Recounts the selection, then redraws every row because any of them may have
                // changed.
                fragment.updateSelectionState();
                RecyclerView.Adapter adapter = ((AnnotationListBinding) fragment.getBinding()).recyclerView.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                return unit;
            }
            case 4: {
                Intrinsics.checkNotNullParameter((SimpleTextNoteDetailVO) obj, "it");
                // Called when one note's selection changes; only the selection state is
                // recomputed.
                fragment.updateSelectionState();
                return unit;
            }
            case 5: {
                DialogInterface dialog = (DialogInterface) obj;
                Intrinsics.checkNotNullParameter(dialog, "it");
                // Closes the dialog before the background work starts.
                dialog.dismiss();
                ResponseUtils.runAsync(new AnnotationListActions(fragment, 7));
                return unit;
            }
            case 6:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // An empty selection only shows a tip; kinds 8, 9 and 10 use the same guard.
                if (fragment.isSelectionEmpty()) {
                    fragment.showEmptySelectionTip();
                } else {
                    // Copies the selection and maps it to note IDs; the ID list is presized to the
                    // copy's size.
                    ArrayList selected = new ArrayList(fragment.getSelectedNotes());
                    ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selected, 10));
                    int size = selected.size();
                    while (index < size) {
                        Object item = selected.get(index);
                        index++;
                        ids.add(((SimpleTextNoteDetailVO) item).getId());
                    }
                    // The ID list goes to a WidgetActionTask of kind 7, started through runAsync.
                    ResponseUtils.runAsync(new WidgetActionTask(fragment, 7, ids));
                }
                return unit;
            case 7: {
                DialogInterface dialog = (DialogInterface) obj;
                Intrinsics.checkNotNullParameter(dialog, "it");
                dialog.dismiss();
                // Same shape as kind 5, but starts AnnotationListActions kind 8.
                ResponseUtils.runAsync(new AnnotationListActions(fragment, 8));
                return unit;
            }
            case 8:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                if (fragment.isSelectionEmpty()) {
                    fragment.showEmptySelectionTip();
                } else {
                    fragment.showItemMenu(null, false, true);
                }
                return unit;
            case 9:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                if (fragment.isSelectionEmpty()) {
                    fragment.showEmptySelectionTip();
                } else {
                    fragment.showBatchMenu(true, null);
                }
                return unit;
            case 10:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                if (fragment.isSelectionEmpty()) {
                    fragment.showEmptySelectionTip();
                } else {
                    Context context = fragment.getContext();
                    if (context != null) {
                        // Confirmation dialog whose positive button runs kind 5 of this class,
                        // which dismisses it and starts the batch work; without a context nothing
                        // is shown.
                        AuthDialog authDialog = new AuthDialog(context);
                        authDialog.setHeaderRes(2131951780);
                        authDialog.setMessageRes(2131951781);
                        authDialog.setPositiveButton(2131951775, new AnnotationListClickAction(fragment, 5));
                        authDialog.show();
                    }
                }
                return unit;
            case 11: {
                SimpleTextNoteDetailVO note = (SimpleTextNoteDetailVO) obj;
                Intrinsics.checkNotNullParameter(note, "it");
                // The first row appears only for notes of type ANNOTATION and the second only when
                // getShowPositionBtn is true, so the first section holds three to five rows.
                DialogBuilder builder = new DialogConfig(5, false).addSection();
                if (Intrinsics.areEqual(note.getNoteType(), "ANNOTATION")) {
                    DialogBuilder.addItem(builder, 2131231047, 2131951793, false, new NoteItemAction(fragment, note, 0), 12);
                }
                if (note.getShowPositionBtn()) {
                    DialogBuilder.addItem(builder, 2131231052, 2131952000, false, new NoteItemAction(fragment, note, 1), 12);
                }
                DialogBuilder.addItem(builder, 2131231043, 2131951745, false, new NoteMenuAction(fragment, note, 18), 12);
                DialogBuilder.addItem(builder, 2131231048, 2131951864, false, new NoteItemAction(fragment, note, 2), 12);
                DialogBuilder.addItem(builder, 2131231059, 2131952170, false, new NoteItemAction(fragment, note, 3), 12);
                // The second section holds a select row and a delete alert, via NoteItemAction
                // kinds 4 and 5.
                DialogBuilder actionBuilder = builder.endSection().addSection();
                DialogBuilder.addItem(actionBuilder, 2131231309, 2131952310, false, new NoteItemAction(fragment, note, 4), 12);
                DialogBuilder.addAlertItem(actionBuilder, 2131231046, 2131951775, new NoteItemAction(fragment, note, 5), 12);
                actionBuilder.endSection().show(fragment.getParentFragmentManager());
                return unit;
            }
            default: {
                // Any kind not listed above, including negative values, opens the tapped note.
                SimpleTextNoteDetailVO note = (SimpleTextNoteDetailVO) obj;
                Intrinsics.checkNotNullParameter(note, "it");
                fragment.openNoteDetail(note);
                return unit;
            }
        }
    }
}
