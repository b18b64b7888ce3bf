package app.reader;

import android.content.Context;
import android.view.View;

import com.norrenex.app.home.data.NoteDetailInfo;
import com.norrenex.app.home.data.NoteReqItem;
import com.norrenex.app.model.tag.CardTagVOV2;

import app.network.api.NoteApi;
import app.notetag.TagPickerLauncher;
import app.repository.NoteRepository;
import app.viewmodel.NoteDetailViewModel;
import app.web.WebLauncher;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 笔记信息详情
 */

public final class NoteDetailClickListener implements View.OnClickListener {
    /**
     * Kind 0 reloads the note, kind 1 opens its origin page, and any other kind opens the tag
     * picker.
     */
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
                // The duration is read at click time and passed to the callback that handles the
                // fetched note.
                int readingDuration = info.getReadingDuration();
                NoteDetailViewModel viewModel = (NoteDetailViewModel) fragment.viewModel.getValue();
                String noteId = fragment.noteId;
                // A missing note id ends the click in an exception before any request is made.
                if (noteId == null) {
                    eh.j.j("noteId");
                    throw null;
                }
                NoteRepository repository = viewModel.repository;
                androidx.lifecycle.b0_2 result =
                        w5.g_2.a0(((NoteApi) repository.api).fetchNote(new NoteReqItem(noteId, "")));
                NoteResultCallback callback = new NoteResultCallback(fragment, readingDuration, 0);
                result.e(fragment, new LiveDataObserverAdapter(0, callback));
                return;
            }
            case 1: {
                String origin = info.getOrigin();
                // When the note has no origin, the click does nothing.
                if (origin != null && !mh.i_2.A0(origin)) {
                    Context context = fragment.requireContext();
                    String url = info.getOrigin();
                    eh.j.b(url);
                    WebLauncher.open(context, url, "");
                }
                return;
            }
            default: {
                List<CardTagVOV2> tags = info.getTagList();
                // A null tag list starts the picker from an empty set.
                Set selectedTags = tags != null ? og.h_2.E0(tags) : new LinkedHashSet<>();
                androidx.fragment.app.c1_2 childFragmentManager = fragment.getChildFragmentManager();
                String noteId = fragment.noteId;
                // As in kind 0, a missing note id throws before the picker is shown.
                if (noteId == null) {
                    eh.j.j("noteId");
                    throw null;
                }
                TagPickerLauncher.show(
                        childFragmentManager,
                        noteId,
                        og.h_2.B0(selectedTags),
                        false,
                        new ContentPresenter(fragment, 0),
                        16);
                return;
            }
        }
    }

    /**
     * This constructor always builds the origin-opening listener (kind 1).
     */
    public NoteDetailClickListener(NoteDetailInfo info, NoteInfoFragment fragment) {
        this.kind = 1;
        this.info = info;
        this.fragment = fragment;
    }
}
