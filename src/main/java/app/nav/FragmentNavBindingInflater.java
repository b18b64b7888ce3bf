/*
 * Wraps FragmentHostBinding.inflate as a Kotlin three-argument function reference, so a fragment
 * can receive its view-binding factory as a value. The single shared instance unboxes the
 * inflater, parent and attach flag, then delegates.
 */
package app.nav;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.FragmentHostBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentNavBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Arity 3, the owner class, the name and the JVM signature describe the referenced function
     * for reflection. invoke is what actually runs.
     */
    public static final FragmentNavBindingInflater instance = new FragmentNavBindingInflater(3, FragmentHostBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norrenex/app/databinding/FragmentNavBinding;", 0);

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        boolean booleanValue = ((Boolean) attachArg).booleanValue();
        // Only the inflater is checked. A null parent is passed through to inflate.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return FragmentHostBinding.inflate(inflater, parent, booleanValue);
    }

    public FragmentNavBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
