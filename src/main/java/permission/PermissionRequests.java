package permission;

import java.util.HashMap;

/**
 * The callbacks of the runtime permission requests in flight, by request code. A request puts its
 * callback (a Function1 taking whether every permission was granted) here; the activity's
 * onRequestPermissionsResult removes it and calls it once.
 */
public final class PermissionRequests {
    public static final HashMap callbacks = new HashMap();

    private PermissionRequests() {
    }
}
