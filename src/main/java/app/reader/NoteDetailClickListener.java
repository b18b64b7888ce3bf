/*
 * Handles three click actions on a note's detail info, chosen by kind. Kind 0 fetches the note
 * again and hands the result to a callback along with the reading duration. Kind 1 opens the
 * note's origin address as a web page. Any other value opens a tag picker seeded with the note's
 * current tags. The two-argument constructor always builds the kind-1 listener.
 */
package app.reader;

import android.content.Context;
import android.view.View;

import com.norrenex.app.home.data.NoteDetailInfo;
import com.norrenex.app.home.data.NoteReqItem;
import com.norrenex.app.model.tag.CardTagVOV2;

import app.network.api.NoteApi;
import app.notetag.TagPickerLauncher;
import app.viewmodel.NoteRepository;
import app.viewmodel.NoteDetailViewModel;
import app.callbacks.DimenUtils;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 笔记信息详情
 */

public final class NoteDetailClickListener implements View.OnClickListener {
    public final int kind;
    public final NoteInfoFragment fragment;
    public final NoteDetailInfo info;

    public NoteDetailClickListener(NoteInfoFragment fragment, NoteDetailInfo info, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                // Read before the request, so the callback gets the duration from the info as it
                // was at the time of the click.
                int readingDuration = info.getReadingDuration();
                NoteDetailViewModel viewModel = (NoteDetailViewModel) fragment.viewModel.getValue();
                String noteId = fragment.noteId;
                // noteId must be set on the fragment before any click; while it is null, this
                // throws the uninitialized-property exception.
                if (noteId == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("noteId");
                    throw null;
                }
                NoteRepository repository = viewModel.repository;
                androidx.lifecycle.LiveData result =
                        app.network.MathUtils.asLiveData(((NoteApi) repository.api).fetchNote(new NoteReqItem(noteId, "")));
                ChoiceFunction callback = new ChoiceFunction(fragment, readingDuration, 0);
                // Observed with the fragment as lifecycle owner, so the callback runs only while
                // the fragment is active and is removed when the fragment is destroyed.
                result.observe(fragment, new LiveDataObserverAdapter(0, callback));
                return;
            }
            case 1: {
                String origin = info.getOrigin();
                // Null and whitespace-only origins are both ignored, so without a usable address
                // the click does nothing.
                if (origin != null && !kotlin.text.StringsKt.isBlank(origin)) {
                    Context context = fragment.requireContext();
                    String url = info.getOrigin();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(url);
                    DimenUtils.openWebPage(context, url, "");
                }
                return;
            }
            default: {
                List<CardTagVOV2> tags = info.getTagList();
                // Copying into a set drops duplicate tags while keeping their order, since
                // Kotlin's toMutableSet builds a LinkedHashSet; a null list starts the picker with
                // no tags.
                Set selectedTags = tags != null ? kotlin.collections.CollectionsKt.toMutableSet(tags) : new LinkedHashSet<>();
                androidx.fragment.app.FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                String noteId = fragment.noteId;
                if (noteId == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("noteId");
                    throw null;
                }
                TagPickerLauncher.show(
                        childFragmentManager,
                        noteId,
                        kotlin.collections.CollectionsKt.toList(selectedTags),
                        false,
                        new NoteInfoFunction(fragment, 0),
                        16);
                return;
            }
        }
    }

    public NoteDetailClickListener(NoteDetailInfo info, NoteInfoFragment fragment) {
        this.kind = 1;
        this.info = info;
        this.fragment = fragment;
    }
}
