package app.search;

import android.view.View;
import android.widget.TextView;

import app.binding.MaterialCardBinding;
import app.ui.util.UiHelpers;

import com.google.android.material.card.MaterialCardView;
import com.norrenex.app.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless binder for the footer of the aggregate search results (layout item_header_footer): a
 * card holding one label, the search type that a tap switches to. The root must be the card.
 */
public final class FooterViewHolder extends FunctionReferenceImpl implements Function1 {
    public static final FooterViewHolder INSTANCE = new FooterViewHolder(1, MaterialCardBinding.class, "bind", "bind(Landroid/view/View;)Lapp/binding/MaterialCardBinding;", 0);

    public FooterViewHolder(int arity, Class owner, String name, String signature, int flag) {
        super(arity, owner, name, signature, flag);
    }

    @Override
    public final Object invoke(Object p0) {
        View view = (View) p0;
        Intrinsics.checkNotNullParameter(view, "p0");
        TextView label = (TextView) UiHelpers.findViewByIdRecursive(view, R.id.label);
        if (label == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.label)));
        }
        return new MaterialCardBinding((MaterialCardView) view, label);
    }
}
