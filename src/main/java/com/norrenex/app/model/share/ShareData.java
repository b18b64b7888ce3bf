/*
 * Carries the content of a share: required text and user name, plus optional source, avatar and
 * article fields. Every field is fixed at construction except the article cover bitmap. That field
 * is volatile, so a bitmap set on one thread through setArticleCoverBitmap is seen by getters on
 * other threads. A second constructor takes a bit mask that swaps chosen article arguments for
 * defaults.
 */
package com.norrenex.app.model.share;

import android.graphics.Bitmap;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class ShareData {
    private final String articleAuthor;
    private final String articleBodyText;
    /**
     * Starts null because the constructors never take a bitmap; it can only be set afterwards.
     */
    private volatile Bitmap articleCoverBitmap;
    private final String articleCoverUrl;
    /**
     * Zero when the masked constructor applies the default.
     */
    private final long articleCreateTime;
    private final String articleShareUrl;
    private final String articleTagsText;
    private final String avatarUrl;
    private final String sourceName;
    private final String text;
    private final String userName;

    public ShareData(String text, String userName, String sourceName, String avatarUrl, String articleBodyText, String articleCoverUrl, String articleAuthor, String articleTagsText, long articleCreateTime, String articleShareUrl) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(userName, "userName");
        this.text = text;
        this.userName = userName;
        this.sourceName = sourceName;
        this.avatarUrl = avatarUrl;
        this.articleBodyText = articleBodyText;
        this.articleCoverUrl = articleCoverUrl;
        this.articleAuthor = articleAuthor;
        this.articleTagsText = articleTagsText;
        this.articleCreateTime = articleCreateTime;
        this.articleShareUrl = articleShareUrl;
    }

    public final String getArticleAuthor() {
        return this.articleAuthor;
    }

    public final String getArticleBodyText() {
        return this.articleBodyText;
    }

    public final Bitmap getArticleCoverBitmap() {
        return this.articleCoverBitmap;
    }

    public final String getArticleCoverUrl() {
        return this.articleCoverUrl;
    }

    public final long getArticleCreateTime() {
        return this.articleCreateTime;
    }

    public final String getArticleShareUrl() {
        return this.articleShareUrl;
    }

    public final String getArticleTagsText() {
        return this.articleTagsText;
    }

    public final String getAvatarUrl() {
        return this.avatarUrl;
    }

    public final String getSourceName() {
        return this.sourceName;
    }

    public final String getText() {
        return this.text;
    }

    /**
     * Counts UTF-16 code units of text, so a character outside the Basic Multilingual Plane, such
     * as many emoji, counts as two.
     */
    public final int getTextCount() {
        return this.text.length();
    }

    public final String getUserName() {
        return this.userName;
    }

    public final void setArticleCoverBitmap(Bitmap articleCoverBitmap) {
        this.articleCoverBitmap = articleCoverBitmap;
    }

    public /* synthetic */ ShareData(String text, String userName, String sourceName, String avatarUrl, String articleBodyText, String articleCoverUrl, String articleAuthor, String articleTagsText, long articleCreateTime, String articleShareUrl, int mask, DefaultConstructorMarker marker) {
        // Bits 16, 32, 64, 128 and 512 replace the body text, cover URL, author, tags text and
        // share URL with null, and bit 256 sets the create time to 0. For example, mask 768
        // (256+512) keeps everything except the create time and the share URL. The first four
        // arguments are always passed through unchanged.
        this(text, userName, sourceName, avatarUrl, (mask & 16) != 0 ? null : articleBodyText, (mask & 32) != 0 ? null : articleCoverUrl, (mask & 64) != 0 ? null : articleAuthor, (mask & 128) != 0 ? null : articleTagsText, (mask & 256) != 0 ? 0L : articleCreateTime, (mask & 512) != 0 ? null : articleShareUrl);
    }
}
