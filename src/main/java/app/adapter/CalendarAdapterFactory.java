/*
 * Wraps Gson's multiple-types factory so that the given adapter is used for fields declared as
 * either Calendar or GregorianCalendar. The create method passes every lookup to that inner
 * factory.
 */
package app.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * One adapter for Calendar and GregorianCalendar.
 */
public final class CalendarAdapterFactory implements TypeAdapterFactory {
    public final int kind;
    private final TypeAdapterFactory factory;

    public CalendarAdapterFactory(int kind, TypeAdapter adapter) {
        this.kind = kind;
        this.factory = TypeAdapters.newFactoryForMultipleTypes(Calendar.class, GregorianCalendar.class, adapter);
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        // For any raw type other than these two, the inner factory returns null, and Gson then
        // tries its next factory.
        return factory.create(gson, typeToken);
    }
}
