/*
 * Orders SpaceInfoVO items by getOrder, ascending, through Kotlin's compareValues, which places a
 * null order before any non-null one.
 */
package com.norrenex.app;

import com.norrenex.app.model.space.SpaceInfoVO;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SpaceOrderComparator implements Comparator {

    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((SpaceInfoVO) a).getOrder(), ((SpaceInfoVO) b).getOrder());
    }
}
