/*
 * Describes how a share template looks: text, background and footer colours stored as RGB strings,
 * plus a background image id. The int getters parse the stored string through
 * ThemeColors.parseColorOrWhite on each call, while the String getters return it as stored.
 * Colours left out default to DEF_COLOR, and the image id defaults to 0.
 */
package com.norrenex.app.model.share;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.home.image.ThemeColors;

import xb.ShareTemplateDetailCompanion;

@Keep
public final class ShareTemplateDetail {
    /**
     * White in #RRGGBB form, used for each colour argument that the masked constructor replaces.
     */
    public static final String DEF_COLOR = "#FFFFFF";
    public static final ShareTemplateDetailCompanion Companion = new ShareTemplateDetailCompanion();
    private final int backgroundImageId;
    private final String backgroundColorRGBString;
    private final String footerTextColorRGBString;
    private final String textColorRGBString;

    public ShareTemplateDetail(String textColorRGBString, String backgroundColorRGBString, String footerTextColorRGBString, int backgroundImageId) {
        Intrinsics.checkNotNullParameter(textColorRGBString, "textColorRGBString");
        Intrinsics.checkNotNullParameter(backgroundColorRGBString, "backgroundColorRGBString");
        Intrinsics.checkNotNullParameter(footerTextColorRGBString, "footerTextColorRGBString");
        this.textColorRGBString = textColorRGBString;
        this.backgroundColorRGBString = backgroundColorRGBString;
        this.footerTextColorRGBString = footerTextColorRGBString;
        this.backgroundImageId = backgroundImageId;
    }

    /**
     * Parses on every call, and nothing caches the parsed value.
     */
    public final int getBackgroundColor() {
        return ThemeColors.parseColorOrWhite(this.backgroundColorRGBString);
    }

    public final String getBackgroundColorRGBString() {
        return this.backgroundColorRGBString;
    }

    public final int getBackgroundImageId() {
        return this.backgroundImageId;
    }

    public final int getFooterTextColor() {
        return ThemeColors.parseColorOrWhite(this.footerTextColorRGBString);
    }

    public final String getFooterTextColorRGBString() {
        return this.footerTextColorRGBString;
    }

    public final int getTextColor() {
        return ThemeColors.parseColorOrWhite(this.textColorRGBString);
    }

    public final String getTextColorRGBString() {
        return this.textColorRGBString;
    }

    public /* synthetic */ ShareTemplateDetail(String textColorRGBString, String backgroundColorRGBString, String footerTextColorRGBString, int backgroundImageId, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2 and 4 replace the text, background and footer colours with DEF_COLOR, and bit
        // 8 sets the image id to 0.
        this((mask & 1) != 0 ? DEF_COLOR : textColorRGBString, (mask & 2) != 0 ? DEF_COLOR : backgroundColorRGBString, (mask & 4) != 0 ? DEF_COLOR : footerTextColorRGBString, (mask & 8) != 0 ? 0 : backgroundImageId);
    }

    public ShareTemplateDetail() {
        // Mask 15 is 1+2+4+8, so every argument takes its default: three DEF_COLOR strings and
        // image id 0. The nulls passed here are therefore never stored.
        this((String) null, (String) null, (String) null, 0, 15, (DefaultConstructorMarker) null);
    }
}
