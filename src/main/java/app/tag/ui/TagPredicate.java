/*
 * Lets Kotlin Function1 objects be passed to java.util APIs such as ArrayList.removeIf. test casts
 * the stored function according to kind, calls it, and unboxes the Boolean result. PinTagAction
 * uses kinds 0 to 5 with TagIdMatcher, giving both objects the same kind number.
 */
package app.tag.ui;

import app.collection.ContainerDeleteMatcher;
import app.taldenex.DevMenuAction;
import app.dispatch.ClickHandler;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

// Adapts a boolean-returning function to a Predicate; kind tells which function class it wraps.
public final class TagPredicate implements Predicate {
    public final Function1 function;
    public final int kind;

    public TagPredicate(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final boolean test(Object obj) {
        int kind = this.kind;
        Function1 function = this.function;
        // kind must match the stored function's class, or the cast throws ClassCastException.
        // Kinds 0 to 5 expect TagIdMatcher, 6 expects ClickHandler, 7 expects DevMenuAction, and 8
        // or any other value expects ContainerDeleteMatcher.
        switch (kind) {
            case 0:
                // A null result from the function would throw NullPointerException when unboxed by
                // booleanValue.
                return ((Boolean) ((TagIdMatcher) function).invoke(obj)).booleanValue();
            case 1:
                return ((Boolean) ((TagIdMatcher) function).invoke(obj)).booleanValue();
            case 2:
                return ((Boolean) ((TagIdMatcher) function).invoke(obj)).booleanValue();
            case 3:
                return ((Boolean) ((TagIdMatcher) function).invoke(obj)).booleanValue();
            case 4:
                return ((Boolean) ((TagIdMatcher) function).invoke(obj)).booleanValue();
            case 5:
                return ((Boolean) ((TagIdMatcher) function).invoke(obj)).booleanValue();
            case 6:
                return ((Boolean) ((ClickHandler) function).invoke(obj)).booleanValue();
            case 7:
                return ((Boolean) ((DevMenuAction) function).invoke(obj)).booleanValue();
            case 8:
                return ((Boolean) ((ContainerDeleteMatcher) function).invoke(obj)).booleanValue();
            default:
                return ((Boolean) ((ContainerDeleteMatcher) function).invoke(obj)).booleanValue();
        }
    }
}
