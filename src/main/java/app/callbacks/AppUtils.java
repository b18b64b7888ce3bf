/*
 * Static helpers used across the app: string and StringBuilder concatenation, names for small
 * integer state codes, fragment view visibility states, null checks that throw
 * NullPointerException, resource closing, and logging. Visibility runs in two directions:
 * stateFromVisibility and stateOf turn an Android visibility into a code (2 visible, 3 gone, 4
 * invisible) that visibilityName can print, and applyVisibilityState takes a code and, through
 * StringFormatter.ordinal, acts on the view. No state is kept between calls. The builder helpers
 * append into the StringBuilder the caller passes and leave it changed. Checked exceptions raised
 * while closing are rethrown unchanged through sneakyThrow.
 */
package app.callbacks;

import android.content.res.TypedArray;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import camera.StringFormatter;
import kotlin.jvm.internal.Intrinsics;

import com.umeng.commonsdk.debug.UMLogUtils;

import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

/**
 * Abstract and made only of static members, so it is used without instances.
 */
public abstract class AppUtils {

    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first).append(second).append(third).append(fourth)  ;
    }

    public static String concatThree( String first, String second,  String third){
        return first + second +third;
    }

    /**
     * Codes 1 to 3 map to the names; any other code returns the four-letter text "null", not a
     * null reference.
     */
    public static String operationStateName(int state) {
        if(state == 1) return "NONE";
        else if (state == 2) return "ADDING";
        else if (state == 3) return "REMOVING";
        return "null";
    }

    /**
     * Codes follow stateFromVisibility: 2, 3 and 4 are what it returns for VISIBLE, GONE and
     * INVISIBLE, and 1 names a view taken off its parent; other codes give the text "null".
     */
    public static String visibilityName(int state) {
        if(state == 1) return "REMOVED";
        else if (state == 2) return "VISIBLE";
        else if (state == 3) return "GONE";
        else if (state == 4) return "INVISIBLE";
        return "null";
    }

    /**
     * Codes 1 to 10 name the token kinds in order; any other value falls out of the switch to the
     * text "null".
     */
    public static String jsonTokenName(int state) {
        switch (state) {
            case 1:  return "BEGIN_ARRAY";
            case 2:  return "END_ARRAY";
            case 3: return "BEGIN_OBJECT";
            case 4: return  "END_OBJECT";
            case 5:  return"NAME";
            case 6: return  "STRING";
            case 7:return "NUMBER";
            case 8: return "BOOLEAN";
            case 9: return "NULL";
            case 10: return "END_DOCUMENT";
        }
        return "null";
    }


    /**
     * The index from StringFormatter.ordinal picks the action: 0 detaches the view from its
     * parent, 1, 2 and 3 set VISIBLE, GONE and INVISIBLE, and any other index leaves the view
     * alone. Each branch logs only when FragmentManager has verbose logging (level 2) turned on.
     */
    public static final void applyVisibilityState(View view, int state) {
        int index = StringFormatter.ordinal(state);
        if (index == 0) {
            // The parent is cast to ViewGroup; a view with no parent is left untouched.
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            if (viewGroup != null) {
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Removing view " + view + " from container " + viewGroup);
                }
                viewGroup.removeView(view);
            }
        } else if (index == 1) {
            if (FragmentManager.isLoggingEnabled(2)) {
                Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to VISIBLE");
            }
            view.setVisibility(View.VISIBLE);
        } else if (index == 2) {
            if (FragmentManager.isLoggingEnabled(2)) {
                Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to GONE");
            }
            view.setVisibility(View.GONE);
        } else if (index == 3) {
            if (FragmentManager.isLoggingEnabled(2)) {
                Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to INVISIBLE");
            }
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Maps View.VISIBLE (0) to 2, View.INVISIBLE (4) to 4 and View.GONE (8) to 3; for example 8
     * fails the first two tests, is not rejected by the third, and returns 3. Any other value
     * throws IllegalArgumentException.
     */
    public static int stateFromVisibility(int visibility) {
        if (visibility == 0) {
            return 2;
        }
        if (visibility != 4) {
            if (visibility != 8) {
                throw new IllegalArgumentException("Unknown visibility " + visibility);
            }
            return 3;
        }
        return 4;
    }

    // A visible view with zero alpha counts as invisible.
    public static int stateOf(View view) {
        if (view.getAlpha() == 0.0F && view.getVisibility() == 0) {
            return 4;
        }
        return stateFromVisibility(view.getVisibility());
    }

    /**
     * Codes 1 and 3 give '}', codes 2 and 4 give ']'.
     */
    public static char closingBracket(int b)
    {
        if(b == 1)
            return '}';

        if(b == 2)
            return  ']';

        if(b == 3)
            return '}';

        if(b == 4)
            return ']';

        // Throwing a null reference raises NullPointerException, so any code outside 1 to 4 fails
        // that way.
        throw null;

    }


    /**
     * Throws NullPointerException naming value as the parameter when manager is null; the
     * transaction is begun on other, not on manager.
     */
    public static FragmentTransaction createRecord(FragmentManager manager, String value, FragmentManager other) {
        Intrinsics.checkNotNullParameter(manager , value);
        return  other.beginTransaction();
    }

    /**
     * Consumes one element: next() throws NoSuchElementException on an empty iterator and
     * getClass() throws NullPointerException on a null element. Otherwise the new
     * ClassCastException is returned for the caller to throw, not thrown here.
     */
    public static ClassCastException castFailure(Iterator iterator) {
        iterator.next().getClass();
        return new ClassCastException();
    }


    /**
     * Gives str, a, sep, b in that order: a 3, b 5, str "x=", sep ", " give "x=3, 5".
     */
    public static String concatNumberStrings(int a, int b, String str, String sep )
    {
        final StringBuilder sb = new StringBuilder(str);
        sb.append(a);
        sb.append(sep);
        sb.append(b);
        return sb.toString();
    }


    /**
     * The prefix comes first: 42 with "id=" gives "id=42".
     */
    public static String appendLong(long value, String prefix){
        final StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        return sb.toString();
    }

    /**
     * The fragment goes in through its toString, or as "null" when it is null.
     */
    public static String concatFragment(String prefix,  Fragment fragment, String suffix){
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(fragment).append(suffix);
        return sb.toString();
    }

    public static String join(String a, String b){
        return a+b;
    }


    public static String concat(String s, String s1, String s3)
    {
        final StringBuilder sb = new StringBuilder(s);
        sb.append(s1);
        sb.append(s3);
        return sb.toString();
    }

    /**
     * Appends what UMLogUtils.makeUrl returns for url to the caller's builder, which keeps the
     * text, then returns the builder's whole content.
     */
    public static String appendUrl(String url ,StringBuilder sb){
        sb.append(UMLogUtils.makeUrl(url));
        return sb.toString();
    }


    /**
     * The number goes in before the string, whatever the parameter order: builder "t=", append "
     * ms" and b 12 give "t=12 ms".
     */
    public static String appendLongThen( StringBuilder a, String append, long b)
    {
        a.append(b);
        a.append(append);
        return a.toString();
    }

    /**
     * The caller's builder keeps both strings, and the result includes anything it already held.
     */
    public static String appendTwo(StringBuilder a, String first, String other){
        a.append(first);
        a.append(other);
        return a.toString();
    }

    /**
     * Any non-null argument throws ClassCastException; only null passes.
     */
    public static void failIfPresent(Object o) {
        if (o !=  null)
        {
            throw new ClassCastException();
        }

    }

    /**
     * Returns the builder still open for appends: 7, "n=" and "," leave it holding "n=7,".
     */
    public static StringBuilder startWithInt(final int a, final String prefix, final String sep){
        return new StringBuilder(prefix).append(a).append(sep) ;
    }

    /**
     * Output order is append, value, prefix: "size=", 4 and ";" leave "size=4;".
     */
    public static StringBuilder startWithLong(String append, long value, String prefix){
        return new StringBuilder(append).append(value).append(prefix) ;
    }

    public static StringBuilder startWith(String a, String b) {
        StringBuilder sb = new StringBuilder();
        sb.append(a);
        sb.append(b);
        return sb;
    }

    public static StringBuilder startWithAll(String a, String b, String c){
        return new StringBuilder(a).append(b).append(c);
    }


    /**
     * Zero means a missing value. Intrinsics.throwJavaNpe throws by itself, so the throw after it
     * is reached only if that call returns.
     */
    public static void requireNonNull(int i) {
        if (i == 0) {
            NullPointerException exc = new NullPointerException();
            Intrinsics.throwJavaNpe();
            throw exc;
        }
    }
    /**
     * Zero is the failing case; the NullPointerException message names the calling class and
     * method, then the parameter str.
     */
    public static void requireNonNullParam(int i, String str) {
        if (i == 0) {
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            String name = AppUtils.class.getName();
            int i2 = 0;
            // Skips to the first AppUtils frame, then past all of them, so the message names the
            // caller. This method's own frame is always on the stack.
            while (!stackTrace[i2].getClassName().equals(name)) {
                i2++;
            }
            while (stackTrace[i2].getClassName().equals(name)) {
                i2++;
            }
            StackTraceElement stackTraceElement = stackTrace[i2];
            String format = StringFormatter.startBuilder("Parameter specified as non-null is null: method ", stackTraceElement.getClassName(), ".", stackTraceElement.getMethodName(), ", parameter ").append(str).toString();
            NullPointerException exc2 = new NullPointerException(format);
            Intrinsics.throwJavaNpe(format);
            throw exc2;
        }
    }


    /**
     * A non-null argument passes the AutoCloseable test and is closed. Null fails every instanceof
     * test and ends in IllegalArgumentException. Any failure, including checked exceptions from
     * close(), is rethrown unchanged by sneakyThrow.
     */
    public static void closeResource(AutoCloseable autoCloseable) {
        try {
            if (autoCloseable instanceof AutoCloseable) {
                autoCloseable.close();
            } else if (autoCloseable instanceof ExecutorService) {
                ExecutorService executorService = (ExecutorService) autoCloseable;
                final ExecutorService executorService2 = executorService;
                // The shared common pool is never shut down here; other executors get shutdown()
                // and are then awaited in one-day slices until they terminate.
                if (executorService2 != ForkJoinPool.commonPool()) {
                    boolean terminated = executorService2.isTerminated();
                    if (!terminated) {
                        executorService2.shutdown();
                        boolean interrupted = false;
                        while (!terminated) {
                            try {
                                terminated = executorService2.awaitTermination(1, TimeUnit.DAYS);
                            } catch (final InterruptedException ex) {
                                // The first interrupt escalates to shutdownNow(); later ones only
                                // keep the wait going, since the loop ends only on termination.
                                if (!interrupted) {
                                    executorService2.shutdownNow();
                                    interrupted = true;
                                }
                            }
                        }
                        // The catch cleared the thread's interrupt status, so it is set again
                        // before returning.
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }
            } else {
                if (!(autoCloseable instanceof TypedArray)) {
                    throw new IllegalArgumentException();
                }
                ((TypedArray) autoCloseable).recycle();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * The exception message is appended to the caller's builder, which keeps it, and the whole
     * text goes to the opensdk Log.e under tag; a null message appends "null".
     */
    public static void logError(Exception exception, StringBuilder prefix, String tag) {
        prefix.append(exception.getMessage());
        com.tencent.mm.opensdk.utils.Log.e(tag, prefix.toString());
    }

    /**
     * The tag is c; the message is a followed by b's toString.
     */
    public static void logException(String a, Exception b, String c) {
        Log.e(c, a + b);
    }


    public static void logVerbose(String a, String b , String tag) {
        Log.v(tag, a + b);
    }


    /**
     * The throwable's toString puts its class name and message after a, without a stack trace.
     */
    public static void logThrowable(String a, String tag, Throwable throwable) {
        Log.e(tag, a + throwable);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown as it is; the RuntimeException
        // return type lets callers write throw sneakyThrow(th) so the compiler sees that path end.
        throw (T) thrown;
    }

    // ---- string builders under the names the other classes call ----

    public static String concatStrings(String first, String second) {
        return first + second;
    }

    public static String concatThreeBuilder(String first, Object second, String third) {
        return first + second + third;
    }

    public static String joinParts(String first, Object second, String third) {
        return first + second + third;
    }

    /**
     * Returns the builder open for more appends; second goes in through its toString.
     */
    public static StringBuilder startBuilder(String first, Object second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    /** The label before each number, as in "index: 3, size: 2". */
    public static String joinWithSeparators(long first, long second, String firstLabel, String secondLabel) {
        return firstLabel + first + secondLabel + second;
    }

    /**
     * The builder is changed in place and its whole content returned.
     */
    public static String appendToString(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /**
     * Appends first, label, second and nextLabel in that order and returns the same builder.
     */
    public static StringBuilder appendPairs(StringBuilder builder, Object first, String label, Object second, String nextLabel) {
        return builder.append(first).append(label).append(second).append(nextLabel);
    }
}
