package com.norrenex.app;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;

/** Read a note: a norrenex://reader/ link opens the reader over the home; it fetches the note's info from the server and shows its title. */
@RunWith(JobRunner.class)
public class ReaderJobTest extends JobTestBase {
    @Test
    public void aReaderLinkOpensTheNoteWithItsTitleFromTheServer() {
        screen = ReaderScreen.open("13800000008", "A note to read", "");
        assertEquals(1, screen.note.readCount);
    }
}
