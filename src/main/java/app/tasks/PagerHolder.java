package app.tasks;

/**
 * A screen's holder of a player or a pager. The voice note screen keeps its media player adapter
 * (mediaPlayer), the path of the file loaded into it (path), the callback run when the player is
 * prepared (preparedListener) and the one run when it pauses (paused); the pager click handler
 * reads the pager that it turns (pager).
 */
public final class PagerHolder {
    public Object mediaPlayer;
    public Object path;
    public Object preparedListener;
    public Object paused;
    public Object pager;
    /** The voice note's callback run when playback reaches the end (PlayerPrepareTask kind 1). */
    public Object callback;
}
