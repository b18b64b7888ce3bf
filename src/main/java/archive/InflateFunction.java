/*
 * Kotlin three-argument function reference to PageBinding.inflate. invoke unpacks an inflater, a
 * parent and an attach flag, null-checks the inflater, and returns the inflated binding. The
 * shared INFLATER instance lets the inflate method be passed wherever a Function3 is expected.
 */
package archive;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.PageBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class InflateFunction extends FunctionReferenceImpl implements Function3 {
    /**
     * Arity 3 matches the three arguments that invoke unpacks before it calls inflate.
     */
    public static final InflateFunction INFLATER = new InflateFunction(3, PageBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norrenex/app/databinding/FragmentUniversalContentBinding;",
            0);

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater p0 = (LayoutInflater) inflaterArg;
        ViewGroup p1 = (ViewGroup) parentArg;
        // Unboxing throws NullPointerException if attachArg is null. The parent is passed through
        // without a check, but the inflater is checked on the next line.
        boolean booleanValue = ((Boolean) attachArg).booleanValue();
        Intrinsics.checkNotNullParameter(p0, "p0");
        return PageBinding.inflate(p0, p1, booleanValue);
    }

    public InflateFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
