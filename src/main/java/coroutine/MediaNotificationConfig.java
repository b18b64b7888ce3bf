package coroutine;

import android.app.PendingIntent;

/**
 * What the playback notification shows: the screen its tap opens and the small, play, pause,
 * previous and next icons.
 */
public final class MediaNotificationConfig {
    public final PendingIntent contentIntent;
    public final int smallIcon;
    public final int playIcon;
    public final int pauseIcon;
    public final int previousIcon;
    public final int nextIcon;

    public MediaNotificationConfig(PendingIntent contentIntent, int smallIcon, int playIcon, int pauseIcon, int previousIcon, int nextIcon) {
        this.contentIntent = contentIntent;
        this.smallIcon = smallIcon;
        this.playIcon = playIcon;
        this.pauseIcon = pauseIcon;
        this.previousIcon = previousIcon;
        this.nextIcon = nextIcon;
    }

    @Override
    public final String toString() {
        return "MediaNotificationConfig(smallIcon=" + smallIcon + ", playIcon=" + playIcon + ", pauseIcon=" + pauseIcon + ", previousIcon=" + previousIcon + ", nextIcon=" + nextIcon + ")";
    }
}
