package collectioninfo;

/**
 * The completion listener that a voice note's player carries (LgMediaPlayer.analyticsListener):
 * it holds the note's player holder (app.tasks.PagerHolder), whose callback PlayerPrepareTask
 * kind 1 runs when playback reaches the end.
 */
public final class CollectionInfoFactory {
    public final Object pagerHolder;

    public CollectionInfoFactory(Object pagerHolder) {
        this.pagerHolder = pagerHolder;
    }
}
