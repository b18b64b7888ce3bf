/*
 * Wraps PageBinding.inflate as a Kotlin three-argument function reference, so code that takes a
 * (LayoutInflater, ViewGroup, Boolean) -> binding function can be given INSTANCE_INFLATER instead
 * of a lambda; invoke casts the untyped arguments and forwards them unchanged.
 */
package app.audio.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.PageBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ContentBindingInflater extends FunctionReferenceImpl implements Function3 {

    public static final ContentBindingInflater INSTANCE_INFLATER = new ContentBindingInflater(3, PageBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norrenex/app/databinding/FragmentUniversalContentBinding;",
            0);

    public ContentBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        LayoutInflater inflater = (LayoutInflater) arg0;
        ViewGroup parent = (ViewGroup) arg1;
        // Unboxing throws NullPointerException if arg2 is null, and only the inflater is
        // null-checked, so parent may be null.
        boolean attachToParent = (Boolean) arg2;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return PageBinding.inflate(inflater, parent, attachToParent);
    }
}
