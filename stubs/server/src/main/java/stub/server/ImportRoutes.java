/*
 * Registers the import routes and keeps every task in the store's importTasks map, read back per
 * owner newest first. A file task starts PROCESSING and goes into the unlisted set. The next GET
 * /api/import builds its answer first, so that answer still shows the task unfinished, and only
 * then turns the stored file into one document note and marks the task COMPLETED. A task whose
 * uploaded bytes are not in the store is marked FAILED when it is created. Pasted WeChat Reading
 * text is parsed within the request into one book note plus one annotation note per highlight, and
 * a failed parse becomes an ApiError. Cancelling sets CANCELED and, unless the notes are to be
 * kept, flags the task's notes deleted.
 */
package stub.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * /api/import: import tasks that turn an uploaded file (text, Markdown, HTML; other kinds are kept
 * as a document linking the file) into notes, WeChat Reading highlights pasted as text, the task
 * lists, cancelling and feedback, and the code for the desktop importer. Stand-in server part; see
 * StubServer.
 */
final class ImportRoutes {
    static final int COMPLETED = 1;
    static final int PROCESSING = 2;
    static final int FAILED = 3;
    static final int CANCELED = 4;

    /** File tasks not yet listed: they run in the background, so the hub's first list shows them unfinished. */
    private static final Set<String> unlisted = ConcurrentHashMap.newKeySet();

    private ImportRoutes() {
    }

    static void register(StubServer s) {
        Store store = s.store;
        s.on("GET", "/api/import", req -> {
            List<Object> open = new ArrayList<>();
            int done = 0;
            for (Store.ImportTask t : tasks(store, req.user)) {
                if (t.status == COMPLETED) {
                    done++;
                } else if (t.status == PROCESSING || t.status == FAILED) {
                    // a failed task stays in the hub, where its tap sends feedback
                    open.add(item(t));
                }
            }
            Map<String, Object> summary = new LinkedHashMap<>();
            summary.put("status", open.isEmpty() ? COMPLETED : PROCESSING);
            summary.put("title", "导入");
            summary.put("desc", done == 0 ? "把其他应用里的内容导入进来" : "已完成 " + done + " 个导入任务");
            summary.put("completedTaskCount", done);
            List<Object> groups = new ArrayList<>();
            groups.add(group("文档", new String[][]{{"PDF", "PDF"}, {"EPUB", "EPUB"}, {"TXT", "TXT"}, {"Markdown", "MARKDOWN"}, {"HTML", "HTML"}}));
            groups.add(group("应用", new String[][]{{"微信读书", "WE_READ"}}));
            summary.put("importerGroup", groups);
            summary.put("noFinalStateTaskList", open);
            for (Store.ImportTask t : tasks(store, req.user)) {
                if (unlisted.remove(t.id) && t.status == PROCESSING) {
                    importFile(req, t, store.files.get(t.cosKey));
                }
            }
            return summary;
        });
        s.on("GET", "/api/import/file-size-limit", req -> {
            Map<String, Integer> limits = new LinkedHashMap<>();
            limits.put("PDF", 50);
            limits.put("EPUB", 50);
            limits.put("TXT", 10);
            limits.put("MARKDOWN", 10);
            limits.put("HTML", 10);
            Map<String, Object> vo = new LinkedHashMap<>();
            vo.put("fileSizeLimitMap", limits);
            vo.put("unit", "MB");
            return vo;
        });
        s.on("POST", "/api/import/task", req -> {
            Store.ImportTask t = task(store, req.user, req.needStr("source").toUpperCase());
            // The key may come as the token's key or as its path under /cos/.
            t.cosKey = req.needStr("cosKey").replaceFirst("^/?(cos/)?", "");
            t.originalFilename = req.needStr("originalFilename");
            byte[] file = store.files.get(t.cosKey);
            if (file == null) {
                t.status = FAILED;
                t.errorMessage = "没有找到上传的文件";
            } else {
                unlisted.add(t.id);
            }
            Map<String, Object> created = new LinkedHashMap<>();
            created.put("taskId", t.id);
            created.put("status", t.status);
            return created;
        });
        s.on("POST", "/api/import/wechat-reading", req -> {
            Store.ImportTask t = task(store, req.user, "WE_READ");
            t.originalFilename = "微信读书";
            importWeRead(req, t, req.needStr("content"));
            if (t.status != COMPLETED) {
                throw new StubServer.ApiError(t.errorMessage);
            }
            return true;
        });
        s.on("POST", "/api/import/task/cancel", req -> {
            Store.ImportTask t = owned(req, req.needStr("taskId"));
            t.status = CANCELED;
            if (!req.bool("enableKeepNotesWhenCanceled")) {
                for (String id : t.noteIds) {
                    Store.Note n = store.notes.get(id);
                    if (n != null) {
                        n.deleted = true;
                        n.deleteTime = Store.now();
                    }
                }
            }
            return item(t);
        });
        s.on("GET", "/api/import/completed-task", req -> {
            List<Store.ImportTask> finished = new ArrayList<>();
            for (Store.ImportTask t : tasks(store, req.user)) {
                if (t.status != PROCESSING) {
                    finished.add(t);
                }
            }
            return Views.page(req, finished, t -> item((Store.ImportTask) t));
        });
        s.on("GET", "/api/import/task/note-list", req -> {
            Store.ImportTask t = owned(req, req.need("taskId"));
            return NoteRoutes.list(req, store.notesOf(req.user.id, n -> !n.deleted && t.noteIds.contains(n.id)));
        });
        s.on("POST", "/api/import/task/feedback", req -> {
            owned(req, req.needStr("taskId")).feedback = true;
            return true;
        });
        s.on("POST", "/api/user/verification-code/lite/import", req -> {
            req.user.importCode = String.format("%08d", Math.abs((req.user.id + Store.now()).hashCode()) % 100_000_000);
            return req.user.importCode;
        });
    }

    private static Store.ImportTask task(Store store, Store.User user, String source) {
        Store.ImportTask t = new Store.ImportTask();
        t.id = store.newId();
        t.owner = user.id;
        t.source = source;
        t.status = PROCESSING;
        t.createTime = Store.now();
        store.importTasks.put(t.id, t);
        return t;
    }

    private static List<Store.ImportTask> tasks(Store store, Store.User user) {
        List<Store.ImportTask> out = new ArrayList<>();
        for (Store.ImportTask t : store.importTasks.values()) {
            if (t.owner.equals(user.id)) {
                out.add(t);
            }
        }
        out.sort((a, b) -> Long.compare(b.createTime, a.createTime));
        return out;
    }

    private static Store.ImportTask owned(StubServer.Req req, String id) {
        Store.ImportTask t = req.store.importTasks.get(id);
        if (t == null || !t.owner.equals(req.user.id)) {
            throw new StubServer.ApiError("导入任务不存在");
        }
        return t;
    }

    private static void importFile(StubServer.Req req, Store.ImportTask t, byte[] file) {
        Store store = req.store;
        String name = t.originalFilename.replaceAll("\\.[A-Za-z0-9]+$", "");
        Store.Note n = store.newNote(req.user.id, "DOCUMENT", "SUPER_LINK", store.fixedContainer(req.user.id, "STORAGE_BOX").id);
        n.title = name;
        n.link = req.base + UploadRoutes.FILE_PREFIX.substring(1) + t.cosKey;
        n.sourceWebsiteName = t.source;
        if (t.source.equals("TXT") || t.source.equals("MARKDOWN") || t.source.equals("HTML")) {
            String text = new String(file, StandardCharsets.UTF_8);
            if (t.source.equals("HTML")) {
                text = text.replaceAll("(?is)<(script|style)[^>]*>.*?</\\1>", "").replaceAll("(?i)<br\\s*/?>|</p>", "\n")
                        .replaceAll("<[^>]+>", "").replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
            }
            n.cardContent = Views.ideas(text.trim());
            n.description = NoteRoutes.firstLine(text);
        }
        t.noteIds.add(n.id);
        t.status = COMPLETED;
        store.record(req.user, "NOTE_IMPORT", n);
    }

    /**
     * WeChat Reading's exported text: the book in 《》 on the first lines, then highlights, each on
     * its own line (a leading "&gt;&gt;" or "◆" is dropped; chapter lines start with "◆").
     */
    private static void importWeRead(StubServer.Req req, Store.ImportTask t, String content) {
        Store store = req.store;
        String[] lines = content.split("\\r?\\n");
        String title = null;
        List<String> highlights = new ArrayList<>();
        for (String raw : lines) {
            String line = raw.trim();
            if (line.isEmpty()) {
                continue;
            }
            if (title == null && line.startsWith("《") && line.contains("》")) {
                title = line.substring(1, line.indexOf('》'));
                continue;
            }
            if (line.startsWith(">>")) {
                highlights.add(line.substring(2).trim());
            } else if (title != null && !line.startsWith("◆") && !line.matches(".*\\d+个笔记.*")) {
                highlights.add(line);
            }
        }
        if (title == null || highlights.isEmpty()) {
            t.status = FAILED;
            t.errorMessage = "没有识别到书名或划线";
            return;
        }
        Store.Note book = store.newNote(req.user.id, "DOCUMENT", "SUPER_LINK", store.fixedContainer(req.user.id, "STORAGE_BOX").id);
        book.title = title;
        book.sourceWebsiteName = "微信读书";
        t.noteIds.add(book.id);
        for (String h : highlights) {
            Store.Note a = store.newNote(req.user.id, "ANNOTATION", "SUPER_RICH_TEXT", book.containerId);
            a.sourceNoteId = book.id;
            a.cardContent = Views.ideas(h);
            a.title = NoteRoutes.firstLine(h);
            t.noteIds.add(a.id);
        }
        t.status = COMPLETED;
        store.record(req.user, "NOTE_IMPORT", book);
    }

    private static Map<String, Object> group(String name, String[][] entries) {
        List<Object> importers = new ArrayList<>();
        for (String[] e : entries) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("name", e[0]);
            entry.put("source", e[1]);
            importers.add(entry);
        }
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("importer", importers);
        g.put("name", name);
        return g;
    }

    /** The ImportTaskItemVO of a task. */
    private static Map<String, Object> item(Store.ImportTask t) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", t.id);
        item.put("source", t.source);
        item.put("status", t.status);
        item.put("title", t.originalFilename);
        item.put("desc", t.status == COMPLETED ? "导入 " + t.noteIds.size() + " 条内容" : t.errorMessage);
        item.put("showViewBtn", t.status == COMPLETED && !t.noteIds.isEmpty());
        item.put("localFilePath", null);
        item.put("remoteUrl", t.cosKey);
        item.put("progress", t.status == COMPLETED ? 1.0f : 0f);
        item.put("uploadedBytes", 0L);
        item.put("expectedBytes", 0L);
        item.put("uploadTaskId", null);
        item.put("errorMessage", t.errorMessage);
        return item;
    }
}
