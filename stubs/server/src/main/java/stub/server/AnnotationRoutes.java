package stub.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * /api/note/annotation: annotations (notes of type ANNOTATION written on another note), listed by
 * the note they belong to, per note, deleted, and exported. Stand-in server part; see StubServer.
 */
final class AnnotationRoutes {
    private AnnotationRoutes() {
    }

    static void register(StubServer s) {
        Store store = s.store;
        s.on("GET", "/api/note/annotation/list", req -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Store.Note n : store.notesOf(req.user.id, n -> !n.deleted && !"ANNOTATION".equals(n.noteType))) {
                List<Store.Note> annotations = annotationsOf(store, n);
                if (annotations.isEmpty()) {
                    continue;
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", n.id);
                item.put("title", n.title);
                item.put("count", annotations.size());
                item.put("updateTime", annotations.get(0).editTime);
                item.put("coverImg", n.coverImg);
                item.put("link", n.link);
                item.put("noteType", n.noteType);
                item.put("superType", n.superType);
                List<String> children = new ArrayList<>();
                for (Store.Note a : annotations.subList(0, Math.min(3, annotations.size()))) {
                    children.add(Views.text(a.cardContent));
                }
                item.put("children", children);
                items.add(item);
            }
            String by = req.q("sortBy") == null ? "" : req.q("sortBy").toLowerCase();
            Comparator<Map<String, Object>> order = by.equals("count") ? Comparator.comparing(m -> (Integer) m.get("count"))
                    : by.equals("title") ? Comparator.comparing(m -> (String) m.get("title"))
                    : Comparator.comparing(m -> (Long) m.get("updateTime"));
            if (!"asc".equalsIgnoreCase(req.q("sort"))) {
                order = order.reversed();
            }
            items.sort(order);
            return Views.page(req, items, m -> m);
        });
        s.on("DELETE", "/api/note/annotation", req -> {
            long now = Store.now();
            for (String id : req.strings("noteIdList")) {
                Store.Note n = store.note(req.user, id);
                List<Store.Note> gone = "ANNOTATION".equals(n.noteType) ? List.of(n) : annotationsOf(store, n);
                for (Store.Note a : gone) {
                    a.deleted = true;
                    a.deleteTime = now;
                }
            }
            return true;
        });
        s.on("GET", "/api/note/annotation/note-annotation-list", req -> {
            Store.Note n = store.note(req.user, req.need("id"));
            List<Store.Note> annotations = Views.sortNotes(annotationsOf(store, n), req.q("sortBy"), req.q("sort"));
            return Views.page(annotations, 1, Math.max(annotations.size(), 1), a -> detail(store, a));
        });
        s.on("GET", "/api/note/annotation/note-annotation", req -> {
            Store.Note n = store.note(req.user, req.need("id"));
            List<Object> list = new ArrayList<>();
            for (Store.Note a : Views.sortNotes(annotationsOf(store, n), req.q("sortBy"), req.q("sort"))) {
                list.add(detail(store, a));
            }
            Map<String, Object> preview = new LinkedHashMap<>();
            preview.put("id", n.id);
            preview.put("title", n.title);
            preview.put("coverImg", n.coverImg);
            preview.put("link", n.link);
            preview.put("allList", list);
            return preview;
        });
        s.on("POST", "/api/note/export/annotation/stream", req -> {
            List<Store.Note> notes = new ArrayList<>();
            for (String id : req.strings("idList")) {
                notes.add(store.note(req.user, id));
            }
            return NoteRoutes.export(store, notes, req.str("format"), notes.size() == 1 ? notes.get(0).title : "annotations");
        });
    }

    static List<Store.Note> annotationsOf(Store store, Store.Note n) {
        return store.notesOf(n.owner, a -> !a.deleted && n.id.equals(a.sourceNoteId));
    }

    /** The SimpleTextNoteDetailVO of an annotation. */
    static JsonObject detail(Store store, Store.Note a) {
        JsonObject o = NoteRoutes.card(store, a);
        o.addProperty("position", (String) null);
        return o;
    }
}
