/*
 * Immutable carrier of one search request: keyword, page index, page size and search type. A null
 * keyword or type makes the constructor throw before any field is set, while the two ints are
 * stored without range checks.
 */
package com.norrenex.app.ui.search;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class SearchParamDTO
{
    private final String keyword;
    private final int pageIndex;
    private final int pageSize;
    private final SearchType type;

    public SearchParamDTO(final String keyword, final int pageIndex, final int pageSize, final SearchType type) {
        Intrinsics.checkNotNullParameter((Object)keyword, "keyword");
        Intrinsics.checkNotNullParameter((Object)type, "type");
        this.keyword = keyword;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.type = type;
    }
    public final String getKeyword() {
        return this.keyword;
    }
    public final int getPageIndex() {
        return this.pageIndex;
    }
    public final int getPageSize() {
        return this.pageSize;
    }
    public final SearchType getType() {
        return this.type;
    }
}
