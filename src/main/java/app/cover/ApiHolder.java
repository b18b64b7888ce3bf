/*
 * Holds one shared, lazily created service object from AppServiceProvider(13).
 */
package app.cover;

import app.base.AppServiceProvider;
import kotlin.Lazy;

public abstract class ApiHolder {
    public static final Lazy api = kotlin.LazyKt.lazy(new AppServiceProvider(13));
}
