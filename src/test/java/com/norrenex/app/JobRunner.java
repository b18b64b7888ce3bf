package com.norrenex.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.norrenex.app.base.ui.LoadingActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import app.net.ApiHolder;
import stub.server.SharedServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs a job test against the server stand-in: the server is up and the app pointed at it before
 * the Application is created.
 */
public class JobRunner extends RobolectricTestRunner {
    public JobRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        SharedServer.get();
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stub.server").build();
    }

    /** The next screen that the activity starts, past the loading screens that a request shows. */
    public static Intent nextScreen(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor("the next screen", () -> (next[0] = nextStarted(activity)) != null);
        return next[0];
    }

    /** The next screen started so far, past the loading screens; null if there is none yet. */
    public static Intent nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        while (intent != null && LoadingActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return intent;
    }

    /** Runs the main looper until the condition holds: the server answers on other threads. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets a frame go by (layouts, and the pages and rows they make, happen on frames); true, to lead a condition. */
    public static boolean frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return true;
    }

    /**
     * Presses the view as a user would: frames go by first, and the view must be shown, enabled and
     * have a size on the drawn screen; it is scrolled into view, and a finger on the middle of what
     * shows of it must land on it (on a clickable view: on it or a view inside it, not on a parent
     * that takes the touch), not on a view that covers it, within a few frames (a sheet may still
     * slide); then it is clicked and a frame goes by.
     */
    public static void press(View view) {
        frame();
        if (!view.isShown() || !view.isEnabled() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("a user can't press " + view + ": shown " + view.isShown() + ", enabled "
                    + view.isEnabled() + ", size " + view.getWidth() + "x" + view.getHeight());
        }
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        frame();
        View landed = fingerTarget(view);
        for (int tries = 0; !lands(view, landed); tries++) {
            if (tries == 10) {
                throw new AssertionError("a user can't press " + view + ": a finger on it lands on " + landed);
            }
            if (tries == 0) {
                // scrolled just to a scroll's edge, where a bar may lie over it: a user scrolls it further in
                int clear = view.getRootView().getHeight() / 4;
                view.requestRectangleOnScreen(new Rect(0, -clear, view.getWidth(), view.getHeight() + clear), true);
            }
            frame();
            landed = fingerTarget(view);
        }
        view.performClick();
        frame();
    }

    /** A finger put on the middle of the view's shown part, moved down by dy (up when negative) in ten steps, held still (no fling)
     * and lifted; a tap when dy is 0. */
    public static void drag(View view, float dy) {
        Rect shown = new Rect();
        if (!view.isShown() || !view.getGlobalVisibleRect(shown)) {
            throw new AssertionError("a user can't touch " + view);
        }
        View root = view.getRootView();
        float x = shown.exactCenterX(), y = shown.exactCenterY();
        long down = SystemClock.uptimeMillis(), t = down;
        root.dispatchTouchEvent(MotionEvent.obtain(down, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            root.dispatchTouchEvent(MotionEvent.obtain(down, t += 50, MotionEvent.ACTION_MOVE, x, y + dy * step / 10, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, t += 500, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(down, t, MotionEvent.ACTION_UP, x, y + dy, 0));
        frame();
    }

    /** The innermost view that takes a touch put down on the view's middle (the touch is then cancelled). */
    static View fingerTarget(View view) {
        Rect shown = new Rect();
        if (!view.getGlobalVisibleRect(shown)) {
            return null;
        }
        View root = view.getRootView();
        float x = shown.exactCenterX(), y = shown.exactCenterY();
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, x, y, 0);
        try {
            if (!root.dispatchTouchEvent(down)) {
                return null;
            }
            View target = root;
            for (Object first; target instanceof ViewGroup
                    && (first = field(ViewGroup.class, target, "mFirstTouchTarget")) != null; ) {
                target = (View) field(first.getClass(), first, "child");
            }
            return target;
        } finally {
            root.dispatchTouchEvent(cancel);
            down.recycle();
            cancel.recycle();
        }
    }

    /** A clickable view takes the finger itself (or a view inside it); another view is not covered. */
    static boolean lands(View view, View landed) {
        if (view.isClickable()) {
            return landed != null && isAncestorOrSelf(view, landed);
        }
        return landed == null || isAncestorOrSelf(landed, view) || isAncestorOrSelf(view, landed);
    }

    static boolean isAncestorOrSelf(View ancestor, View view) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            if (v == ancestor) {
                return true;
            }
        }
        return false;
    }

    private static Object field(Class<?> type, Object owner, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until every call on the app's client has answered and its answer is delivered. */
    public static void settle() {
        Dispatcher calls = ((OkHttpClient) ApiHolder.api.callFactory()).dispatcher();
        do {
            waitFor("the requests to settle", () -> calls.runningCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        } while (calls.runningCallsCount() > 0);
    }
}
