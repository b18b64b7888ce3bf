package com.norrenex.app;

import android.content.Intent;

import com.norrenex.app.home.bridge.jsapi.ReaderJsInterface;
import com.norrenex.app.home.view.reader.audio.AudioPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Listening: the page asks the reader, through its bridge, to read a text aloud; the audio player opens on the note. */
@RunWith(JobRunner.class)
public class ReaderListenJobTest extends JobTestBase {
    @Test
    public void thePagesPlayTextOpensTheAudioPlayerOnTheNote() {
        screen = ReaderScreen.open("13900000049", "Heard", "First line. Second line.");
        ReaderJsInterface bridge = (ReaderJsInterface) shadowOf(screen.reader.webFragment.getWebView()).getJavascriptInterface("norrenex");
        bridge.postMessage("{\"id\":\"1\",\"name\":\"reader.playText\",\"data\":{\"id\":\"p1\",\"text\":\"Second line.\",\"prefix\":\"First line. \",\"suffix\":\"\",\"translate\":false,\"onlyShowTranslation\":false}}");
        Intent[] player = new Intent[1];
        JobRunner.waitFor("the audio player", () -> (player[0] = JobRunner.nextStarted(screen.home)) != null);
        assertEquals(AudioPlayerActivity.class.getName(), player[0].getComponent().getClassName());
        assertEquals(screen.note.id, player[0].getStringExtra("key_note_id"));
    }
}
