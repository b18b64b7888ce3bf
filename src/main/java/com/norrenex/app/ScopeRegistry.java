/*
 * Holds app-wide key/value entries in one static, insertion-ordered map reachable under three
 * field names. register adds or replaces a single entry. clearScope drops every key that starts
 * with a given prefix.
 */
package com.norrenex.app;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class ScopeRegistry {
    public static final LinkedHashMap<String, Object> scopes = new LinkedHashMap();
    /** The same map, under the names other screens read it by. */
    public static final LinkedHashMap<String, Object> states = scopes;
    public static final LinkedHashMap<String, Object> store = scopes;

    public static String describeInstance(Object obj) {
        // Returns the class name, "@" and the identity hash in decimal, for example
        // "java.lang.String@" followed by a number. Throws NullPointerException if obj is null.
        return obj.getClass().getName() + "@" + System.identityHashCode(obj);
    }

    public static void register(String key, Object value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        // A repeated key replaces its value, and LinkedHashMap keeps the key in its original
        // position.
        scopes.put(key, value);
    }

    public static void clearScope(String scopeKey) {
        Intrinsics.checkNotNullParameter(scopeKey, "scopeKey");
        LinkedHashMap map = scopes;
        Set keySet = map.keySet();
        // Matching keys are gathered first and removed afterwards, because removing from the map
        // while iterating its key set would throw ConcurrentModificationException.
        ArrayList list = new ArrayList();
        Iterator it = keySet.iterator();
        while (it.hasNext()) {
            Object key = it.next();
            // Case-sensitive prefix match: with scopeKey "feed", the keys "feed", "feed.1" and
            // "feedback" are all removed, but "Feed" is kept.
            if (StringsKt.startsWith((String) key, scopeKey, false)) {
                list.add(key);
            }
        }
        for (Object key2 : (List) list) {
            map.remove((String) key2);
        }
    }
}
