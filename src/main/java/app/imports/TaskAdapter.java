/*
 * RecyclerView adapter that shows one row per ImportTaskItemVO in tasks. Each bind fills a
 * TaskViewHolder with a source icon, a title, a description, a status icon and an optional view
 * button. The title falls back to the source's display name when it is blank. Click listeners hand
 * the task to the ItemActionHandler given at construction, which the holder keeps.
 */
package app.imports;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrenex.app.model.imports.ImportSource;
import com.norrenex.app.model.imports.ImportTaskItemVO;
import com.norrenex.app.model.imports.ImportTaskStatus;

import java.util.ArrayList;

import app.annotation.list.ListUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TaskAdapter
  extends RecyclerView.Adapter
{
  /**
   * Holds ImportTaskItemVO objects. The adapter never changes this list itself, so whoever fills
   * it must also call a notify method for the rows to refresh.
   */
  public final ArrayList tasks;
  public final ItemActionHandler onTaskClick;

  public TaskAdapter(ItemActionHandler handler){
    this.onTaskClick = handler;
    this.tasks = new ArrayList();
  }

  @Override
  public int getItemCount() {
    return tasks.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    TaskViewHolder taskViewHolder= (TaskViewHolder)holder;
    Object vo = tasks.get(position);
    TextView view = ((TaskViewHolder)holder).viewButton;
    Intrinsics.checkNotNullParameter(vo,"task");
    ImageView iconView = taskViewHolder.iconView;
    ImportSource importSource= ((ImportTaskItemVO)vo).getImportSource();
    View itemView = taskViewHolder.itemView;
    String iconName = importSource.getIconName();
    // The icon is looked up by name among the app's drawables. A blank name, or 0, which
    // getIdentifier returns when nothing matches, hides it with INVISIBLE so the row keeps its
    // layout space.
    if(StringsKt.isBlank(iconName)){
      iconView.setVisibility(View.INVISIBLE);
    }else {
      int identifier = itemView.getContext().getResources().getIdentifier(iconName, "drawable", itemView.getContext().getPackageName());
      if(identifier==0){
        iconView.setVisibility(View.INVISIBLE);
      }else {
        iconView.setVisibility(View.VISIBLE);
        iconView.setImageResource(identifier);
      }
    }

    ((TaskViewHolder)holder).titleView.setText(StringsKt.isBlank(((ImportTaskItemVO)vo).getTitle())? ((ImportTaskItemVO)vo).getImportSource().getDisplayName() : ((ImportTaskItemVO)vo).getTitle());
    TextView descView = ((TaskViewHolder)holder).descView;
    String desc = ((ImportTaskItemVO)vo).getDesc();
    // A null description is shown as an empty string, so a recycled row never keeps old text.
    if(desc==null){
      desc = "";
    }
    descView.setText(desc);
    ImportTaskStatus status = ((ImportTaskItemVO)vo).getImportStatus();
    boolean obj = ((ImportTaskItemVO)vo).getShowViewBtn();

    ImageView statusView = taskViewHolder.statusView;
    // Every branch sets visibility itself because rows are recycled. COMPLETED always shows the
    // first icon, and CANCELED shows it only with the view button. FAILED, UPLOAD_FAILED and
    // UNKNOWN share a second icon, and any other status, such as PROCESSING, gets a third.
    switch(status) {
      case COMPLETED:
        statusView.setVisibility(View.VISIBLE);
        statusView.setImageResource(2131231335);
        break;
      case CANCELED:
        if(obj){
          statusView.setVisibility(View.VISIBLE);
          statusView.setImageResource(2131231335);
        }else{
          statusView.setVisibility(View.INVISIBLE);
        }
        break;
      case FAILED:
      case UPLOAD_FAILED:
      case UNKNOWN:
        statusView.setVisibility(View.VISIBLE);
        statusView.setImageResource(2131231336);
        break;
      default:
        statusView.setVisibility(View.VISIBLE);
        statusView.setImageResource(2131231337);
    }

    // GONE rather than INVISIBLE lets the rest of the row use the hidden button's space.
    if(((ImportTaskItemVO)vo).getShowViewBtn()){
      view.setVisibility(View.VISIBLE);
      view.setText(itemView.getContext().getString(2131951923));
      view.setBackground(null);
      view.setTextColor(itemView.getContext().getColor(2131100566));
    }else{
      view.setVisibility(View.GONE);
    }

    // New listeners are made on every bind so they capture this row's task, not one bound earlier.
    itemView.setOnClickListener(new TaskItemClickListener((ImportTaskItemVO)vo,(TaskViewHolder)holder,0));
    view.setOnClickListener(new TaskItemClickListener((ImportTaskItemVO)vo,(TaskViewHolder)holder,1));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // viewType is ignored, because every row uses the same layout.
    View inflate1 = ListUtils.inflateView(parent, 2131558766, parent, false);
    Intrinsics.checkNotNull(inflate1);
    ItemActionHandler handler = this.onTaskClick;
    return (RecyclerView.ViewHolder)(new TaskViewHolder(inflate1,handler));
  }
}
