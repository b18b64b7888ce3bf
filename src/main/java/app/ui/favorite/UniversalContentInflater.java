/*
 * Exposes PageBinding.inflate as a three-argument Kotlin function object through the shared
 * INFLATER instance, so it can be passed wherever an inflater, a parent and an attach flag are
 * supplied.
 */
package app.ui.favorite;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.PageBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class UniversalContentInflater extends FunctionReferenceImpl implements Function3 {
    public static final UniversalContentInflater INFLATER = new UniversalContentInflater(3, PageBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norrenex/app/databinding/FragmentUniversalContentBinding;", 0);

    public UniversalContentInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        // The third argument is unboxed directly, so a null flag throws; the inflater is checked
        // for null next, while a null parent passes through.
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return PageBinding.inflate(layoutInflater, viewGroup, booleanValue);
    }
}
