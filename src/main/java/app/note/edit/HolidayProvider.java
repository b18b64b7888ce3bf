package app.note.edit;

import java.util.HashMap;

/**
 * The idea editor's kept drafts: the cards written for a note and not yet saved, keyed by the
 * note's id. IdeaEditController puts a draft when the editor closes unsaved, reads it back when
 * the editor opens for that note again, and removes it once the note is saved. Kept for the
 * life of the process.
 */
public final class HolidayProvider {
    public static final HashMap<String, Object> drafts = new HashMap<>();

    private HolidayProvider() {
    }
}
