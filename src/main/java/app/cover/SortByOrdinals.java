/*
 * Builds, once at class load, an int table indexed by SortBy ordinal that numbers eight constants
 * from 1 to 8 for switch statements.
 */
package app.cover;

import com.norrenex.app.model.list_option.sort.SortBy;

// Switch indexes for the SortBy constants.
public abstract class SortByOrdinals {
    public static final int[] $SwitchMap$com$norrenex$app$model$list_option$sort$SortBy;

    static {
        // The table is sized to every SortBy constant; any ordinal not set below stays 0.
        int[] map = new int[SortBy.values().length];
        try {
            // Each NoSuchFieldError catch lets the table still build if a named constant is absent
            // at run time; that slot then stays 0.
            map[SortBy.UpdateTime.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[SortBy.ArchiveTime.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[SortBy.Count.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[SortBy.Position.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[SortBy.Title.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[SortBy.Progress.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[SortBy.CreateTime.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[SortBy.EditTime.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$norrenex$app$model$list_option$sort$SortBy = map;
    }
}
