package stub.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * /api/search: the user's notes whose title, description, link or text hold the keyword, by kind
 * (articles, memos, highlights, subscriptions, and all of them ranked by hits for the AI kind).
 * Stand-in server part; see StubServer.
 */
final class SearchRoutes {
    private SearchRoutes() {
    }

    static void register(StubServer s) {
        Store store = s.store;
        s.on("POST", "/api/search/aggregate", req -> {
            String keyword = req.needStr("keyword");
            int size = req.obj().has("pageSize") ? req.obj().get("pageSize").getAsInt() : 5;
            Map<String, Object> all = new LinkedHashMap<>();
            all.put("aiSearchResult", search(store, req.user, keyword, "AI_SEARCH", 1, size));
            all.put("articleSearchResult", search(store, req.user, keyword, "ARTICLE", 1, size));
            all.put("highlightSearchResult", search(store, req.user, keyword, "HIGHLIGHT", 1, size));
            all.put("memoSearchResult", search(store, req.user, keyword, "MEMO", 1, size));
            all.put("subscribeSearchResult", search(store, req.user, keyword, "SUBSCRIBE", 1, size));
            return all;
        });
        s.on("POST", "/api/search", req -> {
            String type = req.str("type") == null ? "AI_SEARCH" : req.str("type");
            int index = req.obj().has("pageIndex") ? req.obj().get("pageIndex").getAsInt() : 1;
            int size = req.obj().has("pageSize") ? req.obj().get("pageSize").getAsInt() : 20;
            return search(store, req.user, req.needStr("keyword"), type, index, size);
        });
    }

    private static Map<String, Object> search(Store store, Store.User user, String keyword, String type, int index, int size) {
        String k = keyword.trim().toLowerCase(Locale.ROOT);
        List<Store.Note> hits = new ArrayList<>();
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Store.Note n : store.notesOf(user.id, n -> !n.deleted)) {
            boolean kind;
            switch (type) {
                case "ARTICLE":
                    kind = "SUPER_LINK".equals(n.superType);
                    break;
                case "MEMO":
                    kind = "SUPER_RICH_TEXT".equals(n.superType) && !"ANNOTATION".equals(n.noteType);
                    break;
                case "HIGHLIGHT":
                    kind = "ANNOTATION".equals(n.noteType);
                    break;
                case "SUBSCRIBE":
                    Store.Container c = n.containerId == null ? null : store.containers.get(n.containerId);
                    kind = c != null && c.emailSubscribe;
                    break;
                default:
                    kind = true;
            }
            String text = (n.title + "\n" + n.description + "\n" + n.link + "\n" + Views.text(n.cardContent)).toLowerCase(Locale.ROOT);
            int count = 0;
            for (int at = text.indexOf(k); k.length() > 0 && at >= 0; at = text.indexOf(k, at + k.length())) {
                count++;
            }
            if (kind && count > 0) {
                hits.add(n);
                counts.put(n.id, count);
            }
        }
        if ("AI_SEARCH".equals(type) || "AGGREGATE".equals(type)) {
            hits.sort((a, b) -> counts.get(b.id) - counts.get(a.id));
        }
        return Views.page(hits, index, size, n -> item(store, n));
    }

    /** The SearchResultItemVO of a note. */
    private static JsonObject item(Store store, Store.Note n) {
        JsonObject o = Views.item(store, n);
        o.addProperty("cardContentString", Views.text(n.cardContent));
        o.addProperty("position", (String) null);
        o.addProperty("quoteNote", n.sourceNoteId != null);
        return o;
    }
}
