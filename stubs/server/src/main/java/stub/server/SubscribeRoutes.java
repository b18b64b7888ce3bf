package stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * /api/subscribe and the mail box under /api/note/container: the user's mail addresses (each
 * delivering into a container), their senders switched on or off, and containers subscribed by
 * code. Stand-in server part; see StubServer.
 */
final class SubscribeRoutes {
    static final String MAIL_DOMAIN = "subscriptions-one.example";

    private SubscribeRoutes() {
    }

    static void register(StubServer s) {
        Store store = s.store;
        s.on("GET", "/api/note/container/mail-box", req -> {
            // The mail box collection is always offered; it is made with the first address sent to it.
            String box = null;
            for (Store.Container c : store.containers.values()) {
                if (c.owner.equals(req.user.id) && c.emailSubscribe) {
                    box = c.id;
                }
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("mailBoxContainerId", box);
            info.put("showMailBox", true);
            return info;
        });
        s.on("GET", "/api/subscribe/email/address", req ->
                Views.page(req, addresses(store, req.user), m -> bean(store, (Store.MailAddress) m)));
        s.on("POST", "/api/subscribe/email/address", req -> {
            String prefix = req.needStr("prefix").trim().toLowerCase();
            if (!prefix.matches("[a-z0-9][a-z0-9._-]{2,31}")) {
                throw new StubServer.ApiError("邮箱前缀只能包含字母、数字和 . _ -，长度 3 到 32");
            }
            String address = prefix + "@" + MAIL_DOMAIN;
            for (Store.MailAddress m : store.mailAddresses.values()) {
                if (m.address.equals(address)) {
                    throw new StubServer.ApiError("该邮箱地址已被使用");
                }
            }
            Store.Container target;
            if (req.bool("createMailBoxContainer")) {
                target = store.newContainer(req.user.id, "订阅邮筒", "CUSTOM", null);
                target.emailSubscribe = true;
            } else {
                target = ContainerRoutes.container(req, req.needStr("containerId"));
            }
            Store.MailAddress m = new Store.MailAddress();
            m.id = store.newId();
            m.owner = req.user.id;
            m.address = address;
            m.containerId = target.id;
            store.mailAddresses.put(m.id, m);
            return bean(store, m);
        });
        s.on("PUT", "/api/subscribe/email/address", req -> {
            Store.MailAddress m = address(req, req.needStr("addressId"));
            m.containerId = ContainerRoutes.container(req, req.needStr("containerId")).id;
            return bean(store, m);
        });
        s.on("DELETE", "/api/subscribe/email/address", req -> {
            store.mailAddresses.remove(address(req, req.need("addressId")).id);
            return true;
        });
        s.on("GET", "/api/subscribe/email/address/subscribe-source", req -> {
            // An empty list asks for the senders of all the user's addresses.
            String ids = req.q("addressIdList");
            for (String id : ids == null ? new String[0] : ids.split(",")) {
                address(req, id.trim());
            }
            // Senders are known once they have mailed in; each can be switched off and on.
            List<Object> active = new ArrayList<>();
            List<Object> refused = new ArrayList<>();
            for (Map.Entry<String, Boolean> e : req.user.activeSources.entrySet()) {
                Map<String, Object> source = new LinkedHashMap<>();
                source.put("avatarColor", "#4A7BF7");
                source.put("avatarUrl", null);
                source.put("emailCount", 0L);
                source.put("fromAddress", e.getKey());
                source.put("fromUserName", e.getKey().split("@")[0]);
                (e.getValue() ? active : refused).add(source);
            }
            Map<String, Object> sources = new LinkedHashMap<>();
            sources.put("activeList", active);
            sources.put("refuseList", refused);
            return sources;
        });
        s.on("PUT", "/api/subscribe/email/address/subscribe-source", req -> {
            req.user.activeSources.put(req.needStr("sourceFromAddress"), req.bool("active"));
            return true;
        });
        s.on("POST", "/api/subscribe/code/use", req -> {
            // A code is another user's container id; using it subscribes to that container.
            String code = req.needStr("code").trim();
            Store.Container c = store.containers.get(store.subscribeCodes.getOrDefault(code, code));
            if (c == null || !"CUSTOM".equals(c.type) || c.owner.equals(req.user.id)) {
                throw new StubServer.ApiError("订阅码无效");
            }
            if (!req.user.subscribedContainers.contains(c.id)) {
                req.user.subscribedContainers.add(c.id);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("containerId", c.id);
            result.put("coverImg", c.coverImg);
            result.put("mainColor", c.mainColor);
            result.put("title", c.title);
            return result;
        });
        s.on("GET", "/api/subscribe/list", req -> {
            List<Store.Container> subscribed = new ArrayList<>();
            for (String id : req.user.subscribedContainers) {
                Store.Container c = store.containers.get(id);
                if (c != null) {
                    subscribed.add(c);
                }
            }
            return Views.page(req, subscribed, x -> {
                Store.Container c = (Store.Container) x;
                List<Object> children = new ArrayList<>();
                for (Store.Note n : store.notesOf(c.owner, n -> !n.deleted && c.id.equals(n.containerId))) {
                    if (children.size() == 3) {
                        break;
                    }
                    Map<String, Object> lite = new LinkedHashMap<>();
                    lite.put("noteId", n.id);
                    lite.put("noteTitle", n.title);
                    lite.put("link", n.link);
                    lite.put("author", n.author);
                    lite.put("avatarUrl", null);
                    lite.put("avatarColor", "#4A7BF7");
                    lite.put("description", n.description);
                    lite.put("updateContainerTime", n.editTime);
                    lite.put("status", n.status);
                    lite.put("oneself", false);
                    children.add(lite);
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("containerId", c.id);
                item.put("containerContentCount", Views.contentCount(store, c));
                item.put("containerTitle", c.title);
                item.put("containerMainColor", c.mainColor);
                item.put("children", children);
                return item;
            });
        });
    }

    private static List<Store.MailAddress> addresses(Store store, Store.User user) {
        List<Store.MailAddress> out = new ArrayList<>();
        for (Store.MailAddress m : store.mailAddresses.values()) {
            if (m.owner.equals(user.id)) {
                out.add(m);
            }
        }
        out.sort((a, b) -> Long.compare(Long.parseLong(a.id), Long.parseLong(b.id)));
        return out;
    }

    private static Store.MailAddress address(StubServer.Req req, String id) {
        Store.MailAddress m = req.store.mailAddresses.get(id);
        if (m == null || !m.owner.equals(req.user.id)) {
            throw new StubServer.ApiError("邮箱地址不存在");
        }
        return m;
    }

    private static Map<String, Object> bean(Store store, Store.MailAddress m) {
        Store.Container c = store.containers.get(m.containerId);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("address", m.address);
        bean.put("addressId", m.id);
        bean.put("containerId", m.containerId);
        bean.put("containerTitle", c == null ? "" : c.title);
        bean.put("sourceCount", 0);
        return bean;
    }
}
