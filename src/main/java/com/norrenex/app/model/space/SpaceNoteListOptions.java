/*
 * Note list options preset to sort by update time, newest first. The remaining BaseListOptions
 * arguments are fixed to the same constants as the container options.
 */
package com.norrenex.app.model.space;

import androidx.annotation.Keep;

import com.norrenex.app.model.list_option.BaseListOptions;
import com.norrenex.app.model.list_option.sort.Sort;
import com.norrenex.app.model.list_option.sort.SortBy;

@Keep
public final class SpaceNoteListOptions extends BaseListOptions {
    public SpaceNoteListOptions() {
        super(SortBy.UpdateTime, Sort.Desc, false, null, null, null, null, null, false, 508, null);
    }
}
