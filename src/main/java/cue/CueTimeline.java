package cue;

import java.util.List;

/**
 * Timed cues: getSeekResult gives the index of the next event at or after a time (-1 when there
 * is none), getViewType the number of events, getTimestampUs the time of an event and listFor the
 * cues shown at a time.
 */
public interface CueTimeline {
    int getSeekResult(long timeUs);

    int getViewType();

    long getTimestampUs(int index);

    List listFor(long timeUs);
}
