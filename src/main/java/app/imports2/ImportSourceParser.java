/*
 * Maps free text to an ImportSource by trimming it, upper-casing it and comparing it with each
 * entry's raw value; null, blank and unmatched text all give UNKNOWN, so the result is never null.
 */
package app.imports2;

import com.norrenex.app.model.imports.ImportSource;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import kotlin.text.StringsKt;

public final class ImportSourceParser {

    public static ImportSource parse(String value) {
        if (value == null || StringsKt.isBlank(value)) {
            return ImportSource.UNKNOWN;
        }
        String trimmed = StringsKt.trim(value).toString();
        // Locale.ROOT keeps the case mapping independent of the device language, so " abc " is
        // always compared as "ABC".
        String upperCase = trimmed.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        ImportSource source = null;
        for (ImportSource entry : ImportSource.getEntries()) {
            if (Intrinsics.areEqual(entry.getRawValue(), upperCase)) {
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
