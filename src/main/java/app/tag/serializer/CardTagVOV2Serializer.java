/*
 * Encodes and decodes CardTagVOV2 as a structure of two required string elements, id and name. One
 * instance and its descriptor are built once in the static initializer. deserialize accepts the
 * elements in any order and rejects unknown or missing ones, while serialize leaves the field
 * writing to CardTagVOV2 itself.
 */
package app.tag.serializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import com.norrenex.app.model.tag.CardTagVOV2;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class CardTagVOV2Serializer implements GeneratedSerializer {
    public static final CardTagVOV2Serializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        CardTagVOV2Serializer cardTagVOV2Serializer = new CardTagVOV2Serializer();
        INSTANCE = cardTagVOV2Serializer;
        // The descriptor is given this serializer and an element count of 2; the false flags mark
        // both elements as not optional.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.norrenex.app.model.tag.CardTagVOV2", cardTagVOV2Serializer, 2);
        serialDescriptor.addElement("id", false);
        serialDescriptor.addElement("name", false);
        descriptor = serialDescriptor;
    }

    // Both "id" and "name" use the same element serializer.
    @Override
    public final KSerializer[] childSerializers() {
        KSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        String id = null;
        String name = null;
        // Bit 0 records id and bit 1 records name; a repeated element overwrites the earlier value
        // without changing the mask.
        int seen = 0;
        for (int index = input.decodeElementIndex(serialDescriptor); index != CompositeDecoder.DECODE_DONE; index = input.decodeElementIndex(serialDescriptor)) {
            switch (index) {
                case 0:
                    id = input.decodeStringElement(serialDescriptor, 0);
                    break;
                case 1:
                    name = input.decodeStringElement(serialDescriptor, 1);
                    break;
                default:
                    // Any index other than 0 or 1 is a field this descriptor does not define.
                    throw new UnknownFieldException(index);
            }
            seen |= 1 << index;
        }
        input.endStructure(serialDescriptor);
        // 3 means both bits are set; with only id present, seen is 1 and the missing-field error
        // reports name.
        if (seen != 3) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, serialDescriptor);
        }
        return new CardTagVOV2(id, name);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        CardTagVOV2 cardTagVOV2 = (CardTagVOV2) value;
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        // Field writing is delegated to CardTagVOV2; this method only opens and closes the
        // structure around it.
        CardTagVOV2.write$Self$app_release(cardTagVOV2, output, serialDescriptor);
        output.endStructure(serialDescriptor);
    }
}
