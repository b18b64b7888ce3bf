/*
 * View model for the player screen. It sends playback commands over a MediaBrowserManager
 * connection and holds the sleep-timer and speed choices. Each command fetches the connection's
 * TransportControls and is skipped silently when they are null. Seeks also record a timestamped
 * position snapshot on the connection. Play-status changes are announced app-wide through a local
 * broadcast.
 */
package app.coroutine;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import java.util.List;

import app.adapter2.CacheDispatcher;
import app.base.AppContext;

public final class PlayerViewModel extends androidx.lifecycle.AndroidViewModel {

    public final MediaBrowserManager connection;
    /**
     * Index into sleepOptions. It starts at the last entry, which is the off option (-1).
     */
    public int selectedSleepOption;
    /**
     * Ordered fastest to slowest: 2x, 1.5x, 1.25x, 1x, 0.75x.
     */
    public final List speedOptions;

    public long lastSeek;
    public long savedPosition;
    public final kotlin.Pair[] sleepOptions;
    public long lastUpdateTime;

    public final CacheDispatcher cache;

    public PlayerViewModel(Application application) {
        super(application);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");

        this.connection = new MediaBrowserManager(application);

        // sleep timer options: label and minutes (0 = end of current item, -1 = off)
        kotlin.Pair[] sleepOptionArr = {
                new kotlin.Pair("1小时", Integer.valueOf(60)),
                new kotlin.Pair("45分钟", Integer.valueOf(45)),
                new kotlin.Pair("30分钟", Integer.valueOf(30)),
                new kotlin.Pair("15分钟", Integer.valueOf(15)),
                new kotlin.Pair("到本文结束", Integer.valueOf(0)),
                new kotlin.Pair("关闭", Integer.valueOf(-1)),
        };

        this.sleepOptions = sleepOptionArr;
        // With six options, this is index 5.
        this.selectedSleepOption = sleepOptionArr.length - 1;

        this.cache = new CacheDispatcher(27);

        SpeedItem[] speedItemArr = new SpeedItem[5];
        // The slots are filled out of order, but the list follows array index order. Only the 1x
        // entry starts out checked.
        speedItemArr[2] = new SpeedItem("1.25x", "1.25倍", 1.25f, 2131231323, false);
        speedItemArr[3] = new SpeedItem("1x", "1.0倍", 1.0f, 2131231322, true);
        speedItemArr[1] = new SpeedItem("1.5x", "1.5倍", 1.5f, 2131231324, false);
        speedItemArr[0] = new SpeedItem("2x", "2.0倍", 2.0f, 2131231325, false);
        speedItemArr[4] = new SpeedItem("0.75x", "0.75倍", 0.75f, 2131231321, false);
        this.speedOptions = kotlin.collections.CollectionsKt.listOf(speedItemArr);
    }

    /**
     * LocalBroadcastManager delivers the intent only to receivers inside this process. Receivers
     * identify the item by key_id and its new state by key_playing.
     */
    public static void sendPlayStatus(String targetMediaId, boolean isPlaying) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(targetMediaId, "targetMediaId");
        androidx.localbroadcastmanager.content.LocalBroadcastManager instance = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(AppContext.getAppContext());
        Intent intent = new Intent("ACTION_UPDATE_PLAY_STATUS");
        intent.putExtra("key_id", targetMediaId);
        intent.putExtra("key_playing", isPlaying);

        instance.sendBroadcast(intent);
    }

    @Override
    public final void onCleared() {
    }

    /**
     * Sent as a custom session action with no extras. Nothing is sent while no controls are
     * available.
     */
    public final void hideSphere() {
        MediaBrowserManager mediaBrowserManager = this.connection;
        Log.i("LgMediaBrowserConnection", "i: ".concat("hideLevitatedSphere()"));
        android.support.v4.media.session.MediaControllerCompat.TransportControls controls = mediaBrowserManager.getTransportControls();
        if (controls != null) {
            controls.sendCustomAction("action_hide_levitated_sphere", null);
        }
    }

    public final void pause2() {
        MediaBrowserManager mediaBrowserManager = this.connection;
        Log.i("LgMediaBrowserConnection", "i: ".concat("pause()"));
        android.support.v4.media.session.MediaControllerCompat.TransportControls controls = mediaBrowserManager.getTransportControls();
        if (controls != null) {
            controls.pause();
        }
    }

    public final void play2() {
        MediaBrowserManager mediaBrowserManager = this.connection;
        Log.i("LgMediaBrowserConnection", "i: ".concat("play()"));
        android.support.v4.media.session.MediaControllerCompat.TransportControls controls = mediaBrowserManager.getTransportControls();
        if (controls != null) {
            controls.play();
        }
    }

    /**
     * key_media_prepare is false, so the service is asked to play rather than only prepare. A
     * start position is added only when one is given, under the same key name that
     * MediaQueueController.getPositionMs reads.
     */
    public final void playFromMediaId2(String mediaId, Long l) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediaId, "mediaId");

        String msg = "playFromMediaId(" + mediaId + ", " + l + ")";
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(msg, "msg");
        Log.i("LgMediaBrowserConnection", "i: ".concat(msg));
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_media_prepare", false);
        if (l != null) {
            bundle.putLong("key_media_description_extras_position_ms", l);
        }
        android.support.v4.media.session.MediaControllerCompat.TransportControls helper = this.connection.getTransportControls();

        if (helper != null) {
            helper.playFromMediaId(mediaId, bundle);
        }
    }

    /**
     * The int argument is widened to long. The snapshot of (elapsedRealtime, position) is stored
     * on the connection before the command is sent, even if no controls are available to send it.
     */
    public final void seekTo3(int i) {
        long position = i;
        MediaBrowserManager mediaBrowserManager = this.connection;
        String msg = "seekTo(" + position + ")";
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(msg, "msg");
        Log.i("LgMediaBrowserConnection", "i: ".concat(msg));
        mediaBrowserManager.positionSnapshot = new kotlin.Pair(SystemClock.elapsedRealtime(), position);
        android.support.v4.media.session.MediaControllerCompat.TransportControls controls = mediaBrowserManager.getTransportControls();
        if (controls != null) {
            controls.seekTo(position);
        }
    }
}
