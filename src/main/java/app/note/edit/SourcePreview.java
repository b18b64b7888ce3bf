/*
 * Holds a preview of a quoted source note: a title, an optional description and an optional cover
 * URL. Its equals, hashCode and toString all compare or print these three fields.
 */
package app.note.edit;

import kotlin.jvm.internal.Intrinsics;

public final class SourcePreview extends PreviewItem {
    public final String title;
    public final String description;
    public final String coverUrl;

    public SourcePreview(String title, String description, String coverUrl) {
        // Type 0 leaves PreviewItem's behaviour to Object, and this class overrides all three
        // methods with field-based versions.
        super(0);
        this.title = title;
        this.description = description;
        this.coverUrl = coverUrl;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SourcePreview)) {
            return false;
        }
        SourcePreview sourcePreview = (SourcePreview) other;
        if (!Intrinsics.areEqual(this.title, sourcePreview.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, sourcePreview.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.coverUrl, sourcePreview.coverUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The title is hashed directly, so it must not be null. PreviewFactory only passes a
        // non-blank title.
        int hash = this.title.hashCode() * 31;
        String str = this.description;
        // A null description or cover counts as 0. With both null the hash is title.hashCode() *
        // 31 * 31.
        int hash2 = (hash + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.coverUrl;
        return hash2 + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "SourcePreview(title=" + this.title + ", description=" + this.description + ", coverUrl=" + this.coverUrl + ")";
    }
}
