/*
 * Adapts PageBinding.inflate to Kotlin's three-argument Function3, so the content fragments can
 * pass it to their base class constructor as the single shared INSTANCE.
 */
package app.ui.space;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.PageBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ContentBindingInflater extends FunctionReferenceImpl implements Function3 {
   public static final ContentBindingInflater INSTANCE = new ContentBindingInflater(3, PageBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norrenex/app/databinding/FragmentUniversalContentBinding;", 0);

   public ContentBindingInflater(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object object0, Object object1, Object object2) {
      // The arguments arrive untyped, and the third must be a Boolean because unboxing a null
      // throws.
      return PageBinding.inflate(((LayoutInflater)object0), ((ViewGroup)object1), ((Boolean)object2).booleanValue());
   }
}
