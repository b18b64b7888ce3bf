/*
 * Enumerates the home tab kinds; each constant pairs a string prefix with a drawable resource and
 * a color resource, read back through the three getters or by iterating getEntries.
 */
package com.norrenex.app.model.common;

import androidx.annotation.Keep;

import com.norrenex.app.R;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

@Keep
public enum HomeTabBgType {
    READ("readV1", R.drawable.home_top_background_8, R.color.main_white),
    THINKING("ideaV3", R.drawable.home_top_background_2, R.color.main_white),
    PARK("parkV0", R.drawable.home_top_background_8, R.color.main_white),
    ANSWER("answer", R.drawable.home_top_background_8, R.color.main_white);
    
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int bgColorId;
    private final int fgId;
    private final String prefix;

    /**
     * Arguments arrive as prefix, drawable, color, in the order the constants above pass them;
     * READ, PARK and ANSWER share one drawable while THINKING uses another, and all four use the
     * same color.
     */
    private HomeTabBgType(String prefix, int fgId, int bgColorId) {
        this.prefix = prefix;
        this.fgId = fgId;
        this.bgColorId = bgColorId;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getPrefix() {
        return this.prefix;
    }

    public final int getFgId() {
        return this.fgId;
    }

    public final int getBgColorId() {
        return this.bgColorId;
    }

}
