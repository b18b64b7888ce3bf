/*
 * Wraps the static PageBinding.inflate method as a three-argument Kotlin function object, so code
 * that expects a Function3 can inflate the page binding from a LayoutInflater, a parent ViewGroup
 * and an attach flag.
 */
package app.tempstorage.listeners;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.PageBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

/** Function reference to {@link FragmentUniversalContentBinding#inflate}. */
public final class ContentBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * The single shared instance; its constructor arguments record arity 3, the owner class and
     * the method name and JVM signature that describe the referenced method.
     */
    public static final ContentBindingInflater INSTANCE = new ContentBindingInflater(3, PageBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norrenex/app/databinding/FragmentUniversalContentBinding;",
            0);

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        LayoutInflater inflater = (LayoutInflater) o;
        ViewGroup group = (ViewGroup) o1;
        // Unboxing throws NullPointerException if the third argument is null, and a wrong argument
        // type fails with ClassCastException.
        boolean booleanValue = (Boolean) o2;
        return PageBinding.inflate(inflater, group, booleanValue);
    }

    public ContentBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
