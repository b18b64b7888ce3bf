/*
 * Describes what the timeline should play as an immutable value. It holds a required media id, an
 * optional start position in milliseconds, an optional preferred voice type and optional
 * `AudioInfo`. `equals`, `hashCode` and `toString` use those four values, and `voiceType` is a
 * copy of `preferredVoiceType`.
 */
package app.timeline2;

import com.norrenex.app.home.data.AudioInfo;

import kotlin.jvm.internal.Intrinsics;

public final class TimelineAudioPlaybackTarget {
    public final AudioInfo audioInfo;
    public final String mediaId;
    public final Integer preferredVoiceType;
    public final Long startPositionMs;
    /** preferredVoiceType under the name that TimelineFragment reads. */
    public final Integer voiceType;

    public TimelineAudioPlaybackTarget(String str, Long l, Integer num, AudioInfo audioInfo) {
        // A null `mediaId` throws here, which lets `hashCode` call `mediaId.hashCode()` without a
        // null check.
        Intrinsics.checkNotNullParameter(str, "mediaId");
        this.mediaId = str;
        this.startPositionMs = l;
        this.preferredVoiceType = num;
        this.voiceType = num;
        this.audioInfo = audioInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimelineAudioPlaybackTarget)) {
            return false;
        }
        TimelineAudioPlaybackTarget timelineAudioPlaybackTarget = (TimelineAudioPlaybackTarget) obj;
        // `audioInfo` is compared through its own `equals`.
        return Intrinsics.areEqual(this.mediaId, timelineAudioPlaybackTarget.mediaId) && Intrinsics.areEqual(this.startPositionMs, timelineAudioPlaybackTarget.startPositionMs) && Intrinsics.areEqual(this.preferredVoiceType, timelineAudioPlaybackTarget.preferredVoiceType) && Intrinsics.areEqual(this.audioInfo, timelineAudioPlaybackTarget.audioInfo);
    }

    @Override
    public final int hashCode() {
        // audioInfo is optional and contributes 0 when null. The result is
        // ((mediaId*31 + pos)*31 + voice)*31 + audioInfo hash.
        int iHashCode = this.mediaId.hashCode() * 31;
        Long l = this.startPositionMs;
        int iHashCode2 = (iHashCode + (l == null ? 0 : l.hashCode())) * 31;
        Integer num = this.preferredVoiceType;
        // With only `mediaId` set, the result is `mediaId.hashCode() * 29791`, that is 31 cubed.
        return (this.audioInfo == null ? 0 : this.audioInfo.hashCode()) + ((iHashCode2 + (num != null ? num.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        // `voiceType` is not printed because it repeats `preferredVoiceType`.
        StringBuilder sb = new StringBuilder("TimelineAudioPlaybackTarget(mediaId=");
        sb.append(this.mediaId);
        sb.append(", startPositionMs=");
        sb.append(this.startPositionMs);
        sb.append(", preferredVoiceType=");
        sb.append(this.preferredVoiceType);
        sb.append(", audioInfo=");
        sb.append(this.audioInfo);
        sb.append(")");
        return sb.toString();
    }
}
