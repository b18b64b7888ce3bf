/*
 * Immutable settings for ContainerPickerDialog, read when its dialog and views are created;
 * hideIdeas is always false.
 */
package app.ui.container;

import java.util.ArrayList;
import java.util.List;

public final class ContainerPickerArgs {

    // 暂存箱
    public final boolean hideStash;

    // 想法
    public final boolean hideIdeas;

    public final List excludedIds;

    /**
     * When true, ContainerPickerDialog clears the window's dim-behind flag.
     */
    public final boolean dimBehind;

    public final String title;

    // Set bits of mask mark the arguments that take their default values.
    public ContainerPickerArgs(boolean hideStash, ArrayList excludedIds, String title, int mask) {
        boolean hideStashValue = (mask & 1) != 0 ? false : hideStash;
        ArrayList excludedIdsValue = (mask & 4) != 0 ? null : excludedIds;
        // Here the default is false: mask 0 gives dimBehind true, and mask 8 gives false.
        boolean dimBehindValue = (mask & 8) == 0;
        String titleValue = (mask & 16) != 0 ? null : title;
        this.hideStash = hideStashValue;
        this.hideIdeas = false;
        this.excludedIds = excludedIdsValue;
        this.dimBehind = dimBehindValue;
        this.title = titleValue;
    }
}
