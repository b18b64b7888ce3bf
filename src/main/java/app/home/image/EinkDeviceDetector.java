/*
 * Decides whether the running device is an e-ink reader by matching the lowercased brand,
 * manufacturer and model strings from Build against a fixed table built once in the static
 * initializer. Each table key is a maker name, and its list holds model-name fragments.
 * isEinkDevice walks the entries in insertion order and returns true at the first model fragment
 * found under a maker that matched.
 */
package app.home.image;

import android.os.Build;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;

import kotlin.Pair;

public abstract class EinkDeviceDetector {
    // Brand or manufacturer name mapped to model name fragments of e-ink devices.
    public static final Object knownEinkDevices;

    static {
        Pair[] pairs = new Pair[9];
        pairs[0] = new Pair("onyx", ArraysKt.asList(new String[]{"boox", "note air", "nova", "poke", "max", "tab", "leaf", "palma"}));
        pairs[1] = new Pair("bigme", ArraysKt.asList(new String[]{"hibreak", "inknote", "galy", "s3"}));
        pairs[2] = new Pair("iflytek", ArraysKt.asList(new String[]{"c1", "x2"}));
        pairs[3] = new Pair("dedao", CollectionsKt.listOf("reader"));
        pairs[4] = new Pair("hisense", ArraysKt.asList(new String[]{"a5", "a7", "a9"}));
        pairs[5] = new Pair("geniatech", CollectionsKt.listOf("kloudnote"));
        pairs[6] = new Pair("reinkstone", CollectionsKt.listOf("r1"));
        pairs[7] = new Pair("remarkable", CollectionsKt.listOf("remarkable"));
        pairs[8] = new Pair("supernote", ArraysKt.asList(new String[]{"a5", "a6"}));
        // mapCapacity(9) sizes the table so nine entries fit without a rehash, and LinkedHashMap
        // keeps the order above, which is the order the checks run in.
        LinkedHashMap map = new LinkedHashMap(MapsKt.mapCapacity(9));
        // A fragment can appear under more than one key, as "a5" does, without clashing, because
        // each list is consulted only under its own key.
        MapsKt.putAll(map, pairs);
        knownEinkDevices = map;
    }

    public static boolean isEinkDevice() {
        String str = Build.BRAND;
        Intrinsics.checkNotNullExpressionValue(str, "BRAND");
        Locale locale = Locale.ROOT;
        String lowerCase = str.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        String lowerCase2 = Build.MODEL.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
        String str2 = Build.MANUFACTURER;
        Intrinsics.checkNotNullExpressionValue(str2, "MANUFACTURER");
        String lowerCase3 = str2.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase3, "toLowerCase(...)");
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) knownEinkDevices).entrySet()) {
            String str3 = (String) entry.getKey();
            Iterable iterable = (List) entry.getValue();
            // The key is looked for anywhere inside the brand or the manufacturer (a substring
            // match), and only then the model for that maker's fragments, so a short fragment such
            // as "a5" or "tab" counts only under its own maker.
            if (StringsKt.contains(lowerCase, str3, false) || StringsKt.contains(lowerCase3, str3, false)) {
                Iterator it = iterable.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (StringsKt.contains(lowerCase2, (String) it.next(), false)) {
                        return true;
                    }
                }
            }
        }
        // Reached when no key appears in the brand or the manufacturer, or when a maker matched
        // but none of its fragments is in the model.
        return false;
    }
}
