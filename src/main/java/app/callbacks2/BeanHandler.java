/*
 * Kotlin one-argument callback that ignores its argument and, for every kind, schedules a
 * TaskRunner of kind 0 through ResponseUtils.runInBackground, so the sub-source list fragment
 * fetches its sub-source again with its current keyword; it always returns Unit.
 */
package app.callbacks2;

import kotlin.jvm.functions.Function1;

import app.util.ResponseUtils;

import kotlin.Unit;

/** Reacts to a sub-source item by fetching the sub-source again in the background. */
public final class BeanHandler implements Function1 {
    public final int kind;
    public final SubSourceListFragment owner;

    public BeanHandler(SubSourceListFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                SubSourceListFragment fragment = this.owner;
                // TaskRunner kind 0 casts its payload to SubSourceListFragment, so the owning
                // fragment must be the payload passed here.
                ResponseUtils.runInBackground(new TaskRunner(0, fragment));
                break;
            }
            default: {
                SubSourceListFragment fragment = this.owner;
                ResponseUtils.runInBackground(new TaskRunner(0, fragment));
                break;
            }
        }
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
