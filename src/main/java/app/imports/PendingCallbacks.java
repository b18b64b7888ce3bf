package app.imports;

import java.util.ArrayList;

/**
 * The callbacks waiting on one request for several permissions. ResultCallback (its default kind)
 * hands the request's result, the map of each permission to whether it was granted, to each of
 * them once and then drops it.
 */
public final class PendingCallbacks {
    public final ArrayList callbacks = new ArrayList();
}
