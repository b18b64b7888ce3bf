/*
 * Binds one row of several space and search lists, where the integer type chooses both the binder
 * used at construction and the branch taken in bind. The first constructor maps types 1, 2 and 4
 * to 8 to their own binders and sends every other value to BookModuleItemBinder, then puts a
 * throttled click listener on one view of the binding. The second constructor fixes type 3 for
 * author rows. bind casts data and binding to the classes for its type and fills text, images,
 * visibility and colors; type 7 also inflates one child row per content item.
 */
package bookmodule;

import android.content.res.Resources;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;



import ui.base.BaseBindingViewHolder;

import app.binding.ArticleItemBinding;
import binding.AuthorItemBinding;
import binding.BookModuleItemBinding;
import binding.SuperLinkItemBinding;
import app.binding.TenMinItemBinding;
import binding.Top10ItemBinding;
import binding.TodayCurationItemBinding;
import binding.WeeklyCurationItemBinding;
import binding.WorkspaceItemBinding;

import app.annotation.list.ClickActionHandler;


import com.norrenex.app.R;
import com.norrenex.app.model.answer.Extra;
import com.norrenex.app.model.answer.SpaceAuthorVO;
import com.norrenex.app.model.answer.SpaceSuperLinkVO;
import com.norrenex.app.model.answer.WorkspaceContainerVO;
import com.norrenex.app.model.space.DalreNiaInfoVO;
import com.norrenex.app.ui.search.SearchResultItemVO;

import app.curation.ModuleItemBinder;

import app.dispatch.ClickHandler;

import kotlin.jvm.internal.Intrinsics;

import graphics.LazyFactory;

import app.meldatra.MeldaTraItemBinder;

import app.image.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.callbacks.DimenUtils;

import app.search.AggregateArticleItemBinder;

import spaceinfo.SpaceModuleInfoBinder;

import app.ui.tenmin.TenMinItemBinder;

import kotlin.text.StringsKt;


import app.network.MathUtils;

import app.ui.binding.TodayCurationItemBinder;

import app.top10.Top10ItemBinder;

import app.ui.util.UiHelpers;

import app.ui.weeklycuration.WeeklyCurationItemBinder;

public final class DalreNiaViewHolder extends BaseBindingViewHolder {
    /**
     * Holds the same view as holderView.
     */
    public final View itemView;

    /**
     * Fixed at construction; bind switches on it to choose the data class, the binding class and
     * the fields to fill.
     */
    public final int type;
    /** The item's view, as the binds read it. */
    public final View holderView;

    public DalreNiaViewHolder(View view, int i10) {
        // The nested conditional chooses the binder: for example i10 = 6 gives
        // Top10ItemBinder.BINDER, while 0, 3 or any unlisted value falls through to
        // BookModuleItemBinder.binder.
        super(view, i10 == 1 ? MeldaTraItemBinder.BINDER : i10 == 2 ? ModuleItemBinder.INSTANCE : i10 == 4 ? TenMinItemBinder.INSTANCE : i10 == 5 ? TodayCurationItemBinder.INSTANCE : i10 == 6 ? Top10ItemBinder.BINDER : i10 == 7 ? WeeklyCurationItemBinder.INSTANCE : i10 == 8 ? AggregateArticleItemBinder.INSTANCE : BookModuleItemBinder.binder);
        this.type = i10;
        this.itemView = view;
        this.holderView = view;
        // Each case casts this.binding to one binding class and puts a throttled click listener on
        // one of its views; for each type, this class and the cast in bind have to agree, since
        // both read the same binding.
        switch (i10) {
            case 1:
                ConstraintLayout constraintLayout = ((SuperLinkItemBinding) this.binding).clContainer;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "clContainer");
                UiHelpers.setThrottledClickListener(constraintLayout, new ClickHandler(23, this));
                return;
            case 2:
                UiHelpers.setThrottledClickListener(((WorkspaceItemBinding) this.binding).backgroundView, new ClickHandler(26, this));
                return;
            case 4:
                UiHelpers.setThrottledClickListener(((TenMinItemBinding) this.binding).container, new ClickActionHandler(4, this));
                return;
            case 5:
                UiHelpers.setThrottledClickListener(((TodayCurationItemBinding) this.binding).container, new ClickActionHandler(10, this));
                return;
            case 6:
                UiHelpers.setThrottledClickListener(((Top10ItemBinding) this.binding).container, new ClickActionHandler(12, this));
                return;
            case 7:
                // Type 7 listens only on its more view; its child rows get their own handlers in
                // bind.
                UiHelpers.setThrottledClickListener(((WeeklyCurationItemBinding) this.binding).moreView, new ClickActionHandler(19, this));
                return;
            case 8:
                // Type 8 makes the whole row root clickable.
                ConstraintLayout root = ((ArticleItemBinding) this.binding).root;
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                UiHelpers.setThrottledClickListener(root, new ClickActionHandler(20, this));
                return;
            // Covers type 0 and any value not listed above.
            default:
                ConstraintLayout constraintLayout2 = ((BookModuleItemBinding) this.binding).clContainer;
                Intrinsics.checkNotNullExpressionValue(constraintLayout2, "clContainer");
                UiHelpers.setThrottledClickListener(constraintLayout2, new ClickHandler(5, this));
                return;
        }
    }

    /**
     * Turns search highlight markup into styled text: each <em> becomes a font tag with a fixed
     * color and each </em> a closing font tag, matched case-sensitively, then Html.fromHtml parses
     * the result with flags 0. Example: "a <em>b</em>" becomes "a <font color='#46A006'>b</font>",
     * so only "b" is colored; other tags reach the HTML parser unchanged.
     */
    public static Spanned highlightHtml(String str) {
        Spanned fromHtml = Html.fromHtml(StringsKt.replace(StringsKt.replace(str, "<em>", "<font color='#46A006'>", false), "</em>", "</font>", false), 0);
        Intrinsics.checkNotNullExpressionValue(fromHtml, "fromHtml(...)");
        return fromHtml;
    }

    @Override
    public final void bind(Object obj) {
        // Each case first casts obj to the data class for this type, so a wrong class throws
        // ClassCastException before any view is changed.
        switch (this.type) {
            case 0:
                SpaceSuperLinkVO spaceSuperLinkVO = (SpaceSuperLinkVO) obj;
                Intrinsics.checkNotNullParameter(spaceSuperLinkVO, "data");
                BookModuleItemBinding bookModuleItemBinding = (BookModuleItemBinding) this.binding;
                View view = bookModuleItemBinding.coverContainer;
                String coverImg = spaceSuperLinkVO.getCoverImg();
                // A null or blank cover URL hides the cover container; the image loader is still
                // called with that value.
                view.setVisibility((coverImg == null || StringsKt.isBlank(coverImg)) ? View.GONE : View.VISIBLE);
                ImageLoader.loadImage(bookModuleItemBinding.coverImage, spaceSuperLinkVO.getCoverImg(), 6);
                bookModuleItemBinding.titleText.setText(spaceSuperLinkVO.getTitle());
                bookModuleItemBinding.authorText.setText(spaceSuperLinkVO.getAuthor());
                return;
            case 1:
                SpaceSuperLinkVO spaceSuperLinkVO2 = (SpaceSuperLinkVO) obj;
                Intrinsics.checkNotNullParameter(spaceSuperLinkVO2, "data");
                SuperLinkItemBinding superLinkItemBinding = (SuperLinkItemBinding) this.binding;
                View view2 = superLinkItemBinding.coverContainer;
                String coverImg2 = spaceSuperLinkVO2.getCoverImg();
                view2.setVisibility((coverImg2 == null || StringsKt.isBlank(coverImg2)) ? View.GONE : View.VISIBLE);
                ImageLoader.loadImage(superLinkItemBinding.coverImage, spaceSuperLinkVO2.getCoverImg(), 6);
                superLinkItemBinding.titleText.setText(spaceSuperLinkVO2.getTitle());
                TextView textView = superLinkItemBinding.countText;
                Extra extra = spaceSuperLinkVO2.getExtra();
                // A missing extra shows 0; for example a getUserCount() of 12 gives "12" followed
                // by the fixed suffix.
                textView.setText((extra != null ? extra.getUserCount() : 0) + " 人读过");
                return;
            case 2:
                WorkspaceContainerVO workspaceContainerVO = (WorkspaceContainerVO) obj;
                Float alpha = 0.15F;
                Intrinsics.checkNotNullParameter(workspaceContainerVO, "data");
                // Color.parseColor throws IllegalArgumentException for a color string it cannot
                // parse, so a bad mainColor stops the bind here.
                int mainColor = android.graphics.Color.parseColor(workspaceContainerVO.getMainColor());
                View rootView = this.holderView;
                Resources resources = rootView.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                // Night mode passes 0.5 as the second argument instead of 0.25; both modes use
                // 0.15 as the third.
                int backgroundColor = MathUtils.isNightMode(resources) ? LazyFactory.adjustColor(mainColor, Float.valueOf(0.5f), alpha) : LazyFactory.adjustColor(mainColor, Float.valueOf(0.25f), alpha);
                View view3 = ((WorkspaceItemBinding) this.binding).backgroundView;
                ImageView imageView3 = ((WorkspaceItemBinding) this.binding).coverImage;
                // Sets the background, then the count text from a string resource with the content
                // count and the update time formatted as unpadded month/day.
                view3.setBackgroundColor(backgroundColor);
                ((WorkspaceItemBinding) this.binding).contentCountText.setText(rootView.getResources().getString(R.string.work_space_item_count_description, Long.valueOf(workspaceContainerVO.getContentCount()), ImageLoader.formatTimestamp(workspaceContainerVO.getUpdateTime(), "M/d")));
                String coverImg3 = workspaceContainerVO.getCoverImg();
                // In this case the image itself is hidden, not a container around it.
                imageView3.setVisibility((coverImg3 == null || StringsKt.isBlank(coverImg3)) ? View.GONE : View.VISIBLE);
                ImageLoader.loadImage(imageView3, workspaceContainerVO.getCoverImg(), 6);
                ((WorkspaceItemBinding) this.binding).titleText.setText(workspaceContainerVO.getTitle());
                return;
            case 3:
                SpaceAuthorVO spaceAuthorVO = (SpaceAuthorVO) obj;
                Intrinsics.checkNotNullParameter(spaceAuthorVO, "data");
                AuthorItemBinding authorItemBinding = (AuthorItemBinding) this.binding;
                // Author rows change no visibility, so the image keeps whatever visibility it
                // already has.
                ImageLoader.loadImage(authorItemBinding.coverImage, spaceAuthorVO.getCoverImg(), 6);
                authorItemBinding.nameText.setText(spaceAuthorVO.getName());
                return;
            case 4:
                SpaceSuperLinkVO spaceSuperLinkVO3 = (SpaceSuperLinkVO) obj;
                Intrinsics.checkNotNullParameter(spaceSuperLinkVO3, "data");
                TenMinItemBinding tenMinItemBinding = (TenMinItemBinding) this.binding;
                tenMinItemBinding.descriptionText.setText(spaceSuperLinkVO3.getDescription());
                TextView textView2 = tenMinItemBinding.readingTimeText;
                Extra extra2 = spaceSuperLinkVO3.getExtra();
                // A missing extra shows 0 as the estimated reading time between the fixed prefix
                // and suffix.
                textView2.setText("预估 " + (extra2 != null ? extra2.getEstimatedReadingTime() : 0) + " 分钟");
                View view4 = tenMinItemBinding.coverContainer;
                String coverImg4 = spaceSuperLinkVO3.getCoverImg();
                view4.setVisibility((coverImg4 == null || StringsKt.isBlank(coverImg4)) ? View.GONE : View.VISIBLE);
                ImageLoader.loadImage(tenMinItemBinding.coverImage, spaceSuperLinkVO3.getCoverImg(), 6);
                tenMinItemBinding.titleText.setText(spaceSuperLinkVO3.getTitle());
                return;
            case 5:
                SpaceSuperLinkVO spaceSuperLinkVO4 = (SpaceSuperLinkVO) obj;
                Intrinsics.checkNotNullParameter(spaceSuperLinkVO4, "data");
                // The month and day texts show the moment of binding, not a value from the data.
                long currentTimeMillis = System.currentTimeMillis();
                TodayCurationItemBinding todayCurationItemBinding = (TodayCurationItemBinding) this.binding;
                try {
                    TextView textView3 = todayCurationItemBinding.monthText;
                    // English month abbreviation through Locale.US, uppercased with Locale.ROOT so
                    // the result does not depend on the device language.
                    String format = new SimpleDateFormat("MMM", Locale.US).format(Long.valueOf(currentTimeMillis));
                    Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                    String upperCase = format.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                    textView3.setText(upperCase);
                    // Day of month, always two digits.
                    todayCurationItemBinding.dayText.setText(ImageLoader.formatMillis(currentTimeMillis, "dd"));
                } catch (Exception e10) {
                    // A formatting failure is logged and the date texts stay as they were; the
                    // rest of the row still binds.
                    DimenUtils.logError(todayCurationItemBinding, e10, "");
                }
                todayCurationItemBinding.descriptionText.setText(spaceSuperLinkVO4.getDescription());
                View view5 = todayCurationItemBinding.coverContainer;
                String coverImg5 = spaceSuperLinkVO4.getCoverImg();
                view5.setVisibility((coverImg5 == null || StringsKt.isBlank(coverImg5)) ? View.GONE : View.VISIBLE);
                ImageLoader.loadImage(todayCurationItemBinding.coverImage, spaceSuperLinkVO4.getCoverImg(), 6);
                todayCurationItemBinding.titleText.setText(spaceSuperLinkVO4.getTitle());
                return;
            case 6:
                SpaceSuperLinkVO spaceSuperLinkVO5 = (SpaceSuperLinkVO) obj;
                Intrinsics.checkNotNullParameter(spaceSuperLinkVO5, "data");
                Top10ItemBinding top10ItemBinding = (Top10ItemBinding) this.binding;
                top10ItemBinding.descriptionText.setText(spaceSuperLinkVO5.getDescription());
                TextView textView4 = top10ItemBinding.authorText;
                String author = spaceSuperLinkVO5.getAuthor();
                // Only a null author falls back to the publish year with its leading spaces; an
                // empty or blank author is shown as it is.
                if (author == null) {
                    author = ImageLoader.formatTimestamp(spaceSuperLinkVO5.getPublishTime(), "  yyyy年");
                }
                textView4.setText(author);
                View view6 = top10ItemBinding.coverContainer;
                String coverImg6 = spaceSuperLinkVO5.getCoverImg();
                view6.setVisibility((coverImg6 == null || StringsKt.isBlank(coverImg6)) ? View.GONE : View.VISIBLE);
                ImageLoader.loadImage(top10ItemBinding.coverImage, spaceSuperLinkVO5.getCoverImg(), 6);
                // The author cover is hidden and loaded by the same rule as the main cover.
                View view7 = top10ItemBinding.authorCoverContainer;
                String authorCoverImg = spaceSuperLinkVO5.getAuthorCoverImg();
                view7.setVisibility((authorCoverImg == null || StringsKt.isBlank(authorCoverImg)) ? View.GONE : View.VISIBLE);
                ImageLoader.loadImage(top10ItemBinding.authorCoverImage, spaceSuperLinkVO5.getAuthorCoverImg(), 6);
                top10ItemBinding.titleText.setText(spaceSuperLinkVO5.getTitle());
                return;
            case 7:
                WorkspaceContainerVO workspaceContainerVO2 = (WorkspaceContainerVO) obj;
                // Reused as the second argument of both background calls and as the third argument
                // of the day text color.
                Float alpha2 = 0.25F;
                Intrinsics.checkNotNullParameter(workspaceContainerVO2, "data");
                int mainColor2 = android.graphics.Color.parseColor(workspaceContainerVO2.getMainColor());
                View rootView2 = this.holderView;
                Resources resources2 = rootView2.getContext().getResources();
                Intrinsics.checkNotNullExpressionValue(resources2, "getResources(...)");
                int textColor;
                int backgroundColor2;
                // Night mode uses 0.75 for the text and 0.12 for the background as the third
                // argument, day mode 0.25 and 0.93; the text color passes null as the second
                // argument in both modes.
                if (MathUtils.isNightMode(resources2)) {
                    textColor = LazyFactory.adjustColor(mainColor2, null, 0.75F);
                    backgroundColor2 = LazyFactory.adjustColor(mainColor2, alpha2, 0.12F);
                } else {
                    textColor = LazyFactory.adjustColor(mainColor2, null, alpha2);
                    backgroundColor2 = LazyFactory.adjustColor(mainColor2, alpha2, 0.93F);
                }
                WeeklyCurationItemBinding weeklyCurationItemBinding = (WeeklyCurationItemBinding) this.binding;
                TextView textView5 = weeklyCurationItemBinding.titleText;
                ViewGroup viewGroup = weeklyCurationItemBinding.childContainer;
                textView5.setText(workspaceContainerVO2.getTitle());
                weeklyCurationItemBinding.countText.setText(rootView2.getResources().getString(R.string.work_space_item_count_description, Long.valueOf(workspaceContainerVO2.getContentCount()), ImageLoader.formatTimestamp(workspaceContainerVO2.getUpdateTime(), "M/d")));
                weeklyCurationItemBinding.backgroundView.setBackgroundColor(backgroundColor2);
                weeklyCurationItemBinding.titleText.setTextColor(textColor);
                LayoutInflater from = LayoutInflater.from(rootView2.getContext());
                // Holders are reused across rows, so child rows from an earlier bind are removed
                // first; without this, each rebind would append another set.
                viewGroup.removeAllViews();
                for (final SpaceSuperLinkVO spaceSuperLinkVO6 : workspaceContainerVO2.getContentList()) {
                    int coverVisibility = 0;
                    // Inflated detached and added at once, so a row that fails the lookups below
                    // is already in the container when the exception is thrown.
                    View inflate = from.inflate(R.layout.view_weekly_curation_item, viewGroup, false);
                    viewGroup.addView(inflate);
                    Intrinsics.checkNotNull(inflate);
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    // Tracks the id of the next required view, reported if it is missing
                    int missingId = R.id.cover_container;
                    CardView cardView = (CardView) UiHelpers.findViewByIdRecursive(inflate, R.id.cover_container);
                    if (cardView != null) {
                        missingId = R.id.cover_image;
                        ImageView imageView9 = (ImageView) UiHelpers.findViewByIdRecursive(inflate, R.id.cover_image);
                        if (imageView9 != null) {
                            missingId = R.id.author_text;
                            TextView textView6 = (TextView) UiHelpers.findViewByIdRecursive(inflate, R.id.author_text);
                            if (textView6 != null) {
                                missingId = R.id.title_text;
                                TextView textView7 = (TextView) UiHelpers.findViewByIdRecursive(inflate, R.id.title_text);
                                if (textView7 != null) {
                                    textView7.setText(spaceSuperLinkVO6.getTitle());
                                    String author2 = spaceSuperLinkVO6.getAuthor();
                                    // The subtitle is date, separator, author: the space appears
                                    // only for a non-blank author and the date only when
                                    // createTime is set. Example: no createTime and author "A"
                                    // give " A"; createTime set and author null give just the
                                    // formatted date.
                                    String str = "";
                                    String str2 = " ";
                                    if (author2 == null || StringsKt.isBlank(author2)) {
                                        str2 = "";
                                    }
                                    Long createTime = spaceSuperLinkVO6.getCreateTime();
                                    String s3 = createTime != null ? ImageLoader.formatMillis(createTime.longValue(), "yyyy/M/d") : "";
                                    String author3 = spaceSuperLinkVO6.getAuthor();
                                    if (author3 != null) {
                                        str = author3;
                                    }
                                    textView6.setText(s3 + str2 + str);
                                    String coverImg7 = spaceSuperLinkVO6.getCoverImg();
                                    // 8 and 0 are View.GONE and View.VISIBLE; the cover card hides
                                    // for a null or blank cover URL.
                                    if (coverImg7 == null || StringsKt.isBlank(coverImg7)) {
                                        coverVisibility = 8;
                                    }
                                    cardView.setVisibility(coverVisibility);
                                    ImageLoader.loadImage(imageView9, spaceSuperLinkVO6.getCoverImg(), 6);
                                    // Each child row gets its own click handler carrying its own
                                    // item.
                                    UiHelpers.onClick(constraintLayout, new app.reader.ClickActionHandler(this, 22, spaceSuperLinkVO6));
                                    // Skips the missing-view throw once all four views were found.
                                    continue;
                                }
                            }
                        }
                    }
                    String resourceName = inflate.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                // An empty content list leaves the container empty.
                return;
            default:
                // Handles search results: type 8 and any type not matched above.
                SearchResultItemVO searchResultItemVO = (SearchResultItemVO) obj;
                Intrinsics.checkNotNullParameter(searchResultItemVO, "data");
                ArticleItemBinding articleItemBinding = (ArticleItemBinding) this.binding;
                TextView textView8 = articleItemBinding.titleText;
                String title = searchResultItemVO.getTitle();
                // Null title and description become empty strings, so highlightHtml always gets
                // text to replace in.
                if (title == null) {
                    title = "";
                }
                textView8.setText(highlightHtml(title));
                TextView textView9 = articleItemBinding.descriptionText;
                String description = searchResultItemVO.getDescription();
                if (description == null) {
                    description = "";
                }
                textView9.setText(highlightHtml(description));
                ImageLoader.loadImage(articleItemBinding.coverImage, searchResultItemVO.getCoverImg(), 6);
                return;
        }
    }

    /**
     * Author row constructor: type is fixed at 3, the binder is SpaceModuleInfoBinder, and its
     * binding is read as AuthorItemBinding.
     */
    public DalreNiaViewHolder(View view, DalreNiaInfoVO dalreNiaInfoVO) {
        super(view, SpaceModuleInfoBinder.INSTANCE);
        this.type = 3;
        this.holderView = view;
        // A null info throws here, after the fields are set but before any listener is attached.
        Intrinsics.checkNotNullParameter(dalreNiaInfoVO, "info");
        this.itemView = view;
        // Only the cover image is clickable, and its handler carries the info passed here, not the
        // data given to bind.
        UiHelpers.onClick(((AuthorItemBinding) this.binding).coverImage, new app.reader.ClickActionHandler(this, 11, dalreNiaInfoVO));
    }
}
