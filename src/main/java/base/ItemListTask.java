package base;

import app.base.BackgroundTask;

import kotlin.jvm.functions.Function0;

/**
 * The background step of a content list's single-item list change, under the name the list's
 * listeners use: BackgroundTask of the same kind does the work (kind 10 sends the tags picked for
 * one item to the server and applies them to the row).
 */
public final class ItemListTask implements Function0 {
    public final BackgroundTask task;

    public ItemListTask(Object item, Object list, Object fragment, int kind) {
        this.task = new BackgroundTask(item, list, fragment, kind);
    }

    @Override
    public Object invoke() {
        task.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
