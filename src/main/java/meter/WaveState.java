package meter;

/**
 * The smoothed input level of AudioWaveView: the level in dB and the same level mapped to 0..1.
 */
public final class WaveState {
    public float levelDb;
    public float normalized;
}
