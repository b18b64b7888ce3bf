/*
 * Shows the annotations of one note in a list and offers write and share actions for it. The note
 * id is read lazily from the fragment arguments. Once the binding is ready, a background task
 * fetches the annotations and a UI task fills the items list that the NoteContentAdapter set in
 * initViews displays. The fragment is registered in NoteHandlerRegistry.handlers from initViews
 * until onDestroy, and each text note create or edit reported through INoteHandler reloads the
 * list. Button clicks go to ViewClickHandler, which forwards them to a reader fragment found
 * higher in the fragment tree.
 */
package app.note;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.api.NoteAnnotationService;
import app.base.BindingFragment;
import app.binding.NoteListFragmentBinding;
import app.home.image.NoteHandlerRegistry;
import app.net.ApiHolder;
import app.timeline2.NoteContentAdapter;
import app.ui.util.UiHelpers;
import app.util.ResponseUtils;

import com.norrenex.app.R;
import com.norrenex.app.home.view.edit.INoteHandler;
import com.norrenex.app.home.view.edit.TextNoteParams;
import com.norrenex.app.model.common.content.ContainerItemVO;
import com.norrenex.app.model.tag.ListTagVO;
import com.norrenex.app.ui.common.content.ContentItem;
import com.norrenex.app.ui.common.content.ContentOptions;
import com.norrenex.app.ui.common.content.TagTreeHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;


public final class NoteListFragment2 extends BindingFragment<NoteListFragmentBinding> implements ContentOptions, INoteHandler {
    /**
     * Shared by reference with the NoteContentAdapter, so whatever fills this list changes what
     * the RecyclerView shows; 5 is only the initial capacity, not a limit.
     */
    public final ArrayList items;
    /**
     * Built once per fragment instance from the shared ApiHolder; its calls are executed
     * synchronously by parseDataResponse on a pool thread.
     */
    public final NoteAnnotationService noteApi;
    /**
     * Lazy so the arguments are read at first use rather than in the constructor, which runs
     * before setArguments can supply them; the value is the note id String, or "" when absent.
     */
    public final Lazy noteIdState;

    public NoteListFragment2() {
        this.items = new ArrayList(5);
        this.noteApi = (NoteAnnotationService) ApiHolder.api.create(NoteAnnotationService.class);
        this.noteIdState = LazyKt.lazy(new NoteIdSupplier(this, 0));
    }

    @Override
    public final RecyclerView.ViewHolder createHeaderViewHolder(View view) {
        // No header: the holder is null and the layout id is 0.
        return null;
    }

    @Override
    public final int getHeaderLayout() {
        return 0;
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with no parent and not attached; the root must be a ConstraintLayout, or the
        // cast when the binding is built fails.
        View rootView = inflater.inflate(R.layout.note_list_fragment2, null, false);
        // resId always holds the id currently being looked up, so a failed lookup leaves it naming
        // the missing view. Example: if share_note_view is absent, the chain stops with resId
        // equal to R.id.share_note_view and the exception names that resource.
        int resId = R.id.export_note_view;
        LinearLayout exportNoteView = (LinearLayout)UiHelpers.findViewByIdRecursive(rootView, resId);
        if (exportNoteView != null) {
            resId = R.id.share_note_view;
            FrameLayout shareNoteView = (FrameLayout)UiHelpers.findViewByIdRecursive(rootView, resId);
            if (shareNoteView != null) {
                resId = R.id.note_annotation_icon;
                // The icon and the annotation text view are only checked for presence; the binding
                // keeps the export, share, recycler and write views.
                ImageView noteAnnotationIcon = (ImageView)UiHelpers.findViewByIdRecursive(rootView, resId);
                if (noteAnnotationIcon != null) {
                    resId = R.id.note_annotation_text_view;
                    LinearLayout annotationsView = (LinearLayout)UiHelpers.findViewByIdRecursive(rootView, resId);
                    if (annotationsView != null) {
                        resId = R.id.recycler_view;
                        RecyclerView recyclerView = (RecyclerView)UiHelpers.findViewByIdRecursive(rootView, resId);
                        if (recyclerView != null) {
                            resId = R.id.write_note_view;
                            TextView writeNoteView = (TextView)UiHelpers.findViewByIdRecursive(rootView, resId);
                            if (writeNoteView != null) {
                                return new NoteListFragmentBinding((ConstraintLayout)rootView, exportNoteView, shareNoteView, recyclerView, writeNoteView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(resId)));
    }

    @Override
    public final void onBindingReady() {
        // Each call starts an independent background load; nothing cancels or merges an earlier
        // one that is still running.
        ResponseUtils.runInBackground(new NoteIdSupplier(this, 1));
    }

    @Override
    public final boolean isCompatMode() {
        return false;
    }

    @Override
    public final boolean isSelectMode() {
        return false;
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        NoteListFragmentBinding b = this.getBinding();
        RecyclerView recyclerView = b.recyclerView;
        FragmentManager fm = this.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fm, "getChildFragmentManager(...)");
        recyclerView.setAdapter(new NoteContentAdapter(this.items, fm, this));
        NoteListFragmentBinding b2 = this.getBinding();
        // Index 0 wires the write button and index 1 the share button, both through the throttled
        // click helper.
        UiHelpers.setThrottledClickListener(b2.writeNoteView, new ViewClickHandler(this, 0));
        NoteListFragmentBinding b3 = this.getBinding();
        UiHelpers.setThrottledClickListener(b3.shareNoteView, new ViewClickHandler(this, 1));
        // Only onDestroy undoes this registration. Without that removal, the registry would keep a
        // reference to the destroyed fragment and keep delivering note callbacks to it.
        NoteHandlerRegistry.handlers.add(this);
    }

    public final NoteListFragmentBinding getBinding() {
        ViewBinding current = binding;
        // Throws when binding is null, so call this only while the views exist.
        Intrinsics.checkNotNull(current);
        return (NoteListFragmentBinding) current;
    }

    @Override
    public final void onCreateTextNoteSuccess(TextNoteParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        INoteHandler.super.onCreateTextNoteSuccess(params);
        // After the interface's default handling, the annotation list is fetched again.
        this.onBindingReady();
    }

    @Override
    public final void onDestroy() {
        NoteHandlerRegistry.handlers.remove(this);
        super.onDestroy();
    }

    @Override
    public final void onEditTextNoteSuccess(TextNoteParams params, ContainerItemVO data, List tagNames) {
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(data, "data");
        INoteHandler.super.onEditTextNoteSuccess(params, data, tagNames);
        // Same reload as after a create.
        this.onBindingReady();
    }

    @Override
    public final void onExpandClick(TagTreeHolder holder) {
    }

    @Override
    public final void onItemSelectChanged(ContentItem item) {
    }

    @Override
    public final void onRetryClick(View view) {
    }

    @Override
    public final void onTagClick(ListTagVO item) {
    }
}
