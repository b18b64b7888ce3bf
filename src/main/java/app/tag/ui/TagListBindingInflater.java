/*
 * Inflates the tag list screen's layout and binds it into an ActivityTagListBinding. It is exposed
 * as a three-argument function reference to ActivityTagListBinding.inflate, so it can be passed
 * wherever a Function3 is expected. invoke inflates the layout and attaches it if asked. It then
 * looks up the action bar card, the action bar, the RecyclerView and the SwipeRefreshLayout in
 * that order, and builds the binding only when all four are found.
 */
package app.tag.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.ActionBarBinding;
import app.binding.ActivityTagListBinding;
import app.binding.CardItemBinding;
import app.ui.util.UiHelpers;

import com.norrenex.app.R;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class TagListBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Arity 3 matches the LayoutInflater, ViewGroup and attach-flag arguments that invoke unpacks.
     */
    public static final TagListBindingInflater inflater = new TagListBindingInflater(3, ActivityTagListBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norrenex/app/databinding/ActivityTagListBinding;",
            0);
    /** The same reference under the name that TagListFragment passes to its base class. */
    public static final TagListBindingInflater INSTANCE = inflater;

    public TagListBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        LayoutInflater layoutInflater = (LayoutInflater) p0;
        ViewGroup viewGroup = (ViewGroup) p1;
        boolean attachToParent = (Boolean) p2;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflated with attach set to false and added by hand afterwards. When attachToParent is
        // true, viewGroup must not be null.
        View inflate = layoutInflater.inflate(2131558455, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // i is set to each id just before its lookup, so the exception below names the first view
        // that was not found.
        int i = R.id.actionbar;
        View findViewByIdRecursive = UiHelpers.findViewByIdRecursive(inflate, R.id.actionbar);
        if (findViewByIdRecursive != null) {
            CardItemBinding bind = CardItemBinding.bind(findViewByIdRecursive);
            i = R.id.c_action_bar;
            View findViewByIdRecursive2 = UiHelpers.findViewByIdRecursive(inflate, R.id.c_action_bar);
            if (findViewByIdRecursive2 != null) {
                ActionBarBinding bind2 = ActionBarBinding.bind(findViewByIdRecursive2);
                // The inflated root is cast to ConstraintLayout, so a different root type would
                // throw ClassCastException here.
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                i = R.id.rv;
                RecyclerView recyclerView = (RecyclerView) UiHelpers.findViewByIdRecursive(inflate, R.id.rv);
                if (recyclerView != null) {
                    i = R.id.swipe_refresh;
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) UiHelpers.findViewByIdRecursive(inflate, R.id.swipe_refresh);
                    if (swipeRefreshLayout != null) {
                        return new ActivityTagListBinding(constraintLayout, bind, bind2, recyclerView, swipeRefreshLayout);
                    }
                }
            }
        }
        // Reached when any lookup returns null. For example, if only the RecyclerView is missing,
        // i is R.id.rv and its resource name appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
