/*
 * List entry that wraps one ImportTaskItemVO, so import tasks can share a list with the other
 * ImportItem types. Equality, hash code and text all delegate to the wrapped task.
 */
package app.imports;

import com.norrenex.app.model.imports.ImportTaskItemVO;
import kotlin.jvm.internal.Intrinsics;

/**
 * 导入任务列表项
 */
public final class ImportTaskItem implements ImportItem {
    public final ImportTaskItemVO task;

    /**
     * Throws if the task is null, so the delegating methods below never see a null task.
     */
    public ImportTaskItem(ImportTaskItemVO task) {
        Intrinsics.checkNotNullParameter(task, "task");
        this.task = task;
    }

    public final boolean equals(Object obj) {
        if (this == obj) { return true; }
        return (obj instanceof ImportTaskItem) && Intrinsics.areEqual(this.task, ((ImportTaskItem) obj).task);
    }

    @Override
    public final int hashCode() {
        return this.task.hashCode();
    }

    @Override
    public final String toString() {
        return "Task(task=" + this.task + ")";
    }
}
