package app.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;

/**
 * Hands out one adapter for one class. With hierarchy 1 it also serves the class's subclasses (as
 * InetAddress and JsonElement need); with 0 the class alone.
 */
public final class ClassAdapterFactory implements TypeAdapterFactory {
    private final TypeAdapterFactory factory;

    public ClassAdapterFactory(Class type, TypeAdapter adapter, int hierarchy) {
        this.factory = hierarchy == 1 ? TypeAdapters.newTypeHierarchyFactory(type, adapter) : TypeAdapters.newFactory(type, adapter);
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        return factory.create(gson, typeToken);
    }
}
