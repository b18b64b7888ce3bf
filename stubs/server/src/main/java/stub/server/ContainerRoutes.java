package stub.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * /api/note/container: the user's containers (collections), their notes, child containers and
 * tags, creating, editing, sorting, pinning, moving notes and deleting. Stand-in server part; see
 * StubServer.
 */
final class ContainerRoutes {
    private ContainerRoutes() {
    }

    /** A container of the user, or an error when there is none. */
    static Store.Container container(StubServer.Req req, String id) {
        Store.Container c = id == null ? null : req.store.containers.get(id);
        if (c == null || !c.owner.equals(req.user.id)) {
            throw new StubServer.ApiError("合集不存在");
        }
        return c;
    }

    static void register(StubServer s) {
        Store store = s.store;
        s.on("GET", "/api/note/container/list", req -> {
            String pin = req.q("pin");
            // The user's own collections; the note list (想法) is one of the default lists below.
            List<Store.Container> list = store.containersOf(req.user.id, c -> "CUSTOM".equals(c.type)
                    && c.parentId == null && (pin == null || Boolean.parseBoolean(pin) == c.pin));
            return Views.page(req, list, c -> Views.listContainer(store, (Store.Container) c));
        });
        s.on("GET", "/api/note/container/default/container-list", req -> {
            List<Object> out = new ArrayList<>();
            // The fixed lists that new content goes to: the storage box (links) and the note list.
            for (Store.Container c : store.containersOf(req.user.id, c -> "STORAGE_BOX".equals(c.type) || "NOTE_LIST".equals(c.type))) {
                out.add(Views.listContainer(store, c));
            }
            return out;
        });
        s.on("GET", "/api/note/container/check-duplicate-name", req -> {
            String title = req.need("title").trim();
            String self = req.q("containerId");
            Map<String, Object> result = new LinkedHashMap<>();
            Store.Container same = null;
            for (Store.Container c : store.containersOf(req.user.id, c -> true)) {
                if (c.title.trim().equals(title) && !c.id.equals(self)) {
                    same = c;
                }
            }
            result.put("duplicate", same != null);
            result.put("location", same == null ? null : path(store, same));
            return result;
        });
        s.on("POST", "/api/note/container", req -> {
            String parentId = req.str("parentId");
            if (parentId != null) {
                container(req, parentId);
            }
            Store.Container c = store.newContainer(req.user.id, req.needStr("title").trim(), "CUSTOM", parentId);
            edit(req, c);
            return c.id;
        });
        s.on("PUT", "/api/note/container", req -> {
            Store.Container c = container(req, req.needStr("containerId"));
            if (req.str("title") != null && !req.str("title").trim().isEmpty()) {
                c.title = req.str("title").trim();
            }
            edit(req, c);
            return true;
        });
        s.on("DELETE", "/api/note/container", req -> {
            Store.Container c = container(req, req.need("containerId"));
            if (!"CUSTOM".equals(c.type) && !"NOTE_LIST".equals(c.type)) {
                throw new StubServer.ApiError("默认合集不能删除");
            }
            Set<String> gone = new LinkedHashSet<>();
            collect(store, c, gone);
            // Its notes stay, out of the collection: they go to the storage box, as a note recovered into a gone collection does.
            String box = store.fixedContainer(req.user.id, "STORAGE_BOX").id;
            for (Store.Note n : store.notesOf(req.user.id, n -> gone.contains(n.containerId))) {
                n.containerId = box;
            }
            store.containers.keySet().removeAll(gone);
            return true;
        });
        s.on("POST", "/api/note/container/multi-note-move", req -> {
            Store.Container target = container(req, req.needStr("targetContainerId"));
            List<String> ids = req.strings("noteIdList");
            for (String id : ids) {
                Store.Note n = store.note(req.user, id);
                n.containerId = target.id;
                n.editTime = Store.now();
                store.record(req.user, ids.size() > 1 ? "NOTE_MULTI_UPDATE_CONTAINER" : "NOTE_UPDATE_CONTAINER", n);
            }
            target.updateTime = Store.now();
            return true;
        });
        s.on("POST", "/api/note/container/sort", req -> {
            Store.Container c = container(req, req.needStr("containerId"));
            c.sort = req.obj().get("sort").getAsDouble();
            return true;
        });
        s.on("POST", "/api/note/container/pin", req -> {
            Store.Container c = container(req, req.needStr("containerId"));
            c.pin = req.bool("pin");
            return true;
        });
        s.on("GET", "/api/note/container/info", req -> {
            Store.Container c = container(req, req.need("containerId"));
            JsonObject detail = Views.containerInfo(store, c);
            List<Store.Note> notes = Views.sortNotes(store.notesOf(req.user.id, n -> !n.deleted && c.id.equals(n.containerId)), null, null);
            detail.add("content", StubServer.GSON.toJsonTree(Views.page(notes, 1, 20, n -> Views.item(store, n))));
            detail.addProperty("emailSubscribe", c.emailSubscribe);
            List<String> addresses = new ArrayList<>();
            for (Store.MailAddress m : store.mailAddresses.values()) {
                if (c.id.equals(m.containerId)) {
                    addresses.add(m.id);
                }
            }
            detail.add("addressIdList", StubServer.GSON.toJsonTree(addresses));
            if (req.qb("queryTab")) {
                List<Object> tabs = new ArrayList<>();
                // The detail's views, by the ids that the app's tab types go by.
                tabs.add(tab("index", "目录", true));
                tabs.add(tab("subset", "子合集", false));
                tabs.add(tab("tag", "标签", false));
                detail.add("tabList", StubServer.GSON.toJsonTree(tabs));
            } else {
                detail.add("tabList", null);
            }
            detail.addProperty("updaterAvatarUrl", req.user.avatar);
            detail.addProperty("updaterAvatarColor", "#4A7BF7");
            detail.addProperty("updaterName", req.user.name);
            return detail;
        });
        s.on("GET", "/api/note/container/subset", req -> {
            Store.Container c = container(req, req.need("containerId"));
            return Views.page(req, Views.sortContainers(req, store.containersOf(req.user.id, x -> c.id.equals(x.parentId))), x -> Views.containerInfo(store, (Store.Container) x));
        });
        s.on("GET", "/api/note/container/note", req -> {
            Store.Container c = container(req, req.need("containerId"));
            List<Store.Note> notes = store.notesOf(req.user.id, n -> !n.deleted && c.id.equals(n.containerId));
            return NoteRoutes.list(req, Views.filter(notes, req.q("filterTag"), req.q("filterType"), Views.unread(req)));
        });
        s.on("GET", "/api/note/container/tag", req -> {
            Store.Container c = container(req, req.need("containerId"));
            Set<String> used = new LinkedHashSet<>();
            for (Store.Note n : store.notesOf(req.user.id, n -> !n.deleted && c.id.equals(n.containerId))) {
                used.addAll(n.tagIds);
            }
            List<Store.Tag> tags = new ArrayList<>();
            for (Store.Tag t : store.tagsOf(req.user.id)) {
                if (used.contains(t.id)) {
                    tags.add(t);
                }
            }
            int[] index = {0};
            return Views.page(req, tags, t -> {
                JsonObject o = Views.listTag(store, (Store.Tag) t, index[0]++);
                o.addProperty("containerId", c.id);
                return o;
            });
        });
    }

    private static void edit(StubServer.Req req, Store.Container c) {
        if (req.obj().has("description")) {
            c.description = req.str("description");
        }
        if (req.str("coverImg") != null) {
            c.coverImg = req.str("coverImg");
        }
        if (req.str("mainColor") != null) {
            c.mainColor = req.str("mainColor");
        }
        c.updateTime = Store.now();
    }

    private static void collect(Store store, Store.Container c, Set<String> into) {
        into.add(c.id);
        for (Store.Container child : store.containersOf(c.owner, x -> c.id.equals(x.parentId))) {
            collect(store, child, into);
        }
    }

    private static String path(Store store, Store.Container c) {
        StringBuilder path = new StringBuilder(c.title);
        Store.Container at = c;
        while (at.parentId != null && store.containers.containsKey(at.parentId)) {
            at = store.containers.get(at.parentId);
            path.insert(0, at.title + " / ");
        }
        return path.toString();
    }

    private static Map<String, Object> tab(String id, String title, boolean selected) {
        Map<String, Object> tab = new LinkedHashMap<>();
        tab.put("id", id);
        tab.put("title", title);
        tab.put("isSelect", selected);
        return tab;
    }
}
