/*
 * Adapts a row view to AuthorItemBinding as a one-argument Kotlin function, referenced as
 * AuthorItemBinding.bind and shared through INSTANCE. invoke finds the cover image and then the
 * title text under the view, and throws naming the first id it can't find.
 */
package spaceinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import binding.AuthorItemBinding;
import app.ui.util.UiHelpers;
import com.norrenex.app.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binds an author row of the pathfinder module (layout_item_of_path_finder_module) to
 * AuthorItemBinding: the author's picture and name.
 */
public final class SpaceModuleInfoBinder extends FunctionReferenceImpl implements Function1 {
    public static final SpaceModuleInfoBinder INSTANCE = new SpaceModuleInfoBinder(1, AuthorItemBinding.class, "bind", "bind(Landroid/view/View;)Lbinding/AuthorItemBinding;", 0);

    public SpaceModuleInfoBinder(int arity, Class<?> owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        // missingId follows the lookup in progress, so the exception names the first absent view:
        // if the cover is found but the title isn't, it already holds title_text.
        int missingId = R.id.cover_image;
        ImageView coverImage = (ImageView) UiHelpers.findViewByIdRecursive(view, R.id.cover_image);
        if (coverImage != null) {
            missingId = R.id.title_text;
            TextView nameText = (TextView) UiHelpers.findViewByIdRecursive(view, R.id.title_text);
            if (nameText != null) {
                return new AuthorItemBinding(view, coverImage, nameText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
