package app.imports2;

import com.norrenex.app.model.imports.ImportSource;

import eh.Intrinsics;

import java.util.Locale;

import mh.i_2;

public final class ImportSourceParser {

    /**
     * Null, a value i_2.A0 flags, or text matching no entry's raw value all map to UNKNOWN.
     */
    public static ImportSource parse(String value) {
        if (value == null || i_2.A0(value)) {
            return ImportSource.UNKNOWN;
        }
        String trimmed = i_2.R0(value).toString();
        // Locale.ROOT keeps case mapping independent of the device locale; raw values must be
        // uppercase to match.
        String upperCase = trimmed.toUpperCase(Locale.ROOT);
        Intrinsics.d(upperCase, "toUpperCase(...)");
        ImportSource source = null;
        for (ImportSource entry : ImportSource.getEntries()) {
            if (Intrinsics.a(entry.getRawValue(), upperCase)) {
                source = entry;
                break;
            }
        }
        if (source == null) {
            return ImportSource.UNKNOWN;
        }
        return source;
    }
}
