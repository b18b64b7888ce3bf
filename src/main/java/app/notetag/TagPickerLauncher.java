package app.notetag;

import androidx.fragment.app.FragmentManager;

import app.reader.ClickActionHandler;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

public final class TagPickerLauncher {
    /** The picker in its default mode (Add) for the given note, checked tags and callback. */
    public static void show(FragmentManager fragmentManager, String noteId, List checkedTagList, boolean clearWindowFlags, Function1 oneArgFunction) {
        show(fragmentManager, noteId, checkedTagList, clearWindowFlags, oneArgFunction, 16);
    }

    // Bits of i select defaults: 2 empty note id, 4 no checked tags, 8 keep window flags, 16 add mode.
    public static void show(FragmentManager fragmentManager, String noteId, List checkedTagList, boolean clearWindowFlags, Function1 oneArgFunction, int i) {
        // Only bit 16 switches mode from Filter to Add. Bit 1 is never tested.
        TagMode mode = TagMode.Filter;
        if ((i & 2) != 0) {
            noteId = "";
        }
        if ((i & 4) != 0) {
            checkedTagList = EmptyList.INSTANCE;
        }
        if ((i & 8) != 0) {
            clearWindowFlags = false;
        }
        if ((i & 16) != 0) {
            mode = TagMode.Add;
        }
        TagPickerDialog tagPickerDialog = new TagPickerDialog();
        tagPickerDialog.noteId = noteId;
        // The list is copied into a set, so duplicate tags collapse by equality. Later changes in
        // the dialog do not touch checkedTagList.
        tagPickerDialog.selectedTags = CollectionsKt.toMutableSet(checkedTagList);
        tagPickerDialog.clearWindowFlags = clearWindowFlags;
        tagPickerDialog.mode = mode;
        tagPickerDialog.callback = new ClickActionHandler(tagPickerDialog, 10, oneArgFunction);
        tagPickerDialog.show(fragmentManager, "");
    }
}
