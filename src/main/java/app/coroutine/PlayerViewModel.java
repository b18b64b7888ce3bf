package app.coroutine;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import java.util.List;

import app.adapter2.CacheDispatcher;
import app.base.AppContext;

/**
 * Sends player commands through the media browser connection and holds the sleep timer and speed
 * choices.
 */
public final class PlayerViewModel extends androidx.lifecycle.a_2 {

    public final MediaBrowserManager connection;
    public int selectedSleepOption;
    public final List speedOptions;

    public long lastSeek;
    public long savedPosition;
    public final ng.f_2[] sleepOptions;
    public long lastUpdateTime;

    public final CacheDispatcher cache;

    public PlayerViewModel(Application application) {
        super();
        eh.j.e(application, "application");

        this.connection = new MediaBrowserManager(application);

        // sleep timer options: label and minutes (0 = end of current item, -1 = off)
        ng.f_2[] sleepOptionArr = {
                new ng.f_2("1小时", Integer.valueOf(60)),
                new ng.f_2("45分钟", Integer.valueOf(45)),
                new ng.f_2("30分钟", Integer.valueOf(30)),
                new ng.f_2("15分钟", Integer.valueOf(15)),
                new ng.f_2("到本文结束", Integer.valueOf(0)),
                new ng.f_2("关闭", Integer.valueOf(-1)),
        };

        this.sleepOptions = sleepOptionArr;
        // Defaults to the last entry, the off option (-1).
        this.selectedSleepOption = sleepOptionArr.length - 1;

        this.cache = new CacheDispatcher(27);

        // The slots are filled out of order. The list ends up fastest first: 2x, 1.5x, 1.25x, 1x,
        // 0.75x, with 1x checked.
        SpeedItem[] speedItemArr = new SpeedItem[5];
        speedItemArr[2] = new SpeedItem("1.25x", "1.25倍", 1.25f, 2131231323, false);
        speedItemArr[3] = new SpeedItem("1x", "1.0倍", 1.0f, 2131231322, true);
        speedItemArr[1] = new SpeedItem("1.5x", "1.5倍", 1.5f, 2131231324, false);
        speedItemArr[0] = new SpeedItem("2x", "2.0倍", 2.0f, 2131231325, false);
        speedItemArr[4] = new SpeedItem("0.75x", "0.75倍", 0.75f, 2131231321, false);
        this.speedOptions = og.i_2.X(speedItemArr);
    }

    /**
     * Local broadcast with action ACTION_UPDATE_PLAY_STATUS carrying the media id and the playing
     * flag; targetMediaId must not be null.
     */
    public static void sendPlayStatus(String targetMediaId, boolean isPlaying) {
        eh.j.e(targetMediaId, "targetMediaId");
        l2.b_2 instance = l2.b_2.a(AppContext.getAppContext());
        Intent intent = new Intent("ACTION_UPDATE_PLAY_STATUS");
        intent.putExtra("key_id", targetMediaId);
        intent.putExtra("key_playing", isPlaying);

        instance.c(intent);
    }

    @Override
    public final void b() {
    }

    public final void hideSphere() {
        MediaBrowserManager mediaBrowserManager = this.connection;
        Log.i("LgMediaBrowserConnection", "i: ".concat("hideLevitatedSphere()"));
        // getTransportControls2 returns null while there are no controls. Here and in the commands
        // below, the call is then dropped without error.
        android.support.v4.media.session.k controls = mediaBrowserManager.getTransportControls2();
        if (controls != null) {
            controls.a("action_hide_levitated_sphere", null);
        }
    }

    public final void pause2() {
        MediaBrowserManager mediaBrowserManager = this.connection;
        Log.i("LgMediaBrowserConnection", "i: ".concat("pause()"));
        android.support.v4.media.session.k controls = mediaBrowserManager.getTransportControls2();
        if (controls != null) {
            controls.a.pause();
        }
    }

    public final void play2() {
        MediaBrowserManager mediaBrowserManager = this.connection;
        Log.i("LgMediaBrowserConnection", "i: ".concat("play()"));
        android.support.v4.media.session.k controls = mediaBrowserManager.getTransportControls2();
        if (controls != null) {
            controls.a.play();
        }
    }

    public final void playFromMediaId2(String mediaId, Long l) {
        eh.j.e(mediaId, "mediaId");

        String msg = "playFromMediaId(" + mediaId + ", " + l + ")";
        eh.j.e(msg, "msg");
        Log.i("LgMediaBrowserConnection", "i: ".concat(msg));
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_media_prepare", false);
        // Without a position the extras key is absent, not set to 0. It is the same key the queue
        // items use for their saved position.
        if (l != null) {
            bundle.putLong("key_media_description_extras_position_ms", l);
        }
        android.support.v4.media.session.k helper = this.connection.getTransportControls2();

        if (helper != null) {
            helper.a.playFromMediaId(mediaId, bundle);
        }
    }

    public final void seekTo3(int i) {
        long position = i;
        MediaBrowserManager mediaBrowserManager = this.connection;
        String msg = "seekTo(" + position + ")";
        eh.j.e(msg, "msg");
        Log.i("LgMediaBrowserConnection", "i: ".concat(msg));
        // The seek target is recorded with its elapsedRealtime timestamp before the command is
        // sent, so it is kept even when no controls are available.
        mediaBrowserManager.seekRequest = new ng.f_2(SystemClock.elapsedRealtime(), position);
        android.support.v4.media.session.k controls = mediaBrowserManager.getTransportControls2();
        if (controls != null) {
            controls.a.seekTo(position);
        }
    }
}
