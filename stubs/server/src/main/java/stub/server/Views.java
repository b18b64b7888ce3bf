package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

/**
 * Turns the store's entities into the JSON shapes that the app's models read (ContainerItemVO,
 * NoteInfoVO, ContainerInfoVO, ListTagVO, PagingDataVO...), and pages and sorts lists.
 */
final class Views {
    private Views() {
    }

    static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(millis));
    }

    static String dateTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(millis));
    }

    /** One page of items in the PagingDataVO shape; pages count from 1. */
    static <T> Map<String, Object> page(List<T> all, int pageIndex, int pageSize, Function<T, Object> view) {
        int index = Math.max(pageIndex, 1);
        int size = pageSize <= 0 ? 20 : pageSize;
        int from = Math.min((index - 1) * size, all.size());
        int to = Math.min(from + size, all.size());
        List<Object> list = new ArrayList<>();
        for (T item : all.subList(from, to)) {
            list.add(view.apply(item));
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("list", list);
        page.put("total", all.size());
        page.put("hasMore", to < all.size());
        page.put("pageIndex", index);
        page.put("pageSize", size);
        return page;
    }

    static Map<String, Object> page(StubServer.Req req, List<?> all, Function<Object, Object> view) {
        @SuppressWarnings("unchecked")
        List<Object> items = (List<Object>) all;
        return page(items, req.qi("pageIndex", 1), req.qi("pageSize", 20), view);
    }

    /** Sorts notes by the sortBy and sort query values (enum names or their values, any case). */
    static List<Store.Note> sortNotes(List<Store.Note> notes, String sortBy, String sort) {
        Comparator<Store.Note> order;
        String by = sortBy == null ? "" : sortBy.toLowerCase(Locale.ROOT);
        switch (by) {
            case "createtime":
                order = Comparator.comparingLong(n -> n.createTime);
                break;
            case "title":
                order = Comparator.comparing(n -> n.title);
                break;
            case "progress":
                order = Comparator.comparingDouble(n -> n.progress);
                break;
            case "archivetime":
                order = Comparator.comparingLong(n -> n.archiveTime);
                break;
            default:
                order = Comparator.comparingLong(n -> n.editTime);
        }
        order = order.thenComparing(n -> Long.parseLong(n.id));
        if (sort == null || !"asc".equalsIgnoreCase(sort)) {
            order = order.reversed();
        }
        List<Store.Note> sorted = new ArrayList<>(notes);
        sorted.sort(order);
        return sorted;
    }

    /** Keeps the notes carrying the tag ids (comma separated) and of the types, when given. */
    static List<Store.Note> filter(List<Store.Note> notes, String filterTag, String filterType, Boolean unread) {
        List<Store.Note> out = new ArrayList<>();
        for (Store.Note n : notes) {
            if (filterTag != null && !filterTag.isEmpty()) {
                boolean any = false;
                for (String t : filterTag.split(",")) {
                    any |= n.tagIds.contains(t.trim());
                }
                if (!any) {
                    continue;
                }
            }
            if (filterType != null && !filterType.isEmpty()) {
                boolean any = false;
                for (String t : filterType.split(",")) {
                    any |= t.trim().equalsIgnoreCase(n.noteType) || t.trim().equalsIgnoreCase(n.superType);
                }
                if (!any) {
                    continue;
                }
            }
            if (Boolean.TRUE.equals(unread) && n.progress > 0) {
                continue;
            }
            out.add(n);
        }
        return out;
    }

    /** Sorts containers or tags by the request's sortBy and sort, when sortBy is given; else keeps their order. */
    static <T> List<T> sortItems(StubServer.Req req, List<T> items, java.util.function.ToLongFunction<T> created, java.util.function.ToLongFunction<T> updated,
            Function<T, String> title, java.util.function.ToIntFunction<T> count, java.util.function.ToDoubleFunction<T> position) {
        String by = req.q("sortBy");
        if (by == null) {
            return items;
        }
        Comparator<T> order;
        switch (by.toLowerCase(Locale.ROOT)) {
            case "createtime":
                order = Comparator.comparingLong(created);
                break;
            case "title":
                order = Comparator.comparing(title);
                break;
            case "count":
                order = Comparator.comparingInt(count);
                break;
            case "position":
                order = Comparator.comparingDouble(position);
                break;
            default:
                order = Comparator.comparingLong(updated);
        }
        List<T> sorted = new ArrayList<>(items);
        sorted.sort("asc".equalsIgnoreCase(req.q("sort")) ? order : order.reversed());
        return sorted;
    }

    static List<Store.Container> sortContainers(StubServer.Req req, List<Store.Container> containers) {
        return sortItems(req, containers, c -> c.createTime, c -> c.updateTime, c -> c.title, c -> contentCount(req.store, c), c -> c.sort);
    }

    static Boolean unread(StubServer.Req req) {
        String v = req.q("filterUnread");
        return v == null ? null : Boolean.valueOf(v);
    }

    static JsonArray tagList(Store store, Store.Note n) {
        JsonArray out = new JsonArray();
        for (String id : n.tagIds) {
            Store.Tag t = store.tags.get(id);
            if (t != null) {
                out.add(cardTag(store, t));
            }
        }
        return out;
    }

    static JsonObject cardTag(Store store, Store.Tag t) {
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("name", store.tagPath(t));
        return o;
    }

    /** The plain text of the IdeaBean list: children texts, one block a line. */
    static String text(JsonArray cardContent) {
        StringBuilder out = new StringBuilder();
        for (JsonElement idea : cardContent) {
            if (!idea.isJsonObject()) {
                continue;
            }
            StringBuilder line = new StringBuilder();
            collect(idea.getAsJsonObject().get("children"), line);
            if (line.length() > 0) {
                if (out.length() > 0) {
                    out.append('\n');
                }
                out.append(line);
            }
        }
        return out.toString();
    }

    private static void collect(JsonElement children, StringBuilder out) {
        if (children == null || !children.isJsonArray()) {
            return;
        }
        for (JsonElement child : children.getAsJsonArray()) {
            if (child.isJsonObject()) {
                JsonElement text = child.getAsJsonObject().get("text");
                if (text != null && !text.isJsonNull()) {
                    out.append(text.getAsString());
                }
                collect(child.getAsJsonObject().get("children"), out);
            }
        }
    }

    /** One paragraph holding the text, as the app's editor writes it (IdeaBean, IdeaChildrenBean). */
    static JsonArray ideas(String text) {
        JsonArray out = new JsonArray();
        JsonObject idea = new JsonObject();
        idea.addProperty("type", "paragraph");
        JsonArray children = new JsonArray();
        JsonObject child = new JsonObject();
        child.addProperty("text", text);
        child.addProperty("bold", false);
        children.add(child);
        idea.add("children", children);
        out.add(idea);
        return out;
    }

    /** The ContainerItemVO of a note. */
    static JsonObject item(Store store, Store.Note n) {
        JsonObject o = new JsonObject();
        o.addProperty("id", n.id);
        o.addProperty("superType", n.superType);
        o.addProperty("noteType", n.noteType);
        o.addProperty("itemType", "NOTE");
        o.addProperty("archived", n.archived);
        o.addProperty("favorite", n.favorite);
        o.addProperty("autoReParse", false);
        o.add("cardContent", n.cardContent.deepCopy());
        JsonArray copy = new JsonArray();
        String text = text(n.cardContent);
        if (!text.isEmpty()) {
            copy.add(text);
        }
        o.add("copyContent", copy);
        o.addProperty("coverImg", n.coverImg);
        o.addProperty("createTime", n.createTime);
        o.addProperty("description", n.description);
        o.addProperty("itemTypeIcon", "");
        o.addProperty("link", n.link);
        o.addProperty("oneself", true);
        o.addProperty("location", location(store, n));
        o.add("originTagList", tagList(store, n));
        o.addProperty("progress", n.progress);
        o.add("quote", new JsonArray());
        Store.Note source = n.sourceNoteId == null ? null : store.notes.get(n.sourceNoteId);
        o.addProperty("quoteString", source == null ? "" : source.title);
        o.addProperty("quoteNoteId", source == null ? null : source.id);
        o.addProperty("quoteShowNoteInfo", source != null);
        o.addProperty("quoteNoteTitle", source == null ? null : source.title);
        o.addProperty("quoteNoteDescription", source == null ? null : source.description);
        o.addProperty("quoteNoteCoverImg", source == null ? null : source.coverImg);
        o.addProperty("status", n.status);
        o.addProperty("sourceWebsite", n.sourceWebsite);
        o.add("tagList", tagList(store, n));
        o.addProperty("title", n.title);
        o.addProperty("voiceLength", n.voiceLength);
        o.addProperty("author", n.author);
        return o;
    }

    static String location(Store store, Store.Note n) {
        Store.Container c = n.containerId == null ? null : store.containers.get(n.containerId);
        return c == null ? "" : c.title;
    }

    /** Where the note is, as the app's note info and saved-link screens name it (ReadDocItem's LOCATION_ values). */
    static String locationCode(Store store, Store.Note n) {
        Store.Container c = n.containerId == null ? null : store.containers.get(n.containerId);
        if (n.deleted || c != null && "TRASH".equals(c.type)) {
            return "WASTE_BASKET";
        }
        if (n.archived) {
            return "ARCHIVE";
        }
        return c == null ? "" : "CUSTOM".equals(c.type) ? "CUSTOM_CONTAINER" : c.type;
    }

    /** The ContainerItemVO of a container (itemType CONTAINER). */
    static JsonObject containerItem(Store store, Store.Container c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("itemType", "CONTAINER");
        o.addProperty("superType", "");
        o.addProperty("noteType", "");
        o.addProperty("title", c.title);
        o.addProperty("description", c.description == null ? "" : c.description);
        o.addProperty("coverImg", c.coverImg);
        o.addProperty("createTime", c.createTime);
        o.addProperty("status", "SUCCESS");
        o.addProperty("oneself", true);
        o.add("cardContent", new JsonArray());
        o.add("copyContent", new JsonArray());
        o.add("tagList", new JsonArray());
        o.add("originTagList", new JsonArray());
        o.add("quote", new JsonArray());
        return o;
    }

    /** The NoteInfoVO of a note. */
    static JsonObject noteInfo(Store store, Store.Note n) {
        JsonObject o = new JsonObject();
        o.addProperty("id", n.id);
        o.addProperty("title", n.title);
        o.addProperty("noteAbstract", n.description);
        o.addProperty("coverImg", n.coverImg);
        o.add("tagList", tagList(store, n));
        Store.Container c = n.containerId == null ? null : store.containers.get(n.containerId);
        o.add("container", c == null ? null : containerInfo(store, c));
        o.addProperty("location", locationCode(store, n));
        o.addProperty("author", n.author);
        o.addProperty("authorAvatar", "");
        String text = text(n.cardContent);
        o.addProperty("wordNumber", text.length());
        o.addProperty("wordNumberReadTime", Math.max(1, text.length() / 400));
        o.addProperty("collectDate", n.createTime);
        o.addProperty("readProgress", n.progress);
        o.addProperty("readingDuration", n.readingDuration);
        o.addProperty("origin", n.link);
        o.addProperty("sourceWebsiteName", n.sourceWebsiteName);
        o.addProperty("sourceWebsite", n.sourceWebsite);
        o.addProperty("superType", n.superType);
        o.addProperty("cardContentHTMLString", html(n));
        o.addProperty("editTime", n.editTime);
        o.addProperty("createTime", n.createTime);
        o.addProperty("oneself", true);
        o.addProperty("translate", false);
        o.addProperty("favorite", n.favorite);
        o.addProperty("annotationCount", store.notesOf(n.owner, a -> !a.deleted && n.id.equals(a.sourceNoteId)).size());
        o.addProperty("authorAvatarColor", "#4A7BF7");
        o.addProperty("estimatedReadingTime", Math.max(1, text.length() / 400));
        o.addProperty("linkMd5", Integer.toHexString(n.link.hashCode()));
        o.addProperty("noteType", n.noteType);
        o.addProperty("rootContainerID", c == null ? null : root(store, c).id);
        o.addProperty("subscribe", false);
        return o;
    }

    static String html(Store.Note n) {
        StringBuilder html = new StringBuilder();
        for (String line : text(n.cardContent).split("\n")) {
            if (!line.isEmpty()) {
                html.append("<p>").append(line.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")).append("</p>");
            }
        }
        return html.toString();
    }

    static Store.Container root(Store store, Store.Container c) {
        Store.Container at = c;
        while (at.parentId != null && store.containers.containsKey(at.parentId)) {
            at = store.containers.get(at.parentId);
        }
        return at;
    }

    static int contentCount(Store store, Store.Container c) {
        return store.notesOf(c.owner, n -> !n.deleted && c.id.equals(n.containerId)).size();
    }

    /** The ContainerInfoVO of a container. */
    static JsonObject containerInfo(Store store, Store.Container c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("contentCount", contentCount(store, c));
        o.addProperty("title", c.title);
        o.addProperty("description", c.description == null ? "" : c.description);
        o.addProperty("coverImg", c.coverImg);
        o.addProperty("mainColor", c.mainColor);
        o.addProperty("type", c.type);
        o.addProperty("createTime", c.createTime);
        o.addProperty("oneself", true);
        o.addProperty("pin", c.pin);
        o.addProperty("sort", c.sort);
        o.addProperty("updateTime", c.updateTime);
        o.addProperty("level", store.level(c));
        o.addProperty("parentId", c.parentId);
        o.addProperty("showExportBtn", true);
        o.addProperty("showPushBtn", true);
        return o;
    }

    /** The ListContainerVOV2 of a container, with its child containers. */
    static JsonObject listContainer(Store store, Store.Container c) {
        JsonObject o = containerInfo(store, c);
        JsonArray children = new JsonArray();
        for (Store.Container child : store.containersOf(c.owner, x -> c.id.equals(x.parentId))) {
            children.add(containerInfo(store, child));
        }
        o.add("children", children);
        return o;
    }

    /** The ListTagVO of a tag, with its child tags. */
    static JsonObject listTag(Store store, Store.Tag t, int index) {
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("name", t.name);
        o.addProperty("content", store.tagPath(t));
        o.addProperty("createTime", t.createTime);
        o.addProperty("updateTime", t.updateTime);
        JsonArray children = new JsonArray();
        for (Store.Tag child : store.tagsOf(t.owner)) {
            if (t.id.equals(child.parentId)) {
                children.add(listTag(store, child, index + 1));
            }
        }
        o.add("children", children);
        o.addProperty("noteCount", store.notesOf(t.owner, n -> !n.deleted && n.tagIds.contains(t.id)).size());
        o.addProperty("sort", t.sort);
        o.addProperty("pin", t.pin);
        o.addProperty("index", index);
        o.addProperty("pinTime", t.pinTime);
        o.addProperty("parentId", t.parentId);
        return o;
    }

    /** The user's UserVOV2. */
    static JsonObject user(Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("avatar", u.avatar);
        o.addProperty("days", (int) ((Store.now() - u.createTime) / 86_400_000L) + 1);
        o.addProperty("email", u.email);
        o.addProperty("id", u.id);
        o.addProperty("isContact", u.assistantContact);
        o.addProperty("isFollow", false);
        o.addProperty("name", u.name);
        o.addProperty("phone", u.phone);
        JsonObject third = new JsonObject();
        third.addProperty("onlyAppleLogin", false);
        third.addProperty("wxName", u.wxName);
        third.addProperty("wxUnionID", u.wxUnionId);
        third.addProperty("wxBind", u.wxUnionId != null);
        third.addProperty("phone", u.phone);
        o.add("thirdParty", third);
        o.add("spiritualShareholderMedalNo", null);
        return o;
    }
}
