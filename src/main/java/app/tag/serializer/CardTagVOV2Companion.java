/*
 * Returns the shared serializer singleton for CardTagVOV2 values.
 */
package app.tag.serializer;

import kotlinx.serialization.KSerializer;

public final class CardTagVOV2Companion {
    public final KSerializer serializer() {
        return CardTagVOV2Serializer.INSTANCE;
    }
}
