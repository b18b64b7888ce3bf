/*
 * Builds, once when the class loads, a table that turns each DataType constant's ordinal into a
 * case number from 1 to 10 for switch statements. Each assignment has its own NoSuchFieldError
 * catch, so a constant that no longer exists is skipped and the remaining entries still load.
 */
package app.space2;

import com.norrenex.app.model.space.DataType;

/*
 * Lookup table from DataType ordinals to switch case indices.
 */
public abstract class DataTypeOrdinalMap {
    /**
     * Indexed by ordinal. Constants not listed keep the default 0, which matches no case.
     */
    public static final int[] $SwitchMap$com$norrenex$app$model$space$DataType;

    static {
        // Sized from values(), so every current ordinal has a slot.
        int[] table = new int[DataType.values().length];
        try {
            table[DataType.NOTE_1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[DataType.NOTE_2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            table[DataType.CONTAINER_1.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            table[DataType.CONTAINER_2.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            table[DataType.AUTHOR_1.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            table[DataType.NOTE_3.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            table[DataType.TAG_1.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            table[DataType.GLANCE_1.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            table[DataType.NOTE_4.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            table[DataType.NOTE_5.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$norrenex$app$model$space$DataType = table;
    }
}
