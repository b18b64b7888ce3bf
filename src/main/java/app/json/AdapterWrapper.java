package app.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Wraps an adapter; kind 2 makes it null-safe: a JSON null reads as null and a null value is
 * written as JSON null, without reaching the wrapped adapter.
 */
public final class AdapterWrapper extends TypeAdapter<Object> {
    public final int kind;
    private final TypeAdapter delegate;

    public AdapterWrapper(TypeAdapter adapter, int kind) {
        this.kind = kind;
        this.delegate = kind == 2 ? adapter.nullSafe() : adapter;
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        delegate.write(out, value);
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        return delegate.read(in);
    }
}
