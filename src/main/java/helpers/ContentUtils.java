package helpers;

import app.base.AppContext;

/**
 * The server addresses the screens build links from: the API server, and the web site whose
 * pages (notes at base + id, "reader", "collection", "share/") open in the app's web views. The
 * system property norrenex.baseUrl points both at another server, as ApiHolder does.
 */
public final class ContentUtils {

    private ContentUtils() {
    }

    public static String getApiUrl() {
        String override = System.getProperty("norrenex.baseUrl");
        if (override != null) {
            return override;
        }
        return AppContext.isProductEnv() ? "https://api.alpha.example/" : "https://api.beta.example/";
    }

    public static String getBaseUrl() {
        String override = System.getProperty("norrenex.baseUrl");
        if (override != null) {
            return override;
        }
        return AppContext.isProductEnv() ? "https://web.alpha.example/" : "https://web.beta.example/";
    }
}
