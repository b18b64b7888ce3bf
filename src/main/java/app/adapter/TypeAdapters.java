/*
 * Builds a fixed set of JSON type adapters when the class is first loaded and publishes them as
 * constants. Each one starts as a SimpleAdapter given its own int. It is then either exposed as it
 * is, wrapped in an AdapterWrapper, or handed to a factory: a ClassAdapterFactory keyed by one
 * class, a PrimitiveAdapterFactory given a primitive and its boxed class, a
 * CalendarAdapterFactory, or an EnumTypeAdapterFactory. Every field is final and assigned once in
 * the static block, so all callers share the same instances.
 */
package app.adapter;

import app.json.AdapterWrapper;
import com.google.gson.JsonElement;

import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Currency;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

/**
 * Abstract and made only of static members, so the constants are reached as TypeAdapters fields
 * and the class itself is not instantiated directly.
 */
public abstract class TypeAdapters {
    public static final ClassAdapterFactory classAdapter;
    public static final ClassAdapterFactory bitSetAdapter;
    /**
     * Exposed as a bare SimpleAdapter built with its own int, separate from the instance that
     * booleanFactory receives.
     */
    public static final SimpleAdapter booleanAsStringAdapter;
    public static final PrimitiveAdapterFactory booleanFactory;
    public static final PrimitiveAdapterFactory byteFactory;
    public static final PrimitiveAdapterFactory shortFactory;
    public static final PrimitiveAdapterFactory intFactory;
    public static final ClassAdapterFactory atomicIntegerAdapter;
    public static final ClassAdapterFactory atomicBooleanAdapter;
    public static final ClassAdapterFactory atomicIntegerArrayAdapter;
    /**
     * These number fields hold bare SimpleAdapter instances with no target class attached, unlike
     * the ClassAdapterFactory fields.
     */
    public static final SimpleAdapter numberFactory;
    public static final PrimitiveAdapterFactory charFactory;
    public static final SimpleAdapter bigIntegerFactory;
    public static final SimpleAdapter bigDecimalFactory;
    public static final SimpleAdapter lazyNumberFactory;
    public static final ClassAdapterFactory stringAdapter;
    public static final ClassAdapterFactory stringBuilderAdapter;
    public static final ClassAdapterFactory stringBufferAdapter;
    public static final ClassAdapterFactory urlAdapter;
    public static final ClassAdapterFactory uriAdapter;
    public static final ClassAdapterFactory inetAddressAdapter;
    public static final ClassAdapterFactory uuidAdapter;
    public static final ClassAdapterFactory currencyAdapter;
    public static final CalendarAdapterFactory calendarAdapter;
    public static final ClassAdapterFactory localeAdapter;
    public static final SimpleAdapter jsonElementFactory;
    public static final ClassAdapterFactory jsonElementAdapter;
    public static final EnumTypeAdapterFactory typeAdapterFactory;

    // The int passed to each shared adapter class selects the conversion it performs.
    static {
        // The Class, BitSet, atomic and Currency adapters have their SimpleAdapter wrapped in an
        // AdapterWrapper with argument 2 before the factory gets it; the string, URL, URI,
        // InetAddress, UUID, Locale and JsonElement adapters are passed unwrapped.
        classAdapter = new ClassAdapterFactory(Class.class, new AdapterWrapper(new SimpleAdapter(10), 2), 0);
        bitSetAdapter = new ClassAdapterFactory(BitSet.class, new AdapterWrapper(new SimpleAdapter(20), 2), 0);
        SimpleAdapter booleanAdapter = new SimpleAdapter(21);
        booleanAsStringAdapter = new SimpleAdapter(22);
        // Uses the local created just above; Java requires that local to be assigned before this
        // read.
        booleanFactory = new PrimitiveAdapterFactory(boolean.class, Boolean.class, booleanAdapter);
        byteFactory = new PrimitiveAdapterFactory(byte.class, Byte.class, new SimpleAdapter(23));
        shortFactory = new PrimitiveAdapterFactory(short.class, Short.class, new SimpleAdapter(24));
        intFactory = new PrimitiveAdapterFactory(int.class, Integer.class, new SimpleAdapter(25));
        atomicIntegerAdapter = new ClassAdapterFactory(AtomicInteger.class, new AdapterWrapper(new SimpleAdapter(26), 2), 0);
        atomicBooleanAdapter = new ClassAdapterFactory(AtomicBoolean.class, new AdapterWrapper(new SimpleAdapter(27), 2), 0);
        atomicIntegerArrayAdapter = new ClassAdapterFactory(AtomicIntegerArray.class, new AdapterWrapper(new SimpleAdapter(0), 2), 0);
        numberFactory = new SimpleAdapter(1);
        charFactory = new PrimitiveAdapterFactory(char.class, Character.class, new SimpleAdapter(4));
        SimpleAdapter stringFactory = new SimpleAdapter(5);
        bigIntegerFactory = new SimpleAdapter(6);
        bigDecimalFactory = new SimpleAdapter(7);
        lazyNumberFactory = new SimpleAdapter(8);
        stringAdapter = new ClassAdapterFactory(String.class, stringFactory, 0);
        stringBuilderAdapter = new ClassAdapterFactory(StringBuilder.class, new SimpleAdapter(9), 0);
        stringBufferAdapter = new ClassAdapterFactory(StringBuffer.class, new SimpleAdapter(11), 0);
        urlAdapter = new ClassAdapterFactory(URL.class, new SimpleAdapter(12), 0);
        uriAdapter = new ClassAdapterFactory(URI.class, new SimpleAdapter(13), 0);
        // Its third ClassAdapterFactory argument is 1, as for jsonElementAdapter; every other
        // ClassAdapterFactory here gets 0.
        inetAddressAdapter = new ClassAdapterFactory(InetAddress.class, new SimpleAdapter(14), 1);
        uuidAdapter = new ClassAdapterFactory(UUID.class, new SimpleAdapter(15), 0);
        currencyAdapter = new ClassAdapterFactory(Currency.class, new AdapterWrapper(new SimpleAdapter(16), 2), 0);
        // Takes a leading int and no target class, unlike the ClassAdapterFactory entries.
        calendarAdapter = new CalendarAdapterFactory(2, new SimpleAdapter(17));
        localeAdapter = new ClassAdapterFactory(Locale.class, new SimpleAdapter(18), 0);
        jsonElementFactory = new SimpleAdapter(19);
        // Reuses the jsonElementFactory instance, so the field and this factory share one adapter.
        // That assignment must stay above this line, or the compiler rejects the read of an
        // unassigned final field.
        jsonElementAdapter = new ClassAdapterFactory(JsonElement.class, jsonElementFactory, 1);
        typeAdapterFactory = new EnumTypeAdapterFactory(2);
    }
}
