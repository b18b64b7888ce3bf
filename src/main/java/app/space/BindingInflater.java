/*
 * Kotlin function-reference singleton that inflates the answer entry layout into a
 * FragmentAnswerEntryModuleBinding; SpaceListFragment passes INFLATER to its base class as its
 * binding factory.
 */
package app.space;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.norrenex.app.ui.common.overscroll.view.OverScrollHorizontalRecyclerView;
import com.norrenex.app.ui.park.OverScrollIndicatorView;

import databinding.FragmentAnswerEntryModuleBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

// function reference to FragmentAnswerEntryModuleBinding.inflate
public final class BindingInflater extends FunctionReferenceImpl implements Function3{
  /**
   * Arity 3 and the JVM signature describe the inflate method for Kotlin reflection; invoke does
   * the work itself rather than calling that method reflectively.
   */
  public static final BindingInflater INFLATER=new BindingInflater(3, FragmentAnswerEntryModuleBinding.class,"inflate","inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norrenex/app/databinding/FragmentAnswerEntryModuleBinding;",0);

  public BindingInflater(int i, Class cls, String name, String str2, int i2){
    super(i, cls, name, str2, i2);
  }

  @Override
  public final Object invoke(Object obj1, Object obj2, Object obj3){
    LayoutInflater layoutInflater = (LayoutInflater) obj1;
    ViewGroup viewGroup = (ViewGroup) obj2;
    boolean booleanValue = ((Boolean) obj3).booleanValue();
    // Always inflated with attachToRoot false so the returned root is the inflated view; attaching
    // is done by hand below, which needs a non-null parent when the flag is true.
    View inflate = layoutInflater.inflate(2131558534, viewGroup, false);
    if (booleanValue) {
      viewGroup.addView(inflate);
    }
    // i holds the ID being checked so the exception names the first missing view.
    int i = 2131362800;
    OverScrollIndicatorView overScrollIndicatorView = (OverScrollIndicatorView) ViewBindings.findChildViewById(inflate, 2131362800);
    // The indicator view must exist but is not stored in the binding; only the root and the
    // horizontal RecyclerView are.
    if (overScrollIndicatorView != null) {
      i = 2131362879;
      OverScrollHorizontalRecyclerView overScrollHorizontalRecyclerView = (OverScrollHorizontalRecyclerView) ViewBindings.findChildViewById(inflate, 2131362879);
      if (overScrollHorizontalRecyclerView != null) {
        return new FragmentAnswerEntryModuleBinding((CoordinatorLayout) inflate, overScrollHorizontalRecyclerView);
      }
    }
    String resourceName = inflate.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
