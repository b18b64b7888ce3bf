package collections;

import java.util.ArrayList;

/**
 * The levels AudioWaveView has taken in during the current recording; reset empties it.
 */
public final class SampleHistory {
    private final ArrayList<Float> levels = new ArrayList<>();

    public final void clear() {
        levels.clear();
    }
}
