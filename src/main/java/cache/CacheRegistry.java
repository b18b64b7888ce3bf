/*
 * Exposes one static, raw, insertion-ordered map that any code may read or change.
 */
package cache;

import java.util.LinkedHashMap;

public abstract class CacheRegistry { public static final LinkedHashMap registry = new LinkedHashMap<>();
}
