package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds an article row of the aggregate search results: the cover, the title and the line below
 * it (the author, or the matched text of the description). app.search.AggregateArticleItemBinder
 * looks the views up.
 */
public final class ArticleItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView coverImage;
    public final TextView titleText;
    public final TextView topAuthorText;
    /** The same view as topAuthorText, under the name the search holder fills it by. */
    public final TextView descriptionText;

    public ArticleItemBinding(ConstraintLayout root, ImageView coverImage, TextView titleText, TextView topAuthorText) {
        this.root = root;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.topAuthorText = topAuthorText;
        this.descriptionText = topAuthorText;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
