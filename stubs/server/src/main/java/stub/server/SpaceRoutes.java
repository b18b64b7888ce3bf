package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * /api/space: the user's space, whose modules show the user's notes, containers, tags and the
 * authors of the saved links. Stand-in server part; see StubServer.
 */
final class SpaceRoutes {
    private SpaceRoutes() {
    }

    static void register(StubServer s) {
        Store store = s.store;
        s.on("GET", "/api/space/list", req -> {
            List<Object> spaces = new ArrayList<>();
            // The user's own spaces only: the app adds the two fixed tabs (ideas and reading).
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("coverImg", "");
            info.put("id", spaceId(req.user));
            info.put("title", title(req.user));
            spaces.add(info);
            return spaces;
        });
        s.on("GET", "/api/space", req -> {
            if (!spaceId(req.user).equals(req.need("id"))) {
                throw new StubServer.ApiError("空间不存在");
            }
            String id = spaceId(req.user);
            List<Object> modules = new ArrayList<>();
            modules.add(module(id + "-notes", "NOTE_1", "最近笔记", Views.page(notes(req, null), 1, 10, n -> Views.item(store, n))));
            modules.add(module(id + "-containers", "CONTAINER_1", "合集", Views.page(containers(req), 1, 10, c -> withContent(store, c))));
            modules.add(module(id + "-tags", "TAG_1", "标签", Views.page(store.tagsOf(req.user.id), 1, 10, t -> Views.listTag(store, t, 0))));
            modules.add(module(id + "-authors", "AUTHOR_1", "作者", Views.page(authors(req), 1, 10, a -> a)));
            Map<String, Object> space = new LinkedHashMap<>();
            space.put("coverImg", "");
            space.put("moduleList", modules);
            space.put("footer", "共 " + store.notesOf(req.user.id, n -> !n.deleted).size() + " 条内容");
            space.put("quickEntranceList", new ArrayList<>());
            space.put("id", id);
            space.put("title", title(req.user));
            space.put("headerImg", "");
            return space;
        });
        s.on("GET", "/api/space/note-module", req -> {
            check(req, "id", "-notes");
            return NoteRoutes.list(req, Views.filter(notes(req, null), null, req.q("filterType"), Views.unread(req)));
        });
        s.on("GET", "/api/space/container-module", req -> {
            check(req, "id", "-containers");
            return Views.page(req, Views.sortContainers(req, containers(req)), c -> Views.containerInfo(store, (Store.Container) c));
        });
        s.on("GET", "/api/space/tag-module", req -> {
            check(req, "id", "-tags");
            int[] index = {0};
            List<Store.Tag> tags = Views.sortItems(req, store.tagsOf(req.user.id), t -> t.createTime, t -> t.updateTime, t -> t.name,
                    t -> store.notesOf(t.owner, n -> !n.deleted && n.tagIds.contains(t.id)).size(), t -> t.sort);
            return Views.page(req, tags, t -> Views.listTag(store, (Store.Tag) t, index[0]++));
        });
        s.on("GET", "/api/space/tag-module-note", req -> {
            check(req, "moduleId", "-tags");
            String tagId = store.tag(req.user, req.need("tagId")).id;
            return NoteRoutes.list(req, Views.filter(notes(req, null), tagId, null, Views.unread(req)));
        });
        s.on("GET", "/api/space/author-module", req -> {
            check(req, "id", "-authors");
            return Views.page(req, authors(req), a -> a);
        });
        s.on("GET", "/api/space/author-module-note", req -> {
            check(req, "moduleId", "-authors");
            String author = req.need("authorId");
            return NoteRoutes.list(req, Views.filter(notes(req, author), null, req.q("filterType"), Views.unread(req)));
        });
    }

    static String spaceId(Store.User user) {
        return "space-" + user.id;
    }

    private static String title(Store.User user) {
        return (user.name == null ? "我" : user.name) + "的空间";
    }

    private static void check(StubServer.Req req, String param, String suffix) {
        if (!(spaceId(req.user) + suffix).equals(req.need(param))) {
            throw new StubServer.ApiError("模块不存在");
        }
    }

    private static Map<String, Object> module(String id, String dataType, String title, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        // a module's data is the first page's items, as the module screens read it
        m.put("data", StubServer.GSON.toJsonTree(((Map<?, ?>) data).get("list")));
        m.put("dataType", dataType);
        m.put("hasMore", ((Map<?, ?>) data).get("hasMore"));
        m.put("id", id);
        m.put("title", title);
        return m;
    }

    /** The user's notes, or those from one source site (the author id is the site). */
    private static List<Store.Note> notes(StubServer.Req req, String author) {
        return req.store.notesOf(req.user.id, n -> !n.deleted && !"ANNOTATION".equals(n.noteType)
                && (author == null || author.equals(n.sourceWebsite)));
    }

    /** A collection as the collection module shows it (WorkspaceContainerVO): its info and the links kept in it. */
    private static JsonObject withContent(Store store, Store.Container c) {
        JsonObject o = Views.containerInfo(store, c);
        JsonArray links = new JsonArray();
        for (Store.Note n : store.notesOf(c.owner, n -> !n.deleted && c.id.equals(n.containerId))) {
            JsonObject link = new JsonObject();
            link.addProperty("id", n.id);
            link.addProperty("title", n.title);
            link.addProperty("description", n.description);
            link.addProperty("link", n.link);
            link.addProperty("coverImg", n.coverImg);
            link.addProperty("author", n.author);
            link.addProperty("createTime", n.createTime);
            links.add(link);
        }
        o.add("contentList", links);
        return o;
    }

    private static List<Store.Container> containers(StubServer.Req req) {
        return req.store.containersOf(req.user.id, c -> "CUSTOM".equals(c.type) && c.parentId == null);
    }

    /** The sites the saved links come from, as SpaceAuthorVO. */
    private static List<Map<String, Object>> authors(StubServer.Req req) {
        Map<String, Map<String, Object>> byHost = new LinkedHashMap<>();
        for (Store.Note n : notes(req, null)) {
            if (n.sourceWebsite.isEmpty()) {
                continue;
            }
            Map<String, Object> a = byHost.computeIfAbsent(n.sourceWebsite, host -> {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("coverImg", null);
                m.put("id", host);
                m.put("name", host);
                m.put("noteCount", 0L);
                return m;
            });
            a.put("noteCount", (Long) a.get("noteCount") + 1);
        }
        return new ArrayList<>(byHost.values());
    }
}
