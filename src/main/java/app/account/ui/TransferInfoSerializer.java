/*
 * Reads and writes TransferInfo as a two-element structure, oldUnionId then wxUnionId, each a
 * nullable string. The static descriptor fixes the names and order. deserialize walks the elements
 * the decoder reports and records each index it sees in a bit mask, while serialize leaves the
 * element writing to TransferInfo itself. childSerializers lists the element serializers in the
 * same order.
 */
package app.account.ui;

import com.norrenex.app.account.TransferInfo;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class TransferInfoSerializer implements GeneratedSerializer {
    public static final TransferInfoSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The instance is created first because the descriptor is built with it and with the count
        // 2, which must match the addElement calls below.
        TransferInfoSerializer transferInfoSerializer = new TransferInfoSerializer();
        INSTANCE = transferInfoSerializer;
        PluginGeneratedSerialDescriptor serialClassDescriptor =
                new PluginGeneratedSerialDescriptor("com.norrenex.app.account.TransferInfo", transferInfoSerializer, 2);
        // false marks an element as not optional: its key must be present, though its value may be
        // null.
        serialClassDescriptor.addElement("oldUnionId", false);
        serialClassDescriptor.addElement("wxUnionId", false);
        descriptor = serialClassDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialClassDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialClassDescriptor);
        String oldUnionId = null;
        String wxUnionId = null;
        int seen = 0;
        // The loop asks the decoder for the next element index until DECODE_DONE, so keys may come
        // in any order; an index other than 0 or 1 throws UnknownFieldException.
        for (int index = beginStructure.decodeElementIndex(serialClassDescriptor); index != CompositeDecoder.DECODE_DONE; index = beginStructure.decodeElementIndex(serialClassDescriptor)) {
            switch (index) {
                case 0:
                    oldUnionId = (String) beginStructure.decodeNullableSerializableElement(serialClassDescriptor, 0, StringSerializer.INSTANCE, oldUnionId);
                    break;
                case 1:
                    wxUnionId = (String) beginStructure.decodeNullableSerializableElement(serialClassDescriptor, 1, StringSerializer.INSTANCE, wxUnionId);
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
            // Index 0 sets bit 1 and index 1 sets bit 2. A repeated key sets the same bit again,
            // and its later value wins because the value read so far is passed back to the
            // decoder.
            seen |= 1 << index;
        }
        beginStructure.endStructure(serialClassDescriptor);
        // Both keys are required. Input with only oldUnionId gives seen = 1, and because 1 != 3 a
        // missing-field exception is thrown for the absent element.
        if (seen != 3) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, serialClassDescriptor);
        }
        return new TransferInfo(oldUnionId, wxUnionId);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        TransferInfo transferInfo = (TransferInfo) obj;
        Intrinsics.checkNotNullParameter(transferInfo, "value");
        PluginGeneratedSerialDescriptor serialClassDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialClassDescriptor);
        TransferInfo.write$Self$app_release(
                transferInfo, beginStructure, serialClassDescriptor);
        beginStructure.endStructure(serialClassDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Both entries are nullable string serializers, index for index with the descriptor's
        // elements.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
