/*
 * Binds an already inflated book item view to a BookModuleItemBinding, as a one-argument Kotlin
 * function reference; DalreNiaViewHolder uses the static instance as its fallback binder. It looks
 * up the cover container, cover image, author text and title text in that order and throws with
 * the resource name of the first missing one.
 */
package bookmodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BookModuleItemBinding;

import com.norrenex.app.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.util.UiHelpers;

public final class BookModuleItemBinder extends FunctionReferenceImpl implements Function1 {

    public static final BookModuleItemBinder binder = new BookModuleItemBinder(1, BookModuleItemBinding.class, "bind", "bind(Landroid/view/View;)Lcom/norrenex/app/databinding/LayoutItemOfBookModuleBinding;", 0);

    public BookModuleItemBinder(int arity, Class<?> owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        // The item root has to be a ConstraintLayout; the same object fills the binding's first
        // two constructor arguments.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // Starts at the first lookup so a missing cover container is reported under its own id;
        // each successful lookup moves it on to the next id.
        int i10 = R.id.cover_container;
        CardView cardView = (CardView) UiHelpers.findViewByIdRecursive(view, R.id.cover_container);
        if (cardView != null) {
            i10 = R.id.cover_image;
            ImageView imageView = (ImageView) UiHelpers.findViewByIdRecursive(view, R.id.cover_image);
            if (imageView != null) {
                i10 = R.id.author_text;
                TextView textView = (TextView) UiHelpers.findViewByIdRecursive(view, R.id.author_text);
                if (textView != null) {
                    i10 = R.id.title_text;
                    TextView textView2 = (TextView) UiHelpers.findViewByIdRecursive(view, R.id.title_text);
                    if (textView2 != null) {
                        return new BookModuleItemBinding(constraintLayout, constraintLayout, cardView, imageView, textView, textView2);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i10);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
