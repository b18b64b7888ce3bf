/*
 * Adapts a Function0 to Runnable for executors and View.post. Every index runs the action once in
 * the same way and drops its return value; runInBackground passes 0 and postToView passes 2.
 */
package app.util;

import kotlin.jvm.functions.Function0;

public final class InvokeRunnable implements Runnable {
    public final int index;
    public final Function0 action;

    @Override
    public final void run() {
        int i = index;
        Function0 it = action;
        switch (i) {
            case 0:
                it.invoke();
                return;
            case 1:
                it.invoke();
                return;
            default:
                it.invoke();
                return;
        }
    }

    public InvokeRunnable(Function0 f, int index) {
        this.index = index;
        action = f;
    }
}
