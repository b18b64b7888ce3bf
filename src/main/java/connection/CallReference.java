package connection;

import java.lang.ref.WeakReference;

/**
 * A weak reference to a call that carries an extra object.
 */
public final class CallReference extends WeakReference {
    /**
     * The call is held weakly, while tag stays strongly reachable through this reference.
     */
    public final Object tag;
    public CallReference(ExchangeCodec call, Object obj) {
        super(call);
        this.tag = obj;
    }
}
