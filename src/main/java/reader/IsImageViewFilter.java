/*
 * Stateless predicate, shared through INSTANCE, that returns true only for ImageView instances;
 * null and other objects give false.
 */
package reader;

import android.widget.ImageView;

import kotlin.jvm.functions.Function1;

public final class IsImageViewFilter implements Function1 {
    public static final IsImageViewFilter INSTANCE = new IsImageViewFilter();

    @Override
    public final Object invoke(Object obj) {
        return Boolean.valueOf(obj instanceof ImageView);
    }
}
