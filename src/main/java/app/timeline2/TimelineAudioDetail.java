/*
 * Holds the audio details of a timeline item as an immutable value: url, encoding, voice type and
 * name, a Long duration and a Double seconds value. `equals`, `hashCode` and `toString` cover
 * exactly the six constructor arguments. `duration` is a second field with the same Long as
 * `durationSeconds`, so it adds nothing to comparisons.
 */
package app.timeline2;

import kotlin.jvm.internal.Intrinsics;

public final class TimelineAudioDetail {
    public final Long durationSeconds;
    public final String encoding;
    public final Double seconds;
    public final String url;
    public final String voiceName;
    public final Integer voiceType;
    /** durationSeconds under the name that TimelineFragment reads. */
    public final Long duration;

    public TimelineAudioDetail(String str, String str2, Integer num, String str3, Long l, Double d) {
        this.url = str;
        this.encoding = str2;
        this.voiceType = num;
        this.voiceName = str3;
        this.durationSeconds = l;
        // `duration` always refers to the same Long as `durationSeconds`.
        this.duration = l;
        this.seconds = d;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimelineAudioDetail)) {
            return false;
        }
        TimelineAudioDetail timelineAudioDetail = (TimelineAudioDetail) obj;
        // `Intrinsics.areEqual` treats two nulls as equal, so two details with the same missing
        // fields are equal.
        return Intrinsics.areEqual(this.url, timelineAudioDetail.url) &&
               Intrinsics.areEqual(this.encoding, timelineAudioDetail.encoding) &&
               Intrinsics.areEqual(this.voiceType, timelineAudioDetail.voiceType) &&
               Intrinsics.areEqual(this.voiceName, timelineAudioDetail.voiceName) &&
               Intrinsics.areEqual(this.durationSeconds, timelineAudioDetail.durationSeconds) &&
               Intrinsics.areEqual(this.seconds, timelineAudioDetail.seconds);
    }

    @Override
    public final int hashCode() {
        String str = this.url;
        // Each null field contributes 0 and each step multiplies by 31. An instance with all six
        // fields null hashes to 0.
        int i = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.encoding;
        int i1 = (i + (str2 == null ? 0 : str2.hashCode())) * 31;
        Integer num = this.voiceType;
        int i2 = (i1 + (num == null ? 0 : num.hashCode())) * 31;
        String str3 = this.voiceName;
        int i3 = (i2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        Long l = this.durationSeconds;
        int i4 = (i3 + (l == null ? 0 : l.hashCode())) * 31;
        Double d = this.seconds;
        return i4 + (d != null ? d.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // `duration` is left out because it repeats `durationSeconds`.
        return "TimelineAudioDetail(url=" + this.url + ", encoding=" + this.encoding + ", voiceType=" + this.voiceType + ", voiceName=" + this.voiceName + ", durationSeconds=" + this.durationSeconds + ", seconds=" + this.seconds + ")";
    }
}
