/*
 * Builds two lookup tables, indexed by enum ordinal, that turn SpaceType and TabType constants
 * into fixed case numbers starting at 1. A switch on these enums can then use stable numbers
 * instead of the constants' ordinals.
 */
package com.norrenex.app;

import com.norrenex.app.base.ui.navigation.SpaceType;
import com.norrenex.app.base.ui.navigation.TabType;

public abstract class NavigationSwitchMaps {
    public static final int[] $SwitchMap$com$norrenex$app$base$ui$navigation$SpaceType;
    public static final int[] $SwitchMap$com$norrenex$app$base$ui$navigation$TabType;

    static {
        // Sized from the enum's constants at run time. Any constant not named below keeps the
        // value 0, which matches no case number, while READING's slot holds 1 whatever its
        // ordinal.
        int[] spaceTypeMap = new int[SpaceType.values().length];
        // Each assignment sits in its own try block, so if a named constant is absent from the
        // enum at run time, the NoSuchFieldError is swallowed and only that entry stays 0.
        try {
            spaceTypeMap[SpaceType.READING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            spaceTypeMap[SpaceType.THINKING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            spaceTypeMap[SpaceType.SPACE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$norrenex$app$base$ui$navigation$SpaceType = spaceTypeMap;
        // Same scheme as for SpaceType, plus MORE as case 4.
        int[] tabTypeMap = new int[TabType.values().length];
        try {
            tabTypeMap[TabType.READING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            tabTypeMap[TabType.THINKING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            tabTypeMap[TabType.SPACE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            tabTypeMap[TabType.MORE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$norrenex$app$base$ui$navigation$TabType = tabTypeMap;
    }
}
