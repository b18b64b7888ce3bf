package com.norrenex.app.ui.reading;

import androidx.annotation.Keep;

import com.norrenex.app.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum ReadingEntryBean {
    TempStorage("暂存箱", R.drawable.ic_tempstorage, "nl://read/storageBox"),
    Annotation("批注", R.drawable.ic_bookmark, "nl://read/highlight"),
    Archived("已归档", R.drawable.ic_archive, "nl://read/archived"),
    Subscribe("订阅", R.drawable.ic_subscribe, "nl://read/subscribe"),
    ;

    private final String displayName;
    private final int iconId;
    private final String scheme;

    ReadingEntryBean(String displayName, int icon, String scheme) {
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
     * Built once from values(), so it lists the constants in declaration order; when several share
     * a display name, the first one wins the name lookup.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
