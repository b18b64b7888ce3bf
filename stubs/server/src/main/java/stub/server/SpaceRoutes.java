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
            // each module of the space, in the order the space shows them (DataType); a module with nothing to show hides itself
            modules.add(module(id + "-notes", "NOTE_1", "Top 10", Views.page(moduleNotes(req, "-notes"), 1, 10, n -> link(store, n))));
            modules.add(module(id + "-today", "NOTE_2", "今日精选", Views.page(moduleNotes(req, "-today"), 1, 10, n -> link(store, n))));
            modules.add(module(id + "-containers", "CONTAINER_1", "合集", Views.page(containers(req), 1, 10, c -> withContent(store, c))));
            modules.add(module(id + "-monthly", "CONTAINER_2", "本月合集", Views.page(monthly(req), 1, 10, c -> withContent(store, c))));
            modules.add(module(id + "-authors", "AUTHOR_1", "作者", Views.page(authors(req), 1, 10, a -> a)));
            modules.add(module(id + "-books", "NOTE_3", "书籍", Views.page(moduleNotes(req, "-books"), 1, 10, n -> link(store, n))));
            modules.add(module(id + "-tags", "TAG_1", "标签", Views.page(store.tagsOf(req.user.id), 1, 10, t -> Views.listTag(store, t, 0))));
            modules.add(module(id + "-glance", "GLANCE_1", "一瞥", Views.page(moduleNotes(req, "-glance"), 1, 10, n -> glance(store, n))));
            modules.add(module(id + "-hot", "NOTE_4", "热门", Views.page(moduleNotes(req, "-hot"), 1, 10, n -> link(store, n))));
            modules.add(module(id + "-tenmin", "NOTE_5", "十分钟读完", Views.page(moduleNotes(req, "-tenmin"), 1, 10, n -> link(store, n))));
            // the quick entrances open the whole lists of the user's collections, tags and sites
            List<Object> entrances = new ArrayList<>();
            if (!containers(req).isEmpty()) {
                entrances.add(entrance("CONTAINER_1", id + "-containers", "全部合集"));
            }
            if (!store.tagsOf(req.user.id).isEmpty()) {
                entrances.add(entrance("TAG_1", id + "-tags", "全部标签"));
            }
            if (!authors(req).isEmpty()) {
                entrances.add(entrance("AUTHOR_1", id + "-authors", "全部来源"));
            }
            Map<String, Object> space = new LinkedHashMap<>();
            space.put("coverImg", "");
            space.put("moduleList", modules);
            space.put("footer", "共 " + store.notesOf(req.user.id, n -> !n.deleted).size() + " 条内容");
            space.put("quickEntranceList", entrances);
            space.put("id", id);
            space.put("title", title(req.user));
            space.put("headerImg", "");
            return space;
        });
        s.on("GET", "/api/space/note-module", req -> {
            String id = req.need("id");
            String suffix = id.startsWith(spaceId(req.user) + "-") ? id.substring(spaceId(req.user).length()) : "";
            return NoteRoutes.list(req, Views.filter(moduleNotes(req, suffix), null, req.q("filterType"), Views.unread(req)));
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

    private static Map<String, Object> entrance(String dataType, String id, String title) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("dataType", dataType);
        m.put("icon", "");
        m.put("id", id);
        m.put("title", title);
        return m;
    }

    /** The notes of a note module (its id's suffix), in the module's order. */
    private static List<Store.Note> moduleNotes(StubServer.Req req, String suffix) {
        Store store = req.store;
        List<Store.Note> all = notes(req, null);
        List<Store.Note> out = new ArrayList<>();
        java.time.ZonedDateTime today = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault());
        switch (suffix) {
            case "-notes": // the most read first
                out.addAll(all);
                out.sort(java.util.Comparator.comparingInt((Store.Note n) -> n.readCount).thenComparingLong(n -> n.createTime).reversed());
                return out;
            case "-today": // saved today
                all.removeIf(n -> n.createTime < today.toInstant().toEpochMilli());
                return newest(all);
            case "-books": // documents and imported books
                all.removeIf(n -> !"DOCUMENT".equals(n.noteType));
                return newest(all);
            case "-hot": // the links read by the most readers
                all.removeIf(n -> !"SUPER_LINK".equals(n.superType) || readers(store, n) == 0);
                all.sort(java.util.Comparator.comparingInt((Store.Note n) -> readers(store, n)).thenComparingLong(n -> n.createTime).reversed());
                return all;
            case "-tenmin": // the links read in ten minutes
                all.removeIf(n -> !"SUPER_LINK".equals(n.superType) || minutes(n) > 10);
                return newest(all);
            case "-glance": // the highlights, each with the note it is from
                out = store.notesOf(req.user.id, n -> !n.deleted && "ANNOTATION".equals(n.noteType) && n.sourceNoteId != null
                        && store.notes.containsKey(n.sourceNoteId) && !store.notes.get(n.sourceNoteId).deleted);
                return newest(out);
            case "-monthly": // the notes kept in this month's collections
                List<String> ids = new ArrayList<>();
                monthly(req).forEach(c -> ids.add(c.id));
                all.removeIf(n -> !ids.contains(n.containerId));
                return newest(all);
            default:
                throw new StubServer.ApiError("模块不存在");
        }
    }

    private static List<Store.Note> newest(List<Store.Note> notes) {
        List<Store.Note> out = new ArrayList<>(notes);
        out.sort(java.util.Comparator.comparingLong((Store.Note n) -> n.createTime).reversed());
        return out;
    }

    /** How many users have read the link of the note (their own notes of it read at least once). */
    private static int readers(Store store, Store.Note note) {
        if (note.link.isEmpty()) {
            return note.readCount > 0 ? 1 : 0;
        }
        java.util.Set<String> users = new java.util.HashSet<>();
        for (Store.Note n : store.notes.values()) {
            if (!n.deleted && n.readCount > 0 && note.link.equals(n.link)) {
                users.add(n.owner);
            }
        }
        return users.size();
    }

    /** The reading time of the note's text, 400 characters a minute, at least one minute. */
    private static int minutes(Store.Note n) {
        return Math.max(1, (Views.text(n.cardContent).length() + n.description.length() + 399) / 400);
    }

    /** A note as the note modules show it (SpaceSuperLinkVO). */
    private static Map<String, Object> link(Store store, Store.Note n) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", n.id);
        m.put("title", n.title);
        m.put("description", n.description);
        m.put("link", n.link);
        m.put("coverImg", n.coverImg);
        m.put("author", n.author.isEmpty() ? n.sourceWebsiteName : n.author);
        m.put("authorCoverImg", "");
        m.put("publishTime", n.createTime);
        m.put("createTime", n.createTime);
        Map<String, Object> extra = new LinkedHashMap<>();
        extra.put("userCount", readers(store, n));
        extra.put("estimatedReadingTime", minutes(n));
        m.put("extra", extra);
        return m;
    }

    /** A highlight as the glance module shows it (SpaceSuperRichTextVO), with the note it is from. */
    private static Map<String, Object> glance(Store store, Store.Note a) {
        Store.Note n = store.notes.get(a.sourceNoteId);
        Map<String, Object> source = new LinkedHashMap<>();
        source.put("link", n.link);
        source.put("description", n.description);
        source.put("id", n.id);
        source.put("title", n.title);
        source.put("status", n.status);
        source.put("oneself", true);
        source.put("coverImg", n.coverImg);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("cardContentString", Views.text(a.cardContent));
        m.put("sourceNote", source);
        m.put("id", a.id);
        return m;
    }

    /** The collections that changed this month. */
    private static List<Store.Container> monthly(StubServer.Req req) {
        long month = java.time.LocalDate.now().withDayOfMonth(1).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        List<Store.Container> out = new ArrayList<>(containers(req));
        out.removeIf(c -> c.updateTime < month);
        return out;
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
