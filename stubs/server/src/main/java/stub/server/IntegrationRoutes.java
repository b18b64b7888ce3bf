/*
 * Keeps each binding as a JsonObject in the user's integrations map under the platform's
 * upper-case name. An attempt begun by an init route sits under a PENDING_ key, which init
 * replaces and login fills with a session id. The GET answer splits the five platforms into bound
 * and unbound by whether that key is present. Binding the Kindle also sets kindleEmail, which the
 * send routes require and unbinding clears. The send and retry routes only check the binding, the
 * notes or the container's content and then report success, so nothing is delivered.
 */
package stub.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * /api/integration: bindings to other note apps and to a Kindle mail address, set up, listed,
 * retried and removed, and notes or containers sent to the Kindle. The other services themselves
 * are not reached; a binding only records what the user gave. Stand-in server part; see StubServer.
 */
final class IntegrationRoutes {
    private static final String[][] PLATFORMS = {
            {"NOTION", "Notion", "同步到 Notion 数据库"},
            {"OBSIDIAN", "Obsidian", "同步到 Obsidian 仓库"},
            {"SIYUAN", "思源笔记", "同步到思源笔记"},
            {"ELVARIA", "Elvaria", "通过 API 同步"},
            {"KINDLE", "Kindle", "发送到 Kindle"},
    };

    private IntegrationRoutes() {
    }

    static void register(StubServer s) {
        Store store = s.store;
        s.on("GET", "/api/integration", req -> {
            List<Object> bound = new ArrayList<>();
            List<Object> unbound = new ArrayList<>();
            for (String[] p : PLATFORMS) {
                JsonObject data = req.user.integrations.get(p[0]);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("desc", p[2]);
                item.put("icon", "");
                item.put("platform", p[0]);
                item.put("data", data);
                item.put("retry", false); // the stand-in's syncs don't fail
                item.put("status", data == null ? 0 : 1);
                item.put("title", p[1]);
                (data == null ? unbound : bound).add(item);
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("desc", "把笔记同步到其他应用");
            bean.put("status", bound.isEmpty() ? 0 : 1);
            bean.put("title", "第三方集成");
            bean.put("bind", bound);
            bean.put("unbound", unbound);
            return bean;
        });
        for (String platform : new String[]{"notion", "obsidian", "siyuan", "elvaria", "kindle"}) {
            String key = platform.toUpperCase();
            s.on("DELETE", "/api/integration/" + platform, req -> {
                if (req.user.integrations.remove(key) == null) {
                    throw new StubServer.ApiError("未绑定");
                }
                if (key.equals("KINDLE")) {
                    req.user.kindleEmail = null;
                }
                return true;
            });
        }
        for (String platform : new String[]{"obsidian", "siyuan", "elvaria"}) {
            // Init, after the bind, opens the attempt that a later scan login completes.
            s.on("POST", "/api/integration/" + platform + "/init", req -> {
                req.user.integrations.remove("PENDING_" + platform.toUpperCase());
                req.user.integrations.put("PENDING_" + platform.toUpperCase(), new JsonObject());
                return true;
            });
        }
        s.on("POST", "/api/integration/notion/init", req -> {
            // Notion's own authorisation page is not part of the stand-in: init binds at once.
            req.user.integrations.put("NOTION", data(null, null));
            return true;
        });
        for (String platform : new String[]{"obsidian", "siyuan"}) {
            String key = platform.toUpperCase();
            s.on("POST", "/api/integration/" + platform + "/login", req -> {
                pending(req, key).addProperty("sessionId", req.needStr("sessionId"));
                return true;
            });
            // The app binds with the session id scanned from the desktop app, then calls init.
            s.on("POST", "/api/integration/" + platform, req -> {
                JsonObject bound = data(null, null);
                bound.addProperty("sessionId", req.needStr("sessionId"));
                req.user.integrations.put(key, bound);
                return true;
            });
        }
        s.on("POST", "/api/integration/elvaria", req -> {
            String api = req.needStr("elvariaApi").trim();
            if (!api.startsWith("http://") && !api.startsWith("https://")) {
                throw new StubServer.ApiError("API 地址无效");
            }
            req.user.integrations.remove("PENDING_ELVARIA");
            req.user.integrations.put("ELVARIA", data(api, null));
            return true;
        });
        s.on("POST", "/api/integration/kindle", req -> {
            String email = req.needStr("email").trim();
            if (!email.matches("[^@\\s]+@(kindle\\.com|kindle\\.cn)")) {
                throw new StubServer.ApiError("请填写 Kindle 接收邮箱");
            }
            req.user.kindleEmail = email;
            req.user.integrations.put("KINDLE", data(null, email));
            return true;
        });
        s.on("GET", "/api/integration/kindle", req -> {
            Map<String, Object> vo = new LinkedHashMap<>();
            vo.put("bind", req.user.kindleEmail != null);
            return vo;
        });
        s.on("POST", "/api/integration/kindle/send-note", req -> {
            kindle(req);
            List<String> ids = req.strings("idList");
            if (ids.isEmpty()) {
                throw new StubServer.ApiError("没有要发送的内容");
            }
            for (String id : ids) {
                store.note(req.user, id);
            }
            return true;
        });
        s.on("POST", "/api/integration/kindle/send-container", req -> {
            kindle(req);
            Store.Container c = ContainerRoutes.container(req, req.needStr("id"));
            if (Views.contentCount(store, c) == 0) {
                throw new StubServer.ApiError("合集里还没有内容");
            }
            return true;
        });
        s.on("POST", "/api/integration/retry", req -> {
            if (!req.user.integrations.containsKey(req.needStr("platform").toUpperCase())) {
                throw new StubServer.ApiError("未绑定");
            }
            return true;
        });
    }

    private static JsonObject pending(StubServer.Req req, String key) {
        JsonObject attempt = req.user.integrations.get("PENDING_" + key);
        if (attempt == null) {
            throw new StubServer.ApiError("请先发起绑定");
        }
        return attempt;
    }

    private static void kindle(StubServer.Req req) {
        if (req.user.kindleEmail == null) {
            throw new StubServer.ApiError("请先绑定 Kindle");
        }
    }

    private static JsonObject data(String api, String email) {
        JsonObject data = new JsonObject();
        data.addProperty("api", api);
        data.addProperty("email", email);
        return data;
    }
}
