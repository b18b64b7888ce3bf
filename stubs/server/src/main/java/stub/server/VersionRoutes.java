package stub.server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * /release/android/version_info.json: the newest app version on offer, in the envelope the app
 * reads. The stand-in offers the version given by the system property norrenex.stub.appVersion
 * (name:code, default 1.0:1), so no update is offered unless one is set. Stand-in server part; see
 * StubServer.
 */
final class VersionRoutes {
    private VersionRoutes() {
    }

    static void register(StubServer s) {
        s.open("GET", "/release/android/version_info.json", req -> {
            String[] version = System.getProperty("norrenex.stub.appVersion", "1.0:1").split(":");
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("desc", "");
            info.put("title", "新版本 " + version[0]);
            info.put("download_url", req.base + "cos/release/app-" + version[0] + ".apk");
            info.put("version_code", Integer.parseInt(version[1]));
            info.put("version_name", version[0]);
            info.put("forceUpdate", false);
            info.put("apk_size", 0L);
            return info;
        });
    }
}
