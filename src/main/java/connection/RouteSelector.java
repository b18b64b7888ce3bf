/*
 * Builds the ordered proxy list for one address at construction and reports that selection to the
 * event listener. The constructor brackets the lookup with proxySelectStart and proxySelectEnd,
 * and hasNext then reads proxies, nextProxyIndex and failedRoutes to tell whether another attempt
 * remains.
 */
package connection;

import okhttp3.Address;
import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.HttpUrl;
import okhttp3.internal.Util;

import kotlin.collections.CollectionsKt;

import java.net.Proxy;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import eventdispatch.MultiCallback;

public final class RouteSelector {
    public final Address address;
    public final MultiCallback routeDatabase;
    public final Call call;
    public final EventListener eventListener;
    public List proxies;
    public Object pendingProxies; // list
    public final ArrayList failedRoutes;
    public int nextProxyIndex;

    public RouteSelector(Address address, MultiCallback routeDatabase, Call call, EventListener eventListener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(routeDatabase, "routeDatabase");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventListener, "eventListener");
        this.address = address;
        this.routeDatabase = routeDatabase;
        this.call = call;
        this.eventListener = eventListener;
        // pendingProxies keeps the empty list; only proxies is replaced below.
        List list = CollectionsKt.emptyList();
        this.proxies = list;
        this.pendingProxies = list;
        this.failedRoutes = new ArrayList();
        HttpUrl url = address.url();
        eventListener.proxySelectStart(call, url);
        URI uri = url.uri();
        List list2;
        // A URI with no host, or a selector that returns null or an empty list, falls back to a
        // single NO_PROXY entry, so proxies is never empty after construction.
        if (uri.getHost() == null) {
            list2 = Util.immutableListOf(new Proxy[]{Proxy.NO_PROXY});
        } else {
            List select = address.proxySelector().select(uri);
            if (select == null || select.isEmpty()) {
                list2 = Util.immutableListOf(new Proxy[]{Proxy.NO_PROXY});
            } else {
                list2 = Util.toImmutableList(select);
            }
        }
        this.proxies = list2;
        // Starting at 0 makes hasNext true right after construction, since proxies holds at least
        // one entry.
        this.nextProxyIndex = 0;
        eventListener.proxySelectEnd(call, url, list2);
    }

    public final boolean hasNext() {
        // Once every proxy is used, hasNext still returns true while failedRoutes holds any entry;
        // index 2 of 2 with one failed route gives true.
        if (this.nextProxyIndex >= this.proxies.size()) {
            return !this.failedRoutes.isEmpty();
        }
        return true;
    }
}
