/*
 * Persists objects as Gson JSON in a CacheDispatcher named ListParameterService, keyed by the
 * class's simple name followed by an optional suffix. save writes and load reads back into the
 * given class. A null suffix counts as empty, so both methods use the same slot for it.
 */
package app.cover;

import java.util.Objects;

import app.adapter2.CacheDispatcher;

public final class ListParameterStore {
    public static final ListParameterStore INSTANCE = new ListParameterStore();
    public static final com.google.gson.Gson gson = new com.google.gson.Gson();
    public static final CacheDispatcher storage = new CacheDispatcher("ListParameterService");

    public static Object load(String key, Class clazz) {
        if (key == null) {
            key = "";
        }
        String simpleName = clazz.getSimpleName();
        String stored = storage.getString2(simpleName.concat(key), "");
        // An empty stored string means nothing was saved, and load then returns null.
        if (stored.length() == 0) {
            return null;
        }
        return gson.fromJson(stored, clazz);
    }

    /**
     * Example: a ListParam object saved with key "home" is stored under "ListParamhome"; with a
     * null key it is stored under "ListParam".
     */
    public static void save(Object parameter, String key) {
        String suffix = key == null ? "" : key;
        Class<?> cls = parameter.getClass();
        String simpleName = cls.getSimpleName();
        String json = gson.toJson(parameter);
        Objects.requireNonNull(json);
        storage.putString2(simpleName.concat(suffix), json);
    }

    public static void saveDefault(ListParameterStore listParameterStore, Object parameter) {
        listParameterStore.save(parameter, null);
    }
}
