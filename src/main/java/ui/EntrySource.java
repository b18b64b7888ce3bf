package ui;

import okio.Path;

/**
 * The class-path resource file system's root: the entries of each archive are resolved under it.
 */
public final class EntrySource {
    public static final Path rootPath = Path.get("/");

    private EntrySource() {
    }
}
