/*
 * Holds two fixed lists of voice-type integers, normal (1, 3, 4, 5) and special (6, 7), built once
 * when the class loads.
 */
package app.actions;

import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class VoiceTypeGroups {
    public static final List normalVoiceTypes;
    public static final List specialVoiceTypes;

    static {
        normalVoiceTypes = CollectionsKt.listOf(new Integer[]{1, 3, 4, 5});
        specialVoiceTypes = CollectionsKt.listOf(new Integer[]{6, 7});
    }
}
