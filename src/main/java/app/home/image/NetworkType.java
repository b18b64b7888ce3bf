package app.home.image;

/**
 * The kind of the active network, as NetworkTypeProvider.getNetworkType reports it: none, Wi-Fi,
 * cellular, or some other transport.
 */
public enum NetworkType {
    NONE,
    WIFI,
    CELLULAR,
    UNKNOWN
}
