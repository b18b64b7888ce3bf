/*
 * Describes one reading theme: its preview image resource, id, display name and font, its colours,
 * size, margin and spacing, and its background colour or image. It also carries two mutable UI
 * flags, checked and showedAnimation. The constructor reads a flags mask to blank the background
 * image and set the light style. equals, hashCode and toString cover every field, so a bean
 * compares and hashes differently after either mutable flag changes.
 */
package app.reader.theme;

import app.callbacks.AppUtils;

import com.norrenex.app.model.font_config.NlFont;

import app.annotation.list.ListUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeItemBean {
    public final int picResId;
    public final String id;
    public final String displayName;
    public final NlFont font;
    public final String fontColor;
    public final int fontSize;
    public final int margin;
    public final float lineHeight;
    public final float blockGap;
    public final float letterSpacing;
    public final String background;
    public final String backgroundImage;
    public boolean checked;
    public boolean showedAnimation;
    public final boolean lightStyle;

    /**
     * Only id, displayName and font are null-checked. fontColor and background get equals called
     * on them in equals, so they must also be non-null.
     */
    public ThemeItemBean(int picResId, String id, String displayName, NlFont font, String fontColor, int fontSize, int margin, float lineHeight, float blockGap, float letterSpacing, String background, String backgroundImage, int flags) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        Intrinsics.checkNotNullParameter(font, "font");
        // Flag bit 0x800 drops the background image, bit 0x4000 marks a light style.
        String image = (flags & 0x800) != 0 ? "" : backgroundImage;
        // Bits other than 0x800 and 0x4000, such as 0x1000 and 0x2000, have no effect here.
        boolean light = (flags & 0x4000) != 0;
        this.picResId = picResId;
        this.id = id;
        this.displayName = displayName;
        this.font = font;
        this.fontColor = fontColor;
        this.fontSize = fontSize;
        this.margin = margin;
        this.lineHeight = lineHeight;
        this.blockGap = blockGap;
        this.letterSpacing = letterSpacing;
        this.background = background;
        this.backgroundImage = image;
        this.checked = false;
        this.showedAnimation = false;
        this.lightStyle = light;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThemeItemBean)) {
            return false;
        }
        ThemeItemBean themeItemBean = (ThemeItemBean) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike the ==
        // operator.
        return this.picResId == themeItemBean.picResId && Intrinsics.areEqual(this.id, themeItemBean.id) && Intrinsics.areEqual(this.displayName, themeItemBean.displayName) && Intrinsics.areEqual(this.font, themeItemBean.font) && this.fontColor.equals(themeItemBean.fontColor) && this.fontSize == themeItemBean.fontSize && this.margin == themeItemBean.margin && Float.compare(this.lineHeight, themeItemBean.lineHeight) == 0 && Float.compare(this.blockGap, themeItemBean.blockGap) == 0 && Float.compare(this.letterSpacing, themeItemBean.letterSpacing) == 0 && this.background.equals(themeItemBean.background) && this.backgroundImage.equals(themeItemBean.backgroundImage) && this.checked == themeItemBean.checked && this.showedAnimation == themeItemBean.showedAnimation && this.lightStyle == themeItemBean.lightStyle;
    }

    @Override
    public final int hashCode() {
        // Folds each field into a running hash, multiplying by 31 at each step; checked and
        // showedAnimation are included, so changing them changes the hash.
        return Boolean.hashCode(this.lightStyle) + ListUtils.hashCombineBoolean(ListUtils.hashCombineBoolean(ListUtils.hashCombineString(this.backgroundImage, ListUtils.hashCombineString(this.background, ListUtils.hashCombineFloat(ListUtils.hashCombineFloat(ListUtils.hashCombineFloat(ListUtils.hashCombineInt(this.margin, ListUtils.hashCombineInt(this.fontSize, ListUtils.hashCombineString(this.fontColor, (this.font.hashCode() + ListUtils.hashCombineString(this.displayName, ListUtils.hashCombineString(this.id, Integer.hashCode(this.picResId) * 31, 31), 31)) * 31, 31), 31), 31), this.lineHeight, 31), this.blockGap, 31), this.letterSpacing, 31), 31), 31), 31, this.checked), 31, this.showedAnimation);
    }

    @Override
    public final String toString() {
        boolean z = this.checked;
        boolean z2 = this.showedAnimation;
        StringBuilder sb = new StringBuilder("ThemeItemBean(picResId=");
        sb.append(this.picResId);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", displayName=");
        sb.append(this.displayName);
        sb.append(", font=");
        sb.append(this.font);
        sb.append(", fontColor=");
        sb.append(this.fontColor);
        sb.append(", fontSize=");
        sb.append(this.fontSize);
        sb.append(", margin=");
        sb.append(this.margin);
        sb.append(", lineHeight=");
        sb.append(this.lineHeight);
        sb.append(", blockGap=");
        sb.append(this.blockGap);
        sb.append(", letterSpacing=");
        sb.append(this.letterSpacing);
        sb.append(", background=");
        AppUtils.appendAll(sb, this.background, ", backgroundImage=", this.backgroundImage, ", checked=");
        sb.append(z);
        sb.append(", showedAnimation=");
        sb.append(z2);
        sb.append(", lightStyle=");
        sb.append(this.lightStyle);
        sb.append(")");
        return sb.toString();
    }
}
