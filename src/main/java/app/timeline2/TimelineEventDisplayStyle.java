/*
 * Value holding how one timeline record is drawn: whether its header row shows and which
 * NoteHighlightType it carries. Equality and hashing use both fields, and specialContent is
 * compared by identity.
 */
package app.timeline2;

import androidx.annotation.NonNull;

/**
 * 一条时光记录显示样式信息。
 */
public final class TimelineEventDisplayStyle {

    /**
     * 记录的特殊内容类型。
     */
    @NonNull
    public final NoteHighlightType specialContent;

    /**
     * 是否显示记录的标题行。
     */
    public final boolean showHeader;

    public TimelineEventDisplayStyle(boolean showHeader, @NonNull NoteHighlightType specialContent) {
        this.showHeader = showHeader;
        this.specialContent = specialContent;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TimelineEventDisplayStyle)) return false;
        TimelineEventDisplayStyle that = (TimelineEventDisplayStyle) other;
        return this.showHeader == that.showHeader && this.specialContent == that.specialContent;
    }

    @Override
    public final int hashCode() {
        // Starts from showHeader and folds in specialContent with multiplier 31, matching the two
        // fields that equals checks.
        int result = Boolean.hashCode(this.showHeader);
        result = 31 * result + this.specialContent.hashCode();
        return result;
    }

    @NonNull
    @Override
    public final String toString() {
        return "TimelineEventDisplayStyle(showHeader=" + this.showHeader + ", specialContent=" + this.specialContent + ")";
    }
}
