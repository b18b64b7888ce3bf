/*
 * Shows one plain search result row on the HomeBookCardBinding layout, bound through
 * SuperLinkItemBinder. A row is either still processing, shown as the bottom card with a pulsing
 * badge and spinning icon, or finished. A finished row uses the top card with highlighted title
 * and description, an optional cover and the creation date. Both animators are kept in fields so a
 * recycled holder can stop them before binding new data.
 */
package app.search;

import android.animation.ObjectAnimator;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.norrenex.app.ui.search.SearchResultItemVO;

import app.binding.HomeBookCardBinding;
import app.image.ImageLoader;
import app.ui.util.UiHelpers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import ui.base.BaseBindingViewHolder;

public final class SearchResultViewHolder extends BaseBindingViewHolder {
    public final View itemView;
    /**
     * Running alpha pulse of a processing row, and null otherwise; rotationAnimator follows the
     * same rule.
     */
    public ObjectAnimator pulseAnimator;
    public ObjectAnimator rotationAnimator;

    public SearchResultViewHolder(View itemView) {
        super(itemView, SuperLinkItemBinder.INSTANCE);
        this.itemView = itemView;
        UiHelpers.setThrottledClickListener(((HomeBookCardBinding) this.binding).contentLayout, new app.annotation.list.ClickActionHandler(21, this));
    }

    /**
     * Turns emphasis tags into green text: "a <em>b</em>" becomes "a <font
     * color='#46A006'>b</font>", which Html.fromHtml in mode 0 (legacy) renders with b coloured.
     * Matching is case-sensitive, and any other HTML in the value is interpreted as well.
     */
    public static Spanned toHighlightedText(String value) {
        String t = StringsKt.replace(StringsKt.replace(value, "<em>", "<font color='#46A006'>", false), "</em>", "</font>", false);
        Spanned obj = Html.fromHtml(t, 0);
        Intrinsics.checkNotNullExpressionValue(obj, "fromHtml(...)");
        return obj;
    }

    @Override
    public final void bind(Object data) {
        SearchResultItemVO data2 = (SearchResultItemVO) data;
        Intrinsics.checkNotNullParameter(data2, "data");
        // Holders are reused, so animators from the previous binding are cancelled first; an
        // infinite one would otherwise keep running on the new row.
        ObjectAnimator objectAnimator = this.pulseAnimator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        this.pulseAnimator = null;
        ObjectAnimator objectAnimator2 = this.rotationAnimator;
        if (objectAnimator2 != null) {
            objectAnimator2.cancel();
        }
        this.rotationAnimator = null;
        if (data2.isProcessing()) {
            HomeBookCardBinding homeBookCardBinding = (HomeBookCardBinding) this.binding;
            MaterialCardView topCard = homeBookCardBinding.topCard;
            View imageView = homeBookCardBinding.badgeImage;
            UiHelpers.hide(topCard);
            UiHelpers.show2(homeBookCardBinding.bottomCard);
            homeBookCardBinding.countText.setText("解析中...");
            // The start alpha equals the animation's first value, so the first frame does not
            // jump.
            imageView.setAlpha(0.2f);
            ObjectAnimator pulseAnimation = ObjectAnimator.ofFloat(imageView, "alpha", 0.2f, 1.0f);
            pulseAnimation.setDuration(1000L);
            pulseAnimation.setInterpolator(new LinearInterpolator());
            // -1 is ValueAnimator.INFINITE and mode 2 is REVERSE, so alpha runs from 0.2 to 1.0
            // and back, taking one second each way.
            pulseAnimation.setRepeatCount(-1);
            pulseAnimation.setRepeatMode(2);
            pulseAnimation.start();
            this.pulseAnimator = pulseAnimation;
            ObjectAnimator rotationAnimation = ObjectAnimator.ofFloat(homeBookCardBinding.iconImage, "rotation", 0.0f, 360.0f);
            rotationAnimation.setDuration(1000L);
            rotationAnimation.setInterpolator(new LinearInterpolator());
            // Repeats forever in the default restart mode, one full turn per second.
            rotationAnimation.setRepeatCount(-1);
            rotationAnimation.start();
            this.rotationAnimator = rotationAnimation;
            // Processing rows return here, so the finished-state fields below keep whatever they
            // held.
            return;
        }
        HomeBookCardBinding homeBookCardBinding2 = (HomeBookCardBinding) this.binding;
        MaterialCardView topCard2 = homeBookCardBinding2.topCard;
        View coverCard = homeBookCardBinding2.coverCard;
        UiHelpers.show2(topCard2);
        UiHelpers.hide(homeBookCardBinding2.bottomCard);
        TextView textView = homeBookCardBinding2.tagText;
        String title = data2.getTitle();
        String str = "";
        // A null title or description becomes empty text, so a recycled row never keeps the
        // previous result's text.
        if (title == null) {
            title = "";
        }
        textView.setText(toHighlightedText(title));
        TextView textView2 = homeBookCardBinding2.authorText;
        String description = data2.getDescription();
        if (description != null) {
            str = description;
        }
        textView2.setText(toHighlightedText(str));
        String coverImg = data2.getCoverImg();
        // A null or blank URL hides the cover card. Visibility is set in both branches because the
        // holder is reused.
        if (coverImg == null || kotlin.text.StringsKt.isBlank(coverImg)) {
            coverCard.setVisibility(View.GONE);
        } else {
            coverCard.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(homeBookCardBinding2.coverImage, data2.getCoverImg(), 6);
        }
        TextView textView3 = homeBookCardBinding2.titleText;
        Long createTime = data2.getCreateTime();
        // With no creation time the date text is cleared; otherwise it uses the pattern yyyy/M/d.
        textView3.setText(createTime != null ? ImageLoader.formatTime(createTime.longValue(), "yyyy/M/d") : "");
        // Rating text is always cleared for search results.
        homeBookCardBinding2.ratingText.setText((CharSequence) null);
    }
}
