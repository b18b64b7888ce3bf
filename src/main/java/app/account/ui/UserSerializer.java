package app.account.ui;

import com.norrenex.app.account.User;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import app.menu.TypeDescriptor;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for User with eight elements. The index order here must match childSerializers and
 * write$Self.
 */
public final class UserSerializer implements GeneratedSerializer {
    public static final UserSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        UserSerializer userSerializer = new UserSerializer();
        INSTANCE = userSerializer;
        PluginGeneratedSerialDescriptor serialClassDescriptor =
                new PluginGeneratedSerialDescriptor("com.norrenex.app.account.User", userSerializer, 8);
        serialClassDescriptor.addElement("id", false);
        serialClassDescriptor.addElement("isFollow", false);
        serialClassDescriptor.addElement("isContact", false);
        serialClassDescriptor.addElement("name", false);
        serialClassDescriptor.addElement("avatar", false);
        // days is the only optional element, so input may leave it out and the class default is
        // used.
        serialClassDescriptor.addElement("days", true);
        serialClassDescriptor.addElement("transferDone", false);
        // transferInfo is required but nullable; all other elements are non-null.
        serialClassDescriptor.addElement("transferInfo", false);
        descriptor = serialClassDescriptor;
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
        // Entries map by index: id String, isFollow Boolean, isContact Boolean, name String,
        // avatar String, days Int, transferDone Boolean, transferInfo nullable TransferInfo.
        KSerializer nullable = BuiltinSerializersKt.getNullable(TransferInfoSerializer.INSTANCE);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, booleanSerializer, booleanSerializer, stringSerializer, stringSerializer, IntSerializer.INSTANCE, booleanSerializer, nullable};
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }
}
