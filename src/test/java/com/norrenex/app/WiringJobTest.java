package com.norrenex.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.media.session.MediaButtonReceiver;

import app.coroutine.MediaQueueController;

import com.norrenex.app.base.medai.MediaSessionService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the manifest declares for the app's jobs: the parts that Android starts from outside. */
@RunWith(JobRunner.class)
public class WiringJobTest {
    @Test
    public void thePauseButtonOfThePlayersNotificationIsSentToTheMediaButtonReceiver() {
        MediaSessionService service = Robolectric.buildService(MediaSessionService.class).create().get();
        MediaQueueController player = service.connector;
        Notification playing = player.serviceHelper.buildNotification(player.mediaSession, "Heard", null, null, null, true);

        PendingIntent pause = playing.actions[1].actionIntent;
        assertNotNull(pause);
        Intent sent = shadowOf(pause).getSavedIntent();
        assertEquals(MediaButtonReceiver.class.getName(), sent.getComponent().getClassName());
        assertEquals(KeyEvent.KEYCODE_MEDIA_PAUSE, ((KeyEvent) sent.getParcelableExtra(Intent.EXTRA_KEY_EVENT)).getKeyCode());
    }
}
