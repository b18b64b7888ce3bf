/*
 * Runs one of seven UI follow-ups, chosen by kind, after an import, favorite or annotation request
 * has finished. Kinds 0 and 2 apply a fetched page to an import list, and kinds 1 and 3 make their
 * own network call and then queue a second task through ResponseUtils.runIfAttached. Kinds 4 and 5
 * prune annotation lists after a removal, and the default kind reacts to an annotation preview
 * result. FragmentAction builds kinds 0 and 2 and runs them only while the fragment is attached.
 * The flag's meaning depends on the kind: refresh versus append, a value sent in the request, or
 * success.
 */
package app.imports;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.binding.ContentItemBinder;
import app.binding.AnnotationListBinding;
import app.binding.ContentListBinding;
import app.binding.ImportListBinding;
import app.home.image.AnnotationPreviewHolder;
import app.home.image.AppServices;
import app.network.api.NoteApi;
import app.ui.core.BottomItem;
import app.upload2.CosClients;
import app.util.ResponseResult;
import app.util.ResponseUtils;
import com.norrenex.app.R;
import com.norrenex.app.home.data.FavoriteToggleReqBody;
import com.norrenex.app.home.data.SimpleTextNoteDetailVO;
import com.norrenex.app.model.annotation.AnnotationListItemBean;
import com.norrenex.app.model.annotation.NoteAnnotationPreviewBean;
import com.norrenex.app.model.common.PagingDataVO;
import com.norrenex.app.model.common.PagingDataVO2;
import com.norrenex.app.model.common.content.ContainerItemVO;
import com.norrenex.app.model.imports.CancelImportTaskReq;
import com.norrenex.app.model.imports.ImportTaskItemVO;
import com.norrenex.app.ui.annotation.first.Annotation1stListFragment;
import com.norrenex.app.ui.annotation.second.Annotation2ndListFragment;
import com.norrenex.app.ui.common.content.BaseContentListFragment2;
import com.norrenex.app.ui.common.content.ContentAdapter;
import com.norrenex.app.ui.common.content.ContentActionTask;
import org.greenrobot.eventbus.EventBus;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DataAction implements Function0 {

    /**
     * Second operand for the chosen branch; each kind casts it to a different type, such as a
     * page, a fragment or a list of removed items.
     */
    public final Object argument;
    /**
     * Selects the branch in invoke; 0 to 5 have their own cases, and any other value falls to the
     * default preview branch.
     */
    public final int kind;
    /**
     * Main object of the action, usually the fragment being updated; the default branch expects a
     * NoteAnnotationPreviewBean instead.
     */
    public final Object target;
    /**
     * For kinds 0 and 2, true replaces the list and false appends; kinds 1 and 3 send it in the
     * request; other kinds treat it as success.
     */
    public final boolean flag;

    /**
     * Sets all four fields directly; the kind is not checked here, so a mismatched target or
     * argument type fails only when invoke casts it.
     */
    public DataAction(int kind, Object target, Object argument, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        boolean flag = this.flag;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            // Applies a page of completed import tasks to a ContentListFragment's TaskAdapter,
            // then updates paging state and the empty view.
            case 0: {
                ContentListFragment fragment = (ContentListFragment) target;
                PagingDataVO2 pagingDataVO2 = (PagingDataVO2) argument;
                // Clears the loading marker and hides the progress bar before any branch, so both
                // outcomes leave the spinner off.
                fragment.loading = false;
                ViewBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ((ContentItemBinder) binding).progressBar.setVisibility(View.GONE);
                // A null page is handled as a load error. On a refresh with no rows, the empty
                // view shows the error texts with the retry action visible. Otherwise only a
                // warning toast appears and the existing rows stay.
                if (pagingDataVO2 == null) {
                    if (flag) {
                        TaskAdapter adapter2 = fragment.getAdapter();
                        if (adapter2.tasks.size() == 0) {
                            fragment.setEmptyVisible(true);
                            ViewBinding binding2 = fragment.binding;
                            Intrinsics.checkNotNull(binding2);
                            ((ContentItemBinder) binding2).emptyTitle.setText(fragment.getString(R.string.key_12071));
                            ViewBinding binding3 = fragment.binding;
                            Intrinsics.checkNotNull(binding3);
                            ((ContentItemBinder) binding3).emptyDescription.setText(fragment.getString(R.string.key_11011));
                            ViewBinding binding4 = fragment.binding;
                            Intrinsics.checkNotNull(binding4);
                            ((ContentItemBinder) binding4).actionText.setVisibility(View.VISIBLE);
                        } else {
                            String message = fragment.getString(R.string.key_12071);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                            app.ui.ToastUtils.showWarningToast(message);
                        }
                    } else {
                        String message = fragment.getString(R.string.key_12071);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        app.ui.ToastUtils.showWarningToast(message);
                    }
                } else {
                    // A refresh replaces every row and redraws the whole list, while an append
                    // adds rows after the current ones.
                    if (flag) {
                        TaskAdapter adapter3 = fragment.getAdapter();
                        List list = pagingDataVO2.getList();
                        ArrayList tasks = adapter3.tasks;
                        Intrinsics.checkNotNullParameter(list, "newItems");
                        tasks.clear();
                        tasks.addAll(list);
                        adapter3.notifyDataSetChanged();
                    }  else {
                        TaskAdapter adapter4 = fragment.getAdapter();
                        List list = pagingDataVO2.getList();
                        ArrayList tasks2 = adapter4.tasks;
                        Intrinsics.checkNotNullParameter(list, "newItems");
                        // Appending an empty page sends no notification. For example, with 20 rows
                        // shown and 5 new ones, rows 20 to 24 are reported as inserted.
                        if (!list.isEmpty()) {
                            int size = tasks2.size();
                            tasks2.addAll(list);
                            adapter4.notifyItemRangeInserted(size, list.size());
                        }
                    }

                    ContentListFragment fragment2 = fragment;
                    // The page number advances only while the server reports more data, so the
                    // next fetch in FragmentAction asks for the following page; on the last page
                    // it stays put.
                    fragment2.hasMore = pagingDataVO2.getHasMore();
                    if (fragment2.hasMore) {
                        fragment2.page++;
                    }
                    // Checked after the rows are applied, so a successful but empty result shows
                    // the no-content texts with the action hidden.
                    if (fragment.getAdapter().tasks.size() == 0) {
                        fragment.setEmptyVisible(true);
                        ViewBinding binding5 = fragment.binding;
                        Intrinsics.checkNotNull(binding5);
                        ((ContentItemBinder) binding5).emptyTitle.setText(fragment.getString(R.string.key_11361));
                        ViewBinding binding6 = fragment.binding;
                        Intrinsics.checkNotNull(binding6);
                        ((ContentItemBinder) binding6).emptyDescription.setText(fragment.getString(R.string.key_11360));
                        ViewBinding binding7 = fragment.binding;
                        Intrinsics.checkNotNull(binding7);
                        ((ContentItemBinder) binding7).actionText.setVisibility(View.GONE);
                    } else {
                        fragment.setEmptyVisible(false);
                    }
                }
                return unit;
            }
            case 1: {
                // Cancels the import task on the service, sending its id and the flag, and then
                // reports the parsed result on the fragment only if it is still attached.
                ImportTaskItemVO vo = (ImportTaskItemVO) target;
                ImportTaskFragment fragment2 = (ImportTaskFragment) argument;
                String taskId = vo.getTaskId();
                // Throws if the task has no id, before any request is made.
                Intrinsics.checkNotNullParameter(taskId, "taskId");
                ResponseResult result = ResponseUtils.parseBaseResponse(
                        CosClients.getService().cancelImportTask(new CancelImportTaskReq(taskId, flag)));
                ResponseUtils.runIfAttached(fragment2, new ShowErrorToast(result, fragment2, 1));
                return unit;
            }
            case 2: {
                // Same flow as kind 0, but for ImportListFragment, its own items list and a
                // ContentAdapter, with different empty-state texts.
                ImportListFragment fragment5 = (ImportListFragment) target;
                // The adapter is held lazily, and getValue creates it on first use if it does not
                // exist yet.
                Lazy adapter = fragment5.adapter;
                PagingDataVO pagingDataVO3 = (PagingDataVO) argument;
                fragment5.isLoading = false;
                ArrayList arrayList = fragment5.items;
                ViewBinding binding8 = fragment5.binding;
                Intrinsics.checkNotNull(binding8);
                ((ImportListBinding) binding8).progressBar.setVisibility(View.GONE);
                // Null page: on a refresh with no items the empty view shows the error texts and
                // the action button; otherwise a warning toast appears.
                if (pagingDataVO3 == null) {
                    if (flag) {
                        if (arrayList.isEmpty()) {
                            fragment5.setLoadingVisible(true);
                            ViewBinding binding9 = fragment5.binding;
                            Intrinsics.checkNotNull(binding9);
                            ((ImportListBinding) binding9).emptyTitle.setText(fragment5.getString(R.string.key_12071));
                            ViewBinding binding10 = fragment5.binding;
                            Intrinsics.checkNotNull(binding10);
                            ((ImportListBinding) binding10).emptyDescription.setText(fragment5.getString(R.string.key_11011));
                            ViewBinding binding11 = fragment5.binding;
                            Intrinsics.checkNotNull(binding11);
                            ((ImportListBinding) binding11).actionButton.setVisibility(View.VISIBLE);
                        } else {
                            String message = fragment5.getString(R.string.key_12071);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                            app.ui.ToastUtils.showWarningToast(message);
                        }
                    } else {
                        String message = fragment5.getString(R.string.key_12071);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        app.ui.ToastUtils.showWarningToast(message);
                    }
                } else {
                    ArrayList list2 = pagingDataVO3.getList();
                    // Refresh replaces all items and redraws; an append only notifies the inserted
                    // range, and only when the page is non-empty.
                    if (flag) {
                        arrayList.clear();
                        arrayList.addAll(list2);
                        ((ContentAdapter) adapter.getValue()).notifyDataSetChanged();
                    } else if (!list2.isEmpty()) {
                        int size2 = arrayList.size();
                        arrayList.addAll(list2);
                        ((ContentAdapter) adapter.getValue()).notifyItemRangeInserted(size2, list2.size());
                    }

                    ImportListFragment fragment6 = fragment5;
                    // Advances the page only while more data is reported, which matches the
                    // fragment.page value that FragmentAction's case 1 sends.
                    fragment6.hasMore = pagingDataVO3.getHasMore();
                    if (fragment6.hasMore) {
                        fragment6.page++;
                    }
                    // An empty list after applying the page shows the no-content texts and hides
                    // the action button.
                    if (arrayList.isEmpty()) {
                        fragment5.setLoadingVisible(true);
                        ViewBinding binding12 = fragment5.binding;
                        Intrinsics.checkNotNull(binding12);
                        ((ImportListBinding) binding12).emptyTitle.setText(fragment5.getString(R.string.key_200264));
                        ViewBinding binding13 = fragment5.binding;
                        Intrinsics.checkNotNull(binding13);
                        ((ImportListBinding) binding13).emptyDescription.setText(fragment5.getString(R.string.key_200263));
                        ViewBinding binding14 = fragment5.binding;
                        Intrinsics.checkNotNull(binding14);
                        ((ImportListBinding) binding14).actionButton.setVisibility(View.GONE);
                    } else {
                        fragment5.setLoadingVisible(false);
                    }
                }
                return unit;
            }
            case 3: {
                // Toggles the favorite state of the given content items on the server and then
                // lets ContentActionTask update the fragment while it is attached.
                BaseContentListFragment2 fragment3 = (BaseContentListFragment2) target;
                ArrayList list3 = (ArrayList) argument;
                NoteApi api = fragment3.getHomeApi$app_release();
                // Builds the id list in the same order as the items; the initial capacity is the
                // collection's size.
                ArrayList ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(list3, 10));
                Iterator it = list3.iterator();
                while (it.hasNext()) {
                    ids.add(((ContainerItemVO) it.next()).getId());
                }
                ResponseResult result2 = ResponseUtils.parseBaseResponse(api.toggleFavorite(new FavoriteToggleReqBody(ids, flag)));
                // Unwraps the response using the fragment's activity; the Boolean it yields, which
                // may be null, goes on to ContentActionTask with the items and the flag.
                Boolean data = (Boolean) ResponseUtils.consumeResult(result2, fragment3.getActivity());
                ResponseUtils.runIfAttached(fragment3, new ContentActionTask(data, fragment3, list3, flag));
                return unit;
            }
            case 4: {
                // After a removal succeeds, drops the removed entries from the first-level
                // annotation list and redraws the list or shows its empty state.
                Annotation1stListFragment fragment4 = (Annotation1stListFragment) target;
                ArrayList resultList = (ArrayList) argument;
                if (flag) {
                    app.ui.ToastUtils.showErrorToast(R.string.key_300191);
                    ArrayList list4 = fragment4.getItems();
                    // The list is changed in place, and the selection state is refreshed right
                    // away so it matches the remaining entries.
                    list4.removeAll(resultList);
                    fragment4.updateSelectionState();
                    if (!list4.isEmpty()) {
                        // Only one AnnotationListItemBean needs to remain; the first one found
                        // triggers a single full redraw and returns.
                        Iterator it = list4.iterator();
                        while (it.hasNext()) {
                            BottomItem next = (BottomItem) it.next();
                            if (next instanceof AnnotationListItemBean) {
                                RecyclerView recyclerView = ((AnnotationListBinding) fragment4.getBinding()).recyclerView;
                                RecyclerView.Adapter adapter5 = recyclerView.getAdapter();
                                if (adapter5 != null) {
                                    adapter5.notifyDataSetChanged();
                                }
                                return unit;
                            }
                        }
                    }
                    // Reached when nothing is left, or when no remaining entry is an
                    // AnnotationListItemBean.
                    fragment4.setEmpty();
                }
                return unit;
            }
            case 5: {
                // Second-level counterpart of kind 4, which checks for SimpleTextNoteDetailVO
                // entries and closes the screen instead of showing an empty state.
                Annotation2ndListFragment fragment4 = (Annotation2ndListFragment) target;
                ArrayList resultList2 = (ArrayList) argument;
                if (flag) {
                    app.ui.ToastUtils.showErrorToast(R.string.key_300191);
                    ArrayList list5 = fragment4.getItems();
                    list5.removeAll(resultList2);
                    fragment4.updateSelectionState();
                    boolean hasNotes = false;
                    if (!list5.isEmpty()) {
                        Iterator it2 = list5.iterator();
                        while (it2.hasNext()) {
                            BottomItem next2 = (BottomItem) it2.next();
                            if (next2 instanceof SimpleTextNoteDetailVO) {
                                RecyclerView recyclerView = ((AnnotationListBinding) fragment4.getBinding()).recyclerView;
                                RecyclerView.Adapter adapter6 = recyclerView.getAdapter();
                                if (adapter6 != null) {
                                    adapter6.notifyDataSetChanged();
                                }
                                hasNotes = true;
                                break;
                            }
                        }
                    }
                    // no notes left: leave this screen
                    if (!hasNotes) {
                        ResponseUtils.closeFragment(fragment4);
                    }
                    // Marks the first-level annotation screen for a refresh after any successful
                    // removal, whether or not this screen closed; it is skipped when no such
                    // screen is registered.
                    Annotation1stListFragment fragment9 = AppServices.annotationFragment;
                    if (fragment9 != null) {
                        fragment9.setRefreshPending(true);
                    }
                }
                return unit;
            }
            default: {
                // On success, posts the preview bean on the default EventBus and then closes the
                // second-level fragment; on failure, shows an icon toast only.
                NoteAnnotationPreviewBean bean = (NoteAnnotationPreviewBean) target;
                Annotation2ndListFragment fragment10 = (Annotation2ndListFragment) argument;
                if (flag) {
                    app.ui.ToastUtils.showErrorToast(R.string.key_100182);
                    EventBus.getDefault().post(new AnnotationPreviewHolder(bean));
                    ResponseUtils.closeFragment(fragment10);
                } else {
                    app.ui.ToastUtils.showIconToast(R.string.key_100178);
                }
                return unit;
            }
        }
    }

    /**
     * Same fields as the first constructor, with the argument order changed; FragmentAction uses
     * it to build kinds 0 and 2.
     */
    public DataAction(androidx.fragment.app.Fragment target, Object argument, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.flag = flag;
    }

    /**
     * Fixes the kind at 1, the cancel-import branch, so the task and fragment types always match
     * that case.
     */
    public DataAction(ImportTaskItemVO target, boolean flag, ImportTaskFragment argument) {
        this.kind = 1;
        this.target = target;
        this.flag = flag;
        this.argument = argument;
    }
}
