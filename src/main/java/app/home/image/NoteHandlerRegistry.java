/*
 * Broadcasts note-editor events to each INoteHandler in a shared static list. One method forwards
 * a JavaScript client call together with its list argument; the other reports that a text note was
 * created. Handlers run in list order on the caller's thread, and with an empty list both calls do
 * nothing.
 */
package app.home.image;

import com.norrenex.app.home.view.edit.INoteHandler;
import com.norrenex.app.home.view.edit.TextNoteParams;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NoteHandlerRegistry {
    public static final NoteHandlerRegistry INSTANCE = new NoteHandlerRegistry();
    /** INSTANCE under the name that the note editor reads. */
    public static final NoteHandlerRegistry instance = INSTANCE;
    /**
     * Raw list; each element is cast to INoteHandler during dispatch. Adding or removing an
     * element while a dispatch is iterating makes the iterator throw
     * ConcurrentModificationException.
     */
    public static final ArrayList handlers = new ArrayList(5);

    public static void dispatchCallJs(TextNoteParams textNoteParams, List list) {
        Intrinsics.checkNotNullParameter(textNoteParams, "params");
        Iterator it = handlers.iterator();
        Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
        while (it.hasNext()) {
            Object next = it.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
            ((INoteHandler) next).callJsClient(textNoteParams, list);
        }
    }

    public static void dispatchCreateSuccess(TextNoteParams textNoteParams) {
        Intrinsics.checkNotNullParameter(textNoteParams, "params");
        Iterator it = handlers.iterator();
        Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
        while (it.hasNext()) {
            Object next = it.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
            ((INoteHandler) next).onCreateTextNoteSuccess(textNoteParams);
        }
    }
}
