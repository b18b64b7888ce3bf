/*
 * Returns the one shared TransferInfoSerializer.INSTANCE rather than building a serializer.
 */
package app.account.ui;

import kotlinx.serialization.KSerializer;

public final class TransferInfoSerializerProvider {
    public final KSerializer serializer() {
        return TransferInfoSerializer.INSTANCE;
    }
}
