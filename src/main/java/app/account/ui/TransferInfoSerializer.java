package app.account.ui;

import com.norrenex.app.account.TransferInfo;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import app.menu.TypeDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for TransferInfo with two elements. The order oldUnionId, wxUnionId must match
 * childSerializers and the indexes write$Self uses.
 */
public final class TransferInfoSerializer implements GeneratedSerializer {
    public static final TransferInfoSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // INSTANCE is created first because the descriptor is built with the serializer itself.
        TransferInfoSerializer transferInfoSerializer = new TransferInfoSerializer();
        INSTANCE = transferInfoSerializer;
        PluginGeneratedSerialDescriptor serialClassDescriptor =
                new PluginGeneratedSerialDescriptor("com.norrenex.app.account.TransferInfo", transferInfoSerializer, 2);
        // Both elements are nullable strings but neither is optional, so input must contain each
        // key even when its value is null.
        serialClassDescriptor.addElement("oldUnionId", false);
        serialClassDescriptor.addElement("wxUnionId", false);
        descriptor = serialClassDescriptor;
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
        return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }
}
