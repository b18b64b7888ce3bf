/*
 * Click listener that forwards its task to the holder's taskAction only when clickable is true;
 * ImportTaskViewHolder builds one for the view button and one for the whole row.
 */
package app.imports;

import android.view.View;

import com.norrenex.app.model.imports.ImportTaskItemVO;

public final class TaskClickListener implements View.OnClickListener {
    public final boolean clickable;
    public final ImportTaskViewHolder holder;
    public final ImportTaskItemVO task;

    public TaskClickListener(boolean z, ImportTaskViewHolder importTaskViewHolder, ImportTaskItemVO importTaskItemVO) {
        this.clickable = z;
        this.holder = importTaskViewHolder;
        this.task = importTaskItemVO;
    }

    @Override
    public final void onClick(View view) {
        if (this.clickable) {
            this.holder.taskAction.invoke(this.task);
        }
    }
}
