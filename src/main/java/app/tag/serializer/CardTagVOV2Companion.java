package app.tag.serializer;

/**
 * Always returns the shared INSTANCE, so every call yields the same object.
 */
public final class CardTagVOV2Companion {
    public final vh.a_2 serializer() {
        return CardTagVOV2Serializer.INSTANCE;
    }
}
