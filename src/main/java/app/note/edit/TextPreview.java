/*
 * Holds a quote preview: the text plus flags for showing an icon and for styling it as a title.
 * Equality, hash and string form all cover these three fields.
 */
package app.note.edit;

import kotlin.jvm.internal.Intrinsics;

public final class TextPreview extends PreviewItem {
    public final boolean isTitle;
    public final boolean showIcon;
    public final String text;

    public TextPreview(String text, boolean showIcon, boolean isTitle) {
        // Type 0 keeps PreviewItem's defaults, and this class overrides them.
        super(0);
        this.text = text;
        this.showIcon = showIcon;
        this.isTitle = isTitle;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextPreview)) {
            return false;
        }
        TextPreview textPreview = (TextPreview) other;
        if (!Intrinsics.areEqual(this.text, textPreview.text)) {
            return false;
        }
        if (this.showIcon != textPreview.showIcon) {
            return false;
        }
        return this.isTitle == textPreview.isTitle;
    }

    @Override
    public final int hashCode() {
        // Works out to (text.hashCode() * 31 + hash(showIcon)) * 31 + hash(isTitle), using the
        // same fields as equals. Boolean.hashCode is 1231 for true and 1237 for false.
        return Boolean.hashCode(this.isTitle) + ((this.text.hashCode() * 31 + Boolean.hashCode(this.showIcon)) * 31);
    }

    @Override
    public final String toString() {
        // The printed prefix is "Text", not the class name.
        return "Text(text=" + this.text + ", showIcon=" + this.showIcon + ", isTitle=" + this.isTitle + ")";
    }
}
