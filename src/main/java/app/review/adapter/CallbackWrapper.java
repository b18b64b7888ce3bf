/*
 * Adapts one of ten callback types to a LiveData Observer, with the int kind choosing which
 * concrete type the stored Function1 is cast to in every method. onChanged forwards each emitted
 * value to the callback's invoke. getFunctionDelegate hands back the callback itself, and equals
 * and hashCode are defined through that delegate. Two wrappers around equal callbacks therefore
 * compare equal and hash alike, so a fresh wrapper around the same callback is treated as the same
 * observer.
 */
package app.review.adapter;

import androidx.lifecycle.Observer;

import app.account.DeleteAccountClickHandler;
import app.account.ui2.ViewActionHandler;
import app.dailyrecord.DailyRecordBinder;
import app.note.edit.AudioNoteHandler;
import app.reader.ClickActionHandler;
import app.tag.module.TagModuleCallback;
import me.ButtonClickHandler;
import review.ReviewCardUpdater;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

/**
 * Kotlin's FunctionAdapter lets equality checks reach the wrapped function through
 * getFunctionDelegate; the wrapper holds no state beyond its two final fields.
 */
final public class CallbackWrapper
        implements Observer, FunctionAdapter {
    // selects the concrete type of the wrapped callback
    public final int kind;
    /**
     * Its runtime class must be the one the kind selects, or each method throws ClassCastException
     * at its cast.
     */
    public final Function1 callback;

    /**
     * Nothing here ties kind to the callback's type, so a mismatch only surfaces on the first call
     * that casts; for example, kind 3 holding an AudioNoteHandler fails in onChanged.
     */
    public CallbackWrapper(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        // Kinds 0 to 8 each name one type, and any other value, negative or above 8, falls to the
        // default and is treated as a DailyRecordBinder. The cast returns the same instance, so
        // callers get the callback object itself.
        switch (kind) {
            case 0:
                return (ContainerModuleFragmentCallback) callback;
            case 1:
                return (ContainerModuleFragmentOfParkCallback) callback;
            case 2:
                return (ViewActionHandler) callback;
            case 3:
                return (ClickActionHandler) callback;
            case 4:
                return (AudioNoteHandler) callback;
            case 5:
                return (ButtonClickHandler) callback;
            case 6:
                return (DeleteAccountClickHandler) callback;
            case 7:
                return (TagModuleCallback) callback;
            case 8:
                return (ReviewCardUpdater) callback;
            default:
                return (DailyRecordBinder) callback;
        }
    }

    @Override
    public final void onChanged(Object p1) {
        // Passes the observed value as is to the selected callback's invoke and drops its return
        // value, since onChanged returns nothing.
        switch (kind) {
            case 0:
                ((ContainerModuleFragmentCallback) callback).invoke(p1);
                return;
            case 1:
                ((ContainerModuleFragmentOfParkCallback) callback).invoke(p1);
                return;
            case 2:
                ((ViewActionHandler) callback).invoke(p1);
                return;
            case 3:
                ((ClickActionHandler) callback).invoke(p1);
                return;
            case 4:
                ((AudioNoteHandler) callback).invoke(p1);
                return;
            case 5:
                ((ButtonClickHandler) callback).invoke(p1);
                return;
            case 6:
                ((DeleteAccountClickHandler) callback).invoke(p1);
                return;
            case 7:
                ((TagModuleCallback) callback).invoke(p1);
                return;
            case 8:
                ((ReviewCardUpdater) callback).invoke(p1);
                return;
            default:
                ((DailyRecordBinder) callback).invoke(p1);
        }
    }

    @Override
    public final boolean equals(Object p1) {
        // The result is true only when the other object is an Observer and a FunctionAdapter whose
        // delegate equals this callback; the other's kind is never compared. For example, two
        // wrappers built with kind 5 around the same ButtonClickHandler are equal, while a String
        // is rejected at the first instanceof.
        switch (kind) {
            case 0:
                return p1 instanceof Observer && p1 instanceof FunctionAdapter &&
                        ((ContainerModuleFragmentCallback) callback).equals(((FunctionAdapter) p1).getFunctionDelegate());
            case 1:
                return p1 instanceof Observer && p1 instanceof FunctionAdapter &&
                        ((ContainerModuleFragmentOfParkCallback) callback).equals(((FunctionAdapter) p1).getFunctionDelegate());
            case 2:
                return p1 instanceof Observer && p1 instanceof FunctionAdapter &&
                        ((ViewActionHandler) callback).equals(((FunctionAdapter) p1).getFunctionDelegate());
            case 3:
                return p1 instanceof Observer && p1 instanceof FunctionAdapter &&
                        ((ClickActionHandler) callback).equals(((FunctionAdapter) p1).getFunctionDelegate());
            case 4:
                return p1 instanceof Observer && p1 instanceof FunctionAdapter &&
                        ((AudioNoteHandler) callback).equals(((FunctionAdapter) p1).getFunctionDelegate());
            case 5:
                return p1 instanceof Observer && p1 instanceof FunctionAdapter &&
                        ((ButtonClickHandler) callback).equals(((FunctionAdapter) p1).getFunctionDelegate());
            case 6:
                return p1 instanceof Observer && p1 instanceof FunctionAdapter &&
                        ((DeleteAccountClickHandler) callback).equals(((FunctionAdapter) p1).getFunctionDelegate());
            case 7:
                return p1 instanceof Observer && p1 instanceof FunctionAdapter &&
                        ((TagModuleCallback) callback).equals(((FunctionAdapter) p1).getFunctionDelegate());
            case 8:
                return p1 instanceof Observer && p1 instanceof FunctionAdapter &&
                        ((ReviewCardUpdater) callback).equals(((FunctionAdapter) p1).getFunctionDelegate());
            // Unknown kinds use the DailyRecordBinder cast here too, matching onChanged and
            // getFunctionDelegate.
            default:
                return p1 instanceof Observer && p1 instanceof FunctionAdapter &&
                        ((DailyRecordBinder) callback).equals(((FunctionAdapter) p1).getFunctionDelegate());
        }
    }

    @Override
    public final int hashCode() {
        // Returns the callback's own hash code, so wrappers that equals matches by their callbacks
        // also land in the same hash bucket.
        switch (kind) {
            case 0:
                return ((ContainerModuleFragmentCallback) callback).hashCode();
            case 1:
                return ((ContainerModuleFragmentOfParkCallback) callback).hashCode();
            case 2:
                return ((ViewActionHandler) callback).hashCode();
            case 3:
                return ((ClickActionHandler) callback).hashCode();
            case 4:
                return ((AudioNoteHandler) callback).hashCode();
            case 5:
                return ((ButtonClickHandler) callback).hashCode();
            case 6:
                return ((DeleteAccountClickHandler) callback).hashCode();
            case 7:
                return ((TagModuleCallback) callback).hashCode();
            case 8:
                return ((ReviewCardUpdater) callback).hashCode();
            default:
                return ((DailyRecordBinder) callback).hashCode();
        }
    }

}
