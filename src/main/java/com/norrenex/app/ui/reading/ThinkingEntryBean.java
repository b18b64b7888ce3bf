package com.norrenex.app.ui.reading;

import androidx.annotation.Keep;

import com.norrenex.app.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum ThinkingEntryBean {
    Note("想法", R.drawable.ic_think, "nl://think/note"),
    Review("回顾", R.drawable.ic_summary_dark, "nl://think/review"),
    Audio("声音", R.drawable.ic_bookmark_sound, "nl://think/audio"),
    ;

    private final String displayName;
    private final int iconId;
    private final String scheme;

    ThinkingEntryBean(String displayName, int icon, String scheme) {
        this.displayName = displayName;
        this.iconId = icon;
        this.scheme = scheme;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final int getIconId() {
        return this.iconId;
    }

    public final String getScheme() {
        return this.scheme;
    }

    /**
     * Built once from values(), so it lists Note, Review and Audio in declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
