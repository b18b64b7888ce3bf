/*
 * Turns loosely typed values from timeline payload maps into numbers and strings, and builds a
 * `TimelineReaderTarget` from a map, a `Note`, or both. The converters return null rather than
 * throwing on input they can't use. `resolveTarget` takes, in a fixed key order, the first
 * non-blank id, link, position and audio position, reading map keys before the note's getters. It
 * adds the audio position to the position when the position lacks one. It also reads the "oneself"
 * flag from several encodings, defaulting to true.
 */
package app.timeline2;

import kotlin.text.StringsKt;
import com.norrenex.app.model.timeline.TimelineObjectPayload;

import app.callbacks.AppUtils;

import java.util.Locale;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public abstract class ValueParser {
    public static Double toDouble(Object obj) {
        if (obj == null) return null;
        if (obj instanceof Number) return Double.valueOf(((Number) obj).doubleValue());
        if (obj instanceof String) {
            String str = (String) obj;
            try {
                if (StringsKt.toDoubleOrNull(str) != null) {
                    return Double.valueOf(Double.parseDouble(str));
                }
            } catch (NumberFormatException unused) {
            }
        }
        return null;
    }

    public static Integer toInteger(Object obj) {
        if (obj == null) return null;
        // `intValue` narrows: 3.9 gives 3, and a Long outside the int range wraps. A string must
        // be an integer form, so "3.9" gives null.
        if (obj instanceof Number) return Integer.valueOf(((Number) obj).intValue());
        if (obj instanceof String) return StringsKt.toIntOrNull((String) obj);
        return null;
    }

    public static Long toLong(Object obj) {
        if (obj == null) return null;
        if (obj instanceof Number) return Long.valueOf(((Number) obj).longValue());
        // Numbers narrow through `longValue`, so 2.7 gives 2. Strings need an integer form, so
        // "12.0" gives null.
        if (obj instanceof String) return StringsKt.toLongOrNull((String) obj);
        return null;
    }

    /**
     * Strings are trimmed, and a blank string gives null. Numbers and booleans use `toString`, so
     * 12 gives "12" and false gives "false". Any other type gives null.
     */
    public static String toNonBlankString(Object obj) {
        if (obj == null) return null;
        if (obj instanceof String) {
            String strTrim = StringsKt.trim((String) obj).toString();
            if (!StringsKt.isBlank(strTrim)) return strTrim;
            return null;
        }
        if (obj instanceof Number || (obj instanceof Boolean)) return obj.toString();
        return null;
    }

    /**
     * Returns the first entry that is neither null nor blank, untrimmed, or null if none
     * qualifies.
     */
    public static String firstNonBlank(String... strArr) {
        for (String str : strArr) {
            if (str != null && !StringsKt.isBlank(str)) return str;
        }
        return null;
    }

    public static Object firstNonNull(Object... objArr) {
        for (Object obj : objArr) {
            if (obj != null) return obj;
        }
        return null;
    }

    /**
     * Either argument may be null. The result is null only when no id can be found; the other
     * parts are optional.
     */
    public static TimelineReaderTarget resolveTarget(Map map, TimelineObjectPayload.Note note) {
        Boolean bool;
        // The map's noteId, id, sourceNoteId, originNoteId and relateId come first, then the
        // note's noteId, id and sourceNoteId. Note values skip `toNonBlankString`, so they are not
        // trimmed.
        String firstNonBlank = firstNonBlank(toNonBlankString(map != null ? map.get("noteId") : null), toNonBlankString(map != null ? map.get("id") : null), toNonBlankString(map != null ? map.get("sourceNoteId") : null), toNonBlankString(map != null ? map.get("originNoteId") : null), toNonBlankString(map != null ? map.get("relateId") : null), note != null ? note.getNoteId() : null, note != null ? note.getId() : null, note != null ? note.getSourceNoteId() : null);
        if (firstNonBlank == null) return null;

        // Link order is map link, originLink and url, then the note's link. Position order is map
        // position and query, then the note's position.
        String firstNonBlank2 = firstNonBlank(toNonBlankString(map != null ? map.get("link") : null), toNonBlankString(map != null ? map.get("originLink") : null), toNonBlankString(map != null ? map.get("url") : null), note != null ? note.getLink() : null);
        String firstNonBlank3 = firstNonBlank(toNonBlankString(map != null ? map.get("position") : null), toNonBlankString(map != null ? map.get("query") : null), note != null ? note.getPosition() : null);

        // The audio position comes only from the map, using these six keys in this order.
        String firstNonBlank4 = firstNonBlank(
                toNonBlankString(map != null ? map.get("audioPosition") : null),
                toNonBlankString(map != null ? map.get("audioProgress") : null),
                toNonBlankString(map != null ? map.get("audioTime") : null),
                toNonBlankString(map != null ? map.get("progress") : null),
                toNonBlankString(map != null ? map.get("seekTo") : null),
                toNonBlankString(map != null ? map.get("currentPosition") : null)
        );

        // Keeps the trimmed text before the first "?", or the whole trimmed text when there is
        // none. "page=3?x=1" becomes "page=3". "?x" leaves nothing and becomes null below.
        String strSubstringBefore = firstNonBlank3 != null ? StringsKt.substringBefore(StringsKt.trim(firstNonBlank3).toString(), "?", StringsKt.trim(firstNonBlank3).toString()) : null;
        if (strSubstringBefore == null || StringsKt.isBlank(strSubstringBefore)) {
            strSubstringBefore = null;
        }

        String strB = firstNonBlank4 != null ? StringsKt.trim(firstNonBlank4).toString() : null;
        if (strB == null || StringsKt.isBlank(strB)) {
            strB = null;
        }

        // With an audio value of "120" and no position, the result is "audioPosition=120". With a
        // position, `AppUtils.concatThree` joins it with "&audioPosition=" and the value. A
        // position that already holds audioPosition=, audioProgress= or audioTime= (any case) is
        // kept unchanged.
        if (strB != null && !StringsKt.isBlank(strB)) {
            if (strSubstringBefore == null || StringsKt.isBlank(strSubstringBefore)) {
                strSubstringBefore = "audioPosition=".concat(strB);
            } else if (!StringsKt.contains(strSubstringBefore, "audioPosition=", true) && !StringsKt.contains(strSubstringBefore, "audioProgress=", true) && !StringsKt.contains(strSubstringBefore, "audioTime=", true)) {
                strSubstringBefore = AppUtils.concatThree(strSubstringBefore, "&audioPosition=", strB);
            }
        }

        // Booleans are used as they are. Numbers use `intValue`, so 0.5 counts as false. Strings
        // are trimmed and lowercased: "1", "y", "yes" and "true" give true; "0", "n", "no" and
        // "false" give false; anything else gives null.
        Object obj = map != null ? map.get("oneself") : null;
        if (obj instanceof Boolean) {
            bool = (Boolean) obj;
        } else if (obj instanceof Number) {
            bool = Boolean.valueOf(((Number) obj).intValue() != 0);
        } else if (obj instanceof String) {
            String lowerCase = StringsKt.trim((String) obj).toString().toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            // Each hash case still checks with `equals`, so any other string with the same hash
            // falls through to null.
            switch (lowerCase.hashCode()) {
                case 48:
                    if (lowerCase.equals("0")) {
                        bool = Boolean.FALSE;
                        break;
                    }
                    bool = null;
                    break;
                case 49:
                    if (lowerCase.equals("1")) {
                        bool = Boolean.TRUE;
                        break;
                    }
                    bool = null;
                    break;
                case 110:
                    if (lowerCase.equals("n")) {
                        bool = Boolean.FALSE;
                        break;
                    }
                    bool = null;
                    break;
                case 121:
                    if (lowerCase.equals("y")) {
                        bool = Boolean.TRUE;
                        break;
                    }
                    bool = null;
                    break;
                case 3521:
                    if (lowerCase.equals("no")) {
                        bool = Boolean.FALSE;
                        break;
                    }
                    bool = null;
                    break;
                case 119527:
                    if (lowerCase.equals("yes")) {
                        bool = Boolean.TRUE;
                        break;
                    }
                    bool = null;
                    break;
                case 3569038:
                    if (lowerCase.equals("true")) {
                        bool = Boolean.TRUE;
                        break;
                    }
                    bool = null;
                    break;
                case 97196323:
                    if (lowerCase.equals("false")) {
                        bool = Boolean.FALSE;
                        break;
                    }
                    bool = null;
                    break;
                default:
                    bool = null;
                    break;
            }
        } else {
            bool = null;
        }

        // The fallback order is the map's flag, then `note.getOneself()`, then true when both are
        // missing.
        boolean zBooleanValue = true;
        if (bool != null) {
            zBooleanValue = bool.booleanValue();
        } else if (note != null) {
            Boolean oneself = note.getOneself();
            zBooleanValue = oneself != null ? oneself.booleanValue() : true;
        }
        // Passes the id, the link (possibly null), the cleaned position (possibly null) and the
        // resolved oneself flag.
        return new TimelineReaderTarget(firstNonBlank, firstNonBlank2, strSubstringBefore, zBooleanValue);
    }
}
