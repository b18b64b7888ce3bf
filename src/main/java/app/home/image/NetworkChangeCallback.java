/*
 * Connectivity callback that lets the base class handle each available or lost network, then
 * touches NetworkTypeProvider.
 */
package app.home.image;

import android.net.ConnectivityManager;
import android.net.Network;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    @Override
    public final void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        super.onAvailable(network);
        // The first use of NetworkTypeProvider runs its static initializer, which fetches the
        // connectivity manager, if the class has not been loaded yet.
        NetworkTypeProvider.getNetworkType();
    }

    @Override
    public final void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        super.onLost(network);
        ConnectivityManager connectivityManager = NetworkTypeProvider.connectivityManager;
    }
}
