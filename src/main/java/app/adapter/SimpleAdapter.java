/*
 * Picks one of Gson's built-in adapters by an integer kind when the object is built, keeps it in
 * delegate, and forwards every read and write to it unchanged. Because the choice is made in the
 * constructor, an unknown kind fails when the object is built, not on first use.
 */
package app.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * One JSON conversion per kind, as TypeAdapters numbers them: each kind reads and writes through
 * Gson's own adapter for that type.
 */
public final class SimpleAdapter extends TypeAdapter<Object> {
    public final int kind;
    private final TypeAdapter delegate;

    public SimpleAdapter(int kind) {
        this.kind = kind;
        // The switch therefore runs once per instance rather than on every read or write, and
        // delegate is never null after construction.
        this.delegate = forKind(kind);
    }

    private static TypeAdapter forKind(int kind) {
        switch (kind) {
            // Kinds 2 and 3 have no case here, so they reach the default just like negative
            // numbers and anything above 27.
            case 0:
                return TypeAdapters.ATOMIC_INTEGER_ARRAY;
            case 1:
                return TypeAdapters.LONG;
            case 4:
                return TypeAdapters.CHARACTER;
            case 5:
                return TypeAdapters.STRING;
            case 6:
                return TypeAdapters.BIG_INTEGER;
            case 7:
                return TypeAdapters.BIG_DECIMAL;
            case 8:
                return TypeAdapters.LAZILY_PARSED_NUMBER;
            case 9:
                return TypeAdapters.STRING_BUILDER;
            case 10:
                return TypeAdapters.CLASS;
            case 11:
                return TypeAdapters.STRING_BUFFER;
            case 12:
                return TypeAdapters.URL;
            case 13:
                return TypeAdapters.URI;
            case 14:
                return TypeAdapters.INET_ADDRESS;
            case 15:
                return TypeAdapters.UUID;
            case 16:
                return TypeAdapters.CURRENCY;
            case 17:
                return TypeAdapters.CALENDAR;
            case 18:
                return TypeAdapters.LOCALE;
            case 19:
                return TypeAdapters.JSON_ELEMENT;
            case 20:
                return TypeAdapters.BIT_SET;
            case 21:
                return TypeAdapters.BOOLEAN;
            case 22:
                return TypeAdapters.BOOLEAN_AS_STRING;
            case 23:
                return TypeAdapters.BYTE;
            case 24:
                return TypeAdapters.SHORT;
            case 25:
                return TypeAdapters.INTEGER;
            case 26:
                return TypeAdapters.ATOMIC_INTEGER;
            case 27:
                return TypeAdapters.ATOMIC_BOOLEAN;
            // Throwing here stops the constructor from finishing with an unusable delegate. For
            // example, new SimpleAdapter(2) fails at once.
            default:
                throw new IllegalArgumentException("No adapter of kind " + kind);
        }
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        // The value is handed over as is. A value that does not match the chosen kind's type fails
        // inside the delegate.
        delegate.write(out, value);
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        // Any IOException or parse error raised by the delegate reaches the caller unchanged.
        return delegate.read(in);
    }
}
