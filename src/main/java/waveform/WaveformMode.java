package waveform;

/**
 * How AudioWaveView lays out its bars. The view switches on the ordinal: nothing but the baseline,
 * the latest samples ending at the centre, the first samples starting at the centre, or all
 * samples around the playback position.
 */
public enum WaveformMode {
    READY,
    RECORDING,
    FINISHED,
    PLAYING
}
