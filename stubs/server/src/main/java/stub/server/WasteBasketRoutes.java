package stub.server;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * /api/waste-basket: deleted notes, listed, recovered, deleted for good, and the basket cleared.
 * Stand-in server part; see StubServer.
 */
final class WasteBasketRoutes {
    private WasteBasketRoutes() {
    }

    static void register(StubServer s) {
        Store store = s.store;
        s.on("GET", "/api/waste-basket/v2", req -> {
            List<Store.Note> deleted = new ArrayList<>(store.notesOf(req.user.id, n -> n.deleted));
            deleted.sort(Comparator.comparingLong((Store.Note n) -> n.deleteTime).reversed());
            return Views.page(req, deleted, n -> Views.item(store, (Store.Note) n));
        });
        s.on("PUT", "/api/waste-basket/recover/v2", req -> {
            List<Store.Note> items = items(req);
            for (Store.Note n : items) {
                n.deleted = false;
                if (n.containerId == null || !store.containers.containsKey(n.containerId)) {
                    n.containerId = store.fixedContainer(req.user.id, "STORAGE_BOX").id;
                }
                store.record(req.user, items.size() > 1 ? "NOTE_MULTI_DELETE_RECOVER" : "NOTE_DELETE_RECOVER", n);
            }
            return true;
        });
        s.on("DELETE", "/api/waste-basket/item/v2", req -> {
            for (Store.Note n : items(req)) {
                store.notes.remove(n.id);
            }
            return true;
        });
        s.on("DELETE", "/api/waste-basket/clear", req -> {
            for (Store.Note n : store.notesOf(req.user.id, n -> n.deleted)) {
                store.notes.remove(n.id);
            }
            return true;
        });
    }

    /** The deleted notes that the body's itemList names. */
    private static List<Store.Note> items(StubServer.Req req) {
        List<Store.Note> out = new ArrayList<>();
        JsonElement list = req.obj().get("itemList");
        if (list == null || !list.isJsonArray()) {
            throw new StubServer.ApiError("缺少参数: itemList");
        }
        for (JsonElement item : list.getAsJsonArray()) {
            Store.Note n = req.store.note(req.user, item.getAsJsonObject().get("id").getAsString());
            if (!n.deleted) {
                throw new StubServer.ApiError("内容不在回收站中");
            }
            out.add(n);
        }
        return out;
    }
}
