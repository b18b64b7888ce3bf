/*
 * Immutable value that pairs a recorded audio file with its measured duration in milliseconds, as
 * returned by AudioRecorder.stopRecording.
 */
package audio;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class AudioRecordSnapshot {
    public final File file;
    public final long durationMs;

    public AudioRecordSnapshot(File file, long durationMs) {
        Intrinsics.checkNotNullParameter(file, "file");
        this.file = file;
        this.durationMs = durationMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioRecordSnapshot)) {
            return false;
        }
        AudioRecordSnapshot audioRecordSnapshot = (AudioRecordSnapshot) obj;
        // Two snapshots are equal only when both the file and the duration match.
        return Intrinsics.areEqual(file, audioRecordSnapshot.file) && durationMs == audioRecordSnapshot.durationMs;
    }

    @Override
    public final int hashCode() {
        // Computed as file.hashCode() * 31 plus Long.hashCode(durationMs), so it agrees with
        // equals over both fields.
        return Long.hashCode(durationMs) + (file.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "AudioRecordSnapshot(file=" + file + ", durationMs=" + durationMs + ")";
    }
}
