package app.reader.theme;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cell.CellHolder;

import com.norrenex.app.R;

import function.ThemeFunction;

import app.space.ThemeOptionHolder;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Two-argument function whose behaviour is chosen by {@code kind}.
 */
public final class DispatchFunction implements ThemeFunction {
    public final int kind;

    public DispatchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object result;
        // Kinds 0 and 2 only check their arguments' types and non-nullness, then return Unit. A
        // wrong type throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((Integer) obj).intValue();
                Intrinsics.checkNotNullParameter((ThemeBgItem) obj2, "<unused var>");
                return Unit.INSTANCE;
            case 1: {
                ViewGroup viewGroup = (ViewGroup) obj;
                ((Integer) obj2).getClass();
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // Inflated with attachToRoot false, because the RecyclerView attaches the holder's
                // view itself. The Integer view type is only type-checked.
                View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_theme_option, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(viewInflate, "inflate(...)");
                return new ThemeOptionHolder(viewInflate);
            }
            case 2: {
                String text = (String) obj;
                ((Boolean) obj2).booleanValue();
                Intrinsics.checkNotNullParameter(text, "<unused var>");
                return Unit.INSTANCE;
            }
            // Returns the Boolean unchanged.
            case 3: {
                Boolean flag = (Boolean) obj;
                result = flag;
                flag.booleanValue();
                break;
            }
            // Kinds 4 and 5 make the same call.
            case 4:
                return ((sg.h_2) obj).g((sg.f_2) obj2);
            case 5:
                return ((sg.h_2) obj).g((sg.f_2) obj2);
            case 6: {
                // Fold step that counts e1_2 elements. A non-Integer accumulator counts as 1, so
                // null followed by an e1_2 gives 2, and 3 gives 4. An accumulator of 0 is replaced
                // by the element itself. Other elements pass the accumulator through unchanged.
                sg.f_2 element = (sg.f_2) obj2;
                if (element instanceof nh.e1_2) {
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
                // Keeps the first e1_2 seen; once one is found, later elements are ignored.
                nh.e1_2 found = (nh.e1_2) obj;
                sg.f_2 element = (sg.f_2) obj2;
                if (found == null) {
                    found = element instanceof nh.e1_2 ? (nh.e1_2) element : null;
                }
                return found;
            }
            case 8:
                result = (CellHolder) obj;
                break;
            case 9: {
                String acc = (String) obj;
                sg.f_2 element = (sg.f_2) obj2;
                Intrinsics.checkNotNullParameter(acc, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                // Joins with ", ": "" and a give "a", then "a" and b give "a, b".
                return acc.length() == 0 ? element.toString() : acc + ", " + element;
            }
            default: {
                sg.h_2 coroutineContext = (sg.h_2) obj;
                sg.f_2 element = (sg.f_2) obj2;
                Intrinsics.checkNotNullParameter(coroutineContext, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                // Removes the element's key from the accumulator, and an empty remainder yields
                // the element alone. An entry under key d_2.a, if present, is taken out and kept
                // outermost, ahead of the element and the rest.
                sg.h_2 contextMinusKey = coroutineContext.h(element.getKey());
                sg.i_2 emptyContext = sg.i_2.a;
                if (contextMinusKey == emptyContext) {
                    return element;
                }
                sg.d_2 key = sg.d_2.a;
                sg.e_2 interceptor = (sg.e_2) contextMinusKey.C(key);
                if (interceptor == null) {
                    return new sg.b_2(element, contextMinusKey);
                }
                sg.h_2 contextMinusKey2 = contextMinusKey.h(key);
                return contextMinusKey2 == emptyContext ? new sg.b_2(interceptor, element) : new sg.b_2(interceptor, new sg.b_2(element, contextMinusKey2));
            }
        }
        // Kinds 3 and 8 end here; the second argument is still cast.
        sg.f_2 element = (sg.f_2) obj2;
        return result;
    }
}
