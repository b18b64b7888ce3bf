/*
 * Row view holder for the task list that looks up its five child views once, when the row is
 * created, so binding only sets their content. It also keeps the click handler that
 * TaskItemClickListener invokes with the clicked task.
 */
package app.imports;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TaskViewHolder
  extends RecyclerView.ViewHolder
{
  public final Function1 onTaskClick;
  public final ImageView iconView;
  public final ImageView statusView;
  public final TextView titleView;
  public final TextView descView;
  public final TextView viewButton;


  public TaskViewHolder(View view, ItemActionHandler handler){
    super(view);
    // A null handler or a missing child view fails here at once rather than later during binding,
    // because each lookup is checked and the layout must contain all five ids.
    Intrinsics.checkNotNullParameter(handler, "onTaskClick");
    this.onTaskClick = handler;
    View found = view.findViewById(2131362477);
    Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
    this.iconView = (ImageView)found;
    View found1 = view.findViewById(2131362544);
    Intrinsics.checkNotNullExpressionValue(found1, "findViewById(...)");
    this.statusView = (ImageView)found1;
    View found2 = view.findViewById(2131363238);
    Intrinsics.checkNotNullExpressionValue(found2, "findViewById(...)");
    this.titleView = (TextView)found2;
    View found3 = view.findViewById(2131363096);
    Intrinsics.checkNotNullExpressionValue(found3, "findViewById(...)");
    this.descView = (TextView)found3;
    View found4 = view.findViewById(2131363051);
    Intrinsics.checkNotNullExpressionValue(found4, "findViewById(...)");
    this.viewButton = (TextView)found4;
  }
}
