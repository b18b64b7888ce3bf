/*
 * Keeps every record in concurrent maps keyed by ids from one shared counter, so the first id is
 * 1001 and ids never repeat across users, notes, containers, tags or events. Creating methods are
 * synchronized, and newUser also creates the account's four fixed containers. The note and tag
 * lookups throw an ApiError when the id is missing or belongs to another user, and the server
 * turns that into a failed envelope. Sessions map random hex tokens to user ids; expireSessions
 * moves a user's tokens into a set that marks them as overdue.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The stand-in server's in-memory store: users, sessions and phone codes, and each user's notes,
 * containers, tags, mail addresses, integrations, import tasks and AI skills. Nothing is kept on
 * disk; a new server starts empty.
 */
public final class Store {
    private final AtomicLong ids = new AtomicLong(1000);
    private final SecureRandom random = new SecureRandom();

    public final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** Phone codes issued, by "scene:phone". */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    /** WeChat sign-in codes handed out by the WeChat stand-in, to the union id they stand for. */
    public final Map<String, String> wechatCodes = new ConcurrentHashMap<>();
    public final Map<String, Note> notes = new ConcurrentHashMap<>();
    public final Map<String, Container> containers = new ConcurrentHashMap<>();
    public final Map<String, Tag> tags = new ConcurrentHashMap<>();
    public final Map<String, MailAddress> mailAddresses = new ConcurrentHashMap<>();
    public final Map<String, ImportTask> importTasks = new ConcurrentHashMap<>();
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Codes that subscribe a user to a shared container. */
    public final Map<String, String> subscribeCodes = new ConcurrentHashMap<>();
    /** Timeline events, newest last. */
    public final List<Event> events = new ArrayList<>();

    public String newId() {
        return Long.toString(ids.incrementAndGet());
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    // ---- users, codes and sessions ----

    public static final class User {
        public String id;
        public String phone;
        public String areaCode = "+86";
        public String name;
        public String avatar;
        public String email;
        public String wxUnionId;
        public String wxName;
        /** Set once the user has added the collecting assistant in WeChat (the assistant's side tells the server). */
        public boolean assistantContact;
        public long createTime;
        public boolean enableCollectPush = true;
        public boolean enableReviewPush = true;
        public int reviewPushHour = 9;
        public int reviewPushMinute = 0;
        /** Bound integrations by platform, with the data the binding gave. */
        public final Map<String, JsonObject> integrations = new LinkedHashMap<>();
        public String kindleEmail;
        public String importCode;
        public final List<String> subscribedContainers = new ArrayList<>();
        public final Map<String, Boolean> activeSources = new LinkedHashMap<>();
        public final List<Skill> skills = new ArrayList<>();
        public final Map<String, ChatSession> chats = new LinkedHashMap<>();
        public final Map<String, String> mergeSessions = new LinkedHashMap<>();
    }

    /** Issues a four-digit code (the app enters four) for the phone and scene, and prints it (the stand-in sends no SMS). */
    public String issueCode(String scene, String phone) {
        String code = String.format("%04d", random.nextInt(10_000));
        codes.put(scene + ":" + phone, code);
        System.out.println("stub server: code " + code + " for " + scene + " " + phone);
        return code;
    }

    /** The last code issued for the phone and scene, for tests and the person trying the app. */
    public String lastCode(String scene, String phone) {
        return codes.get(scene + ":" + phone);
    }

    /** Checks and uses up a code. */
    public boolean useCode(String scene, String phone, String code) {
        String key = scene + ":" + phone;
        String expected = codes.get(key);
        if (expected != null && expected.equals(code)) {
            codes.remove(key);
            return true;
        }
        return false;
    }

    public User userByPhone(String phone) {
        for (User u : users.values()) {
            if (phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    public User userByWechat(String unionId) {
        for (User u : users.values()) {
            if (unionId.equals(u.wxUnionId)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User newUser() {
        User u = new User();
        u.id = newId();
        u.createTime = now();
        users.put(u.id, u);
        // Every account starts with its fixed containers.
        newContainer(u.id, "暂存箱", "STORAGE_BOX", null);
        newContainer(u.id, "想法", "NOTE_LIST", null);
        newContainer(u.id, "归档", "ARCHIVE", null);
        newContainer(u.id, "回收站", "TRASH", null);
        return u;
    }

    public String openSession(User user) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        sessions.put(token.toString(), user.id);
        return token.toString();
    }

    public void closeSessions(User user) {
        sessions.values().removeIf(id -> id.equals(user.id));
    }

    /** Sessions that have run out: the server answers them that the login is overdue. */
    private final java.util.Set<String> expired = ConcurrentHashMap.newKeySet();

    /** The user's sessions run out, as they do after a while on the server. */
    public void expireSessions(User user) {
        sessions.entrySet().removeIf(e -> e.getValue().equals(user.id) && expired.add(e.getKey()));
    }

    public boolean isExpired(String token) {
        return token != null && expired.contains(token);
    }

    public User userForSession(String token) {
        if (token == null) {
            return null;
        }
        String id = sessions.get(token);
        return id == null ? null : users.get(id);
    }

    // ---- containers ----

    public static final class Container {
        public String id;
        public String owner;
        public String title;
        public String description;
        public String coverImg = "";
        public String mainColor = "#4A7BF7";
        /** STORAGE_BOX, ARCHIVE, TRASH, NOTE_LIST or CUSTOM. */
        public String type;
        public String parentId;
        public boolean pin;
        public double sort;
        public long createTime;
        public long updateTime;
        public boolean emailSubscribe;
    }

    public synchronized Container newContainer(String owner, String title, String type, String parentId) {
        Container c = new Container();
        c.id = newId();
        c.owner = owner;
        c.title = title;
        c.type = type;
        c.parentId = parentId;
        c.createTime = c.updateTime = now();
        c.sort = containers.size() + 1;
        containers.put(c.id, c);
        return c;
    }

    public Container fixedContainer(String owner, String type) {
        for (Container c : containers.values()) {
            if (owner.equals(c.owner) && type.equals(c.type)) {
                return c;
            }
        }
        return null;
    }

    public List<Container> containersOf(String owner, Predicate<Container> filter) {
        return containers.values().stream().filter(c -> owner.equals(c.owner) && filter.test(c))
                .sorted(Comparator.comparing((Container c) -> !c.pin).thenComparingDouble(c -> -c.sort))
                .collect(Collectors.toList());
    }

    public int level(Container c) {
        int level = 1;
        Container at = c;
        while (at.parentId != null && containers.containsKey(at.parentId)) {
            at = containers.get(at.parentId);
            level++;
        }
        return level;
    }

    // ---- notes ----

    public static final class Note {
        public String id;
        public String owner;
        public String title = "";
        public String description = "";
        public String link = "";
        /** LINK, DOCUMENT, RICH_TEXT, TEXT, IMAGE, AUDIO or ANNOTATION. */
        public String noteType;
        /** SUPER_LINK or SUPER_RICH_TEXT. */
        public String superType;
        public String status = "SUCCESS";
        public String coverImg = "";
        public String author = "";
        public String sourceWebsite = "";
        public String sourceWebsiteName = "";
        public String location = "";
        public long createTime;
        public long editTime;
        public long archiveTime;
        public boolean archived;
        public boolean favorite;
        public boolean deleted;
        public long deleteTime;
        public String containerId;
        public String sourceNoteId;
        public final List<String> tagIds = new ArrayList<>();
        /** The IdeaBean list the app wrote. */
        public JsonArray cardContent = new JsonArray();
        public double progress;
        public long readingDuration;
        public int readCount;
        public long voiceLength;
    }

    public synchronized Note newNote(String owner, String noteType, String superType, String containerId) {
        Note n = new Note();
        n.id = newId();
        n.owner = owner;
        n.noteType = noteType;
        n.superType = superType;
        n.containerId = containerId;
        n.createTime = n.editTime = now();
        notes.put(n.id, n);
        return n;
    }

    /** A note of the user, or an error when there is none. */
    public Note note(User user, String id) {
        Note n = id == null ? null : notes.get(id);
        if (n == null || !n.owner.equals(user.id)) {
            throw new StubServer.ApiError("笔记不存在");
        }
        return n;
    }

    public List<Note> notesOf(String owner, Predicate<Note> filter) {
        return notes.values().stream().filter(n -> owner.equals(n.owner) && filter.test(n))
                .sorted(Comparator.comparingLong((Note n) -> n.editTime).reversed().thenComparing(n -> n.id, Comparator.reverseOrder()))
                .collect(Collectors.toList());
    }

    // ---- tags ----

    public static final class Tag {
        public String id;
        public String owner;
        public String name;
        public String parentId;
        public boolean pin;
        public Long pinTime;
        public double sort;
        public long createTime;
        public long updateTime;
    }

    public synchronized Tag newTag(String owner, String name, String parentId) {
        Tag t = new Tag();
        t.id = newId();
        t.owner = owner;
        t.name = name;
        t.parentId = parentId;
        t.createTime = t.updateTime = now();
        t.sort = tags.size() + 1;
        tags.put(t.id, t);
        return t;
    }

    public Tag tag(User user, String id) {
        Tag t = id == null ? null : tags.get(id);
        if (t == null || !t.owner.equals(user.id)) {
            throw new StubServer.ApiError("标签不存在");
        }
        return t;
    }

    /** The user's tags in falling sort order, as the tag list's drag handler takes them. */
    public List<Tag> tagsOf(String owner) {
        return tags.values().stream().filter(t -> owner.equals(t.owner))
                .sorted(Comparator.comparingDouble((Tag t) -> -t.sort).thenComparing(t -> t.id))
                .collect(Collectors.toList());
    }

    /** The tag's path from its root, "parent/child". */
    public String tagPath(Tag t) {
        StringBuilder path = new StringBuilder(t.name);
        Tag at = t;
        while (at.parentId != null && tags.containsKey(at.parentId)) {
            at = tags.get(at.parentId);
            path.insert(0, at.name + "/");
        }
        return path.toString();
    }

    // ---- subscriptions, imports, AI ----

    public static final class MailAddress {
        public String id;
        public String owner;
        public String address;
        public String containerId;
    }

    public static final class ImportTask {
        public String id;
        public String owner;
        public String source;
        public String cosKey;
        public String originalFilename;
        /** 0 waiting, 1 running, 2 done, 3 failed, 4 cancelled. */
        public int status;
        public String errorMessage;
        public boolean feedback;
        public long createTime;
        public final List<String> noteIds = new ArrayList<>();
    }

    public static final class Skill {
        public String id;
        public String name;
        public String prompt;
        public String icon;
        public com.google.gson.JsonArray scopes = new com.google.gson.JsonArray();
        public double sort;
    }

    public static final class ChatSession {
        public String id;
        public String noteId;
        public String title;
        public long createTime;
        public final List<JsonObject> messages = new ArrayList<>();
    }

    public static final class Event {
        public String id;
        public String owner;
        public String event;
        public String noteId;
        public long time;
    }

    public synchronized void record(User user, String event, Note note) {
        Event e = new Event();
        e.id = newId();
        e.owner = user.id;
        e.event = event;
        e.noteId = note == null ? null : note.id;
        e.time = now();
        events.add(e);
    }

    public synchronized List<Event> eventsOf(String owner) {
        return events.stream().filter(e -> owner.equals(e.owner)).collect(Collectors.toList());
    }
}
