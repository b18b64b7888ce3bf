package stub.server;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * /api/user: phone codes and sign-in (the session cookie), WeChat sign-in and binding, the account,
 * its settings and account merging. Stand-in server part; see StubServer.
 */
final class UserRoutes {
    private UserRoutes() {
    }

    static void register(StubServer s) {
        Store store = s.store;
        s.open("POST", "/api/user/verification-code/phone/login", req -> {
            store.issueCode("login", req.needStr("phone"));
            return true;
        });
        s.open("POST", "/api/user/login/phone", req -> {
            String phone = req.needStr("phone");
            if (!store.useCode("login", phone, req.str("verificationCode"))) {
                throw new StubServer.ApiError("验证码错误");
            }
            Store.User user = store.userByPhone(phone);
            if (user == null) {
                user = store.newUser();
                user.phone = phone;
                user.name = "用户" + phone.substring(Math.max(0, phone.length() - 4));
            }
            String area = req.str("areaCode");
            if (area != null) {
                user.areaCode = area;
            }
            return signIn(req, user);
        });
        s.open("POST", "/api/user/login/app/wx/v2", req -> {
            String unionId = wechatUnionId(store, req.needStr("code"));
            Store.User user = store.userByWechat(unionId);
            if (user == null) {
                user = store.newUser();
                user.wxUnionId = unionId;
                user.wxName = "微信用户";
                user.name = "微信用户";
            }
            return signIn(req, user);
        });
        s.on("GET", "/api/user/account/info/v2", req -> Views.user(req.user));
        s.on("GET", "/api/user/account/wx/contact", req -> Views.user(req.user));
        s.on("GET", "/api/user/settings", req -> settings(req.user));
        s.on("PUT", "/api/user/settings/push/collect", req -> {
            req.user.enableCollectPush = req.bool("open");
            return true;
        });
        s.on("PUT", "/api/user/settings/push/review", req -> {
            req.user.enableReviewPush = req.bool("open");
            if (req.str("hour") != null) {
                req.user.reviewPushHour = Integer.parseInt(req.str("hour"));
                req.user.reviewPushMinute = 0;
            }
            return true;
        });
        s.on("POST", "/api/user/verification-code/phone/bind", req -> {
            store.issueCode("bind", req.needStr("phone"));
            return true;
        });
        s.on("POST", "/api/user/verification-code/phone/change-bind", req -> {
            if (req.user.phone == null) {
                throw new StubServer.ApiError("账号未绑定手机号");
            }
            store.issueCode("change-bind", req.user.phone);
            return true;
        });
        s.on("POST", "/api/user/verification-code/phone/check", req -> {
            // the scene names what the check is for (binding another phone); the code is the one sent to the bound phone
            if (req.user.phone == null || !store.useCode("change-bind", req.user.phone, req.str("verificationCode"))) {
                throw new StubServer.ApiError("验证码错误");
            }
            return true;
        });
        s.on("POST", "/api/user/account/phone", req -> {
            String phone = req.needStr("phone");
            if (!req.bool("bind")) {
                // unbinding: the code sent to the bound phone; WeChat must stay to sign in with
                if (!phone.equals(req.user.phone) || !store.useCode("change-bind", phone, req.str("verificationCode"))) {
                    throw new StubServer.ApiError("验证码错误");
                }
                if (req.user.wxUnionId == null) {
                    throw new StubServer.ApiError("解绑后将无法登录");
                }
                req.user.phone = null;
                return bound();
            }
            if (!store.useCode("bind", phone, req.str("verificationCode"))) {
                throw new StubServer.ApiError("验证码错误");
            }
            Store.User other = store.userByPhone(phone);
            if (other != null && other != req.user) {
                return conflict(req.user, other, "PHONE");
            }
            req.user.phone = phone;
            return bound();
        });
        s.on("POST", "/api/user/account/wx", req -> {
            if (!req.bool("bind")) {
                if (req.user.phone == null) {
                    throw new StubServer.ApiError("解绑后将无法登录");
                }
                req.user.wxUnionId = null;
                req.user.wxName = null;
                return bound();
            }
            String unionId = wechatUnionId(store, req.needStr("code"));
            Store.User other = store.userByWechat(unionId);
            if (other != null && other != req.user) {
                return conflict(req.user, other, "WECHAT");
            }
            req.user.wxUnionId = unionId;
            req.user.wxName = "微信用户";
            return bound();
        });
        s.on("DELETE", "/api/user/account", req -> {
            Store.User user = req.user;
            store.closeSessions(user);
            store.notes.values().removeIf(n -> n.owner.equals(user.id));
            store.containers.values().removeIf(c -> c.owner.equals(user.id));
            store.tags.values().removeIf(t -> t.owner.equals(user.id));
            store.users.remove(user.id);
            req.setCookie(StubServer.SESSION_COOKIE + "=; Path=/; Max-Age=0");
            return true;
        });
        s.on("POST", "/api/user/account/merge/preview", req -> {
            Store.User other = store.users.get(req.needStr("conflictUserId"));
            if (other == null || !req.needStr("conflictProofToken").equals(proof(req.user, other))) {
                throw new StubServer.ApiError("合并凭证无效");
            }
            String session = store.newId();
            req.user.mergeSessions.put(session, other.id);
            int notes = store.notesOf(other.id, n -> !n.deleted).size();
            Map<String, Object> preview = new LinkedHashMap<>();
            preview.put("displayText", "将合并账号 " + (other.name == null ? other.id : other.name) + " 的 " + notes + " 条内容");
            preview.put("mergeSessionId", session);
            return preview;
        });
        s.on("POST", "/api/user/account/merge/confirm", req -> {
            String otherId = req.user.mergeSessions.remove(req.needStr("mergeSessionId"));
            Store.User other = otherId == null ? null : store.users.get(otherId);
            if (other == null) {
                throw new StubServer.ApiError("合并会话无效");
            }
            String me = req.user.id;
            // The other account's own fixed containers give way to this account's.
            for (Store.Note n : store.notesOf(other.id, n -> true)) {
                Store.Container c = n.containerId == null ? null : store.containers.get(n.containerId);
                if (c != null && !"CUSTOM".equals(c.type) && !"NOTE_LIST".equals(c.type)) {
                    n.containerId = store.fixedContainer(me, c.type).id;
                }
                n.owner = me;
            }
            store.containers.values().removeIf(c -> c.owner.equals(other.id) && !"CUSTOM".equals(c.type) && !"NOTE_LIST".equals(c.type));
            store.containers.values().forEach(c -> {
                if (c.owner.equals(other.id)) {
                    c.owner = me;
                }
            });
            store.tags.values().forEach(t -> {
                if (t.owner.equals(other.id)) {
                    t.owner = me;
                }
            });
            if (req.user.phone == null) {
                req.user.phone = other.phone;
            }
            if (req.user.wxUnionId == null) {
                req.user.wxUnionId = other.wxUnionId;
                req.user.wxName = other.wxName;
            }
            store.closeSessions(other);
            store.users.remove(other.id);
            return true;
        });
    }

    private static Object signIn(StubServer.Req req, Store.User user) {
        String token = req.store.openSession(user);
        req.setCookie(StubServer.SESSION_COOKIE + "=" + token + "; Path=/; HttpOnly");
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("status", true);
        state.put("token", token);
        state.put("user", Views.user(user));
        return state;
    }

    /** A WeChat code stands for the union id it was handed out for, or names a new one. */
    static String wechatUnionId(Store store, String code) {
        // Any code that is not in wechatCodes is accepted and turned into the union id "wx-" plus
        // the code, so this stub signs in or binds without ever contacting WeChat. In WeChat's own
        // app sign-in, the server must exchange the code with WeChat to learn the user, and WeChat
        // refuses a code that is unknown or already used.
        String unionId = store.wechatCodes.remove(code);
        return unionId != null ? unionId : "wx-" + code;
    }

    private static JsonObject settings(Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("enableCollectPush", u.enableCollectPush);
        o.addProperty("enableReviewPush", u.enableReviewPush);
        o.addProperty("reviewPushHour", u.reviewPushHour);
        o.addProperty("reviewPushMinute", u.reviewPushMinute);
        return o;
    }

    private static Object bound() {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("status", true);
        r.put("conflictUserInfo", null);
        return r;
    }

    static String proof(Store.User me, Store.User other) {
        return Integer.toHexString((me.id + ":" + other.id).hashCode());
    }

    private static Object conflict(Store.User me, Store.User other, String type) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("conflictName", other.name);
        info.put("conflictType", type);
        info.put("conflictUserId", other.id);
        info.put("conflictProofToken", proof(me, other));
        info.put("conflictMsg", "PHONE".equals(type) ? "该手机号已绑定其他账号" : "该微信已绑定其他账号");
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("status", false);
        r.put("conflictUserInfo", info);
        return r;
    }
}
