/*
 * Media browser service that, in onCreate, builds a MediaQueueController from a notification
 * config and the sessionCallback adapter, then publishes that controller's session token. As a
 * PlaybackCallback it keeps shared state in mediaId, status, voiceType and currentTime.
 * onIndexSelected, onItemInserted and onPositionChanged each update part of that state and then
 * call sendPlayProgress, which broadcasts all of it in-process as ACTION_UPDATE_PLAY_PROGRESS; the
 * other callbacks only log or do nothing. onConfigurationChanged and onDestroy reach the
 * controller's floating window only when onCreate managed to set connector. Browsing clients get a
 * fixed root whose children are an empty list or null.
 */
package com.norrenex.app.base.medai;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;
import android.view.View;

import com.norrenex.app.home.data.AudioInfo;
import com.norrenex.app.home.data.AudioItem;
import com.norrenex.app.home.data.VoiceItem;
import com.norrenex.app.home.view.reader.audio.AudioPlayerActivity;

import coroutine.MediaNotificationConfig;
import app.coroutine.MediaQueueController;
import app.coroutine.MediaSessionCache;
import app.coroutine.PlaybackCallback;

import app.floating.FloatingPlayerWindow;
import app.floating.MediaConfig;

import app.home.image.PrefsName;

import app.shared.CompositeAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import androidx.media.MediaBrowserServiceCompat;


import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class MediaSessionService extends MediaBrowserServiceCompat implements PlaybackCallback {
    /**
     * Set in onCreate before the session token is published; stays null if the controller
     * constructor throws, so every reader checks it first.
     */
    public MediaQueueController connector;
    /**
     * Last playback position in milliseconds, never negative because onPositionChanged clamps it;
     * sendPlayProgress sends it in seconds.
     */
    public long currentTime;
    /**
     * Voice type chosen by onItemInserted for the current item, 0 when nothing offers one.
     */
    public int voiceType;
    public final CompositeAdapter sessionCallback = new CompositeAdapter(this);
    /**
     * Empty until onItemInserted sees a description with an id; while it is blank,
     * sendPlayProgress broadcasts nothing.
     */
    public String mediaId = "";
    /**
     * Either "playing" or "paused", derived from the code passed to onIndexSelected.
     */
    public String status = "paused";

    @Override
    public final void onSpeedChanged(float f) {
        Log.i("MediaSessionService", "onSpeed(" + f + ')');
    }

    @Override
    public final void onItemUpdated(MediaDescriptionCompat mediaDescriptionCompat) {
        Log.i("MediaSessionService", "onPlayerStart(" + mediaDescriptionCompat + ')');
    }

    @Override
    public final void onItemSelected(MediaDescriptionCompat mediaDescriptionCompat) {
        Log.i("MediaSessionService", "onPlayerPause(" + mediaDescriptionCompat + ')');
    }

    @Override
    public final void onQueueCleared() {
    }

    @Override
    public final void onStateReset() {
    }

    @Override
    public final void onIndexSelected(int i) {
        String mediaStatus;
        Log.i("MediaSessionService", "onState(" + i + ')');
        // Codes 3, 9, 10 and 11 count as playing; any other value, e.g. 2 or 7, gives paused, and
        // the result is broadcast right away.
        switch (i) {
            case 3:
            case 9:
            case 10:
            case 11:
                mediaStatus = "playing";
                break;
            default:
                mediaStatus = "paused";
                break;
        }
        this.status = mediaStatus;
        sendPlayProgress();
    }

    @Override
    public final void onItemProgress(MediaDescriptionCompat mediaDescriptionCompat, Long l) {
        Log.i("MediaSessionService", "onPlayerSeek(" + mediaDescriptionCompat + ", " + l + ')');
    }

    @Override
    public final void onPlaybackEnded() {
    }

    /**
     * Records the new item's id and picks voiceType in three steps: the voice of the cached
     * AudioItem whose url equals the description's media URI, then the saved preference if some
     * item offers that type, then the first item's voice. Example: items with voice types 1 and 4,
     * a URI matching neither, and saved type 4 give 4; saved type 7 would give 1.
     */
    @Override
    public final void onItemInserted(int i, MediaDescriptionCompat mediaDescriptionCompat) {
        Log.i("MediaSessionService", "onMediaItem(" + i + ", " + mediaDescriptionCompat + ')');
        Integer num = null;
        String str = mediaDescriptionCompat != null ? mediaDescriptionCompat.getMediaId() : null;
        // A null description or id leaves mediaId empty, which keeps sendPlayProgress silent until
        // a real item arrives.
        mediaId = str == null ? "" : str;
        Uri mediaUri;
        String string3;
        if (mediaDescriptionCompat != null && (mediaUri = mediaDescriptionCompat.getMediaUri()) != null) {
            string3 = mediaUri.toString();
        } else {
            string3 = null;
        }
        String url = string3 == null ? "" : string3;
        // Items come from the cache keyed by media id; a missing entry or list is treated as an
        // empty list.
        AudioInfo audioInfo = MediaSessionCache.getAudioInfo(mediaId);
        List audioList = (audioInfo != null) ? audioInfo.getAudioList() : null;
        if (audioList == null) {
            audioList = EmptyList.INSTANCE;
        }
        int type = 0;
        if (audioList.isEmpty()) {
            // No items: fall back to the saved voice type, or 0
            int saved = ((SharedPreferences) LazyKt.lazy(new PrefsName("nl_sp", 0)).getValue()).getInt("key_audio_voice_type", -1);
            // -1 is the default when the preference was never stored, so it means no saved type
            // and type stays 0.
            if (saved != -1) {
                num = saved;
            }
            if (num != null) {
                type = num;
            }
        } else {
            // Prefer the voice of the item playing this url
            if (!StringsKt.isBlank(url)) {
                AudioItem audioItem = null;
                Iterator it = audioList.iterator();
                while (it.hasNext()) {
                    AudioItem next = (AudioItem) it.next();
                    if (Intrinsics.areEqual(next.getUrl(), url)) {
                        audioItem = next;
                        break;
                    }
                }
                // A matching item without a voice falls through to the saved-type step, as does a
                // URI that matches no item.
                if (audioItem != null) {
                    VoiceItem voiceItem = audioItem.getVoice();
                    if (voiceItem != null) {
                        num = voiceItem.getVoiceType();
                    }
                }
                if (num != null) {
                    voiceType = num;
                    sendPlayProgress();
                    // Returning here skips the later steps and the final assignment below.
                    return;
                }
            }
            // Then the saved voice type, if some item offers it
            int saved = ((SharedPreferences) LazyKt.lazy(new PrefsName("nl_sp", 0)).getValue()).getInt("key_audio_voice_type", -1);
            if (saved != -1 && !audioList.isEmpty()) {
                Iterator iterator = audioList.iterator();
                while (iterator.hasNext()) {
                    VoiceItem rawVoice = ((AudioItem) iterator.next()).getVoice();
                    // The saved type counts only if some item's voice has exactly that type; items
                    // without a voice are skipped.
                    if (rawVoice != null && rawVoice.getVoiceType() == saved) {
                        voiceType = saved;
                        sendPlayProgress();
                        return;
                    }
                }
            }
            // Else the voice of the first item
            AudioItem first = (AudioItem) CollectionsKt.firstOrNull(audioList);
            // If the first item has no voice, type stays 0.
            if (first != null) {
                VoiceItem voice = first.getVoice();
                if (voice != null) {
                    type = voice.getVoiceType();
                }
            }
        }
        voiceType = type;
        sendPlayProgress();
    }

    @Override
    public final void onItemPrepared(MediaDescriptionCompat mediaDescriptionCompat) {
        Log.i("MediaSessionService", "onPlayerResume(" + mediaDescriptionCompat + ')');
    }

    @Override
    public final void onItemPlayed(MediaDescriptionCompat mediaDescriptionCompat) {
        Log.i("MediaSessionService", "onPlayerError(" + mediaDescriptionCompat + ')');
    }

    @Override
    public final void onModeChanged(int i) {
        Log.i("MediaSessionService", "onQueueSequence(" + i + ')');
    }

    @Override
    public final void onItemRemoved(MediaDescriptionCompat mediaDescriptionCompat) {
        Log.i("MediaSessionService", "onPlayerEnd(" + mediaDescriptionCompat + ')');
    }

    public final void sendPlayProgress() {
        // Nothing is sent until an item id is known.
        if (StringsKt.isBlank(this.mediaId)) {
            return;
        }
        // LocalBroadcastManager delivers only to receivers registered in this process.
        LocalBroadcastManager audioPlaybackRequest = LocalBroadcastManager.getInstance(this);
        Intent intent = new Intent("ACTION_UPDATE_PLAY_PROGRESS");
        intent.putExtra("key_id", this.mediaId);
        intent.putExtra("key_status", this.status);
        intent.putExtra("key_voice_type", this.voiceType);
        long j = this.currentTime;
        // Milliseconds to seconds, with negative values taken as 0: 12345 ms becomes 12.345.
        double round = j < 0 ? 0L : j / 1000.0d;
        // Rounds to six decimal places with Math.rint (ties to even), e.g. 1.23456789 becomes
        // 1.234568.
        intent.putExtra("key_current_time", Math.rint(round * 1000000.0d) / 1000000.0d);
        // The dividend is the constant 0, so key_duration is always 0.0.
        double round2 = 0 / 1000.0d;
        intent.putExtra("key_duration", Math.rint(round2 * 1000000.0d) / 1000000.0d);
        audioPlaybackRequest.sendBroadcast(intent);
    }

    /**
     * Wraps the description with its icon URI as a string; the string is null when the description
     * or its icon URI is null, and a null description is still passed on.
     */
    public final MediaConfig toPlayerItem(MediaDescriptionCompat mediaDescriptionCompat) {
        String str;
        Uri iconUri;
        if (mediaDescriptionCompat == null || (iconUri = mediaDescriptionCompat.getIconUri()) == null) {
            str = null;
        } else {
            str = iconUri.toString();
        }
        return new MediaConfig(mediaDescriptionCompat, str);
    }

    @Override
    public final void onPositionChanged(long j) {
        // Negative positions are stored as 0 before broadcasting.
        this.currentTime = j < 0 ? 0L : j;
        sendPlayProgress();
    }

    /**
     * After a configuration change the screen width can differ, so the floating view's x is
     * recomputed from its dock side while y is kept. Example with width 1080, view width 200 and
     * edge offset 50: side 0 gives 880, side 1 gives 0, side 2 gives 930 (partly past the right
     * edge), side 3 gives -50; any other side leaves the window where it is.
     */
    @Override // android.app.Service, android.content.ComponentCallbacks
    public final void onConfigurationChanged(Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "newConfig");
        super.onConfigurationChanged(configuration);
        MediaQueueController mediaQueueController = this.connector;
        if (mediaQueueController != null) {
            FloatingPlayerWindow window = mediaQueueController.itemLoader;
            View floatView = window.floatView;
            float offset = window.edgeOffset;
            int widthPixels = window.context.getResources().getDisplayMetrics().widthPixels;
            int side = window.dockSide;
            // Re-dock the floating view to its side for the new screen width
            Number number;
            if (side != 0) {
                if (side != 1) {
                    if (side != 2) {
                        if (side != 3) {
                            number = null;
                        } else {
                            number = -offset;
                        }
                    } else {
                        number = widthPixels - floatView.getWidth() + offset;
                    }
                } else {
                    number = 0;
                }
            } else {
                number = widthPixels - floatView.getWidth();
            }
            if (number != null) {
                // positionX is updated before moveTo; the float results of sides 2 and 3 are
                // truncated by intValue, so -50.7 becomes -50.
                window.moveTo(window.positionX = number.intValue(), window.positionY);
            }
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Log.i("LgMediaBrowserService", "i: ".concat("onCreate()"));
        // The pending intent opens AudioPlayerActivity and becomes part of the notification
        // config.
        Intent intent = new Intent(getApplication(), (Class<?>) AudioPlayerActivity.class);
        PendingIntent activity = PendingIntent.getActivity(getApplication(), 0, intent, 67108864);
        MediaNotificationConfig notificationConfig = new MediaNotificationConfig(activity, 2131231218, 2131231258, 2131231250, 2131231208, 2131231243);
        String configMsg = "generateConfig() " + notificationConfig;
        Intrinsics.checkNotNullParameter(configMsg, "msg");
        Log.i("LgMediaBrowserService", "i: ".concat(configMsg));
        Object result;
        // The try/catch mirrors Kotlin runCatching: any Throwable from building the controller or
        // publishing its token becomes a Result failure that is printed and logged instead of
        // ending onCreate.
        try {
            MediaQueueController mediaQueueController = new MediaQueueController(this, notificationConfig, this.sessionCallback);
            // connector is assigned before setSessionToken, so it stays set even if publishing the
            // token then fails.
            this.connector = mediaQueueController;
            MediaSessionCompat.Token sessionToken = mediaQueueController.mediaSession.getSessionToken();
            Intrinsics.checkNotNullExpressionValue(sessionToken, "getSessionToken(...)");
            // Hand the connector's session token to the browser service, only once. A second
            // attempt throws, and the catch below turns it into a log entry.
            setSessionToken(sessionToken);
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // Only a Result.Failure carries an exception; Unit.INSTANCE yields null and skips the
        // logging.
        Throwable error = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
        if (error != null) {
            error.printStackTrace();
            String errorMsg = "LgMediaBrowserService onCreate LgMediaSessionConnector " + error.getMessage();
            Intrinsics.checkNotNullParameter(errorMsg, "msg");
            Log.i("LgMediaBrowserService", "i: ".concat(errorMsg));
        }
    }

    /**
     * Removes the controller's floating window when a controller exists.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        Log.i("LgMediaBrowserService", "i: ".concat("onDestroy()"));
        MediaQueueController mediaQueueController = this.connector;
        if (mediaQueueController != null) {
            mediaQueueController.itemLoader.removeWindow();
        }
    }

    /**
     * Every caller receives the media root with an empty Bundle. Uid and package name are only
     * logged.
     */
    @Override
    public final MediaBrowserServiceCompat.BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        String msg = "allowBrowsing(" + clientPackageName + ", " + clientUid + ')';
        Intrinsics.checkNotNullParameter(msg, "msg");
        Log.i("LgMediaBrowserService", "i: ".concat(msg));
        return new MediaBrowserServiceCompat.BrowserRoot("MEDIA_ROOT_ID", new Bundle());
    }

    /**
     * The parent id "EMPTY_MEDIA_ROOT_ID" gets a null result; every other id, including
     * "MEDIA_ROOT_ID" from onGetRoot, gets an empty list, so clients can connect but find no
     * items.
     */
    @Override
    public final void onLoadChildren(String str, MediaBrowserServiceCompat.Result result) {
        Intrinsics.checkNotNullParameter(str, "parentId");
        String msg = "onLoadChildren(" + str + ", " + result + ')';
        Intrinsics.checkNotNullParameter(msg, "msg");
        Log.i("LgMediaBrowserService", "i: ".concat(msg));
        if ("EMPTY_MEDIA_ROOT_ID".equals(str)) {
            result.sendResult(null);
        } else {
            ArrayList arrayList = new ArrayList<>();
            "MEDIA_ROOT_ID".equals(str);
            result.sendResult(arrayList);
        }
    }
}
