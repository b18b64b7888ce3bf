/*
 * After the default mapping, clears both the shared element names and the name-to-view map, so no
 * shared elements take part in the transition.
 */
package app.shared;

import android.app.SharedElementCallback;

import java.util.List;
import java.util.Map;

public final class SharedElementClearer extends SharedElementCallback {
    @Override // android.app.SharedElementCallback
    public final void onMapSharedElements(List list, Map map) {
        super.onMapSharedElements(list, map);
        // With no names there is nothing to clear, and the map is left exactly as the superclass
        // left it.
        if (list.size() == 0) {
            return;
        }
        list.clear();
        map.clear();
    }
}
