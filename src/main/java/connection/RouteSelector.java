package connection;

import net.talrarel.a0_2;
import net.talrarel.a_2;
import net.talrarel.e_2;
import net.talrarel.t_2;

import java.net.Proxy;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import eventdispatch.MultiCallback;

/**
 * Picks the proxies to try for one address and tracks failed routes.
 */
public final class RouteSelector {
    public final a_2 address;
    public final MultiCallback routeDatabase;
    public final e_2 call;
    public final t_2 eventListener;
    public List proxies;
    public Object pendingProxies; // list
    public final ArrayList failedRoutes;
    public int nextProxyIndex;

    public RouteSelector(a_2 address, MultiCallback routeDatabase, e_2 call, t_2 eventListener) {
        eh.j.e(routeDatabase, "routeDatabase");
        eh.j.e(eventListener, "eventListener");
        this.address = address;
        this.routeDatabase = routeDatabase;
        this.call = call;
        this.eventListener = eventListener;
        // pendingProxies keeps og.p_2.a; only proxies is replaced below.
        List list = og.p_2.a;
        this.proxies = list;
        this.pendingProxies = list;
        this.failedRoutes = new ArrayList();
        a0_2 url = address.h;
        // proxySelectStart and proxySelectEnd bracket the selection, and the end event gets the
        // final list.
        eventListener.proxySelectStart(call, url);
        URI uri = url.i();
        List list2;
        // A URI with no host never reaches the address's proxy selector and gets only NO_PROXY.
        if (uri.getHost() == null) {
            list2 = hi.b_2.j(new Proxy[]{Proxy.NO_PROXY});
        } else {
            List select = address.g.select(uri);
            // A null or empty selector result also falls back to NO_PROXY, so proxies is never
            // empty here.
            if (select == null || select.isEmpty()) {
                list2 = hi.b_2.j(new Proxy[]{Proxy.NO_PROXY});
            } else {
                list2 = hi.b_2.v(select);
            }
        }
        this.proxies = list2;
        this.nextProxyIndex = 0;
        eventListener.proxySelectEnd(call, url, list2);
    }

    /**
     * True while some proxy is untried, or once all are tried if failed routes remain.
     */
    public final boolean hasNext() {
        if (this.nextProxyIndex >= this.proxies.size()) {
            return !this.failedRoutes.isEmpty();
        }
        return true;
    }
}
