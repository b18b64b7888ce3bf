/*
 * Turns an inflated article result row into an ArticleItemBinding by looking up its required child
 * views, and is shared as a one-argument function through INSTANCE. The lookups run in a fixed
 * order, and the first absent view ends the chain. invoke then throws a NullPointerException that
 * names that view's resource.
 */
package app.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ArticleItemBinding;
import app.ui.util.UiHelpers;
import com.norrenex.app.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class AggregateArticleItemBinder extends FunctionReferenceImpl implements Function1 {
    /**
     * Single shared instance; the constructor arguments describe the reference for Kotlin
     * reflection, and invoke never reads them.
     */
    public static final AggregateArticleItemBinder INSTANCE = new AggregateArticleItemBinder(1, ArticleItemBinding.class, "bind", "bind(Landroid/view/View;)Lcom/norrenex/app/databinding/AggregateSearchResultArticleItemBinding;", 0);

    public AggregateArticleItemBinder(int arity, Class owner, String name, String signature, int flag) {
        super(arity, owner, name, signature, flag);
    }

    @Override
    public final Object invoke(Object p0) {
        View view = (View) p0;
        Intrinsics.checkNotNullParameter(view, "p0");
        // The row root is the binding root, so the layout's root must be a ConstraintLayout or
        // this cast throws ClassCastException.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // i is set before each lookup, so after a miss it holds the first missing ID; e.g. with
        // titleText absent the message ends in that ID's resource name.
        int i = R.id.coverCard;
        // coverCard must exist, but it is not kept in the binding.
        if (((CardView) UiHelpers.findViewByIdRecursive(view, R.id.coverCard)) != null) {
            i = R.id.coverImage;
            ImageView imageView = (ImageView) UiHelpers.findViewByIdRecursive(view, R.id.coverImage);
            if (imageView != null) {
                i = R.id.titleText;
                TextView textView = (TextView) UiHelpers.findViewByIdRecursive(view, R.id.titleText);
                if (textView != null) {
                    i = R.id.topAuthorText;
                    TextView textView2 = (TextView) UiHelpers.findViewByIdRecursive(view, R.id.topAuthorText);
                    if (textView2 != null) {
                        return new ArticleItemBinding(constraintLayout, imageView, textView, textView2);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
