package app.timeline2;

/**
 * What the calendar shows: the day timeline (now) or the year grid (garden).
 */
public enum ViewMode {
    NOW,
    GARDEN
}
