/*
 * Adapts FragmentHostBinding.inflate into a shared three-argument function value.
 * HomeBackStackFragment passes this instance to its base class as the binding factory.
 */
package app.nav;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.FragmentHostBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class NavBindingInflater extends FunctionReferenceImpl implements Function3 {
	/**
	 * Reflection metadata for the referenced inflate method. Only invoke is executed.
	 */
	public static final NavBindingInflater instance = new NavBindingInflater(3, FragmentHostBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norrenex/app/databinding/FragmentNavBinding;", 0);

	@Override
	public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
		LayoutInflater inflater = (LayoutInflater)inflaterArg;
		ViewGroup parent = (ViewGroup)parentArg;
		boolean booleanValue = ((Boolean)attachArg).booleanValue();
		// Fails fast on a null inflater. The parent is passed through unchecked.
		Intrinsics.checkNotNullParameter(inflater, "p0");
		return FragmentHostBinding.inflate(inflater, parent, booleanValue);
	}

	public NavBindingInflater(int arity, Class owner, String name, String signature, int flags) {
		super(arity, owner, name, signature, flags);
	}
}
