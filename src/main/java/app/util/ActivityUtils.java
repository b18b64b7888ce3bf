/*
 * Holds app-wide helpers: one Gson instance used to pass objects through Intent extras as JSON
 * strings, the shared no-op proxy handler, a context getter for list view holders, and a setup
 * routine for the horizontal overscroll list. Both shared fields are created once, in the static
 * initializer.
 */
package app.util;

import android.content.Context;
import android.content.Intent;

import app.ui.overscroll.OverScrollDismissHandler;
import app.ui.overscroll.OverScrollState;

import com.norrenex.app.ui.common.overscroll.view.OverScrollHorizontalRecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityUtils {
    public static final EmptyInvocationHandler emptyHandler;
    public static final Gson jsonParser;

    /**
     * Forwards to getContext2, which returns the item view's context.
     */
    public static final Context getContext(RecyclerView.ViewHolder holder) {
        return getContext2(holder);
    }

    public static final Context getContext2(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "<this>");
        Context context = holder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        return context;
    }

    public static final Object getJsonExtra(Intent intent, String key, Class clazz) {
        String str = intent.getStringExtra(key);
        // A missing or empty extra gives null. Otherwise Gson parses the text into clazz, and
        // malformed JSON surfaces as Gson's parse exception.
        return str != null && str.length() != 0 ? jsonParser.fromJson(str, clazz) : null;
    }

    public static final void putJsonExtra(Intent intent, String key, Object value) {
        // A null value writes nothing, so any older extra under the same key stays in the intent.
        if (value == null) return;
        intent.putExtra(key, jsonParser.toJson(value));
    }

    public static final void setupOverScroll(OverScrollHorizontalRecyclerView view, Context context, float threshold, Function0 onDismissed, Function1 onClickAt) {
        // 2 is View.OVER_SCROLL_NEVER, so the platform draws no overscroll effect of its own.
        view.setOverScrollMode(2);
        view.setOverScrollCallback(new OverScrollDismissHandler(context, threshold, onDismissed));
        OverScrollState state = new OverScrollState(context, threshold, onClickAt);
        if (view.overScrollStates == null) {
            view.overScrollStates = new ArrayList();
        }
        // A new OverScrollState is built on every call, so whether a repeated setup adds a second
        // entry depends on OverScrollState.equals.
        if (!view.overScrollStates.contains(state)) {
            view.overScrollStates.add(state);
        }
    }

    static {
        emptyHandler = new EmptyInvocationHandler();
        jsonParser = new Gson();
    }
}
