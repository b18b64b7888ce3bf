/*
 * A kotlinx.serialization serializer for ReaderStyle that describes its ten fields in a fixed
 * order. Encoding is handed to ReaderStyle's own write method, placed between beginStructure and
 * endStructure on the same descriptor.
 */
package app.reader;

import com.norrenex.app.home.view.reader.ReaderStyle;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ReaderStyleSerializer implements GeneratedSerializer {
    /**
     * The descriptor refers to INSTANCE, so INSTANCE is declared above the static block and is
     * initialised before it runs.
     */
    public static final ReaderStyleSerializer INSTANCE = new ReaderStyleSerializer();
    public static final PluginGeneratedSerialDescriptor DESCRIPTOR;

    static {
        PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.norrenex.app.home.view.reader.ReaderStyle", ReaderStyleSerializer.INSTANCE, 10);
        // Every element is added with the optional flag set to true, so each field has a default
        // and may be absent from the input.
        descriptor.addElement("fontSize", true);
        descriptor.addElement("margin", true);
        descriptor.addElement("theme", true);
        descriptor.addElement("fontFamily", true);
        descriptor.addElement("lineHeight", true);
        descriptor.addElement("background", true);
        descriptor.addElement("blockGap", true);
        descriptor.addElement("letterSpacing", true);
        descriptor.addElement("fontColor", true);
        descriptor.addElement("backgroundImage", true);
        DESCRIPTOR = descriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The child serializers must follow the element order above. fontSize and margin use
        // floats; lineHeight, blockGap and letterSpacing use doubles; the other five fields use
        // nullable strings.
        KSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{FloatSerializer.INSTANCE, FloatSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), DoubleSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer), DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ReaderStyle self = (ReaderStyle) value;
        Intrinsics.checkNotNullParameter(self, "value");
        PluginGeneratedSerialDescriptor serialDesc = DESCRIPTOR;
        // The composite encoder opened here is the one the write method receives, and it must be
        // closed with the same descriptor after the fields are written.
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        ReaderStyle.write$Self$app_release(self, output, serialDesc);
        output.endStructure(serialDesc);
    }
}
