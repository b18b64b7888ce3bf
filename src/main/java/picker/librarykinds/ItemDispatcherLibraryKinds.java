/*
 * Many unrelated callbacks share one class, and the int type and Object target picked by the
 * constructor decide which behaviour runs. b() makes objects for a JSON mapper: type 23 goes
 * through a helper for a class, type 24 makes an empty EnumSet from a parameterized type, and any
 * other type calls a no-arg constructor. onItemSelected keeps a date-time picker's calendar in
 * step with its columns. The label methods build a track's display name from its language and flag
 * bits, with Resources as target, and the remaining methods pass layout and insets queries on to
 * the object in target. Each constructor fixes type and stores or builds the target.
 */
package picker.librarykinds;

import picker.EntryViewHolder;
import picker.PickerUpdater;
import picker.TimelineEventTypeMap;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import c0.v0_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import h3.b0_2;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.WeakHashMap;

import androidx.core.view.WindowInsetsCompat;
import app.view.walk.v_2;

import s2.s_2;

import top.defaults.view.DateTimePickerView;
import top.defaults.view.PickerView;

import w4.l0_2;
import w4.m0_2;
import w4.m1;

import y2.k0_2;

import app.layout.side.Side;
import app.net.ApiHolder;
import app.network.api.TagApi;

/**
 * The kinds of ItemDispatcher that copy library internals and that nothing in the project creates,
 * kept apart from picker/ItemDispatcher.java as they stood: the date-time picker view's selection
 * listeners (types 0 and 1, created only by the picker's own PickerUpdater), Gson's object
 * constructors (types 23 and 24 and the no-arg constructor), ExoPlayer's track name provider and
 * audio sink listener, RecyclerView's child helper and view bounds callbacks, the bottom sheet
 * dialog's insets listener, CameraX quirk lookups and the other targets of the int constructor
 * (types 6, 7, 14, 19, 20 and 21), a gesture detector holder (type 8) and a side resolver (type 16).
 * Only type 5, a TagApi holder, is created by the project; it stays in picker/ItemDispatcher.java.
 * A second copy of the class: it stays out of the build.
 *
 * Multi-purpose callback whose behaviour is selected by {@link #type}.
 */
final class ItemDispatcher implements EntryViewHolder, n.n_2, v_2, s4.q_2, wf.a_2, m1, z8.m_2 {
    /**
     * Set once by a constructor; its runtime class follows from type, and most methods cast it
     * without a check, so calling a method meant for another type throws ClassCastException.
     */
    public final Object target;
    public final int type;

    /**
     * @param type selects which behaviour this instance provides.
     */
    public ItemDispatcher(int type, Object source) {
        this.type = type;
        this.target = source;
    }

    /**
     * Every instance answers Side.Bottom, whatever its type or target.
     */
    @Override // wf.a_2
    public Side a() {
        return Side.Bottom;
    }

    @Override // z8.m_2
    public Object b() {
        int type = this.type;
        Object source = this.target;
        switch (type) {
            case 23:
                // Type 23 passes the class to a helper; any failure is rethrown as a
                // RuntimeException that names the class.
                Class cls = (Class) source;
                try {
                    return z8.r_2.a.a(cls);
                } catch (Exception e) {
                    throw new RuntimeException("Unable to create instance of " + cls + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
                }
            case 24:
                Type enumSetType = (Type) source;
                // Only a ParameterizedType whose first argument is a Class gives a set; e.g.
                // EnumSet<Side> yields EnumSet.noneOf(Side.class), an empty set, while a raw
                // EnumSet or a wildcard argument throws.
                if (!(enumSetType instanceof ParameterizedType)) {
                    throw new x8.o_2("Invalid EnumSet type: " + enumSetType.toString());
                }
                ParameterizedType parameterizedType = (ParameterizedType) enumSetType;
                Type elementType = parameterizedType.getActualTypeArguments()[0];
                if (elementType instanceof Class) {
                    return EnumSet.noneOf((Class) elementType);
                }
                throw new x8.o_2("Invalid EnumSet type: " + enumSetType.toString());
            default:
                // Any other type expects a Constructor; a null argument array counts as no
                // arguments for reflection.
                Constructor constructor = (Constructor) source;
                try {
                    return constructor.newInstance(null);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + c9.c_2.b(constructor) + "' with no args", e);
                } catch (InvocationTargetException e) {
                    // The cause is rethrown rather than the wrapper, so the constructor's own
                    // exception shows.
                    throw new RuntimeException("Failed to invoke constructor '" + c9.c_2.b(constructor) + "' with no args", e.getCause());
                } catch (IllegalAccessException e) {
                    oi.d_2 helper = c9.c_2.a;
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
                }
        }
    }

    /**
     * Only an enabled selection reaches the holder's a with the index.
     */
    public void applySelection(int index, boolean enabled) {
        b0.c_2 holder = (b0.c_2) this.target;
        if (enabled) {
            holder.a(index);
        } else {
            holder.getClass();
        }
    }

    /**
     * Joins the language's display name with the flag words; when both are empty, format.b is the
     * fallback, and an empty b gives "".
     */
    public String localeLabel(p2.p_2 format) {
        String displayName;
        String language = format.d;
        String label = format.b;
        // An empty language or the undetermined code "und" gives no display name.
        if (!TextUtils.isEmpty(language) && !"und".equals(language)) {
            int sdkInt = s_2.a;
            // From API 21 forLanguageTag reads tags such as "pt-BR"; older versions take the whole
            // string as a language code.
            Locale locale = sdkInt >= 21 ? Locale.forLanguageTag(language) : new Locale(language);
            Locale displayLocale;
            if (sdkInt >= 24) {
                displayLocale = Locale.getDefault(Locale.Category.DISPLAY);
            } else {
                displayLocale = Locale.getDefault();
            }
            displayName = locale.getDisplayName(displayLocale);
            if (!TextUtils.isEmpty(displayName)) {
                try {
                    // Upper-cases only the first code point, so a leading surrogate pair stays
                    // whole; e.g. "français" becomes "Français".
                    int offsetByCodePoints = displayName.offsetByCodePoints(0, 1);
                    displayName = displayName.substring(0, offsetByCodePoints).toUpperCase(displayLocale) + displayName.substring(offsetByCodePoints);
                } catch (IndexOutOfBoundsException unused) {
                }
            } else {
                displayName = "";
            }
        } else {
            displayName = "";
        }
        String joined = joinNonEmpty(displayName, buildFlagsLabel(format));
        if (TextUtils.isEmpty(joined)) {
            return !TextUtils.isEmpty(label) ? label : "";
        }
        return joined;
    }

    /**
     * Each set bit adds one string in a fixed order: bit 2, then 4, then 8, then either bit of
     * 1088 (64 or 1024); e.g. flags 6 gives the first two words joined, and flags 0 gives "".
     */
    public String buildFlagsLabel(p2.p_2 format) {
        Resources resources = (Resources) this.target;
        String joined;
        int flags = format.f;
        if ((flags & 2) != 0) {
            joined = resources.getString(2131951851);
        } else {
            joined = "";
        }
        if ((flags & 4) != 0) {
            joined = joinNonEmpty(joined, resources.getString(2131951854));
        }
        if ((flags & 8) != 0) {
            joined = joinNonEmpty(joined, resources.getString(2131951853));
        }
        return (flags & 1088) != 0 ? joinNonEmpty(joined, resources.getString(2131951852)) : joined;
    }

    /**
     * Skips empty parts and joins the rest pairwise through a two-argument format string, so parts
     * a, b, c nest as f(f(a, b), c); a null part throws NullPointerException.
     */
    public String joinNonEmpty(String... parts) {
        String result = "";
        for (String part : parts) {
            if (part.length() > 0) {
                if (TextUtils.isEmpty(result)) {
                    result = part;
                } else {
                    result = ((Resources) this.target).getString(2131951847, result, part);
                }
            }
        }
        return result;
    }

    /**
     * Logs the error, then posts a task carrying it to the dispatcher's handler; with no handler
     * nothing is posted.
     */
    public void onAudioSinkError(Exception exc) {
        s2.a_2.o("MediaCodecAudioRenderer", "Audio sink error", exc);
        b0_2 dispatcher = ((k0_2) this.target).x1;
        Handler handler = dispatcher.a;
        if (handler != null) {
            handler.post(new y2.l_2(dispatcher, exc, 6));
        }
    }

    public void removeChildAt(int index) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        View childAt = recyclerView.getChildAt(index);
        // When a child exists at index, it is passed to the RecyclerView's x and its animation is
        // cleared first; removeViewAt runs either way.
        if (childAt != null) {
            recyclerView.x(childAt);
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(index);
    }

    @Override // w4.m1
    public final int k() {
        l0_2 layoutManager = (l0_2) this.target;
        // The target's n less its K(); e.g. n 1080 and K() 48 give 1032.
        return layoutManager.n - layoutManager.K();
    }

    @Override // w4.m1
    public final int n(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (m0_2) view.getLayoutParams();
        // A child's start bound taking in its margin: B(view) less leftMargin.
        return l0_2.B(view) - layoutParams.leftMargin;
    }

    @Override // w4.m1
    public final View o(int index) {
        return ((l0_2) this.target).v(index);
    }

    @Override // r1.v_2
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        n7.e_2 dialog = (n7.e_2) this.target;
        // Each insets pass swaps the callback: the old one leaves the bottom sheet's list before a
        // new one built from these insets is applied to the window and added.
        n7.d_2 previousCallback = dialog.m;
        if (previousCallback != null) {
            dialog.f.X.remove(previousCallback);
        }
        n7.d_2 callback = new n7.d_2(dialog.i, insets);
        dialog.m = callback;
        callback.e(dialog.getWindow());
        BottomSheetBehavior bottomSheetBehavior = dialog.f;
        n7.d_2 currentCallback = dialog.m;
        ArrayList arrayList = bottomSheetBehavior.X;
        // The contains check keeps one entry even if the same callback is added twice; the insets
        // are returned unchanged.
        if (!arrayList.contains(currentCallback)) {
            arrayList.add(currentCallback);
        }
        return insets;
    }

    @Override // w4.m1
    public final int p() {
        return ((l0_2) this.target).J();
    }

    @Override // w4.m1
    public final int v(View view) {
        // The matching end bound: E(view) plus rightMargin, so margins widen the bounds on both
        // sides.
        ViewGroup.MarginLayoutParams layoutParams = (m0_2) view.getLayoutParams();
        return l0_2.E(view) + layoutParams.rightMargin;
    }

    @Override // picker.EntryViewHolder
    public final void onItemSelected(PickerView pickerView, int oldPosition, int newPosition) {
        switch (this.type) {
            // Type 0 holds the picker view itself; Calendar field 6 is DAY_OF_YEAR, so moving from
            // position 3 to 5 adds two days.
            case 0: {
                DateTimePickerView dateTimePickerView = (DateTimePickerView) this.target;
                dateTimePickerView.e.add(6, newPosition - oldPosition);
                DateTimePickerView.e(dateTimePickerView, 5);
                PickerView pickerView2 = dateTimePickerView.l;
                // With the l column present it is refreshed; without it, j gets two fresh
                // PickerUpdaters and the view's j_2 and k.
                if (pickerView2 != null) {
                    pickerView2.f();
                    return;
                } else {
                    DateTimePickerView.j(new PickerUpdater(dateTimePickerView, 5), new PickerUpdater(dateTimePickerView, 0), dateTimePickerView.j_2, dateTimePickerView.k);
                    return;
                }
            }
            // Other types hold a PickerUpdater; Calendar field 12 is MINUTE, so this handles the
            // minute column.
            default: {
                int position;
                DateTimePickerView dateTimePickerView2 = ((PickerUpdater) this.target).view;
                // When check 4 holds, g picks a position for the current minute; if it differs
                // from the new one, the column is moved there and no minute is stored on this
                // call.
                if (DateTimePickerView.f(dateTimePickerView2, 4)) {
                    position = DateTimePickerView.g(dateTimePickerView2, pickerView, dateTimePickerView2.e.get(12));
                } else {
                    position = newPosition;
                }
                if (newPosition != position) {
                    dateTimePickerView2.k.setSelectedItemPosition(position);
                    return;
                } else {
                    // Otherwise the chosen item's value becomes the calendar's minute and n is
                    // reset to 0.
                    dateTimePickerView2.e.set(12, ((TimelineEventTypeMap) pickerView.getAdapter().getItem(newPosition)).value);
                    dateTimePickerView2.n = 0;
                    return;
                }
            }
        }
    }

    public ItemDispatcher(int type) {
        this.type = type;
        // Types 6, 7, 14, 20 and 21 build their own target; any other type gets a TagApi service
        // from ApiHolder.
        switch (type) {
            case 6: {
                this.target = new b0.c_2(6);
                return;
            }
            case 7: {
                new HashMap();
                new qf.d_2(10).a = new qf.b_2(this);
                this.target = new WeakHashMap();
                return;
            }
            case 14: {
                // Access order: each get moves its entry to the end, so iteration runs from least
                // to most recently used.
                this.target = new LinkedHashMap(0, 0.75f, true);
                return;
            }
            case 20: {
                // The target is whatever g returns for that class.
                this.target = (w.n_2) w.j.a.g(w.n_2.class);
                return;
            }
            case 21: {
                this.target = (w.l_2) w.j.a.g(w.l_2.class);
                return;
            }
            default: {
                this.target = (TagApi) ApiHolder.INSTANCE.create(TagApi.class);
                return;
            }
        }
    }

    /**
     * Type 16 keeps the interpolator as target; a() still answers Side.Bottom.
     */
    public ItemDispatcher(DecelerateInterpolator decelerateInterpolator) {
        this.type = 16;
        Side side = Side.Left;
        this.target = decelerateInterpolator;
    }

    public ItemDispatcher(Resources resources) {
        this.type = 10;
        // Type 10 serves the label methods; getClass() throws NullPointerException at once on null
        // resources instead of at the first label.
        resources.getClass();
        this.target = resources;
    }

    public ItemDispatcher(v0_2 quirks) {
        this.type = 19;
        // Type 19 keeps the quirk's a, or null when the quirks hold no entry of that class.
        w.a_2 quirk = (w.a_2) quirks.g(w.a_2.class);
        if (quirk == null) {
            this.target = null;
        } else {
            this.target = quirk.a;
        }
    }

    public ItemDispatcher(Context context, GestureDetector.OnGestureListener onGestureListener) {
        this.type = 8;
        // A GestureDetector given no Handler uses the creating thread's Looper, so this must be
        // built on a thread that has one.
        this.target = new GestureDetector(context, onGestureListener, null);
    }
}
