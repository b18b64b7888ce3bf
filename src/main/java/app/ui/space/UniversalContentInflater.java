/*
 * Adapts PageBinding.inflate to a three-argument Kotlin function held as one shared INSTANCE.
 */
package app.ui.space;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;

import app.binding.PageBinding;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binding factory for fragment_universal_content, used by the DalreNiaFragment constructor. It
 * forwards to PageBinding.inflate with the attach flag unchanged.
 */
public final class UniversalContentInflater extends FunctionReferenceImpl implements Function3 {
    public static final UniversalContentInflater INSTANCE = new UniversalContentInflater(3, PageBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norrenex/app/databinding/FragmentUniversalContentBinding;", 0);

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // Arguments arrive untyped: the inflater and parent are cast, and the attach flag is
        // unboxed, so a null flag throws NullPointerException. Only the inflater is null-checked;
        // the parent is passed through as given.
        LayoutInflater p = (LayoutInflater) p0;
        ViewGroup pg = (ViewGroup) p1;
        boolean boolValue = ((Boolean) p2).booleanValue();
        Intrinsics.checkNotNullParameter(p, "p0");
        return PageBinding.inflate(p, pg, boolValue);
    }

    /**
     * Passes the function-reference metadata (arity 3, owner, name, signature) to
     * FunctionReferenceImpl.
     */
    public UniversalContentInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
