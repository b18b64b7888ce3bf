/*
 * Exposes Gson's built-in enum factory through this class, and create hands every request to
 * TypeAdapters.ENUM_FACTORY.
 */
package app.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;

/**
 * Adapters for enum types, by their constants' names or SerializedName values.
 */
public final class EnumTypeAdapterFactory implements TypeAdapterFactory {
    public final int kind;

    public EnumTypeAdapterFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        // For a type that is not an enum, the enum factory returns null, so Gson goes on to its
        // other factories.
        return TypeAdapters.ENUM_FACTORY.create(gson, typeToken);
    }
}
