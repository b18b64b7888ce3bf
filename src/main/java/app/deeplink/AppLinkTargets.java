/*
 * Builds a fixed list of five link targets, one for each kind 0 to 4.
 */
package app.deeplink;

import java.util.ArrayList;

public final class AppLinkTargets {
    public final ArrayList targets;

    public AppLinkTargets() {
        ArrayList arrayList = new ArrayList();
        this.targets = arrayList;
        // Insertion order is 2, 0, 3, 4, 1, which is the order of the list.
        arrayList.add(new AppLinkTarget(2));
        arrayList.add(new AppLinkTarget(0));
        arrayList.add(new AppLinkTarget(3));
        arrayList.add(new AppLinkTarget(4));
        arrayList.add(new AppLinkTarget(1));
    }
}
