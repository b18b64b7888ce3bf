package app.callbacks;

import android.app.Activity;

import kotlin.jvm.functions.Function0;




/**
 * Runs one of several deferred actions; {@code kind} selects the action and
 * {@code first}/{@code second} hold its two operands.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 28 have their own branch, and any other value falls
     * to the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Argument order differs from the field names: target becomes first and extra becomes second.
     * Both must match the casts of the branch chosen by kind.
     */
    public TaskRunnable(Object target, int kind, Object extra) {
        this.kind = kind;
        this.first = target;
        this.second = extra;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        // Constant 1 shared by two branches: case 8 stores it as the non-live data type, and case
        // 19 passes it to ImagingTask.
        int normalState = 1;
        switch (kind) {
            // The kinds that copy library internals stand in TaskRunnableLibraryKinds.java, out of
            // the build; nothing in the project creates them.
            case 22: {
                Activity activity = (Activity) first;
                Function0 cb = (Function0) second;

                // Destroyed activities skip the callback. Exceptions thrown by it, but not Errors,
                // are reported with the activity's simple class name as the tag and are not
                // rethrown.
                boolean alive = !activity.isDestroyed();

                if (alive) {
                    try {
                        cb.invoke();
                    } catch (Exception ex) {
                        String tag = activity.getClass().getSimpleName();
                        EntrySource.reportError(activity, ex, tag);
                    }
                }

                return;
            }

        }
    }
}
