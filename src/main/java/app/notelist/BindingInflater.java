/*
 * Function-reference object that lets code expecting a three-argument function inflate a
 * PageBinding. It unpacks the inflater, the parent and the attach flag, forwards them to
 * PageBinding.inflate and returns the binding.
 */
package app.notelist;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.binding.PageBinding;

public final class BindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Shared instance; arity 3 plus the owner, name and signature strings describe the referenced
     * method for Kotlin's reference equality and printing.
     */
    public static final BindingInflater inflater = new BindingInflater(3, PageBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norrenex/app/databinding/FragmentUniversalContentBinding;", 0);

    public BindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        // Unboxing throws NullPointerException if the flag is null; the parent is passed on
        // unchecked.
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return PageBinding.inflate(layoutInflater, viewGroup, booleanValue);
    }
}
