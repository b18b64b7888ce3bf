/*
 * Provides the view-binding factory that ContentListFragment passes to its base class constructor.
 * The shared INSTANCE is a Kotlin function reference of arity 3 to PageBinding.inflate; invoke
 * casts its three arguments to LayoutInflater, ViewGroup and Boolean and forwards them. Only the
 * inflater is checked for null, and unboxing a null third argument would throw.
 */
package wastebasket;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.PageBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ContentBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final ContentBindingInflater INSTANCE = new ContentBindingInflater(3, PageBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norrenex/app/databinding/FragmentUniversalContentBinding;",
            0);

    public ContentBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return PageBinding.inflate(layoutInflater, viewGroup, booleanValue);
    }
}
