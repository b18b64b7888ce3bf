/*
 * Function0 that runs after a task action and reports its ResponseResult for the given
 * ImportTaskFragment. Kind 0 and any other kind follow the same steps but use different success
 * and fallback strings. Success means data equals Boolean.TRUE: a message toast is shown and the
 * list reloads through loadTasks(false). Null or false data counts as failure.
 */
package app.imports;

import app.ui.ToastUtils;
import app.util.ResponseResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ShowErrorToast
  implements Function0
{
  public final int kind;
  public final ResponseResult state;
  public final ImportTaskFragment fragment;


  public ShowErrorToast(ResponseResult result,ImportTaskFragment fragment,int kind){
    this.kind = kind;
    this.state = result;
    this.fragment = fragment;
  }


  // Shows the outcome of a task action; on success the task list is reloaded
  @Override
  public final Object invoke() {
    int kind = this.kind;
    Unit u = Unit.INSTANCE;
    ImportTaskFragment fragment = this.fragment;
    ResponseResult state = this.state;
    switch(kind) {
      case 0:
        if(Intrinsics.areEqual(state.data,Boolean.TRUE)){
          ToastUtils.showMessageToast(fragment.getString(2131951942));
          fragment.loadTasks(false);
        }else{
          String err = state.error;
          // The result's error text is used only when it is non-null and not blank; an error of
          // two spaces, for example, falls back to the string resource.
          String msg = err != null ? !StringsKt.isBlank(err) ? err : null: null;
          String errmsg;
          if(msg==null) {
            errmsg = fragment.getString(2131951941);
            Intrinsics.checkNotNullExpressionValue(errmsg, "getString(...)");
          }else{
           errmsg = msg;
          }
          ToastUtils.showWarningToast(errmsg);
        }
        break;
      default:
        if(Intrinsics.areEqual(state.data,Boolean.TRUE)){
          ToastUtils.showMessageToast(fragment.getString(2131951926));
          fragment.loadTasks(false);
        }else{
          String err = state.error;
          String errmsg;
          String msg = err != null ? !StringsKt.isBlank(err) ? err : null: null;
          if(msg==null) {
            errmsg = fragment.getString(2131951924);
            Intrinsics.checkNotNullExpressionValue(errmsg, "getString(...)");
          }else{
           errmsg = msg;
          }
          ToastUtils.showWarningToast(errmsg);
        }
        break;
    }

    // Returns Unit.INSTANCE on every path, as Function0 requires a return value.
    return u;
  }
}
