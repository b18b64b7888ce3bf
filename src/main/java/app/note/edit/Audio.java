/*
 * Preview item for audio that holds a title and an optional duration, with value equality over
 * both fields.
 */
package app.note.edit;

import kotlin.jvm.internal.Intrinsics;

public final class Audio extends PreviewItem {
    public final String title;
    public final Double durationSeconds;

    /**
     * Passes 0 to the PreviewItem constructor, the same value that Hidden.INSTANCE is built with.
     */
    public Audio(String title, Double durationSeconds) {
        super(0);
        this.title = title;
        this.durationSeconds = durationSeconds;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Audio)) {
            return false;
        }
        Audio that = (Audio) o;
        return Intrinsics.areEqual(title, that.title) && Intrinsics.areEqual(durationSeconds, that.durationSeconds);
    }

    @Override
    public int hashCode() {
        // title must be non-null here, unlike in equals, and a null duration adds 0, which fits
        // equals treating two null durations as equal.
        int result = title.hashCode();
        result = 31 * result + (durationSeconds == null ? 0 : durationSeconds.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "Audio(title=" + title + ", durationSeconds=" + durationSeconds + ")";
    }
}
