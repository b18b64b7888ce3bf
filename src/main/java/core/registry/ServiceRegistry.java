/*
 * Holds one shared instance that pairs a default-constructed TaggedValue (kind 0) with the handler
 * in DefaultHandlers.DEFAULT; both are fixed when the class is first initialized.
 */
package core.registry;

import handlers.DefaultHandlers;

import app.transition.MultiPurposeHandler;

import java.util.concurrent.ConcurrentHashMap;

public final class ServiceRegistry {
    public final TaggedValue registry;
    public final MultiPurposeHandler store;

    public ServiceRegistry() {
        registry = new TaggedValue();
        store = DefaultHandlers.DEFAULT;
        new ConcurrentHashMap<>(16);
    }

    public static final ServiceRegistry INSTANCE = new ServiceRegistry();
}
