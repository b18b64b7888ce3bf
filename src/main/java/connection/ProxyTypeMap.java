/*
 * Maps each Proxy.Type ordinal to a case number, DIRECT to 1 and HTTP to 2; other types such as
 * SOCKS keep 0, as does any constant whose lookup fails.
 */
package connection;

import java.net.Proxy;

/**
 * Switch table for proxy types.
 */
public abstract class ProxyTypeMap {
    public static final int[] $SwitchMap$java$net$Proxy$Type;

    static {
        int[] indices = new int[Proxy.Type.values().length];
        try {
            indices[Proxy.Type.DIRECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            indices[Proxy.Type.HTTP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$java$net$Proxy$Type = indices;
    }
}
