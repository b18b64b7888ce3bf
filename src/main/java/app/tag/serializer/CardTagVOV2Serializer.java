package app.tag.serializer;

import bi.e_2;

import com.norrenex.app.model.tag.CardTagVOV2;

import zh.g_2;
import zh.l_2;
import zh.p_2;

public final class CardTagVOV2Serializer implements g_2 {
    public static final CardTagVOV2Serializer INSTANCE;
    public static final l_2 descriptor;

    static {
        CardTagVOV2Serializer cardTagVOV2Serializer = new CardTagVOV2Serializer();
        INSTANCE = cardTagVOV2Serializer;
        // The element count 2 matches the two elements registered below and the two entries
        // returned by b().
        l_2 serialDescriptor = new l_2("com.norrenex.app.model.tag.CardTagVOV2", cardTagVOV2Serializer, 2);
        serialDescriptor.i("id", false);
        serialDescriptor.i("name", false);
        descriptor = serialDescriptor;
    }

    // Both "id" and "name" use the same element serializer.
    @Override
    public final vh.a_2[] b() {
        vh.a_2 stringSerializer = p_2.a;
        return new vh.a_2[]{stringSerializer, stringSerializer};
    }

    @Override
    public final xh.c_2 c() {
        return descriptor;
    }

    @Override
    public final void a(e_2 encoder, Object value) {
        CardTagVOV2 cardTagVOV2 = (CardTagVOV2) value;
        l_2 serialDescriptor = descriptor;
        // Fields go through the object returned by a(). g() is then called on that same object,
        // with the same descriptor, after write$Self.
        e_2 output = encoder.a(serialDescriptor);
        CardTagVOV2.write$Self$app_release(cardTagVOV2, output, serialDescriptor);
        output.g(serialDescriptor);
    }
}
