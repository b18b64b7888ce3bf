/*
 * Registers the given adapter for a primitive class and its boxed class through Gson's two-type
 * factory, and create forwards each lookup to it.
 */
package app.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;

/**
 * One adapter for a primitive type and its boxed class.
 */
public final class PrimitiveAdapterFactory implements TypeAdapterFactory {
    private final TypeAdapterFactory factory;

    public PrimitiveAdapterFactory(Class primitive, Class boxed, TypeAdapter adapter) {
        // The raw type is matched against either class, so int and Integer fields, for example,
        // share one adapter. Any other type gets null.
        this.factory = TypeAdapters.newFactory(primitive, boxed, adapter);
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        return factory.create(gson, typeToken);
    }
}
