package ui;

import okio.Path;

/**
 * An entry of a zip archive on the class path, as the resource file system lists it: its path
 * inside the archive. DevMenuAction's modes 5 and 6 filter these entries.
 */
public final class FileEntry {
    public final Path path;

    public FileEntry(Path path) {
        this.path = path;
    }
}
