package app.ui.space;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import dh.q_2;

import app.binding.PageBinding;

import eh.i_2;
import eh.Intrinsics;

/**
 * Same behaviour as UniversalContentInflater. Both produce a PageBinding from
 * fragment_universal_content.
 */
public final class UniversalContentInflaterFn extends i_2 implements q_2 {
    public static final UniversalContentInflaterFn INSTANCE = new UniversalContentInflaterFn(3, PageBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norrenex/app/databinding/FragmentUniversalContentBinding;", 0);

    @Override
    public final Object a(Object p0, Object p1, Object p2) {
        LayoutInflater p = (LayoutInflater) p0;
        ViewGroup pg = (ViewGroup) p1;
        boolean boolValue = ((Boolean) p2).booleanValue();
        // Only the inflater is checked here. The parent and the flag are passed through as given.
        Intrinsics.e(p, "p0");
        return PageBinding.inflate(p, pg, boolValue);
    }

    public UniversalContentInflaterFn(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
