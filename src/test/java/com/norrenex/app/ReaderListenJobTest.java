/*
 * Tests the listening path of the reader under Robolectric. A note is opened through ReaderScreen,
 * and either the listen button or a reader.playText message from the page starts
 * AudioPlayerActivity with the note's id. The third test then drives the player sheet through play
 * and pause, speed, the sleep timer and the floating player. Robolectric neither binds the app's
 * media service nor routes controller calls to a session, so connectMediaService registers the
 * service's binder and puts proxies on the session's binders. The SessionHost shadow records every
 * MediaController so that session metadata reaches them. closePlayer tears down the player and
 * service controllers after each test.
 */
package com.norrenex.app;

import android.content.ComponentName;
import android.content.Intent;
import android.content.Context;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.os.Binder;
import android.os.IBinder;
import android.os.Process;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.media.MediaBrowserServiceCompat;
import androidx.media3.common.Player;

import com.norrenex.app.base.medai.MediaSessionService;
import com.norrenex.app.home.bridge.jsapi.ReaderJsInterface;
import com.norrenex.app.home.view.reader.audio.AudioPlayerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.actions.AudioPlayerDialog;
import app.coroutine.MediaSessionCache;
import app.binding.PlayerBinding;
import app.image.ImageLoader;
import app.ui.sheetmenu.SheetMenuDialogFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Listening: the reader's listen button, or the page through the bridge, opens the audio player on the note; the player sheet plays the note's audio. */
@RunWith(JobRunner.class)
public class ReaderListenJobTest extends JobTestBase {
    /**
     * Set only by the third test; in the others it stays null, which closePlayer checks before
     * tearing it down.
     */
    private ActivityController<AudioPlayerActivity> player;
    /**
     * Built in connectMediaService; the player's media browser binds to this instance.
     */
    private ServiceController<MediaSessionService> service;

    /**
     * Takes the activity through pause, stop and destroy in lifecycle order, and tears the player
     * down before the service it is connected to.
     */
    @After
    public void closePlayer() {
        // Null in tests that never build the player themselves.
        if (player != null) {
            player.pause().stop().destroy();
        }
        if (service != null) {
            service.destroy();
        }
    }

    @Test
    public void thePagesPlayTextOpensTheAudioPlayerOnTheNote() {
        // The screen field is inherited, so a test that keeps its screen there leaves it reachable
        // outside the test method.
        screen = ReaderScreen.open("13900000049", "Heard", "First line. Second line.");
        // The bridge is the object that the page's script reaches under the name norrenex, and
        // postMessage takes the same JSON string the page would send.
        ReaderJsInterface bridge = (ReaderJsInterface) shadowOf(screen.reader.webFragment.getWebView()).getJavascriptInterface("norrenex");
        // Sends the playText call with a line's text and the text around it; the test only checks
        // that the player opens on this note.
        bridge.postMessage("{\"id\":\"1\",\"name\":\"reader.playText\",\"data\":{\"id\":\"p1\",\"text\":\"Second line.\",\"prefix\":\"First line. \",\"suffix\":\"\",\"translate\":false,\"onlyShowTranslation\":false}}");
        // A one-element array lets the lambda store the intent it finds, since a lambda can only
        // capture effectively final locals.
        Intent[] player = new Intent[1];
        // Polls until home has started another activity; the condition stays false while
        // nextStarted returns null.
        JobRunner.waitFor("the audio player", () -> (player[0] = JobRunner.nextStarted(screen.home)) != null);
        assertEquals(AudioPlayerActivity.class.getName(), player[0].getComponent().getClassName());
        // The player learns which note to play only through the key_note_id extra.
        assertEquals(screen.note.id, player[0].getStringExtra("key_note_id"));
    }

    @Test
    public void theListenButtonKeepsTheAudioOfTheNotesHeardBefore() {
        screen = ReaderScreen.open("13900005961", "Heard first", "One line.");
        // Kept because screen is replaced by the second note's screen below.
        String first = screen.note.id;
        JobRunner.press(screen.views().listenButton);
        JobRunner.nextScreen(screen.home);
        // Destroys the first home so that the second open starts on a new HomeActivity.
        screen.close();
        screen = ReaderScreen.open("13900005962", "Heard next", "Another line.");
        JobRunner.press(screen.views().listenButton);
        JobRunner.nextScreen(screen.home);
        // the player finds each note's audio under its id, the earlier note's too
        assertNotNull(MediaSessionCache.getAudioInfo(first));
        assertNotNull(MediaSessionCache.getAudioInfo(screen.note.id));
    }

    /**
     * The shadow records every MediaController the app builds, so that connectMediaService's
     * session proxy can pass metadata on to them.
     */
    @Test
    @Config(shadows = SessionHost.class)
    public void theListenButtonPlaysTheNotesAudioInThePlayerSheetWithItsSpeedsSleepTimerAndFloatingPlayer() throws Exception {
        screen = ReaderScreen.open("13900002102", "Listened", "First line. Second line.");
        JobRunner.press(screen.views().listenButton);
        // The intent the listen button started is reused below to build the player activity
        // itself.
        Intent intent = JobRunner.nextScreen(screen.home);
        // Must run before the player is set up, so that the player's media browser finds the
        // service's binder already registered for bindService.
        connectMediaService();
        // setup takes the activity through create, start and resume to visible.
        player = Robolectric.buildActivity(AudioPlayerActivity.class, intent).setup();
        AudioPlayerDialog[] sheet = new AudioPlayerDialog[1];
        // Finds the sheet by its fragment tag; the binding is checked as well, because the
        // fragment can be added before its views exist.
        JobRunner.waitFor("the player sheet", () -> JobRunner.frame()
                && (sheet[0] = (AudioPlayerDialog) player.get().getSupportFragmentManager().findFragmentByTag("media_sesstion_fragment")) != null
                && sheet[0].binding != null);
        PlayerBinding views = (PlayerBinding) sheet[0].binding;
        // the server's audio of the note: (title + text) at four characters a second
        JobRunner.waitFor("the note's title and its audio's length", () -> JobRunner.frame() && "Listened".contentEquals(views.tvTitle.getText())
                && ImageLoader.formatTime(8000L).contentEquals(views.tvTotalTime.getText()));

        // the note's audio starts by itself; once the sheet shows it playing, the middle button toggles play and pause, and so does its icon
        JobRunner.waitFor("the note's audio playing", () -> JobRunner.frame() && views.ivPrevious.isSelected()
                && sheet[0].getViewModel().connection.sessionController.getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING);
        // This is true here, because the wait above needed ivPrevious selected; the press must
        // flip it, and also flip ivClose's selected state.
        boolean playing = views.ivPrevious.isSelected();
        JobRunner.press(views.ivPrevious);
        // An alpha of exactly 1 means the icon is fully shown again.
        JobRunner.waitFor("the play/pause button and its icon", () -> JobRunner.frame() && views.ivPrevious.isSelected() != playing
                && views.ivClose.isSelected() != playing && views.ivClose.getAlpha() == 1f);
        // a pause pressed while the audio still loads holds once the player has loaded it
        JobRunner.waitFor("the note's audio loaded", () -> JobRunner.frame()
                && service.get().connector.playerHelper.player.playerService.player.player.getPlaybackState() != Player.STATE_BUFFERING);
        // One more frame lets the session's state catch up with the player after buffering ends,
        // before it is read.
        JobRunner.frame();
        // The pause pressed while buffering must hold after loading, rather than being overridden
        // by the automatic start.
        assertEquals(PlaybackStateCompat.STATE_PAUSED, sheet[0].getViewModel().connection.sessionController.getPlaybackState().getState());
        assertEquals(!playing, views.ivPrevious.isSelected());

        // ivPlayList opens the speed menu; menu() waits for that sheet before it is clicked.
        JobRunner.press(views.ivPlayList);
        ReaderScreen.click(menu().getView(), "1.5倍");
        // Both the session's playback speed and the drawable on the speed button must reach 1.5.
        JobRunner.waitFor("the speed, on the speed button", () -> JobRunner.frame()
                && sheet[0].getViewModel().connection.sessionController.getPlaybackState().getPlaybackSpeed() == 1.5f
                && shadowOf(views.ivPlayList.getDrawable()).getCreatedFromResId() == R.drawable.ic_speed_150);
        // ivVoice opens the sleep timer menu.
        JobRunner.press(views.ivVoice);
        ReaderScreen.click(menu().getView(), "15分钟");
        JobRunner.waitFor("the sleep timer's minutes", () -> JobRunner.frame() && views.tvSleepMinutes.isShown() && "15".contentEquals(views.tvSleepMinutes.getText()));

        // leaving the player, with the right to draw over other apps, floats it over them
        ShadowSettings.setCanDrawOverlays(true);
        // userLeaving fires the activity's user-leave hint, which is the moment the floating
        // player is expected to appear.
        player.userLeaving();
        // The floating player counts as shown once its root view is attached to a window.
        JobRunner.waitFor("the floating player", () -> JobRunner.frame() && service.get().connector.itemLoader.rootView.isAttachedToWindow());
    }

    /** The menu sheet that the player opened last. */
    private SheetMenuDialogFragment menu() {
        SheetMenuDialogFragment[] menu = new SheetMenuDialogFragment[1];
        // The tag is the sheet's simple class name. A sheet that is being removed, such as the one
        // closed by the previous pick, is skipped, so only the latest open menu is returned.
        JobRunner.waitFor("the menu", () -> JobRunner.frame() && (menu[0] = (SheetMenuDialogFragment) player.get().getSupportFragmentManager()
                .findFragmentByTag(SheetMenuDialogFragment.class.getSimpleName())) != null && menu[0].getView() != null && !menu[0].isRemoving());
        return menu[0];
    }

    /**
     * The host's part that Robolectric leaves out: a media browser that binds the app's own media
     * service is handed the service's binder, as Android's service manager would; and a controller
     * of the service's media session reaches the session, as Android's media session service
     * passes a controller's play, seek, speed, command and custom action calls on to it.
     */
    private void connectMediaService() throws Exception {
        // The action is the compat browser interface, so onBind answers with the binder that a
        // MediaBrowserCompat expects.
        Intent bind = new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE);
        // Only created, not started, because the binder is taken straight from onBind.
        service = Robolectric.buildService(MediaSessionService.class, bind).create();
        IBinder binder = service.get().onBind(bind);
        // From now on a bindService call for this component name receives this binder.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), MediaSessionService.class), binder);
        // The framework MediaSession behind the compat session, whose private fields are changed
        // below.
        MediaSession session = (MediaSession) service.get().connector.mediaSession.getMediaSession();
        // mCbStub is the session's own callback stub, whose on-methods carry a controller's calls
        // into the session.
        Object callbacks = ReflectionHelpers.getField(session, "mCbStub");
        // Returned from asBinder so that the proxy has a binder identity.
        Binder self = new Binder();
        Class<?> controller = Class.forName("android.media.session.ISessionController");
        // Each ISessionController call is turned into a call on the matching stub method, as the
        // system service would do it.
        Object forward = Proxy.newProxyInstance(controller.getClassLoader(), new Class<?>[]{controller}, (proxy, m, a) -> {
            // Maps controller names to stub names: play becomes onPlay, seekTo becomes onSeekTo,
            // and a send prefix is dropped, so sendCustomAction becomes onCustomAction.
            String name = "on" + (m.getName().startsWith("send") ? m.getName().substring(4) : Character.toUpperCase(m.getName().charAt(0)) + m.getName().substring(1));
            for (Method to : callbacks.getClass().getMethods()) {
                // A stub method takes two more arguments than the controller method. The caller's
                // package comes first, then the pid and uid, then the rest; for example,
                // seekTo(pkg, 5000) becomes onSeekTo(pkg, pid, uid, 5000). A null argument array,
                // which is a call without arguments, never matches.
                if (a != null && to.getName().equals(name) && to.getParameterCount() == a.length + 2) {
                    Object[] args = new Object[a.length + 2];
                    args[0] = a[0];
                    args[1] = Process.myPid();
                    args[2] = Process.myUid();
                    System.arraycopy(a, 1, args, 3, a.length - 1);
                    return to.invoke(callbacks, args);
                }
            }
            // Calls that don't match are answered here: asBinder returns the Binder, other
            // primitive results get their type's default (0 or false) read out of a new
            // one-element array, and everything else returns null.
            return m.getName().equals("asBinder") ? self : m.getReturnType().isPrimitive() && m.getReturnType() != void.class
                    ? Array.get(Array.newInstance(m.getReturnType(), 1), 0) : null;
        });
        // Controllers built from the session token now talk to the proxy instead of the token's
        // original binder.
        ReflectionHelpers.setField(session.getSessionToken(), "mBinder", forward);
        // and what the session tells, its item's metadata, reaches its controllers
        Object told = ReflectionHelpers.getField(session, "mBinder");
        Class<?> tell = Class.forName("android.media.session.ISession");
        // The list is static, so controllers recorded by an earlier test are dropped first.
        SessionHost.controllers.clear();
        // Only setMetadata is also told to the recorded controllers, before the call goes on to
        // the real binder.
        ReflectionHelpers.setField(session, "mBinder", Proxy.newProxyInstance(tell.getClassLoader(), new Class<?>[]{tell}, (proxy, m, a) -> {
            if (m.getName().equals("setMetadata")) {
                for (SessionHost c : SessionHost.controllers) {
                    // Sets the shadow's metadata, so that getMetadata returns it, and then fires
                    // onMetadataChanged on the controller's callbacks.
                    c.setMetadata((MediaMetadata) a[0]);
                    c.executeOnMetadataChanged((MediaMetadata) a[0]);
                }
            }
            return m.invoke(told, a);
        }));
    }

    /** The media controllers that the app makes, known to the host so that it can tell them what their session tells. */
    @Implements(MediaController.class)
    public static class SessionHost extends ShadowMediaController {
        /**
         * Static, so it lives across tests in the process; connectMediaService clears it.
         */
        static final List<SessionHost> controllers = new ArrayList<>();

        @Implementation
        @Override
        protected void __constructor__(Context context, MediaSession.Token token) {
            // The superclass constructor runs first, so the shadow is set up before it becomes
            // visible in the list.
            super.__constructor__(context, token);
            controllers.add(this);
        }
    }
}
