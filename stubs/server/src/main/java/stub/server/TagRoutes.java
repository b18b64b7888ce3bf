package stub.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * /api/tag and the tag calls under /api/note and /api/ai: the user's tags, created, renamed,
 * pinned, sorted and deleted, a note's tags set, notes filtered by tag, and tag suggestions drawn
 * from the note's own words. Stand-in server part; see StubServer.
 */
final class TagRoutes {
    private TagRoutes() {
    }

    static void register(StubServer s) {
        Store store = s.store;
        s.on("GET", "/api/tag/all", req -> cardTags(store, store.tagsOf(req.user.id)));
        s.on("GET", "/api/tag/tab-tag", req -> {
            // The tags that the tab's notes carry, most used first.
            String tab = req.q("tab");
            Map<String, Integer> uses = new LinkedHashMap<>();
            for (Store.Note n : store.notesOf(req.user.id, n -> !n.deleted && (tab == null || !"ARCHIVE".equalsIgnoreCase(tab) || n.archived))) {
                for (String id : n.tagIds) {
                    uses.merge(id, 1, Integer::sum);
                }
            }
            List<Store.Tag> tags = new ArrayList<>();
            for (Store.Tag t : store.tagsOf(req.user.id)) {
                if (uses.containsKey(t.id)) {
                    tags.add(t);
                }
            }
            tags.sort((a, b) -> uses.get(b.id) - uses.get(a.id));
            return cardTags(store, tags);
        });
        s.on("GET", "/api/tag/list/v2", req -> {
            // index is the tag's level (0 for a top tag): the app sorts a tag among siblings of its level
            List<Object> pinned = new ArrayList<>();
            List<Object> all = new ArrayList<>();
            for (Store.Tag t : store.tagsOf(req.user.id)) {
                if (t.parentId == null) {
                    all.add(Views.listTag(store, t, 0));
                }
            }
            // the last pinned first, as the list puts a newly pinned tag at its front
            List<Store.Tag> pins = new ArrayList<>(store.tagsOf(req.user.id));
            pins.removeIf(t -> !t.pin);
            pins.sort((a, b) -> Long.compare(b.pinTime == null ? 0 : b.pinTime, a.pinTime == null ? 0 : a.pinTime));
            for (Store.Tag t : pins) {
                pinned.add(Views.listTag(store, t, 0));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("pinTagList", pinned);
            data.put("allTagList", all);
            return data;
        });
        s.on("POST", "/api/tag/v2", req -> {
            String parentId = req.str("parentId");
            if (parentId != null) {
                store.tag(req.user, parentId);
            }
            String name = req.needStr("name").trim();
            for (Store.Tag t : store.tagsOf(req.user.id)) {
                if (t.name.equals(name) && java.util.Objects.equals(t.parentId, parentId)) {
                    throw new StubServer.ApiError("标签已存在");
                }
            }
            Store.Tag t = store.newTag(req.user.id, name, parentId);
            // One answer serves both callers: ListTagVO's fields include CardTagVOV2's id and name.
            return Views.listTag(store, t, 0);
        });
        s.on("PUT", "/api/tag/v2", req -> {
            Store.Tag t = store.tag(req.user, req.needStr("tagId"));
            String name = req.needStr("content").trim();
            int slash = name.lastIndexOf('/');
            t.name = slash >= 0 ? name.substring(slash + 1) : name;
            t.updateTime = Store.now();
            return Views.listTag(store, t, 0);
        });
        s.on("PUT", "/api/tag/pin/v2", req -> {
            Store.Tag t = store.tag(req.user, req.needStr("tagId"));
            t.pin = req.bool("pin");
            t.pinTime = t.pin ? Store.now() : null;
            return true;
        });
        s.on("PUT", "/api/tag/sort", req -> {
            Store.Tag t = store.tag(req.user, req.needStr("tagId"));
            t.sort = req.obj().get("sort").getAsDouble();
            return true;
        });
        s.on("DELETE", "/api/tag", req -> {
            Store.Tag t = store.tag(req.user, req.need("id"));
            List<String> gone = new ArrayList<>();
            gone.add(t.id);
            for (int i = 0; i < gone.size(); i++) {
                String parent = gone.get(i);
                for (Store.Tag child : store.tagsOf(req.user.id)) {
                    if (parent.equals(child.parentId)) {
                        gone.add(child.id);
                    }
                }
            }
            for (Store.Note n : store.notesOf(req.user.id, n -> true)) {
                n.tagIds.removeAll(gone);
            }
            store.tags.keySet().removeAll(gone);
            return true;
        });
        s.on("PUT", "/api/note/tag/v2", req -> {
            List<String> tagIds = req.strings("tagIdList");
            for (String id : tagIds) {
                store.tag(req.user, id);
            }
            for (String id : req.strings("noteIdList")) {
                Store.Note n = store.note(req.user, id);
                n.tagIds.clear();
                n.tagIds.addAll(tagIds);
                store.record(req.user, "NOTE_UPDATE_TAG", n);
            }
            return true;
        });
        s.on("GET", "/api/note/collection/tag-filter", req -> {
            String tagId = store.tag(req.user, req.need("tagId")).id;
            String containerId = req.q("containerId");
            List<Store.Note> notes = store.notesOf(req.user.id, n -> !n.deleted && n.tagIds.contains(tagId)
                    && (containerId == null || containerId.equals(n.containerId)));
            return NoteRoutes.list(req, Views.filter(notes, null, req.q("filterType"), Views.unread(req)));
        });
        s.on("GET", "/api/ai/recommend-tag", req -> {
            // Suggests the user's tags whose name occurs in the note's title or text.
            Store.Note n = store.note(req.user, req.need("noteId"));
            String words = (n.title + "\n" + n.description + "\n" + Views.text(n.cardContent)).toLowerCase();
            List<Store.Tag> hits = new ArrayList<>();
            for (Store.Tag t : store.tagsOf(req.user.id)) {
                if (!n.tagIds.contains(t.id) && words.contains(t.name.toLowerCase())) {
                    hits.add(t);
                }
            }
            return cardTags(store, hits);
        });
    }

    static List<JsonObject> cardTags(Store store, List<Store.Tag> tags) {
        List<JsonObject> out = new ArrayList<>();
        for (Store.Tag t : tags) {
            out.add(Views.cardTag(store, t));
        }
        return out;
    }
}
