/*
 * Holds stateless static helpers used by list and layout code. It groups view-type predicates, a
 * picker launch that keeps its callback only for an owner's lifecycle, hash-combining steps,
 * parcel list reading, inflation, debug name tables, dp conversion and a main-thread check. The
 * methods share no state and can be called in any order.
 */
package app.annotation.list;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

import app.callback.ResultCallback;
import app.picker.PickerLauncher;
import app.shared.CallbackCleanupObserver;
import app.shared.CompositeAdapter;
import app.shared.PendingCallback;
import android.util.Log;
import app.support.ValueValidator;

public abstract class ListUtils {
    /**
     * Together with isSplitType this sorts view types: 1 is both expanded and split, 2 is only
     * expanded, 3 is only split, and any other value is neither.
     */
    public static final boolean isExpandedType(int i) {
        return i == 1 || i == 2;
    }

    public static final boolean isSplitType(int i) {
        return i == 1 || i == 3;
    }

    /** Registers the callback under a random request id and drops it again with the owner's lifecycle. */
    public static void showResultPicker(Context context, String title, ResultCallback callback, LifecycleOwner owner) {
        // The same map instance goes to both PendingCallback and the cleanup observer, so both
        // refer to the single entry keyed by this random request id. The observer is attached only
        // after the launch.
        String requestId = UUID.randomUUID().toString();
        HashMap callbacks = new HashMap();
        callbacks.put(requestId, callback);
        CallbackCleanupObserver observer = new CallbackCleanupObserver(callbacks, 0);
        ((PickerLauncher) CompositeAdapter.initExecutor().launcher).launch(context, title, new PendingCallback(callbacks, requestId));
        owner.getLifecycle().addObserver(observer);
    }

    public static float lerpFloat(float f, float f2, float f3, float f4) {
        // Shifts f by f2, scales by f3 and offsets by f4: (5 - 1) * 2 + 3 = 11.
        return (f - f2) * f3 + f4;
    }

    public static int hashCombineFloat(int i, float f, int i2) {
        // Each hashCombine step adds the value's hash to the accumulator and multiplies, with int
        // overflow wrapping silently; for example hashCombineInt(7, 0, 31) gives (7 + 0) * 31 =
        // 217.
        return (Float.hashCode(f) + i) * i2;
    }

    public static int hashCombineInt(int i, int i2, int i3) {
        return (Integer.hashCode(i) + i2) * i3;
    }

    public static int hashCombineList(int i, int i2, List list) {
        return (list.hashCode() + i) * i2;
    }

    public static int hashCombineBoolean(int i, int i2, boolean z) {
        return (Boolean.hashCode(z) + i) * i2;
    }

    public static int hashCombineLong(long j, int i, int i2) {
        return (Long.hashCode(j) + i) * i2;
    }

    public static int readParcelInto(Parcelable.Creator creator, Parcel parcel, ArrayList arrayList, int i, int i2) {
        // Reads one element from the parcel into the list and returns the advanced counter i + i2.
        arrayList.add(creator.createFromParcel(parcel));
        return i + i2;
    }

    public static int hashCombineString(String str, int i, int i2) {
        return (str.hashCode() + i) * i2;
    }

    public static View inflateView(ViewGroup viewGroup, int i, ViewGroup viewGroup2, boolean z) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(i, viewGroup2, z);
    }

    public static Object getFromEnd(int i, ArrayList arrayList) {
        // i counts from the end: 1 returns the last element, and 0 or anything above size throws
        // IndexOutOfBoundsException.
        return arrayList.get(arrayList.size() - i);
    }

    public static Object getFromMap(String str, String str2, LinkedHashMap tags) {
        // The lookup key is the plain concatenation of the two strings.
        return tags.get(str + str2);
    }

    public static String concatWithInt(int i, String str) {
        return new StringBuilder(str).append(i).toString();
    }

    public static StringBuilder newBuilderWith(String str) {
        return new StringBuilder().append(str);
    }

    public static void emitFiveInts(int i, int i2, int i3, int i4, int i5) {
        // Validates the five values one by one in argument order.
        ValueValidator.validate(i);
        ValueValidator.validate(i2);
        ValueValidator.validate(i3);
        ValueValidator.validate(i4);
        ValueValidator.validate(i5);
    }

    public static void logStringWithInt(int i, String str, String str2) {
        Log.v(str2, new StringBuilder(str).append(i).toString());
    }

    public static void putTwoEntries(int i, HashMap map, String str, int i2, String str2) {
        // If both keys are equal, the second value overwrites the first.
        map.put(str, i);
        map.put(str2, i2);
    }

    public static String constraintAnchorName(int i) {
        // Only 1 to 9 have names; any other value throws NullPointerException through `throw
        // null`.
        switch (i) {
            case 1:
                return "NONE";
            case 2:
                return "LEFT";
            case 3:
                return "TOP";
            case 4:
                return "RIGHT";
            case 5:
                return "BOTTOM";
            case 6:
                return "BASELINE";
            case 7:
                return "CENTER";
            case 8:
                return "CENTER_X";
            case 9:
                return "CENTER_Y";
            default:
                throw null;
        }
    }

    public static String jsonTokenName(int i) {
        // Unlike constraintAnchorName, unknown values return the text "null" rather than throwing.
        switch (i) {
            case 1:
                return "BEGIN_ARRAY";
            case 2:
                return "END_ARRAY";
            case 3:
                return "BEGIN_OBJECT";
            case 4:
                return "END_OBJECT";
            case 5:
                return "NAME";
            case 6:
                return "STRING";
            case 7:
                return "NUMBER";
            case 8:
                return "BOOLEAN";
            case 9:
                return "NULL";
            case 10:
                return "END_DOCUMENT";
            default:
                return "null";
        }
    }

    /** Converts dp to pixels for the display of the context. */
    public static float dpToPx(Context context, float dp) {
        // Multiplies dp by the display density; at density 2.0, 16 dp becomes 32 px.
        return android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float dpToPx(View view, float dp) {
        return dpToPx(view.getContext(), dp);
    }

    /**
     * Same result as dpToPx for the same view.
     */
    public static float toPx(View view, float dp) {
        return dpToPx(view.getContext(), dp);
    }

    /** Throws unless called on the main thread. */
    public static void checkMainThread() {
        // Compares the current thread with the main looper's thread, so calls from any background
        // thread throw.
        if (android.os.Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
