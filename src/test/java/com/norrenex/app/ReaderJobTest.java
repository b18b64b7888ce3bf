package com.norrenex.app;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.net.ApiHolder;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Read a note: a norrenex://reader/ link opens the reader over the home; it fetches the note's info from the server and shows its title,
 * and its page, filling the room between the bars (TOP_ONLY), shows the note's text as the server serves it to the signed-in app; its back closes it.
 */
@RunWith(JobRunner.class)
public class ReaderJobTest extends JobTestBase {
    @Test
    public void aReaderLinkOpensTheNoteWithItsTitleAndItsPageFromTheServer() throws Exception {
        screen = ReaderScreen.open("13800000008", "A note to read", "Its first line.");
        assertEquals(1, screen.note.readCount);
        // it opens in TOP_ONLY: the page fills the room between the bars, and the split's handle strip doesn't show
        JobRunner.frame();
        screen.assertPageAlone();
        String url = shadowOf(screen.reader.webFragment.getWebView()).getLastLoadedUrl();
        try (Response page = ((OkHttpClient) ApiHolder.api.callFactory()).newCall(new Request.Builder().url(url).build()).execute()) {
            String html = page.body().string();
            assertTrue(html, html.contains("<h1>A note to read</h1>") && html.contains("<p>Its first line.</p>"));
        }
        // the reader's own back closes it and leaves nothing behind for the next back to undo
        JobRunner.press(screen.views().backButton);
        JobRunner.waitFor("the reader to close", () -> JobRunner.frame() && !screen.reader.isAdded());
        assertEquals(0, screen.home.getCurrentFragment().getChildFragmentManager().getBackStackEntryCount());
    }
}
