/*
 * List options defaulting to creation-time sort, newest first, with every filter at its default
 * value.
 */
package com.norrenex.app.model.list_option;

import androidx.annotation.Keep;

import com.norrenex.app.model.list_option.sort.Sort;
import com.norrenex.app.model.list_option.sort.SortBy;

@Keep
public final class SubsetOptions extends BaseListOptions {
    public SubsetOptions() {
        super(SortBy.CreateTime, Sort.Desc, false, null, null, null, null, null, false, 508, null);
    }
}
