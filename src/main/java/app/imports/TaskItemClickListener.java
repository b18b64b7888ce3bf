/*
 * Click listener for a task row (kind 0) or its view button (kind 1). In both cases the task is
 * passed to the holder's onTaskClick only when its showViewBtn is true, so clicks on other tasks
 * do nothing.
 */
package app.imports;

import android.view.View;

import com.norrenex.app.model.imports.ImportTaskItemVO;

public final class TaskItemClickListener
  implements View.OnClickListener
{
  public final ImportTaskItemVO item;
  public final int kind;
  public final TaskViewHolder holder;


  public TaskItemClickListener(ImportTaskItemVO vo,TaskViewHolder holder,int kind){
    this.kind = kind;
    this.item = vo;
    this.holder = holder;
  }


  @Override
  public final void onClick(View view) {
    switch(kind) {
      case 0:
        if(item.getShowViewBtn()) {
          holder.onTaskClick.invoke(item);
          break;
        }
      default:
        if(item.getShowViewBtn()) {
          holder.onTaskClick.invoke(item);
        }
    }
  }
}
