package picker;

import app.net.ApiHolder;
import app.network.api.TagApi;

/**
 * Multi-purpose callback whose behaviour is selected by {@link #type}.
 */
public final class ItemDispatcher {
    /**
     * target's runtime type depends on type and on the constructor used. Each method casts it to
     * what it needs, so calling a method meant for another type throws ClassCastException.
     */
    public final Object target;
    public final int type;

    public ItemDispatcher(int type) {
        this.type = type;
        switch (type) {
            default: {
                // Any type without its own case gets a TagApi.
                this.target = (TagApi) ApiHolder.INSTANCE.create(TagApi.class);
                return;
            }
        }
    }
}
