/*
 * Adapts HomeBookCardBinding.bind to a one-argument Kotlin function so SearchResultViewHolder can
 * give it to its base class. INSTANCE is the shared reference, and invoke checks that the view is
 * non-null before delegating.
 */
package app.search;

import android.view.View;

import app.binding.HomeBookCardBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class SuperLinkItemBinder extends FunctionReferenceImpl implements Function1 {
    public static final SuperLinkItemBinder INSTANCE = new SuperLinkItemBinder(1, HomeBookCardBinding.class, "bind", "bind(Landroid/view/View;)Lcom/norrenex/app/databinding/ViewItemContentSuperLinkBinding;", 0);

    public SuperLinkItemBinder(int arity, Class owner, String name, String signature, int flag) {
        super(arity, owner, name, signature, flag);
    }

    @Override
    public final Object invoke(Object p0) {
        View p02 = (View) p0;
        Intrinsics.checkNotNullParameter(p02, "p0");
        return HomeBookCardBinding.bind(p02);
    }
}
