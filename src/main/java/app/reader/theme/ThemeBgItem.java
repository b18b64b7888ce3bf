/*
 * A value object for one background choice: a colour, a display colour, an image URL or resource
 * id, a light flag and a mutable selected flag. The constructor takes a flags mask, so a caller
 * can reset some fields to their defaults. equals and hashCode cover every field, including
 * selected, so toggling selected changes both equality and hash. An item should not change while
 * it is held in a hash-based set or used as a map key.
 */
package app.reader.theme;

import app.annotation.list.ListUtils;

import camera.StringFormatter;

public final class ThemeBgItem {
    public final String color;
    public final String displayColor;
    public final String imageUrl;
    public final int imageRes;
    public final boolean lightColor;
    public boolean selected;

    /**
     * For example, flags 6 sets displayColor and imageUrl to "" and keeps imageRes; flags 0 keeps
     * all three as passed.
     */
    public ThemeBgItem(String color, String displayColor, int imageRes, int flags, boolean lightColor, String imageUrl) {
        // Flag bits 2, 4 and 8 reset displayColor, imageUrl and imageRes to their defaults.
        displayColor = (flags & 2) != 0 ? "" : displayColor;
        imageUrl = (flags & 4) != 0 ? "" : imageUrl;
        imageRes = (flags & 8) != 0 ? 0 : imageRes;
        this.color = color;
        this.displayColor = displayColor;
        this.imageUrl = imageUrl;
        this.imageRes = imageRes;
        this.lightColor = lightColor;
        this.selected = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThemeBgItem)) {
            return false;
        }
        ThemeBgItem themeBgItem = (ThemeBgItem) obj;
        // Calls equals on the three strings, so they must be non-null once flags have been
        // applied.
        return this.color.equals(themeBgItem.color) && this.displayColor.equals(themeBgItem.displayColor) && this.imageUrl.equals(themeBgItem.imageUrl) && this.imageRes == themeBgItem.imageRes && this.lightColor == themeBgItem.lightColor && this.selected == themeBgItem.selected;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.selected) + ListUtils.hashCombineBoolean(ListUtils.hashCombineInt(this.imageRes, ListUtils.hashCombineString(this.imageUrl, ListUtils.hashCombineString(this.displayColor, this.color.hashCode() * 31, 31), 31), 31), 31, this.lightColor);
    }

    @Override
    public final String toString() {
        return StringFormatter.concatToBuilder("ThemeBgItem(color=", this.color, ", displayColor=", this.displayColor, ", imageUrl=").append(this.imageUrl).append(", imageRes=").append(this.imageRes).append(", lightColor=").append(this.lightColor).append(", selected=").append(this.selected).append(")").toString();
    }
}
