package app.record;

/**
 * The voice note screen's state. The screen switches on the ordinal, so the order is fixed:
 * ready, recording, recording paused, finished, playing back, playback paused.
 */
public enum RecordState {
    READY,
    RECORDING,
    RECORD_PAUSED,
    FINISHED,
    PLAYING,
    PLAY_PAUSED
}
