/*
 * Runs one of several actions on an Annotation2ndListFragment, and the constructor's kind picks
 * which one. The actions open the reader at the fragment's preview note, flip sort direction by
 * creation time or by position, toggle selection mode, gather note ids for a widget task, open the
 * item menu, show a confirmation dialog, or delete notes through the fragment's
 * NoteAnnotationService. The two delete branches block on the request while a loading indicator
 * shows, then hand the outcome to the UI through a DataAction. The default branch returns the
 * fragment's selection flag instead of Unit, so the same class also serves as a boolean supplier.
 */
package app.annotation.action;

import kotlin.collections.CollectionsKt;
import android.content.Context;

import app.api.NoteAnnotationService;
import app.binding.AnnotationListBinding;
import app.callbacks.AppUtils;
import helpers.ContentUtils;
import app.dialog.AuthDialog;
import app.imports.DataAction;
import app.reader2.ReaderParams;
import app.ui.ToastUtils;
import app.util.ResponseUtils;
import app.widget.WidgetActionTask;

import com.norrenex.app.HomeActivity;
import com.norrenex.app.HomeHelper;
import com.norrenex.app.home.data.IdListReqBody;
import com.norrenex.app.home.data.SimpleTextNoteDetailVO;
import com.norrenex.app.model.annotation.NoteAnnotationPreviewBean;
import com.norrenex.app.model.list_option.sort.Sort;
import com.norrenex.app.model.list_option.sort.SortBy;
import com.norrenex.app.ui.annotation.second.Annotation2ndListFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import reader.ReaderFragment;

public final class AnnotationListActions implements Function0 {
	/**
	 * Fixed at construction. invoke switches on it, and any value outside 0 to 8 falls to the
	 * selection-flag branch.
	 */
	public final int kind;
	public final Annotation2ndListFragment fragment;

	public AnnotationListActions(Annotation2ndListFragment fragment, int kind) {
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public final Object invoke() {
		int kind = this.kind;
		Unit unit = Unit.INSTANCE;
		Annotation2ndListFragment fragment = this.fragment;
		switch (kind) {
			case 0:
				NoteAnnotationPreviewBean previewBean = fragment.previewBean;
				if (previewBean == null) {
					return unit;
				}
				String link = previewBean.getLink();
				// A null or empty link means there is nothing to open, so the click does nothing.
				if (link == null || link.length() == 0) {
					return unit;
				} else {
					String id = previewBean.getId();
					String link2 = previewBean.getLink();
					ReaderParams readerParams = new ReaderParams(id, link2, null, true, null, 112);
					Intrinsics.checkNotNullExpressionValue(fragment.requireContext(), "requireContext(...)");
					String url = AppUtils.concatThree(ContentUtils.getBaseUrl(), id, "?");
					boolean tabletLayout = HomeActivity.isActive;
					ReaderFragment readerFragment = new ReaderFragment();
					// The reader gets both the params and the URL built from the base URL and the
					// note id.
					readerFragment.setupReader(readerParams, url, false);
					HomeHelper.showFragment(readerFragment, true);
					return unit;
				}
			case 1:
				SortBy sortBy = SortBy.CreateTime;
				Sort sort = fragment.sort;
				Sort sort2 = Sort.Asc;
				// Asc becomes Desc, and anything else, Desc or an unset value, becomes Asc. For
				// example Desc gives Asc and Asc gives Desc.
				if (sort == sort2) {
					sort2 = Sort.Desc;
				}
				fragment.sort = sort2;
				// The direction flips from the previous sort even when the field changes. Position
				// Asc followed by a tap here gives CreateTime Desc.
				fragment.sortBy = sortBy;
				// The list reloads only after both sort fields are written, so the query sees the
				// new pair.
				fragment.loadNoteData();
				return unit;
			case 2:
				SortBy sortBy2 = SortBy.Position;
				Sort sort3 = fragment.sort;
				Sort sort4 = Sort.Asc;
				if (sort3 == sort4) {
					sort4 = Sort.Desc;
				}
				fragment.sort = sort4;
				fragment.sortBy = sortBy2;
				fragment.loadNoteData();
				return unit;
			case 3:
				fragment.toggleSelectionMode();
				return unit;
			case 4:
				// Items may be of mixed types. Only SimpleTextNoteDetailVO entries count, so
				// [header, note a, note b] gives the ids [a, b].
				ArrayList items = fragment.items;
				ArrayList notes = new ArrayList();
				int itemCount = items.size();
				int itemIndex = 0;
				while (itemIndex < itemCount) {
					Object item = items.get(itemIndex);
					itemIndex++;
					if (item instanceof SimpleTextNoteDetailVO) {
						notes.add(item);
					}
				}
				ArrayList noteIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(notes, 10));
				int noteCount = notes.size();
				int noteIndex = 0;
				while (noteIndex < noteCount) {
					Object note = notes.get(noteIndex);
					noteIndex++;
					noteIds.add(((SimpleTextNoteDetailVO) note).getId());
				}
				// With no notes in the list, a toast is shown and no task is launched.
				if (noteIds.isEmpty()) {
					ToastUtils.show("没有可以复制的内容");
				} else {
					ResponseUtils.launch(new WidgetActionTask(fragment, 7, noteIds));
				}
				return unit;
			case 5:
				fragment.showItemMenu(null, true, false);
				return unit;
			case 6:
				Context context = fragment.requireContext();
				Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
				AuthDialog authDialog = new AuthDialog(context);
				authDialog.setHeaderRes(2131951776);
				authDialog.setMessageRes(2131951777);
				authDialog.setPositiveButton(2131951775, new AnnotationListClickAction(fragment, 7));
				authDialog.show();
				return unit;
			case 7:
				// Snapshot of the selection. The same list is sent to the delete call and posted
				// back, so later selection changes do not alter it.
				ArrayList selectedNotes = new ArrayList(fragment.getSelectedNotes());
				NoteAnnotationService noteAnnotationService = (NoteAnnotationService) fragment.dataProvider.getValue();
				ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(selectedNotes, 10));
				for (Object selected : selectedNotes) {
					arrayList.add(((SimpleTextNoteDetailVO) selected).getId());
				}
				Boolean result = (Boolean) ResponseUtils.executeWithLoading(ResponseUtils.toResult(noteAnnotationService.deleteNotesV2(new IdListReqBody(arrayList))), ((AnnotationListBinding) fragment.getB()).root);
				// A null result posts no UI update.
				if (result == null) {
					return unit;
				} else {
					boolean booleanValue = result.booleanValue();
					// The posted action carries the deleted notes and the success flag.
					ResponseUtils.postToUi(fragment, new DataAction(5, fragment, selectedNotes, booleanValue));
					return unit;
				}
			case 8:
				NoteAnnotationPreviewBean previewBean2 = fragment.previewBean;
				// Without a preview note there is nothing to delete.
				if (previewBean2 == null) {
					return unit;
				}
				NoteAnnotationService noteAnnotationService2 = (NoteAnnotationService) fragment.dataProvider.getValue();
				String id3 = previewBean2.getId();
				// Same delete call as above, but the body holds only the preview note's id.
				Boolean result2 = (Boolean) ResponseUtils.executeWithLoading(ResponseUtils.toResult(noteAnnotationService2.deleteNotesV2(new IdListReqBody(id3))), ((AnnotationListBinding) fragment.getB()).root);
				if (result2 == null) {
					return unit;
				} else {
					boolean booleanValue2 = result2.booleanValue();
					ResponseUtils.postToUi(fragment, new DataAction(6, previewBean2, fragment, booleanValue2));
					return unit;
				}
			default:
				// Returns a Boolean, which SimpleTextNoteViewHolder casts when it uses this object
				// as its isSelectMode supplier.
				return fragment.selectionMode;
		}
	}
}
