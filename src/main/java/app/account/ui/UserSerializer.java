/*
 * Reads and writes User as an eight-element structure: id, isFollow, isContact, name, avatar,
 * days, transferDone and transferInfo, in that order. deserialize fills locals from the elements
 * the decoder reports and sets a bit per index in seen. At the end it checks that every required
 * element arrived, while serialize delegates the element writing to User. transferInfo is decoded
 * through TransferInfoSerializer, so the nested object follows that serializer's two-key rule.
 */
package app.account.ui;

import com.norrenex.app.account.TransferInfo;
import com.norrenex.app.account.User;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class UserSerializer implements GeneratedSerializer {
    public static final UserSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The instance exists before the descriptor, which is built with it and with a count of 8
        // that must match the eight addElement calls.
        UserSerializer userSerializer = new UserSerializer();
        INSTANCE = userSerializer;
        PluginGeneratedSerialDescriptor serialClassDescriptor =
                new PluginGeneratedSerialDescriptor("com.norrenex.app.account.User", userSerializer, 8);
        serialClassDescriptor.addElement("id", false);
        serialClassDescriptor.addElement("isFollow", false);
        serialClassDescriptor.addElement("isContact", false);
        serialClassDescriptor.addElement("name", false);
        serialClassDescriptor.addElement("avatar", false);
        // days is the only element marked optional (true); every other key must appear in the
        // input.
        serialClassDescriptor.addElement("days", true);
        serialClassDescriptor.addElement("transferDone", false);
        serialClassDescriptor.addElement("transferInfo", false);
        descriptor = serialClassDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialClassDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialClassDescriptor);
        // The locals hold defaults for keys not yet read; only days may keep its default and still
        // pass the final check.
        String id = null;
        boolean isFollow = false;
        boolean isContact = false;
        String name = null;
        String avatar = null;
        int days = 0;
        boolean transferDone = false;
        TransferInfo transferInfo = null;
        int seen = 0;
        // Elements arrive in whatever order the decoder reports them; an index above 7 throws
        // UnknownFieldException.
        for (int index = beginStructure.decodeElementIndex(serialClassDescriptor); index != CompositeDecoder.DECODE_DONE; index = beginStructure.decodeElementIndex(serialClassDescriptor)) {
            switch (index) {
                case 0:
                    // id, name and avatar are read as non-null strings, unlike transferInfo, which
                    // may be null.
                    id = beginStructure.decodeStringElement(serialClassDescriptor, 0);
                    break;
                case 1:
                    isFollow = beginStructure.decodeBooleanElement(serialClassDescriptor, 1);
                    break;
                case 2:
                    isContact = beginStructure.decodeBooleanElement(serialClassDescriptor, 2);
                    break;
                case 3:
                    name = beginStructure.decodeStringElement(serialClassDescriptor, 3);
                    break;
                case 4:
                    avatar = beginStructure.decodeStringElement(serialClassDescriptor, 4);
                    break;
                case 5:
                    days = beginStructure.decodeIntElement(serialClassDescriptor, 5);
                    break;
                case 6:
                    transferDone = beginStructure.decodeBooleanElement(serialClassDescriptor, 6);
                    break;
                case 7:
                    // The previous transferInfo is passed back, so a repeated key replaces it; an
                    // explicit null still counts as present.
                    transferInfo = (TransferInfo) beginStructure.decodeNullableSerializableElement(serialClassDescriptor, 7, TransferInfoSerializer.INSTANCE, transferInfo);
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
            // Bit i marks element i as seen: name at index 3 sets 8, and transferInfo at index 7
            // sets 128.
            seen |= 1 << index;
        }
        beginStructure.endStructure(serialClassDescriptor);
        // Every element but days (bit 5) must have been read; days keeps the class default 0.
        if ((seen & 223) != 223) {
            // For example, input that lacks only transferInfo gives seen = 127, and 127 & 223 = 95
            // rather than 223, so the missing-field exception is thrown. Input that lacks only
            // days gives 223 and passes.
            PluginExceptionsKt.throwMissingFieldException(seen, 223, serialClassDescriptor);
        }
        return new User(id, isFollow, isContact, name, avatar, days, transferDone, transferInfo);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        User user = (User) obj;
        Intrinsics.checkNotNullParameter(user, "value");
        PluginGeneratedSerialDescriptor serialClassDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialClassDescriptor);
        User.write$Self$app_release(user, beginStructure, serialClassDescriptor);
        beginStructure.endStructure(serialClassDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The array order must match the descriptor: strings for id, name and avatar, booleans for
        // the three flags, an int for days and a nullable TransferInfo serializer last.
        KSerializer nullable = BuiltinSerializersKt.getNullable(TransferInfoSerializer.INSTANCE);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, booleanSerializer, booleanSerializer, stringSerializer, stringSerializer, IntSerializer.INSTANCE, booleanSerializer, nullable};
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
