/*
 * Keeps one icon index per calendar day, keyed by the day's ISO date text, in a LinkedHashMap that
 * is stored as one JSON object in preferences. The constructor loads the saved map. pickIconResId
 * first prunes entries when the stored version or icon count differs, then returns the saved pick
 * for the date or, if allowed, draws a random index and saves it.
 */
package app.timeline2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.time.LocalDate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import app.dispatch.ClickHandler;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;
import app.adapter2.CacheDispatcher;

/**
 * 时间线图标存储：按日期记录选用的图标索引，并持久化保存。
 */
public final class TimelineIconStore {

    /**
     * Preference keys for the JSON map, the format version, and the icon count that the map was
     * last pruned against.
     */
    private static final String KEY_ICON_MAP = "timeline.icon.map.v1";
    private static final String KEY_VERSION = "timeline.icon.version";
    private static final String KEY_ICON_COUNT = "timeline.icon.count";
    /**
     * A stored version different from this value makes pruneStaleIcons run even when the icon
     * count is unchanged.
     */
    private static final int ICON_STORE_VERSION = 1;
    @NonNull
    public final CacheDispatcher prefs =
            new CacheDispatcher("timeline_icon_store_sp");

    /**
     * Mutable map from date text to icon index. pruneStaleIcons replaces it with a new object, so
     * references taken earlier stop tracking the store.
     */
    @NonNull
    public LinkedHashMap<String, Integer> iconDateMap;

    public TimelineIconStore() {
        this.iconDateMap = new LinkedHashMap<>(loadIconMap());
    }

    public final void pruneStaleIcons(int currentIconCount) {
        // Both reads default to -1 when nothing is stored, so the first call always prunes.
        int storedVersion = prefs.getPreferences().getInt(KEY_VERSION, -1);
        int storedIconCount = prefs.getPreferences().getInt(KEY_ICON_COUNT, -1);

        // 版本和图标数量都没变时无需清理
        if (storedVersion == ICON_STORE_VERSION && storedIconCount == currentIconCount) {
            return;
        }
        LocalDate today = LocalDate.now();
        LinkedHashMap<String, Integer> prunedMap = new LinkedHashMap<>();

        for (Map.Entry<String, Integer> entry : this.iconDateMap.entrySet()) {
            String dateKey = entry.getKey();
            int iconIndex = entry.getValue();

            // An entry survives only if its index lies in [0, currentIconCount) and its date is
            // before today; a key that does not parse as a date keeps its entry when the index is
            // in range. With 5 icons, index 5 is dropped, and index 2 on today's key is dropped
            // too, so today gets a fresh pick.
            boolean shouldKeep = true;

            //移除不在可用图标范围内的图标
            if (!(iconIndex >= 0 && iconIndex < currentIconCount)) {
                shouldKeep = false;
            } else {
                // 移除日期没到过或者是今天的图标
                LocalDate date;
                Object result;
                try {
                    result = LocalDate.parse(dateKey);
                } catch (Throwable e2) {
                    result = ResultKt.createFailure(e2);
                }
                Object dateResult = result instanceof Result.Failure ? null : result;
                date = (LocalDate) dateResult;
                if (date != null) {
                    shouldKeep = date.isBefore(today);
                }
            }

            if (shouldKeep) {
                prunedMap.put(entry.getKey(), entry.getValue());
            }
        }

        // The pruned map is saved before the version and count are written.
        this.iconDateMap = new LinkedHashMap<>(prunedMap);
        saveIconMap();

        prefs.putInt(ICON_STORE_VERSION, KEY_VERSION);
        prefs.putInt(currentIconCount, KEY_ICON_COUNT);
    }

    /**
     * 返回该日期对应的图标资源 id。
     * 没有可用记录时，若 allowCreate 为 true 则随机选一个并保存，否则返回 null。
     */
    @Nullable
    public final Integer pickIconResId(@NonNull LocalDate date, @NonNull int[] iconResIds, boolean allowCreate) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(iconResIds, "iconResIds");
        String dateKey = date.toString();
        Intrinsics.checkNotNullExpressionValue(dateKey, "toString(...)");
        int iconCount = iconResIds.length;


        Integer iconIndex;
        if (iconCount > 0) {
            pruneStaleIcons(iconCount);
            Integer storedIconIndex = this.iconDateMap.get(dateKey);
            // A missing or out-of-range index counts as no pick; with 3 icons, a stored 3 leads to
            // a new random pick or to null.
            if (storedIconIndex == null || storedIconIndex < 0 || storedIconIndex >= iconCount) {
                if (!allowCreate) {
                    iconIndex = null;
                } else {
                    // nextInt(iconCount) draws from 0 to iconCount - 1, and the pick is saved at
                    // once so the same date returns it next time.
                    int randomStartIndex = Random.Default.nextInt(iconCount);
                    this.iconDateMap.put(dateKey, randomStartIndex);
                    saveIconMap();
                    iconIndex = randomStartIndex;
                }
            } else {
                iconIndex = storedIconIndex;
            }
        } else {
            iconIndex = null;
        }
        if (iconIndex != null) {
            int indexValue = iconIndex;
            if (indexValue >= 0 && indexValue < iconResIds.length) {
                return iconResIds[indexValue];
            }
        }
        return null;
    }

    /**
     * Rewrites the whole map as one JSON object under KEY_ICON_MAP; any exception, including a
     * checked JSONException, is rethrown unchanged.
     */
    public final void saveIconMap() {
        try {
            JSONObject json = new JSONObject();
            for (Map.Entry<String, Integer> entry : this.iconDateMap.entrySet()) {
                json.put(entry.getKey(), entry.getValue());
            }
            String serialized = json.toString();
            Intrinsics.checkNotNullExpressionValue(serialized, "toString(...)");
            this.prefs.putString(KEY_ICON_MAP, serialized);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }


    /**
     * 读取保存的图标索引；内容为空或解析失败时返回空 Map。
     */
    @NonNull
    private Map<String, Integer> loadIconMap() {
        String raw = this.prefs.getString(KEY_ICON_MAP, "");
        boolean blank = StringsKt.isBlank(raw);

        Map iconMap = MapsKt.emptyMap();
        if (!blank) {
            Object parsed;
            try {
                JSONObject json = new JSONObject(raw);

                Iterator<String> keys = json.keys();
                Intrinsics.checkNotNullExpressionValue(keys, "keys(...)");
                // ClickHandler maps each key to a Pair whose first and second become the map's key
                // and value, and mapNotNull drops keys that it maps to null.
                Sequence entries = SequencesKt.mapNotNull(
                        SequencesKt.asSequence(keys),
                        new ClickHandler(22, json)
                );
                LinkedHashMap iconMapPoll = new LinkedHashMap<>();
                parsed = iconMapPoll;
                Iterator mapIterator = entries.iterator();
                while (mapIterator.hasNext()) {
                    Pair iconMapPollEntry = (Pair) mapIterator.next();
                    iconMapPoll.put(iconMapPollEntry.getFirst(), iconMapPollEntry.getSecond());
                }

                // Zero entries give an empty map and one entry gives a singleton map; the
                // constructor copies the result into a LinkedHashMap, so the store stays mutable
                // either way.
                int size = iconMapPoll.size();
                if (size != 0) {
                    if (size == 1) {
                        parsed = MapsKt.toSingletonMap(iconMapPoll);
                    }
                } else {
                    parsed = MapsKt.emptyMap();
                }
            } catch (Throwable th) {
                parsed = ResultKt.createFailure(th);
            }

            // Any failure while parsing leaves the empty map in place instead of throwing.
            if (!(parsed instanceof Result.Failure)) {
                iconMap = (Map) parsed;
            }
        }
        return iconMap;
    }


    /** Drops stored icon picks that no longer fit a set of iconCount icons (see pruneStaleIcons). */
    public final void ensureIconCount(int iconCount) {
        pruneStaleIcons(iconCount);
    }

    /** The stored icon index of each day, keyed by its ISO date; changes are kept by save(). */
    @NonNull
    public final Map<String, Integer> getIconHitIndices() {
        return this.iconDateMap;
    }

    public final void save() {
        saveIconMap();
    }
}
