/*
 * Classifies the active network as Wi-Fi, cellular, unknown or none, using the system
 * ConnectivityManager looked up once when the class loads.
 */
package app.home.image;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import app.base.AppContext;

public abstract class NetworkTypeProvider {
    public static final ConnectivityManager connectivityManager;

    static {
        Object systemService = AppContext.getAppContext().getSystemService("connectivity");
        // The guarded cast leaves the field null if the service is missing or of another type, and
        // getNetworkType then reports NONE.
        connectivityManager = systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
        new NetworkChangeCallback();
    }

    public static NetworkType getNetworkType() {
        NetworkCapabilities networkCapabilities;
        ConnectivityManager connectivityManager2 = connectivityManager;
        if (connectivityManager2 == null) {
            return NetworkType.NONE;
        }
        Network activeNetwork = connectivityManager2.getActiveNetwork();
        if (activeNetwork == null || (networkCapabilities = connectivityManager2.getNetworkCapabilities(activeNetwork)) == null) {
            return NetworkType.NONE;
        }
        // Transport 1 is TRANSPORT_WIFI and 0 is TRANSPORT_CELLULAR. Wi-Fi is tested first, so a
        // network with both reports WIFI, and any other transport, such as Ethernet, reports
        // UNKNOWN.
        if (networkCapabilities.hasTransport(1)) {
            return NetworkType.WIFI;
        }
        return networkCapabilities.hasTransport(0) ? NetworkType.CELLULAR : NetworkType.UNKNOWN;
    }
}
