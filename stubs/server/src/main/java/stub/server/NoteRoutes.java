/*
 * Registers the note routes over the store's notes. Deleting only sets the deleted flag, and most
 * lookups go through store.note or notesOf for the requesting user. Most writes also call
 * store.record, whose events later give browse its last-read order and feed the daily record. The
 * collection routes select notes with notesOf and Views.filter, then page them through list, which
 * sorts by the query's sortBy and sort. The reading and thinking tabs gather into one map their
 * entry counts, top-level custom containers, tags, today's idea count, recent reads and the first
 * review card. Exports write the chosen notes, each followed by its annotations as quotes, into a
 * single Markdown or plain-text attachment.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * /api/note: notes written, edited, read, archived, favoured, deleted into the waste basket, the
 * collection lists, sharing a link in, exports and the review cards. Stand-in server part; see
 * StubServer.
 */
final class NoteRoutes {
    private NoteRoutes() {
    }

    static void register(StubServer s) {
        Store store = s.store;
        s.on("POST", "/api/note/create", req -> {
            String containerId = req.str("containerId");
            Store.Container c = containerId == null ? store.fixedContainer(req.user.id, "STORAGE_BOX") : ContainerRoutes.container(req, containerId);
            Store.Note n = store.newNote(req.user.id, "RICH_TEXT", "SUPER_RICH_TEXT", c.id);
            n.cardContent = input(req);
            n.title = firstLine(Views.text(n.cardContent));
            for (JsonElement idea : n.cardContent) {
                JsonObject card = idea.isJsonObject() ? idea.getAsJsonObject() : new JsonObject();
                // A voice note: the recorded file's card, with its length in seconds.
                if (card.has("type") && "audio".equalsIgnoreCase(card.get("type").getAsString())) {
                    n.noteType = "AUDIO";
                    n.voiceLength = card.has("duration") && !card.get("duration").isJsonNull() ? Math.round(card.get("duration").getAsDouble()) : 0;
                }
            }
            store.record(req.user, "AUDIO".equals(n.noteType) ? "NOTE_CREATE_AUDIO" : "NOTE_CREATE_RICH_TEXT", n);
            return Views.item(store, n);
        });
        s.on("GET", "/api/note/count", req -> (long) store.notesOf(req.user.id, n -> !n.deleted).size());
        s.on("PUT", "/api/note/edit", req -> {
            Store.Note n = store.note(req.user, req.needStr("id"));
            n.cardContent = input(req);
            if (req.bool("clearQuote")) {
                n.sourceNoteId = null;
            }
            if ("SUPER_RICH_TEXT".equals(n.superType) && !"ANNOTATION".equals(n.noteType)) {
                n.title = firstLine(Views.text(n.cardContent));
            }
            n.editTime = Store.now();
            store.record(req.user, "NOTE_UPDATE_INFO", n);
            return Views.item(store, n);
        });
        s.on("POST", "/api/note/detail/annotation", req -> {
            Store.Note source = store.note(req.user, req.needStr("id"));
            Store.Note a = store.newNote(req.user.id, "ANNOTATION", "SUPER_RICH_TEXT", source.containerId);
            a.sourceNoteId = source.id;
            a.cardContent = input(req);
            a.title = firstLine(Views.text(a.cardContent));
            store.record(req.user, "NOTE_CREATE_ANNOTATION", a);
            return true;
        });
        s.on("GET", "/api/note/detail/info", req -> {
            Store.Note n = store.note(req.user, req.need("id"));
            n.readCount++;
            store.record(req.user, "NOTE_READ", n);
            JsonObject info = Views.noteInfo(store, n);
            // The same answer serves NoteInfoVO and NoteDetailInfo.
            info.addProperty("publishDate", n.createTime);
            info.addProperty("rootContainerId", info.get("rootContainerID").isJsonNull() ? null : info.get("rootContainerID").getAsString());
            info.add("questionItems", new JsonArray());
            info.add("audioInfo", ReaderRoutes.audioInfo(store, req, n));
            return info;
        });
        s.on("PUT", "/api/note/detail/info", req -> {
            Store.Note n = store.note(req.user, req.needStr("id"));
            if (req.str("title") != null) {
                n.title = req.str("title");
            }
            if (req.str("noteAbstract") != null) {
                n.description = req.str("noteAbstract");
            }
            if (req.str("coverImg") != null) {
                n.coverImg = req.str("coverImg");
            }
            n.editTime = Store.now();
            store.record(req.user, "NOTE_UPDATE_INFO", n);
            return true;
        });
        s.on("GET", "/api/note/detail/record/count", req -> AnnotationRoutes.annotationsOf(store, store.note(req.user, req.need("id"))).size());
        s.on("PUT", "/api/note/detail/read-progress/reset", req -> {
            Store.Note n = store.note(req.user, req.needStr("id"));
            n.progress = 0;
            n.readingDuration = 0;
            return true;
        });
        s.on("GET", "/api/note/collection/card-info", req -> Views.item(store, store.note(req.user, req.need("id"))));
        s.on("POST", "/api/note/collection/save-share", req -> {
            Store.Note n = linkNote(req, req.needStr("link"), store.fixedContainer(req.user.id, "STORAGE_BOX").id);
            Map<String, Object> doc = new LinkedHashMap<>();
            doc.put("id", n.id);
            doc.put("title", n.title);
            doc.put("description", n.description);
            doc.put("link", n.link);
            doc.put("content", "");
            doc.put("coverImg", n.coverImg);
            doc.put("createTime", n.createTime);
            doc.put("tagList", Views.tagList(store, n));
            doc.put("progress", n.progress);
            doc.put("subNoteSize", 0);
            doc.put("archived", n.archived);
            doc.put("location", Views.locationCode(store, n));
            doc.put("itemType", "NOTE");
            return doc;
        });
        s.on("POST", "/api/note/collection/save-share/v2", req -> {
            String containerId = req.str("containerId");
            String target = containerId == null ? store.fixedContainer(req.user.id, "STORAGE_BOX").id : ContainerRoutes.container(req, containerId).id;
            List<String> links = req.strings("linkList");
            String input = req.str("input");
            List<Store.Note> made = new ArrayList<>();
            for (String link : links) {
                made.add(linkNote(req, link, target));
            }
            if (links.isEmpty() && input != null && !input.trim().isEmpty()) {
                Store.Note n = store.newNote(req.user.id, "TEXT", "SUPER_RICH_TEXT", target);
                n.cardContent = Views.ideas(input.trim());
                n.title = firstLine(input.trim());
                store.record(req.user, "NOTE_CREATE_RICH_TEXT", n);
                made.add(n);
            }
            if (made.isEmpty()) {
                throw new StubServer.ApiError("没有可保存的内容");
            }
            List<Object> out = new ArrayList<>();
            for (Store.Note n : made) {
                for (String tagId : req.strings("tagIdList")) {
                    store.tag(req.user, tagId);
                    if (!n.tagIds.contains(tagId)) {
                        n.tagIds.add(tagId);
                    }
                }
                out.add(Views.item(store, n));
            }
            return out;
        });
        s.on("GET", "/api/note/collection/memo", req -> {
            String date = req.q("date");
            List<Store.Note> notes = store.notesOf(req.user.id, n -> !n.deleted && !n.archived && "SUPER_RICH_TEXT".equals(n.superType)
                    && !"ANNOTATION".equals(n.noteType) && (date == null || date.equals(Views.date(n.createTime))));
            return list(req, Views.filter(notes, req.q("filterTag"), null, null));
        });
        s.on("GET", "/api/note/collection/audio", req -> {
            String date = req.q("date");
            List<Store.Note> notes = store.notesOf(req.user.id, n -> !n.deleted && "AUDIO".equals(n.noteType)
                    && (date == null || date.equals(Views.date(n.createTime))));
            return list(req, Views.filter(notes, req.q("filterTag"), null, null));
        });
        s.on("GET", "/api/note/collection/archived", req -> list(req, Views.filter(
                store.notesOf(req.user.id, n -> !n.deleted && n.archived), req.q("filterTag"), req.q("filterType"), Views.unread(req))));
        s.on("GET", "/api/note/collection/temp-storage", req -> {
            Store.Container box = store.fixedContainer(req.user.id, "STORAGE_BOX");
            return list(req, Views.filter(store.notesOf(req.user.id, n -> !n.deleted && !n.archived && box.id.equals(n.containerId)),
                    req.q("filterTag"), req.q("filterType"), Views.unread(req)));
        });
        s.on("GET", "/api/note/collection/read-stream", req -> readTab(store, req.user, false));
        s.on("GET", "/api/note/collection/thought-land", req -> readTab(store, req.user, true));
        s.on("GET", "/api/note/read/browse", req -> browse(store, req.user));
        s.on("PUT", "/api/note/archive/v2", req -> {
            List<String> ids = req.strings("noteIdList");
            for (String id : ids) {
                Store.Note n = store.note(req.user, id);
                n.archived = true;
                n.archiveTime = Store.now();
                store.record(req.user, ids.size() > 1 ? "NOTE_MULTI_ARCHIVE" : "NOTE_ARCHIVE", n);
            }
            return true;
        });
        s.on("PUT", "/api/note/cancel-archive", req -> {
            List<String> ids = req.strings("noteIdList");
            for (String id : ids) {
                Store.Note n = store.note(req.user, id);
                n.archived = false;
                store.record(req.user, ids.size() > 1 ? "NOTE_MULTI_UNARCHIVE" : "NOTE_UNARCHIVE", n);
            }
            return true;
        });
        s.on("POST", "/api/note/favorite", req -> {
            boolean favorite = req.bool("favorite");
            for (String id : req.strings("noteIdList")) {
                Store.Note n = store.note(req.user, id);
                n.favorite = favorite;
                if (favorite) {
                    store.record(req.user, "NOTE_FAVORITE", n);
                }
            }
            return favorite;
        });
        s.on("GET", "/api/note/favorite/list", req -> list(req, store.notesOf(req.user.id, n -> !n.deleted && n.favorite)));
        s.on("DELETE", "/api/note/v2", req -> {
            List<String> ids = req.strings("noteIdList");
            for (String id : ids) {
                Store.Note n = store.note(req.user, id);
                n.deleted = true;
                n.deleteTime = Store.now();
                store.record(req.user, ids.size() > 1 ? "NOTE_MULTI_DELETE" : "NOTE_DELETE", n);
            }
            return true;
        });
        s.on("POST", "/api/note/audio/timestamp", req -> {
            String text = req.needStr("text");
            String whole = (req.str("prefix") == null ? "" : req.str("prefix")) + text + (req.str("suffix") == null ? "" : req.str("suffix"));
            // One entry a sentence, read at four characters a second.
            List<Object> voices = new ArrayList<>();
            double at = 0;
            for (String sentence : whole.split("(?<=[。！？.!?])")) {
                if (sentence.trim().isEmpty()) {
                    continue;
                }
                Map<String, Object> voice = new LinkedHashMap<>();
                voice.put("voiceType", req.bool("translate") ? 1 : 0);
                voice.put("seconds", at);
                voices.add(voice);
                at += sentence.length() / 4.0;
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("text", whole);
            data.put("voiceInfoList", voices);
            return data;
        });
        s.on("POST", "/api/note/export/note/stream", req -> {
            List<Store.Note> notes = new ArrayList<>();
            for (String id : req.strings("idList")) {
                notes.add(store.note(req.user, id));
            }
            return export(store, notes, req.str("format"), notes.size() == 1 ? notes.get(0).title : "notes");
        });
        s.on("POST", "/api/note/export/container/stream", req -> {
            Store.Container c = ContainerRoutes.container(req, req.needStr("id"));
            List<Store.Note> notes = Views.sortNotes(store.notesOf(req.user.id, n -> !n.deleted && c.id.equals(n.containerId)),
                    req.str("sortBy"), req.str("sort"));
            return export(store, notes, req.str("format"), c.title);
        });
        s.on("GET", "/api/note/review", req -> {
            String range = req.q("timeRange") == null ? "allTime" : req.q("timeRange");
            long days = range.equalsIgnoreCase("lastMonth") ? 30 : range.equalsIgnoreCase("lastQuarter") ? 91
                    : range.equalsIgnoreCase("lastHalfYear") ? 182 : range.equalsIgnoreCase("lastYear") ? 365 : Long.MAX_VALUE / 86_400_000L;
            long since = Store.now() - days * 86_400_000L;
            String after = req.q("id");
            List<Store.Note> pool = store.notesOf(req.user.id, n -> !n.deleted && "SUPER_RICH_TEXT".equals(n.superType) && n.createTime >= since);
            // Cards come in a fixed order that starts after the card last shown.
            int start = 0;
            for (int i = 0; i < pool.size(); i++) {
                if (pool.get(i).id.equals(after)) {
                    start = i + 1;
                }
            }
            List<Object> cards = new ArrayList<>();
            int count = req.qi("count", 10);
            for (int i = 0; i < Math.min(count, pool.size()); i++) {
                cards.add(card(store, pool.get((start + i) % pool.size())));
            }
            Map<String, Object> review = new LinkedHashMap<>();
            review.put("list", cards);
            return review;
        });
    }

    static Object list(StubServer.Req req, List<Store.Note> notes) {
        Store store = req.store;
        return Views.page(req, Views.sortNotes(notes, req.q("sortBy"), req.q("sort")), n -> Views.item(store, (Store.Note) n));
    }

    static JsonArray input(StubServer.Req req) {
        JsonElement input = req.obj().get("input");
        if (input == null || !input.isJsonArray()) {
            throw new StubServer.ApiError("缺少参数: input");
        }
        return input.getAsJsonArray().deepCopy();
    }

    static String firstLine(String text) {
        String line = text.trim().split("\n", 2)[0];
        return line.length() > 30 ? line.substring(0, 30) : line;
    }

    /** A link note for the address; the title is the address's host and path until parsed. */
    static Store.Note linkNote(StubServer.Req req, String link, String containerId) {
        URI uri;
        try {
            uri = URI.create(link.trim());
        } catch (IllegalArgumentException e) {
            throw new StubServer.ApiError("链接无效");
        }
        if (uri.getHost() == null) {
            throw new StubServer.ApiError("链接无效");
        }
        Store.Note n = req.store.newNote(req.user.id, "LINK", "SUPER_LINK", containerId);
        n.link = uri.toString();
        n.sourceWebsite = uri.getHost();
        n.sourceWebsiteName = uri.getHost();
        n.title = uri.getHost() + (uri.getPath() == null ? "" : uri.getPath());
        req.store.record(req.user, "NOTE_CREATE_LINK", n);
        return n;
    }

    /** The NoteCardVO of a note. */
    static JsonObject card(Store store, Store.Note n) {
        JsonObject o = Views.item(store, n);
        o.addProperty("position", (String) null);
        o.addProperty("quoteNote", n.sourceNoteId != null);
        // a note written on another (a highlight) can be located in its source
        o.addProperty("showPositionBtn", n.sourceNoteId != null);
        o.addProperty("cardContentString", Views.text(n.cardContent));
        // the card's text by blocks, which its share sends; none for a card without text
        JsonArray blocks = new JsonArray();
        for (String block : Views.text(n.cardContent).split("\n")) {
            if (!block.isBlank()) {
                blocks.add(block);
            }
        }
        o.add("cardContentBlock", blocks.isEmpty() ? null : blocks);
        o.addProperty("sourceFooter", Views.location(store, n));
        o.addProperty("sourceNoteId", n.sourceNoteId);
        o.addProperty("timeFooter", Views.dateTime(n.createTime));
        o.addProperty("cardContentHTMLString", Views.html(n));
        o.addProperty("editTime", Views.dateTime(n.editTime));
        o.addProperty("linkMd5", Integer.toHexString(n.link.hashCode()));
        o.addProperty("source", n.sourceWebsiteName);
        o.addProperty("wordNumber", Views.text(n.cardContent).length());
        o.addProperty("progress", (long) n.progress);
        return o;
    }

    private static Object readTab(Store store, Store.User user, boolean thoughts) {
        Map<String, Object> tab = new LinkedHashMap<>();
        List<Object> top = new ArrayList<>();
        // The entries under the names that the app's reading and thinking tabs know them by.
        String[][] entries = thoughts
                ? new String[][] {{"想法", "SUPER_RICH_TEXT", "nl://think/note"}, {"回顾", "REVIEW", "nl://think/review"}, {"声音", "AUDIO", "nl://think/audio"}}
                : new String[][] {{"暂存箱", "STORAGE_BOX", "nl://read/storageBox"}, {"批注", "ANNOTATION", "nl://read/highlight"},
                        {"已归档", "ARCHIVE", "nl://read/archived"}, {"订阅", "SUBSCRIBE", "nl://read/subscribe"}, {"收藏", "FAVORITE", "nl://read/favorite"}};
        for (String[] e : entries) {
            int count = e[1].equals("FAVORITE") ? store.notesOf(user.id, n -> !n.deleted && n.favorite).size()
                    : e[1].equals("ARCHIVE") ? store.notesOf(user.id, n -> !n.deleted && n.archived).size()
                    // the entries count what their lists show (the idea list and the storage box leave archived notes out)
                    : e[1].equals("SUPER_RICH_TEXT") ? store.notesOf(user.id, n -> !n.deleted && !n.archived && "SUPER_RICH_TEXT".equals(n.superType) && !"ANNOTATION".equals(n.noteType)).size()
                    : e[1].equals("REVIEW") ? store.notesOf(user.id, n -> !n.deleted && "SUPER_RICH_TEXT".equals(n.superType)).size()
                    : e[1].equals("AUDIO") || e[1].equals("ANNOTATION") ? store.notesOf(user.id, n -> !n.deleted && e[1].equals(n.noteType)).size()
                    : e[1].equals("SUBSCRIBE") ? user.subscribedContainers.size()
                    : store.notesOf(user.id, n -> !n.deleted && !n.archived && store.fixedContainer(user.id, e[1]).id.equals(n.containerId)).size();
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("name", e[0]);
            entry.put("icon", "");
            entry.put("count", String.valueOf(count));
            entry.put("scheme", e[2]);
            top.add(entry);
        }
        tab.put("topEntry", top);
        List<Object> collection = new ArrayList<>();
        for (Store.Container c : store.containersOf(user.id, c -> "CUSTOM".equals(c.type) && c.parentId == null)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("title", c.title);
            item.put("coverImg", c.coverImg);
            item.put("id", c.id);
            item.put("pin", c.pin);
            item.put("mainColor", c.mainColor);
            item.put("description", c.description == null ? "" : c.description);
            collection.add(item);
        }
        tab.put("collection", collection);
        List<Object> tags = new ArrayList<>();
        for (Store.Tag t : store.tagsOf(user.id)) {
            tags.add(Views.cardTag(store, t));
        }
        tab.put("tag", tags);
        String today = Views.date(Store.now());
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("todayThought", store.notesOf(user.id, n -> !n.deleted && "SUPER_RICH_TEXT".equals(n.superType) && today.equals(Views.date(n.createTime))).size());
        tab.put("info", info);
        tab.put("read", thoughts ? null : browse(store, user));
        tab.put("dailyRecord", null);
        tab.put("dailyRecordV2", ModuleRoutes.dailyRecord(store, user));
        List<Store.Note> cards = store.notesOf(user.id, n -> !n.deleted && "SUPER_RICH_TEXT".equals(n.superType));
        tab.put("review", cards.isEmpty() ? null : card(store, cards.get(0)));
        return tab;
    }

    /** Recently read link notes, as BrowseItemVO. */
    private static List<Object> browse(Store store, Store.User user) {
        List<Object> out = new ArrayList<>();
        // the last read first
        Map<String, Long> lastRead = new LinkedHashMap<>();
        for (Store.Event e : store.eventsOf(user.id)) {
            if ("NOTE_READ".equals(e.event)) {
                lastRead.put(e.noteId, e.time);
            }
        }
        List<Store.Note> read = new ArrayList<>(store.notesOf(user.id, n -> !n.deleted && "SUPER_LINK".equals(n.superType) && n.readCount > 0));
        read.sort(java.util.Comparator.comparingLong((Store.Note n) -> lastRead.getOrDefault(n.id, 0L)).reversed());
        for (Store.Note n : read) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("coverImg", n.coverImg);
            item.put("id", n.id);
            item.put("oneself", true);
            item.put("progress", n.progress);
            item.put("readType", n.noteType);
            item.put("status", n.status);
            item.put("subTitle", n.sourceWebsiteName);
            item.put("title", n.title);
            item.put("link", n.link);
            out.add(item);
        }
        return out;
    }

    /** The notes as one Markdown or plain-text file. */
    static StubServer.Raw export(Store store, List<Store.Note> notes, String format, String name) {
        boolean markdown = format == null || format.toLowerCase().startsWith("m");
        StringBuilder out = new StringBuilder();
        for (Store.Note n : notes) {
            out.append(markdown ? "# " : "").append(n.title).append("\n\n");
            if (!n.link.isEmpty()) {
                out.append(n.link).append("\n\n");
            }
            String text = Views.text(n.cardContent);
            if (!text.isEmpty()) {
                out.append(text).append("\n\n");
            }
            for (Store.Note a : store.notesOf(n.owner, a -> !a.deleted && n.id.equals(a.sourceNoteId))) {
                out.append(markdown ? "> " : "").append(Views.text(a.cardContent).replace("\n", markdown ? "\n> " : "\n")).append("\n\n");
            }
        }
        StubServer.Raw raw = new StubServer.Raw(200, markdown ? "text/markdown; charset=utf-8" : "text/plain; charset=utf-8",
                out.toString().getBytes(StandardCharsets.UTF_8));
        String file = name.replaceAll("[\\\\/:*?\"<>|\\s]+", "_") + (markdown ? ".md" : ".txt");
        raw.headers.put("Content-Disposition", "attachment; filename*=UTF-8''" + java.net.URLEncoder.encode(file, StandardCharsets.UTF_8));
        return raw;
    }
}
