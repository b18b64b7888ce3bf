/*
 * Value naming where a timeline card opens the reader: the note id, an optional link and position,
 * and the oneself flag. Two targets are equal only when all four fields match. hashCode folds the
 * same fields with multiplier 31, counting a null link or position as 0.
 */
package app.timeline2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * 点击时间线卡片后跳转阅读器的目标。
 */
public final class TimelineReaderTarget {

    /**
     * hashCode calls noteId.hashCode() directly, so this field must not be null.
     */
    @NonNull
    public final String noteId;
    @Nullable
    public final String link;
    @Nullable
    public final String position;
    public final boolean oneself;

    /**
     * Stores the values as given, with no checks.
     */
    public TimelineReaderTarget(
            @NonNull String noteId,
            @Nullable String link,
            @Nullable String position,
            boolean oneself) {
        this.noteId = noteId;
        this.link = link;
        this.position = position;
        this.oneself = oneself;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TimelineReaderTarget)) return false;
        TimelineReaderTarget that = (TimelineReaderTarget) other;
        // A null link or position equals the other side only when that side is null too.
        if (!Intrinsics.areEqual(this.noteId, that.noteId)) return false;
        if (!Intrinsics.areEqual(this.link, that.link)) return false;
        if (!Intrinsics.areEqual(this.position, that.position)) return false;
        return this.oneself == that.oneself;
    }

    @Override
    public final int hashCode() {
        int result = this.noteId.hashCode();
        result = 31 * result + (this.link != null ? this.link.hashCode() : 0);
        result = 31 * result + (this.position != null ? this.position.hashCode() : 0);
        result = 31 * result + Boolean.hashCode(this.oneself);
        return result;
    }

    @NonNull
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TimelineReaderTarget(noteId=");
        sb.append(this.noteId);
        sb.append(", link=");
        sb.append(this.link);
        sb.append(", position=");
        sb.append(this.position);
        sb.append(", oneself=");
        sb.append(this.oneself);
        sb.append(")");
        return sb.toString();
    }
}
