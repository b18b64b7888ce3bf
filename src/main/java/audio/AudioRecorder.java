/*
 * Tracks a MediaRecorder session and its elapsed time, then ends it with stopRecording, which
 * returns either an AudioRecordSnapshot or a Kotlin Result failure as a plain Object. Elapsed time
 * is elapsedMs plus the span since startedAtMs, and that span counts only while recording and not
 * paused.
 */
package audio;

import android.media.MediaRecorder;

import app.ui.ServiceProvider;

import kotlin.jvm.functions.Function0;

import java.io.File;

import kotlin.ResultKt;

import kotlin.Result;

public final class AudioRecorder {

    public MediaRecorder recorder;
    public File outputFile;
    public boolean recording;
    public boolean paused;
    public long startedAtMs;
    public long elapsedMs;
    // Time source used to measure how long the recording ran.
    public final Function0 clock;

    public AudioRecorder() {
        // Its value is read as a Number of milliseconds.
        this.clock = new ServiceProvider(24);
    }

    public final long getElapsedMs() {
        if (!this.recording) {
            return this.elapsedMs;
        }
        if (this.paused) {
            return this.elapsedMs;
        }
        long j = ((Number) this.clock.invoke()).longValue() - this.startedAtMs;
        // A clock reading earlier than startedAtMs counts as 0, so elapsed time never drops below
        // elapsedMs.
        if (j < 0) {
            j = 0;
        }
        return this.elapsedMs + j;
    }

    public final void releaseRecorder() {
        MediaRecorder mr = this.recorder;
        if (mr != null) {
            try {
                mr.reset();
            } catch (Throwable th) {
                // A failing reset is swallowed, so release still runs and recorder is still
                // cleared.
                ResultKt.createFailure(th);
            }
        }
        MediaRecorder mr2 = this.recorder;
        if (mr2 != null) {
            mr2.release();
        }
        this.recorder = null;
    }

    public final Object stopRecording() {
        File file = this.outputFile;
        // These two early failures leave the recorder and both flags untouched.
        if (file == null) {
            return ResultKt.createFailure(new IllegalStateException("Audio file missing"));
        }
        if (!this.recording) {
            return ResultKt.createFailure(new IllegalStateException("Recorder is not running"));
        }

        Object stopResult;
        try {
            // While paused, the open span is already inside elapsedMs, so only an active span is
            // added. elapsedMs 3000, started at 10000 and now 12500 give 5500.
            if (!this.paused) {
                long now = ((Number) this.clock.invoke()).longValue();
                long delta = now - this.startedAtMs;
                if (delta < 0) {
                    delta = 0;
                }
                this.elapsedMs = this.elapsedMs + delta;
            }
            MediaRecorder current = this.recorder;
            if (current != null) {
                current.stop();
            }
            stopResult = new AudioRecordSnapshot(file, this.elapsedMs);
        } catch (Throwable th) {
            stopResult = ResultKt.createFailure(th);
        }

        // The recorder is released whether stopping succeeded or failed.
        Object finalResult = stopResult;
        if (!(finalResult instanceof Result.Failure)) {
            AudioRecordSnapshot snapshot = (AudioRecordSnapshot) finalResult;
            releaseRecorder();
            this.recording = false;
            this.paused = false;
            finalResult = snapshot;
        }

        // A failure from stop or from the clock is returned as the Result.Failure itself, carrying
        // the thrown exception.
        Throwable exception = finalResult instanceof Result.Failure ? ((Result.Failure) finalResult).exception : null;
        if (exception != null) {
            releaseRecorder();
            this.recording = false;
            this.paused = false;
            return finalResult;
        }
        return finalResult;
    }
}
