/*
 * Maps each listed WidgetType constant's ordinal to a fixed case number from 1 to 5, so a switch
 * over the enum can branch on stable numbers; constants not listed keep 0.
 */
package app.widget;

import com.norrenex.app.ui.widget.WidgetType;

// Ordinal lookup table used when switching on WidgetType.
public abstract class WidgetTypeMapping {

    public static final int[] $SwitchMap$com$norrenex$app$ui$widget$WidgetType;

    static {
        // Each entry sits in its own try, so a constant missing at runtime raises NoSuchFieldError
        // for that entry only and the rest still fills; the slot at Widget44's ordinal holds 5.
        int[] ordinals = new int[WidgetType.values().length];
        try {
            ordinals[WidgetType.Widget22Sub.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[WidgetType.Widget22Random.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[WidgetType.Widget22Recent.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[WidgetType.Widget42.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[WidgetType.Widget44.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$norrenex$app$ui$widget$WidgetType = ordinals;
    }

}
