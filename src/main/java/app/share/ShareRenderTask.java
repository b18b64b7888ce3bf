/*
 * Draws a share card into a bitmap and applies it to a ShareCardView, with both steps carried by
 * one class. A kind-0 task is built with an NlFont. It picks a layout by the bean's template,
 * sizes the bitmap from the holder's countText view and the wrapped text, and paints background,
 * text and footer. It then posts a kind-1 task holding the bitmap through
 * ResponseUtils.postToView. The kind-1 task applies the bitmap only if its requestId still equals
 * the holder's latestRequestId, so results of superseded requests are dropped. Each template that
 * finds a zero width yields a 1x1 bitmap instead.
 */
package app.share;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.DrawableKt;
import kotlin.NoWhenBranchMatchedException;

import com.norrenex.app.model.font_config.NlFont;
import com.norrenex.app.model.share.ShareBean;
import com.norrenex.app.model.share.ShareTemplate;

import app.binding.ImageTextRowBinding;

import app.image.ImageLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

import app.annotation.list.ListUtils;

import app.util.ResponseUtils;

/**
 * invoke dispatches on kind. The same fields serve both steps, so a new step only needs a new
 * constructor and a branch in invoke.
 */
public final class ShareRenderTask implements Function0 {
    /**
     * Set by the constructors to 0 for the render step and 1 for the apply step; invoke treats any
     * value other than 0 as the apply step.
     */
    public final int kind;
    /**
     * Carried unchanged from the render request into the apply task, and compared with
     * owner.latestRequestId before the bitmap is shown.
     */
    public final long requestId;
    public final ShareCardView owner;
    public final ShareBean shareBean;
    /**
     * NlFont for kind 0, Bitmap for kind 1; invoke casts it according to kind, so the pairing must
     * match.
     */
    public final Parcelable payload;

    /**
     * Apply-step constructor; the kind-0 branch of invoke creates it with the bitmap it drew.
     */
    public ShareRenderTask(long requestId, ShareCardView shareCardView, ShareBean shareBean, Bitmap bitmap) {
        this.kind = 1;
        this.requestId = requestId;
        this.owner = shareCardView;
        this.shareBean = shareBean;
        this.payload = bitmap;
    }

    @Override
    public final Object invoke() {
        int taskKind = this.kind;
        Unit unit = Unit.INSTANCE;
        Parcelable parcelable = this.payload;
        switch (taskKind) {
            case 0: {
                NlFont nlFont = (NlFont) parcelable;
                ShareCardView shareCardView = this.owner;
                ImageTextRowBinding imageTextRowBinding = shareCardView.binding;
                ShareBean shareBean = this.shareBean;
                // Each case below either assigns bitmap or breaks early with a 1x1 placeholder, so
                // the post after the switch always has a bitmap to send.
                ShareTemplate template = shareBean.getTemplate();
                Bitmap bitmap;
                switch (template) {
                    case Yin: {
                        View view = imageTextRowBinding.countText;
                        int width = view.getWidth();
                        // A view that has not been laid out reports width 0, and
                        // Bitmap.createBitmap rejects zero sizes, so a 1x1 bitmap is used instead.
                        if (width <= 0) {
                            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                            break;
                        }
                        int height = view.getHeight();
                        // 48dp is reused as the footer baseline's distance from the bottom and as
                        // the footer text's left and right inset.
                        float footerMargin = ListUtils.dpToPx(view, 48);
                        // Fixed height added to the wrapped text height to get the minimum card
                        // height.
                        float textBottomSpace = ListUtils.dpToPx(view, 212);
                        float widthF = width;
                        // Text wraps in the width minus 48dp on each side, matching the 48dp left
                        // offset used when drawing it.
                        float textWidth = widthF - ListUtils.dpToPx(view, 96);
                        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
                        TextPaint textPaint = new TextPaint(1);
                        if (nlFont.isDefault()) {
                            textPaint.setTypeface(Typeface.DEFAULT);
                        } else {
                            // The custom font file is loaded again on every render.
                            textPaint.setTypeface(Typeface.createFromFile(nlFont.getPath()));
                        }
                        textPaint.setColor(shareBean.getTemplateDetail().getTextColor());
                        textPaint.setTextSize(ListUtils.dpToPx(view, 26));
                        // Lines get 6dp extra spacing; this layout's height drives the card height
                        // below.
                        Layout textLayout = StaticLayout.Builder.obtain(shareBean.getData().getText(), 0, shareBean.getData().getText().length(), textPaint, MathKt.roundToInt(textWidth)).setLineSpacing(ListUtils.dpToPx(view, 6), 1.0f).build();
                        float contentHeight = textBottomSpace + textLayout.getHeight();
                        float bitmapHeight = height;
                        // Card height is the larger of the view height and the content height.
                        // E.g. at 2px per dp, a 400px text block gives 424 + 400 = 824px, so a
                        // 1000px-tall view keeps 1000px.
                        if (!(bitmapHeight - contentHeight > 0.0f)) {
                            bitmapHeight = contentHeight;
                        }
                        bitmap = Bitmap.createBitmap(width, MathKt.roundToInt(bitmapHeight), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        Paint paint = new Paint(1);
                        paint.setColor(shareBean.getTemplateDetail().getBackgroundColor());
                        paint.setStyle(Paint.Style.FILL);
                        canvas.drawRect(0.0f, 0.0f, widthF, bitmapHeight, paint);
                        float inset = ListUtils.dpToPx(view, 8);
                        float strokeWidth = ListUtils.dpToPx(view, 2);
                        // The border is inset 8dp from each edge and stroked 2dp wide.
                        RectF rectF = new RectF(inset, inset, widthF - inset, bitmapHeight - inset);
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(strokeWidth);
                        // Alpha 76.5 rounds to 77 of 255, about 30% of the text colour.
                        paint.setColor(ColorUtils.setAlphaComponent(shareBean.getTemplateDetail().getTextColor(), MathKt.roundToInt(76.5f)));
                        canvas.drawRect(rectF, paint);
                        Drawable drawable = view.getResources().getDrawable(2131231492, null);
                        // Rasterizes the icon drawable at its intrinsic size and draws it 48dp
                        // from the top-left corner.
                        Bitmap iconBitmap = androidx.core.graphics.drawable.DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
                        float iconOffset = ListUtils.dpToPx(view, 48);
                        canvas.drawBitmap(iconBitmap, iconOffset, iconOffset, new Paint(1));
                        float textLeft = ListUtils.dpToPx(view, 48);
                        float textTop = ListUtils.dpToPx(view, 104);
                        // The translation is undone in finally so later drawing uses card
                        // coordinates even if draw throws.
                        int save = canvas.save();
                        canvas.translate(textLeft, textTop);
                        try {
                            textLayout.draw(canvas);
                        } finally {
                            canvas.restoreToCount(save);
                        }
                        TextPaint footerPaint = new TextPaint(1);
                        // 255 * 0.6 rounds to 153, a 60% alpha footer colour.
                        footerPaint.setColor(ColorUtils.setAlphaComponent(shareBean.getTemplateDetail().getFooterTextColor(), MathKt.roundToInt(255 * 0.6f)));
                        footerPaint.setTypeface(textPaint.getTypeface());
                        footerPaint.setTextSize(ListUtils.dpToPx(view, 20));
                        footerPaint.setTextAlign(Paint.Align.LEFT);
                        String userName = shareBean.getData().getUserName();
                        // Both footer strings share this baseline: user name left-aligned at x =
                        // 48dp, date right-aligned 48dp from the right edge.
                        float footerY = bitmapHeight - footerMargin;
                        canvas.drawText(userName, footerMargin, footerY, footerPaint);
                        // The date comes from the current time at render, not from the bean, with
                        // one substring of the formatted text replaced by another.
                        String dateText = kotlin.text.StringsKt.replace(ImageLoader.formatDate(System.currentTimeMillis()), "周", "星期", false);
                        footerPaint.setTextAlign(Paint.Align.RIGHT);
                        canvas.drawText(dateText, widthF - footerMargin, footerY, footerPaint);
                        break;
                    }
                    case QianZi: {
                        View view = imageTextRowBinding.countText;
                        int width = view.getWidth();
                        if (width <= 0) {
                            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                            break;
                        }
                        int height = view.getHeight();
                        // sideMargin is the horizontal text inset and also the footer's right
                        // inset.
                        float sideMargin = ListUtils.dpToPx(view, 40);
                        // textTop also serves as the footer baseline's distance from the card
                        // bottom.
                        float textTop = ListUtils.dpToPx(view, 60);
                        float textBottomSpace = ListUtils.dpToPx(view, 180);
                        float widthF = width;
                        float textWidth = widthF - 2 * sideMargin;
                        TextPaint textPaint = new TextPaint(1);
                        if (nlFont.isDefault()) {
                            textPaint.setTypeface(Typeface.DEFAULT);
                        } else {
                            textPaint.setTypeface(Typeface.createFromFile(nlFont.getPath()));
                        }
                        textPaint.setColor(shareBean.getTemplateDetail().getTextColor());
                        textPaint.setTextSize(ListUtils.dpToPx(view, 28));
                        Layout textLayout = StaticLayout.Builder.obtain(shareBean.getData().getText(), 0, shareBean.getData().getText().length(), textPaint, MathKt.roundToInt(textWidth)).setLineSpacing(ListUtils.dpToPx(view, 6), 1.0f).build();
                        // Content height is 180dp plus the text height; e.g. at 2px per dp, a
                        // 300px text block gives 660px.
                        float contentHeight = textBottomSpace + textLayout.getHeight();
                        TextPaint sourcePaint = new TextPaint(1);
                        sourcePaint.setTypeface(textPaint.getTypeface());
                        sourcePaint.setColor(shareBean.getTemplateDetail().getTextColor());
                        sourcePaint.setTextSize(ListUtils.dpToPx(view, 16));
                        String sourceName = shareBean.getData().getSourceName();
                        Layout sourceLayout;
                        // A null source name skips the attribution block; a non-null one adds a
                        // 24dp gap plus its layout height to the content height.
                        if (sourceName != null) {
                            String sourceText = "——".concat(sourceName);
                            // The attribution wraps in the width minus 130dp and is right-aligned.
                            // Drawn at x = 90dp, its right edge falls at width minus 40dp, the
                            // same as the text's side margin.
                            sourceLayout = StaticLayout.Builder.obtain(sourceText, 0, sourceText.length(), sourcePaint, width - MathKt.roundToInt(ListUtils.dpToPx(view, 130))).setAlignment(Layout.Alignment.ALIGN_OPPOSITE).setLineSpacing(ListUtils.dpToPx(view, 6), 1.0f).build();
                            float sourceTop = ListUtils.dpToPx(view, 24) + contentHeight;
                            contentHeight = sourceLayout.getHeight() + sourceTop;
                        } else {
                            sourceLayout = null;
                        }
                        float viewHeight = height;
                        // contentHeight becomes max(view height, content) and from here on is the
                        // final card height, used for the background and the footer.
                        if (viewHeight - contentHeight > 0.0f) {
                            contentHeight = viewHeight;
                        }
                        int bitmapHeight = MathKt.roundToInt(contentHeight);
                        Bitmap.Config config = Bitmap.Config.ARGB_8888;
                        bitmap = Bitmap.createBitmap(width, bitmapHeight, config);
                        Canvas canvas = new Canvas(bitmap);
                        Drawable drawable = view.getResources().getDrawable(2131231488, null);
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                        int intrinsicWidth = bitmapDrawable.getIntrinsicWidth();
                        int intrinsicHeight = bitmapDrawable.getIntrinsicHeight();
                        float imageWidth = intrinsicWidth;
                        float imageHeight = intrinsicHeight;
                        // Scale the background so it covers the whole card, centered.
                        float scale = Math.min(imageWidth / widthF, imageHeight / contentHeight);
                        // E.g. a 1000x2000 image on a 500x800 card gives ratios 2 and 2.5 and a
                        // scale of 2. That yields a 500x1000 image drawn at y = -100, so its
                        // middle shows.
                        float scaledWidth = imageWidth / scale;
                        float scaledHeight = imageHeight / scale;
                        float origin = 0;
                        canvas.drawBitmap(DrawableKt.toBitmap(bitmapDrawable, MathKt.roundToInt(scaledWidth), MathKt.roundToInt(scaledHeight), config), origin - (scaledWidth - widthF) / 2.0f, origin - (scaledHeight - contentHeight) / 2.0f, new Paint(1));
                        int save = canvas.save();
                        canvas.translate(sideMargin, textTop);
                        try {
                            textLayout.draw(canvas);
                        } finally {
                            canvas.restoreToCount(save);
                        }
                        if (sourceLayout != null) {
                            float sourceLeft = ListUtils.dpToPx(view, 90);
                            // Recomputed from textTop rather than taken from contentHeight, which
                            // may have been enlarged to the view height.
                            float textBottom = textLayout.getHeight() + textTop;
                            float sourceTop = ListUtils.dpToPx(view, 24) + textBottom;
                            int sourceSave = canvas.save();
                            canvas.translate(sourceLeft, sourceTop);
                            try {
                                sourceLayout.draw(canvas);
                            } finally {
                                canvas.restoreToCount(sourceSave);
                            }
                        }
                        TextPaint footerPaint = new TextPaint(1);
                        footerPaint.setColor(shareBean.getTemplateDetail().getFooterTextColor());
                        footerPaint.setTypeface(sourcePaint.getTypeface());
                        footerPaint.setTextSize(ListUtils.dpToPx(view, 20));
                        footerPaint.setTextAlign(Paint.Align.RIGHT);
                        // The footer baseline sits textTop (60dp) above the card bottom,
                        // right-aligned at the side margin.
                        canvas.drawText("- " + shareBean.getData().getUserName() + " -", widthF - sideMargin, contentHeight - textTop, footerPaint);
                        break;
                    }
                    case ArticleLight: {
                        ImageView imageView = imageTextRowBinding.countText;
                        int width = imageView.getWidth();
                        if (width <= 0) {
                            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                            break;
                        }
                        float widthF = width;
                        // The layout is designed at a 390-unit width, and every size below is a
                        // design value times ratio. E.g. a 780px view gives ratio 2 and a 56px
                        // title.
                        float ratio = widthF / 390.0f;
                        String title = shareBean.getData().getText();
                        // A blank title is replaced by a fixed placeholder string.
                        if (StringsKt.isBlank(title)) {
                            title = "未命名文章";
                        }
                        // Body text falls back to the source name, then to the raw title.
                        String articleBodyText = shareBean.getData().getArticleBodyText();
                        // Blank values count as missing at each fallback step; the last fallback
                        // is the bean text even if it is blank.
                        if (articleBodyText != null && StringsKt.isBlank(articleBodyText)) {
                            articleBodyText = null;
                        }
                        if (articleBodyText == null) {
                            String sourceName = shareBean.getData().getSourceName();
                            if (sourceName != null && StringsKt.isBlank(sourceName)) {
                                sourceName = null;
                            }
                            articleBodyText = sourceName != null ? sourceName : shareBean.getData().getText();
                        }
                        String infoText = ShareCanvasHelper.buildInfoText(shareBean);
                        TextPaint titlePaint = new TextPaint(1);
                        // -16777216 is opaque black (0xFF000000); alpha 229.5 rounds to 230, about
                        // 90%, and the info paint below gets 128, about 50%.
                        titlePaint.setColor(ColorUtils.setAlphaComponent(-16777216, MathKt.roundToInt(229.5f)));
                        titlePaint.setTextSize(28.0f * ratio);
                        // Bold default face unless a custom font is chosen; info and body text use
                        // the default face in this template.
                        titlePaint.setTypeface(nlFont.isDefault() ? Typeface.DEFAULT_BOLD : Typeface.createFromFile(nlFont.getPath()));
                        TextPaint infoPaint = new TextPaint(1);
                        infoPaint.setColor(ColorUtils.setAlphaComponent(-16777216, MathKt.roundToInt(127.5f)));
                        infoPaint.setTextSize(13.0f * ratio);
                        Typeface typeface = Typeface.DEFAULT;
                        infoPaint.setTypeface(typeface);
                        TextPaint bodyPaint = new TextPaint(1);
                        bodyPaint.setColor(ColorUtils.setAlphaComponent(-16777216, MathKt.roundToInt(229.5f)));
                        bodyPaint.setTextSize(18.0f * ratio);
                        bodyPaint.setTypeface(typeface);
                        // 350 of 390 design units, leaving 20 on each side to match textLeft.
                        float layoutWidth = 350.0f * ratio;
                        Layout infoLayout = ShareCanvasHelper.createLayout(infoText, infoPaint, MathKt.roundToInt(layoutWidth), 1.5f);
                        Layout titleLayout = ShareCanvasHelper.createLayout(title, titlePaint, MathKt.roundToInt(layoutWidth), 1.5f);
                        Layout bodyLayout = ShareCanvasHelper.createLayout(articleBodyText, bodyPaint, MathKt.roundToInt(layoutWidth), 1.5f);
                        float titleTop = 216.0f * ratio;
                        float titleBottom = titleLayout.getHeight() + titleTop;
                        float gap = 16.0f * ratio;
                        // Each block's top is the larger of a fixed design position and the bottom
                        // of the block above plus a gap. Short text keeps the fixed layout and
                        // long text pushes everything below down. E.g. ratio 1 and an 80px title:
                        // titleBottom is 296, plus 16 is 312 > 274, so infoTop is 312.
                        float infoTop = Math.max(274.0f * ratio, titleBottom + gap);
                        float bodyTop = Math.max(326.0f * ratio, 24.0f * ratio + (infoLayout.getHeight() + infoTop));
                        float footerTop = Math.max(562.0f * ratio, 40.0f * ratio + (bodyLayout.getHeight() + bodyTop));
                        // The card ends 144 design units below the footer top, which leaves room
                        // for the footer drawn from footerTop.
                        bitmap = Bitmap.createBitmap(width, MathKt.roundToInt(144.0f * ratio + footerTop), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        canvas.drawColor(shareBean.getTemplateDetail().getBackgroundColor());
                        float coverInset = 8.0f * ratio;
                        // The cover is loaded at width minus 16 units by 142 units, the same size
                        // as its rectangle from 8 to width - 8 across and 8 to 150 down, with
                        // 4-unit rounded corners.
                        ShareCanvasHelper.drawRoundBitmap(canvas, ShareCanvasHelper.loadCoverBitmap(shareBean, imageView, MathKt.roundToInt(widthF - gap), MathKt.roundToInt(142.0f * ratio), Color.parseColor("#D9D9D9")), new RectF(coverInset, coverInset, widthF - coverInset, 150.0f * ratio), 4.0f * ratio);
                        float textLeft = 20.0f * ratio;
                        int save = canvas.save();
                        canvas.translate(textLeft, titleTop);
                        try {
                            titleLayout.draw(canvas);
                        } finally {
                            canvas.restoreToCount(save);
                        }
                        int save2 = canvas.save();
                        canvas.translate(textLeft, infoTop);
                        try {
                            infoLayout.draw(canvas);
                        } finally {
                            canvas.restoreToCount(save2);
                        }
                        int save3 = canvas.save();
                        canvas.translate(textLeft, bodyTop);
                        try {
                            bodyLayout.draw(canvas);
                        } finally {
                            canvas.restoreToCount(save3);
                        }
                        // Alpha 20.4 rounds to 20, about 8%, for the divider, and 102 is 40% for
                        // both footer text colours.
                        int dividerColor = ColorUtils.setAlphaComponent(-16777216, MathKt.roundToInt(20.4f));
                        int primaryFooterColor = ColorUtils.setAlphaComponent(-16777216, MathKt.roundToInt(102.0f));
                        int secondaryFooterColor = ColorUtils.setAlphaComponent(-16777216, MathKt.roundToInt(102.0f));
                        String articleShareUrl = shareBean.getData().getArticleShareUrl();
                        // A missing share URL becomes an empty string before the QR bitmap is made
                        // at 80 units square.
                        String shareUrl = articleShareUrl == null ? "" : articleShareUrl;
                        ShareCanvasHelper.drawFooter(canvas, imageView, footerTop, widthF, ratio, dividerColor, primaryFooterColor, secondaryFooterColor, ShareCanvasHelper.createQrBitmap(MathKt.roundToInt(80.0f * ratio), shareUrl));
                        break;
                    }
                    case ArticleDark: {
                        ImageView imageView = imageTextRowBinding.countText;
                        int width = imageView.getWidth();
                        if (width <= 0) {
                            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                            break;
                        }
                        float widthF = width;
                        float ratio = widthF / 390.0f;
                        String title = shareBean.getData().getText();
                        if (StringsKt.isBlank(title)) {
                            title = "未命名文章";
                        }
                        // Body text falls back to the source name, then to the raw title.
                        String articleBodyText = shareBean.getData().getArticleBodyText();
                        if (articleBodyText != null && StringsKt.isBlank(articleBodyText)) {
                            articleBodyText = null;
                        }
                        if (articleBodyText == null) {
                            String sourceName = shareBean.getData().getSourceName();
                            if (sourceName != null && StringsKt.isBlank(sourceName)) {
                                sourceName = null;
                            }
                            articleBodyText = sourceName != null ? sourceName : shareBean.getData().getText();
                        }
                        String infoText = ShareCanvasHelper.buildInfoText(shareBean);
                        int textColor = shareBean.getTemplateDetail().getTextColor();
                        // Unlike the light template, one typeface is shared by title, info and
                        // body, and all colours derive from the template text colour.
                        Typeface typeface = nlFont.isDefault() ? Typeface.DEFAULT : Typeface.createFromFile(nlFont.getPath());
                        TextPaint titlePaint = new TextPaint(1);
                        titlePaint.setColor(textColor);
                        float titleTextSize = 28.0f * ratio;
                        titlePaint.setTextSize(titleTextSize);
                        titlePaint.setTypeface(typeface);
                        TextPaint infoPaint = new TextPaint(1);
                        infoPaint.setColor(ColorUtils.setAlphaComponent(textColor, MathKt.roundToInt(127.5f)));
                        infoPaint.setTextSize(13.0f * ratio);
                        infoPaint.setTypeface(typeface);
                        TextPaint bodyPaint = new TextPaint(1);
                        bodyPaint.setColor(textColor);
                        bodyPaint.setTextSize(18.0f * ratio);
                        bodyPaint.setTypeface(typeface);
                        // 310 units wide from the 40-unit left offset leaves 40 units on the right
                        // of a 390-unit card.
                        float layoutWidth = 310.0f * ratio;
                        Layout infoLayout = ShareCanvasHelper.createLayout(infoText, infoPaint, MathKt.roundToInt(layoutWidth), 1.5f);
                        // The title uses tighter 1.25 line spacing than the other blocks.
                        Layout titleLayout = ShareCanvasHelper.createLayout(title, titlePaint, MathKt.roundToInt(layoutWidth), 1.25f);
                        Layout bodyLayout = ShareCanvasHelper.createLayout(articleBodyText, bodyPaint, MathKt.roundToInt(layoutWidth), 1.5f);
                        float titleTop = 180.0f * ratio;
                        float infoTop = Math.max(266.0f * ratio, 20.0f * ratio + (titleLayout.getHeight() + titleTop));
                        // The gap below the info block equals the title text size, 28 units.
                        float bodyTop = Math.max(318.0f * ratio, infoLayout.getHeight() + infoTop + titleTextSize);
                        float footerTop = Math.max(588.0f * ratio, 42.0f * ratio + (bodyLayout.getHeight() + bodyTop));
                        int bitmapHeight = MathKt.roundToInt(144.0f * ratio + footerTop);
                        Bitmap.Config config = Bitmap.Config.ARGB_8888;
                        bitmap = Bitmap.createBitmap(width, bitmapHeight, config);
                        Canvas canvas = new Canvas(bitmap);
                        // A positive background image id draws that image cover-scaled; otherwise
                        // the template background colour fills the card. If the drawable is not a
                        // BitmapDrawable or has no intrinsic size, nothing is painted and the new
                        // ARGB_8888 bitmap stays transparent there.
                        if (shareBean.getTemplateDetail().getBackgroundImageId() > 0) {
                            int backgroundImageId = shareBean.getTemplateDetail().getBackgroundImageId();
                            float heightF = bitmapHeight;
                            Drawable drawable = imageView.getResources().getDrawable(backgroundImageId, null);
                            BitmapDrawable bitmapDrawable = drawable instanceof BitmapDrawable ? (BitmapDrawable) drawable : null;
                            if (bitmapDrawable != null) {
                                int intrinsicWidth = bitmapDrawable.getIntrinsicWidth();
                                int intrinsicHeight = bitmapDrawable.getIntrinsicHeight();
                                if (intrinsicWidth > 0 && intrinsicHeight > 0) {
                                    float imageWidth = intrinsicWidth;
                                    float imageHeight = intrinsicHeight;
                                    // Scale the background so it covers the whole card, centered.
                                    float scale = Math.min(imageWidth / widthF, imageHeight / heightF);
                                    // Scaled sizes are rounded before centring, so the offsets
                                    // below use the rounded values.
                                    int scaledWidth = MathKt.roundToInt(imageWidth / scale);
                                    int scaledHeight = MathKt.roundToInt(imageHeight / scale);
                                    float origin = 0;
                                    canvas.drawBitmap(DrawableKt.toBitmap(bitmapDrawable, scaledWidth, scaledHeight, config), origin - (scaledWidth - widthF) / 2.0f, origin - (scaledHeight - heightF) / 2.0f, new Paint(1));
                                }
                            }
                        } else {
                            canvas.drawColor(shareBean.getTemplateDetail().getBackgroundColor());
                        }
                        // The cover is a 108-unit square from (40, 40) to (148, 148) with 8-unit
                        // corners; the title starts at 180, 32 units below it.
                        float coverSize = 108.0f * ratio;
                        float coverStart = 40.0f * ratio;
                        float coverEnd = 148.0f * ratio;
                        ShareCanvasHelper.drawRoundBitmap(canvas, ShareCanvasHelper.loadCoverBitmap(shareBean, imageView, MathKt.roundToInt(coverSize), MathKt.roundToInt(coverSize), Color.parseColor("#E8DFC6")), new RectF(coverStart, coverStart, coverEnd, coverEnd), 8.0f * ratio);
                        int save = canvas.save();
                        canvas.translate(coverStart, titleTop);
                        try {
                            titleLayout.draw(canvas);
                        } finally {
                            canvas.restoreToCount(save);
                        }
                        int save2 = canvas.save();
                        canvas.translate(coverStart, infoTop);
                        try {
                            infoLayout.draw(canvas);
                        } finally {
                            canvas.restoreToCount(save2);
                        }
                        int save3 = canvas.save();
                        canvas.translate(coverStart, bodyTop);
                        try {
                            bodyLayout.draw(canvas);
                        } finally {
                            canvas.restoreToCount(save3);
                        }
                        int dividerColor = ColorUtils.setAlphaComponent(textColor, MathKt.roundToInt(20.4f));
                        int primaryFooterColor = ColorUtils.setAlphaComponent(textColor, MathKt.roundToInt(102.0f));
                        int secondaryFooterColor = ColorUtils.setAlphaComponent(textColor, MathKt.roundToInt(102.0f));
                        String articleShareUrl = shareBean.getData().getArticleShareUrl();
                        String shareUrl = articleShareUrl == null ? "" : articleShareUrl;
                        ShareCanvasHelper.drawFooter(canvas, imageView, footerTop, widthF, ratio, dividerColor, primaryFooterColor, secondaryFooterColor, ShareCanvasHelper.createQrBitmap(MathKt.roundToInt(80.0f * ratio), shareUrl));
                        break;
                    }
                    default:
                        // Reached only for a template value that has no case above.
                        throw new NoWhenBranchMatchedException();
                }
                // Posts the drawn bitmap, or the 1x1 placeholder, as a kind-1 task with the same
                // requestId.
                ResponseUtils.postToView(shareCardView, new ShareRenderTask(this.requestId, shareCardView, shareBean, bitmap));
                return unit;
            }
            default:
                // Kind 1: the payload holds the bitmap drawn by the kind-0 step.
                Bitmap bitmap2 = (Bitmap) parcelable;
                ShareCardView shareCardView2 = this.owner;
                // A newer request may have started while drawing, so only the latest id's bitmap
                // is stored and shown.
                if (this.requestId == shareCardView2.latestRequestId) {
                    ImageTextRowBinding imageTextRowBinding2 = shareCardView2.binding;
                    View view2 = imageTextRowBinding2.pageImage;
                    // Hides pageImage, stores the bitmap on the bean for later use, then shows it
                    // in countText.
                    view2.setVisibility(View.GONE);
                    this.shareBean.setBitmap(bitmap2);
                    imageTextRowBinding2.countText.setImageBitmap(bitmap2);
                    break;
                }
                break;
        }
        return unit;
    }

    /**
     * Render-step constructor with the font as payload; ShareCardView creates it when the image
     * URL is null or blank.
     */
    public ShareRenderTask(ShareBean shareBean, NlFont nlFont, ShareCardView shareCardView, long requestId) {
        this.kind = 0;
        this.shareBean = shareBean;
        this.payload = nlFont;
        this.owner = shareCardView;
        this.requestId = requestId;
    }
}
