/*
 * Value holder pairing a media description with a cover URL. Its equality, hashing and text output
 * cover both fields plus a fixed resource constant.
 */
package app.floating;

import android.support.v4.media.MediaDescriptionCompat;

import kotlin.jvm.internal.Intrinsics;

public final class MediaConfig {

    public final MediaDescriptionCompat mediaItem;
    public final String coverUrl;

    public MediaConfig(MediaDescriptionCompat mediaDescriptionCompat, String str) {
        this.mediaItem = mediaDescriptionCompat;
        this.coverUrl = str;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof MediaConfig) {
            MediaConfig config = (MediaConfig) other;
            // areEqual treats two nulls as equal, so two configs with both fields null match.
            return Intrinsics.areEqual(this.mediaItem, config.mediaItem) && Intrinsics.areEqual(this.coverUrl, config.coverUrl);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        MediaDescriptionCompat mediaDescriptionCompat = this.mediaItem;
        // A 31-multiplier hash over the two fields, with null counted as 0, is folded with the
        // hash of the fixed constant. Equal configs therefore always hash alike.
        int result = (mediaDescriptionCompat != null ? mediaDescriptionCompat.hashCode() : 0) * 31;
        String str = this.coverUrl;
        return Integer.hashCode(2131231540) + ((result + (str != null ? str.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        // The constant is printed as coverBg although it is not stored in a field.
        return "Config(mediaItem=" + this.mediaItem + ", coverUrl=" + this.coverUrl + ", coverBg=2131231540)";
    }
}
