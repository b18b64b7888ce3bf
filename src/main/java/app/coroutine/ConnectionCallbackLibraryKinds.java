// The first commit's ConnectionCallback as it stood, kept apart for the parts of it that copy library internals:
// the support library's MediaBrowserCompat.ConnectionCallback internals. The class in ConnectionCallback.java points at the real libraries instead; this second copy of the class
// stays out of the build.
package app.coroutine;

import android.content.Intent;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.util.Log;

import com.norrenex.app.home.view.reader.audio.AudioPlayerActivity;

import app.actions.AudioPlayerAction;
import app.actions.AudioPlayerCallback;
import app.actions.AudioPlayerDialog;
import app.shared.CompositeAdapter;

import java.util.ArrayList;
import java.util.Set;

/**
 * Turns browser connection events into a session controller on the manager, opens the player
 * dialog for activity listeners, and replays cached state to every listener.
 */
final class ConnectionCallback extends android.support.v4.media.c_2 {
    public final MediaBrowserManager manager;

    public ConnectionCallback(MediaBrowserManager mediaBrowserManager) {
        super(0, false);
        this.manager = mediaBrowserManager;
    }

    private static void logI(String str) {
        eh.j.e(str, "msg");
        Log.i("LgMediaBrowserConnection", "i: ".concat(str));
    }

    private static void logTokenFailure(Throwable th) {
        th.printStackTrace();
        String message = "onConnected() getSessionToken failed " + th.getMessage();
        logI(message);
    }

    @Override
    public final void p() {
        logI("onConnected()");
        final MediaBrowserManager mediaBrowserManager = this.manager;
        Object tokenResult;
        try {
            android.support.v4.media.e_2 mediaBrowser = mediaBrowserManager.mediaControllerCompat;
            if (mediaBrowser != null) {
                android.support.v4.media.d_2 browserImpl = mediaBrowser.a;
                // The compat token is created once and cached on the browser
                if (browserImpl.h == null) {
                    MediaSession.Token sessionToken = browserImpl.b.getSessionToken();
                    browserImpl.h = sessionToken != null ? new MediaSessionCompat$Token(sessionToken, null) : null;
                }
                tokenResult = browserImpl.h;
            } else {
                tokenResult = null;
            }
        } catch (Throwable th) {
            tokenResult = oi.d_2.o(th);
        }
        MediaBrowserManager mediaBrowserManager2 = this.manager;
        Throwable failure = ng.h_2.a(tokenResult);
        if (failure != null) {
            logTokenFailure(failure);
            ArrayList listeners = mediaBrowserManager2.listeners;
            int size = listeners.size();
            int i = 0;
            while (i < size) {
                Object o = listeners.get(i);
                i++;
                ((AudioPlayerCallback) o).getClass();
            }
        }
        // A failure result is an ng.g_2, which maps to a null token here, so only a real token
        // reaches the controller setup.
        MediaSessionCompat$Token token = (MediaSessionCompat$Token) (tokenResult instanceof ng.g_2 ? null : tokenResult);
        if (token != null) {
            CompositeAdapter compositeAdapter = new CompositeAdapter(this.manager.context, token);
            MediaBrowserManager access$getManager$p = this.manager;
            // This must be assigned before the state replay at the end, because dispatchStateTo
            // reads sessionController.
            access$getManager$p.sessionController = compositeAdapter;
            MediaControllerCallback mediaControllerCallback = access$getManager$p.mediaCallback;
            if (mediaControllerCallback == null) {
                throw new IllegalArgumentException("callback must not be null");
            }
            // Adding to the set also checks for duplicates. A repeat only logs a warning, and the
            // handler setup and registration below are skipped.
            if (!((Set) compositeAdapter.secondary).add(mediaControllerCallback)) {
                Log.w("MediaControllerCompat", "the callback has already been registered");
            } else {
                // A Handler built with no arguments binds to the calling thread's looper and
                // throws on a thread without one, so this method must run on a looper thread.
                Handler handler = new Handler();
                mediaControllerCallback.handler = new android.support.v4.media.session.f_2(mediaControllerCallback, handler.getLooper());
                mediaControllerCallback.handler.a = true;
                android.support.v4.media.session.h_2 controllerImpl = (android.support.v4.media.session.h_2) compositeAdapter.primary;
                controllerImpl.a.registerCallback(mediaControllerCallback.stub, handler);
                synchronized (controllerImpl.b) {
                    // The callback is attached to controllerImpl.e.d() at once only when that
                    // returns non-null. Otherwise it waits in controllerImpl.c with no framework
                    // callback.
                    if (controllerImpl.e.d() != null) {
                        android.support.v4.media.session.g_2 extraCallback = new android.support.v4.media.session.g_2(mediaControllerCallback);
                        controllerImpl.d.put(mediaControllerCallback, extraCallback);
                        mediaControllerCallback.frameworkCallback = extraCallback;
                        try {
                            controllerImpl.e.d().p(extraCallback);
                            mediaControllerCallback.postMessage(13, null, null);
                        } catch (RemoteException e) {
                            Log.e("MediaControllerCompat", "Dead object in registerCallback.", e);
                        }
                    } else {
                        mediaControllerCallback.frameworkCallback = null;
                        controllerImpl.c.add(mediaControllerCallback);
                    }
                }
            }
            ArrayList listeners = this.manager.listeners;
            int size = listeners.size();
            int i2 = 0;
            while (i2 < size) {
                Object o = listeners.get(i2);
                i2++;
                AudioPlayerCallback audioPlayerCallback = (AudioPlayerCallback) o;
                // Listeners with value 0 target an AudioPlayerActivity and open the player dialog.
                // Other values are ignored in this loop.
                switch (audioPlayerCallback.value) {
                    case 0:
                        {
                            AudioPlayerActivity activity = (AudioPlayerActivity) audioPlayerCallback.target;
                            activity.getLoadingView().hide();
                            // If the extra is missing, noteId is null and KEY_MEDIA_ITEM_ID is
                            // stored as null.
                            String noteId = activity.getIntent().getStringExtra("key_note_id");
                            Intent intent = activity.getIntent();
                            // Checking hasExtra tells an absent start position apart from an
                            // explicit 0. An absent one is left out of the bundle rather than sent
                            // as 0.
                            if (!intent.hasExtra("key_start_position_ms")) {
                                intent = null;
                            }
                            Long startPosition;
                            if (intent != null) {
                                startPosition = intent.getLongExtra("key_start_position_ms", 0L);
                            } else {
                                startPosition = null;
                            }
                            Intent voiceIntent = activity.getIntent();
                            if (!voiceIntent.hasExtra("key_preferred_voice_type")) {
                                voiceIntent = null;
                            }
                            Integer voiceType;
                            if (voiceIntent != null) {
                                int intExtra = voiceIntent.getIntExtra("key_preferred_voice_type", -1);
                                voiceType = intExtra;
                                // A negative value, including the -1 default, counts as no
                                // preferred voice type.
                                if (intExtra < 0) {
                                    voiceType = null;
                                }
                            } else {
                                voiceType = null;
                            }
                            boolean persistVoiceType = activity.getIntent()
                                    .getBooleanExtra("key_persist_preferred_voice_type", true);
                            AudioPlayerDialog dialog = new AudioPlayerDialog();
                            Bundle bundle = new Bundle();
                            bundle.putString("KEY_MEDIA_ITEM_ID", noteId);
                            if (startPosition != null) {
                                bundle.putLong("KEY_START_POSITION_MS", startPosition);
                            }
                            if (voiceType != null) {
                                bundle.putInt("KEY_PREFERRED_VOICE_TYPE", voiceType);
                            }
                            bundle.putBoolean("KEY_PERSIST_PREFERRED_VOICE_TYPE", persistVoiceType);
                            dialog.setArguments(bundle);
                            dialog.playerAction = new AudioPlayerAction(activity, 1);
                            dialog.l(activity.getSupportFragmentManager(), "media_sesstion_fragment");
                            continue;
                        }
                    default:
                        continue;
                }
            }
            // The replay runs after the dialog loop and reaches every listener, including the ones
            // just handled above.
            MediaBrowserManager mediaBrowserManager3 = this.manager;
            ArrayList callbacks = mediaBrowserManager3.listeners;
            int callbackCount = callbacks.size();
            int i3 = 0;
            while (i3 < callbackCount) {
                Object o = callbacks.get(i3);
                i3++;
                mediaBrowserManager3.dispatchStateTo((AudioPlayerCallback) o);
            }
        }
    }

    @Override
    public final void q() {
        // Runs on connection failure. sessionController and the cached state are left as they
        // were.
        logI("onConnectionFailed()");
        ArrayList listeners = this.manager.listeners;
        int size = listeners.size();
        int i = 0;
        while (i < size) {
            Object o = listeners.get(i);
            i++;
            ((AudioPlayerCallback) o).getClass();
        }
    }

    @Override
    public final void r() {
        // Runs on suspension. sessionController and the cached state are kept.
        logI("onConnectionSuspended()");
        ArrayList listeners = this.manager.listeners;
        int size = listeners.size();
        int i = 0;
        while (i < size) {
            Object o = listeners.get(i);
            i++;
            ((AudioPlayerCallback) o).getClass();
        }
    }
}
