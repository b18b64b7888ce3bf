/*
 * A Kotlin two-argument function whose fixed kind selects one of several unrelated behaviours.
 * Some kinds are no-op callbacks that only check their arguments and return Unit. One inflates a
 * theme option row. The rest are accumulator-and-element steps over coroutine context elements:
 * adding an element, counting or finding ThreadContextElements, joining elements into text, and
 * merging contexts. Both arguments arrive as Object and each branch casts them itself, so a wrong
 * argument type for the chosen kind throws ClassCastException. The only state is the kind.
 */
package app.reader.theme;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import com.norrenex.app.R;

import kotlin.jvm.functions.Function2;

import app.space.ThemeOptionHolder;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Two-argument function whose behaviour is chosen by {@code kind}.
 */
public final class DispatchFunction implements Function2 {
    /**
     * Chosen once and never changed. Every value other than 0 to 7 and 9, including 8 and
     * negatives, falls through to the default merge branch.
     */
    public final int kind;

    public DispatchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Assigned only by kind 3; every other kind returns from inside the switch.
        Object result;
        switch (this.kind) {
            // Only unboxes and null-checks its arguments, so a null Integer throws on intValue;
            // the result is always Unit.
            case 0:
                ((Integer) obj).intValue();
                Intrinsics.checkNotNullParameter((ThemeBgItem) obj2, "<unused var>");
                return Unit.INSTANCE;
            case 1: {
                // The Integer second argument is only null-checked through getClass and plays no
                // part in the result.
                ViewGroup viewGroup = (ViewGroup) obj;
                ((Integer) obj2).getClass();
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // Passing the parent gives the row its layout params, while false leaves attaching
                // the view to the caller.
                View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_theme_option, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(viewInflate, "inflate(...)");
                return new ThemeOptionHolder(viewInflate);
            }
            case 2: {
                // Like kind 0, this only checks that the text is non-null and the Boolean unboxes,
                // then returns Unit.
                String text = (String) obj;
                ((Boolean) obj2).booleanValue();
                Intrinsics.checkNotNullParameter(text, "<unused var>");
                return Unit.INSTANCE;
            }
            case 3: {
                // Returns the first argument unchanged; booleanValue only makes a null flag throw.
                Boolean flag = (Boolean) obj;
                result = flag;
                flag.booleanValue();
                break;
            }
            case 4:
                // Kinds 4 and 5 are identical: the element is added to the context, and plus
                // replaces any element already stored under the same key.
                return ((kotlin.coroutines.CoroutineContext) obj).plus((kotlin.coroutines.CoroutineContext.Element) obj2);
            case 5:
                return ((kotlin.coroutines.CoroutineContext) obj).plus((kotlin.coroutines.CoroutineContext.Element) obj2);
            case 6: {
                // Fold step that counts ThreadContextElement elements. A non-Integer accumulator counts as 1, so
                // null followed by a ThreadContextElement gives 2, and 3 gives 4. An accumulator of 0 is replaced
                // by the element itself. Other elements pass the accumulator through unchanged.
                kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) obj2;
                if (element instanceof kotlinx.coroutines.ThreadContextElement) {
                    Integer count = obj instanceof Integer ? (Integer) obj : null;
                    int value = count != null ? count : 1;
                    if (value == 0) {
                        obj = element;
                    } else {
                        obj = value + 1;
                    }
                }
                return obj;
            }
            case 7: {
                // Keeps the first ThreadContextElement seen; once one is found, later elements are ignored.
                kotlinx.coroutines.ThreadContextElement found = (kotlinx.coroutines.ThreadContextElement) obj;
                kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) obj2;
                if (found == null) {
                    found = element instanceof kotlinx.coroutines.ThreadContextElement ? (kotlinx.coroutines.ThreadContextElement) element : null;
                }
                return found;
            }
            case 9: {
                String acc = (String) obj;
                kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) obj2;
                Intrinsics.checkNotNullParameter(acc, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                // Joins element strings with a comma and a space. For example, "" and A give "A",
                // then "A" and B give "A, B".
                return acc.length() == 0 ? element.toString() : acc + ", " + element;
            }
            default: {
                kotlin.coroutines.CoroutineContext coroutineContext = (kotlin.coroutines.CoroutineContext) obj;
                kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) obj2;
                Intrinsics.checkNotNullParameter(coroutineContext, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                // Removes the element's key from the accumulator, and an empty remainder yields
                // the element alone. An entry under the ContinuationInterceptor key, if present, is taken out and kept
                // outermost, ahead of the element and the rest.
                kotlin.coroutines.CoroutineContext contextMinusKey = coroutineContext.minusKey(element.getKey());
                kotlin.coroutines.EmptyCoroutineContext emptyContext = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
                if (contextMinusKey == emptyContext) {
                    // For example, if the accumulator holds only an element with the same key, the
                    // remainder is empty and the element replaces it outright.
                    return element;
                }
                kotlin.coroutines.ContinuationInterceptor.Key key = kotlin.coroutines.ContinuationInterceptor.Key;
                kotlin.coroutines.ContinuationInterceptor interceptor = (kotlin.coroutines.ContinuationInterceptor) contextMinusKey.get(key);
                if (interceptor == null) {
                    return new kotlin.coroutines.CombinedContext(contextMinusKey, element);
                }
                kotlin.coroutines.CoroutineContext contextMinusKey2 = contextMinusKey.minusKey(key);
                // For example, an accumulator of A plus an interceptor D, merged with element B,
                // yields ((A, B), D); if D was the only other entry, the result is (B, D).
                return contextMinusKey2 == emptyContext ? new kotlin.coroutines.CombinedContext(element, interceptor) : new kotlin.coroutines.CombinedContext(new kotlin.coroutines.CombinedContext(contextMinusKey2, element), interceptor);
            }
        }
        // Kinds 3 and 8 end here; the second argument is still cast.
        kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) obj2;
        return result;
    }
}
