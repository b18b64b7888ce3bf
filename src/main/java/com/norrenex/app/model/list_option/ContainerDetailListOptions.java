/*
 * List options defaulting to update-time sort, newest first, with every filter at its default
 * value; this class is not Parcelable.
 */
package com.norrenex.app.model.list_option;

import androidx.annotation.Keep;

import com.norrenex.app.model.list_option.sort.Sort;
import com.norrenex.app.model.list_option.sort.SortBy;

@Keep
public final class ContainerDetailListOptions extends BaseListOptions {
    public ContainerDetailListOptions() {
        super(SortBy.UpdateTime, Sort.Desc, false, null, null, null, null, null, false, 508, null);
    }
}
