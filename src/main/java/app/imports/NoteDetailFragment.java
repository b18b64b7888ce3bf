package app.imports;

import android.os.Bundle;

import com.norrenex.app.ui.common.content.ContentAdapter;

import kotlin.jvm.functions.Function0;

/**
 * The lazy values of the import-result notes list (ImportListFragment), by kind: 0 the task id and
 * 1 the task title from the arguments ("arg_task_id", "arg_task_title"; empty when missing), 2 the
 * list's adapter over the fragment's items.
 */
public final class NoteDetailFragment implements Function0 {
    public final ImportListFragment fragment;
    public final int kind;

    public NoteDetailFragment(ImportListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Bundle arguments = fragment.getArguments();
        switch (kind) {
            case 0:
                return arguments == null ? "" : arguments.getString("arg_task_id", "");
            case 1:
                return arguments == null ? "" : arguments.getString("arg_task_title", "");
            default:
                return new ContentAdapter(fragment.items, new ImportNoteOptions(fragment), fragment.getChildFragmentManager());
        }
    }
}
