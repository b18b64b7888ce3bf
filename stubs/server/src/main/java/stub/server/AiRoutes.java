package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * /api/ai: the reading assistant's chat (answered as a server-sent event stream), its history and
 * sessions, the user's skills, and questions suggested for a selection. No language model stands
 * behind it: answers are put together from the request and the note's own sentences. Stand-in
 * server part; see StubServer.
 */
final class AiRoutes {
    private AiRoutes() {
    }

    static void register(StubServer s) {
        Store store = s.store;
        s.on("POST", "/api/ai/helper/chat/sse", req -> {
            String message = req.needStr("message");
            String noteId = req.needStr("noteId");
            Store.Note note = store.note(req.user, noteId);
            Store.ChatSession session = req.str("sessionId") == null ? null : req.user.chats.get(req.str("sessionId"));
            if (session == null) {
                session = new Store.ChatSession();
                session.id = store.newId();
                session.noteId = noteId;
                session.title = NoteRoutes.firstLine(req.str("displayText") == null ? message : req.str("displayText"));
                session.createTime = Store.now();
                req.user.chats.put(session.id, session);
            }
            JsonObject asked = new JsonObject();
            asked.addProperty("id", store.newId());
            asked.addProperty("role", "user");
            asked.addProperty("content", message);
            asked.addProperty("displayText", req.str("displayText") == null ? message : req.str("displayText"));
            asked.addProperty("selectedText", req.str("selectedText"));
            asked.addProperty("createTime", Store.now());
            session.messages.add(asked);
            return stream(store, session, answer(note, message, req.str("selectedText")));
        });
        s.on("POST", "/api/ai/helper/chat/regenerate", req -> {
            Store.ChatSession session = session(req, req.needStr("sessionId"));
            String msgId = req.needStr("assistantMsgId");
            int at = -1;
            for (int i = 0; i < session.messages.size(); i++) {
                if (msgId.equals(session.messages.get(i).get("id").getAsString())) {
                    at = i;
                }
            }
            if (at <= 0) {
                throw new StubServer.ApiError("消息不存在");
            }
            JsonObject asked = session.messages.get(at - 1);
            session.messages.remove(at);
            Store.Note note = store.note(req.user, session.noteId);
            String selected = asked.get("selectedText").isJsonNull() ? null : asked.get("selectedText").getAsString();
            // A second answer leads with the note's other sentences.
            return stream(store, session, answer(note, asked.get("content").getAsString() + " " + session.messages.size(), selected));
        });
        s.on("GET", "/api/ai/helper/chat/history", req -> {
            Map<String, Object> history = new LinkedHashMap<>();
            history.put("messages", session(req, req.need("sessionId")).messages);
            return history;
        });
        s.on("GET", "/api/ai/helper/chat/sessions", req -> {
            String noteId = req.need("noteId");
            List<Object> sessions = new ArrayList<>();
            List<Store.ChatSession> all = new ArrayList<>(req.user.chats.values());
            for (int i = all.size() - 1; i >= 0; i--) {
                Store.ChatSession c = all.get(i);
                if (noteId.equals(c.noteId)) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("sessionId", c.id);
                    item.put("title", c.title);
                    item.put("createTime", c.createTime);
                    sessions.add(item);
                }
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("sessions", sessions);
            return out;
        });
        s.on("POST", "/api/ai/helper/generate-selection-questions", req -> {
            String text = firstText(req.obj(), "selectedText", "text", "content", "selection");
            List<String> questions = new ArrayList<>();
            if (text == null) {
                // Nothing selected: a question on each of the note's first sentences.
                for (String sentence : sentences(store.note(req.user, req.needStr("noteId")))) {
                    if (questions.size() < 3) {
                        questions.add("「" + topic(sentence) + "」是什么意思？");
                    }
                }
            } else {
                String topic = topic(text);
                questions.addAll(List.of("「" + topic + "」是什么意思？", "作者为什么这样说「" + topic + "」？", "「" + topic + "」和上下文有什么联系？"));
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("questions", questions);
            return out;
        });
        s.on("GET", "/api/ai/skill/config", req -> config(req.user));
        s.on("POST", "/api/ai/skill/create", req -> {
            Store.Skill skill = new Store.Skill();
            skill.id = store.newId();
            edit(req, skill);
            skill.sort = req.user.skills.size() + 1;
            req.user.skills.add(skill);
            return skillJson(skill, req.obj().get("scopes"));
        });
        s.on("PUT", "/api/ai/skill/update", req -> {
            Store.Skill skill = skill(req, req.needStr("skillId"));
            edit(req, skill);
            return skillJson(skill, req.obj().get("scopes"));
        });
        s.on("DELETE", "/api/ai/skill/delete", req -> {
            req.user.skills.remove(skill(req, req.need("skillId")));
            return config(req.user);
        });
        s.on("PUT", "/api/ai/skill/sort", req -> {
            List<String> ids = req.strings(req.obj().has("skillIds") ? "skillIds" : "ids");
            for (int i = 0; i < ids.size(); i++) {
                skill(req, ids.get(i)).sort = i + 1;
            }
            req.user.skills.sort((a, b) -> Double.compare(a.sort, b.sort));
            return config(req.user);
        });
    }

    private static Store.ChatSession session(StubServer.Req req, String id) {
        Store.ChatSession session = req.user.chats.get(id);
        if (session == null) {
            throw new StubServer.ApiError("会话不存在");
        }
        return session;
    }

    private static Store.Skill skill(StubServer.Req req, String id) {
        for (Store.Skill skill : req.user.skills) {
            if (skill.id.equals(id)) {
                return skill;
            }
        }
        throw new StubServer.ApiError("技能不存在");
    }

    private static void edit(StubServer.Req req, Store.Skill skill) {
        skill.name = req.needStr("name").trim();
        skill.prompt = req.needStr("prompt").trim();
        skill.icon = req.str("icon");
        JsonElement scopes = req.obj().get("scopes");
        skill.scopes = scopes != null && scopes.isJsonArray() ? scopes.getAsJsonArray().deepCopy() : new JsonArray();
    }

    private static JsonObject skillJson(Store.Skill skill, JsonElement scopes) {
        JsonObject o = new JsonObject();
        o.addProperty("skillId", skill.id);
        o.addProperty("name", skill.name);
        o.addProperty("prompt", skill.prompt);
        o.addProperty("icon", skill.icon);
        o.add("scopes", skill.scopes.deepCopy());
        return o;
    }

    /** Skills and, per scope, their ids in order: a skill's scope list names FULL_TEXT-like or SELECTED-like keys. */
    private static JsonObject config(Store.User user) {
        JsonArray skills = new JsonArray();
        JsonArray fullText = new JsonArray();
        JsonArray selected = new JsonArray();
        for (Store.Skill skill : user.skills) {
            skills.add(skillJson(skill, skill.scopes));
            for (JsonElement scope : skill.scopes) {
                String key = scope.getAsString().toLowerCase();
                (key.contains("select") ? selected : fullText).add(skill.id);
            }
        }
        JsonObject config = new JsonObject();
        config.add("skills", skills);
        config.add("fullTextSkillIds", fullText);
        config.add("selectedSkillIds", selected);
        return config;
    }

    private static String firstText(JsonObject body, String... keys) {
        for (String key : keys) {
            JsonElement e = body.get(key);
            if (e != null && e.isJsonPrimitive() && !e.getAsString().trim().isEmpty()) {
                return e.getAsString().trim();
            }
        }
        return null;
    }

    private static String topic(String text) {
        return text.length() > 20 ? text.substring(0, 20) + "…" : text;
    }

    /** The note's sentences: of its cards, or else of its title and description. */
    static List<String> sentences(Store.Note note) {
        String text = Views.text(note.cardContent);
        if (text.isEmpty()) {
            text = note.title + "。" + note.description;
        }
        List<String> sentences = new ArrayList<>();
        for (String sentence : text.split("(?<=[。！？.!?\\n])")) {
            if (!sentence.trim().isEmpty()) {
                sentences.add(sentence.trim());
            }
        }
        return sentences;
    }

    /** An answer from the note's sentences that share the most characters with the question. */
    static String answer(Store.Note note, String message, String selected) {
        String question = (message + (selected == null ? "" : selected));
        List<String> sentences = sentences(note);
        sentences.sort((a, b) -> overlap(b, question) - overlap(a, question));
        StringBuilder out = new StringBuilder();
        if (selected != null && !selected.trim().isEmpty()) {
            out.append("你选中的是「").append(selected.trim()).append("」。");
        }
        out.append("关于「").append(message.trim()).append("」，《").append(note.title).append("》里相关的内容是：");
        for (int i = 0; i < Math.min(2, sentences.size()); i++) {
            out.append(sentences.get(i));
        }
        return out.toString();
    }

    private static int overlap(String sentence, String question) {
        int n = 0;
        for (char c : question.toCharArray()) {
            if (!Character.isWhitespace(c) && sentence.indexOf(c) >= 0) {
                n++;
            }
        }
        return n;
    }

    /** The answer as events: meta (session and message ids), deltas of a few characters, done. */
    private static StubServer.Raw stream(Store store, Store.ChatSession session, String answer) {
        JsonObject reply = new JsonObject();
        reply.addProperty("id", store.newId());
        reply.addProperty("role", "assistant");
        reply.addProperty("content", answer);
        reply.addProperty("createTime", Store.now());
        session.messages.add(reply);
        StringBuilder sse = new StringBuilder();
        JsonObject meta = new JsonObject();
        meta.addProperty("sessionId", session.id);
        meta.addProperty("assistantMsgId", reply.get("id").getAsString());
        sse.append("event: meta\ndata: ").append(meta).append("\n\n");
        for (int i = 0; i < answer.length(); i += 8) {
            JsonObject delta = new JsonObject();
            delta.addProperty("delta", answer.substring(i, Math.min(answer.length(), i + 8)));
            sse.append("event: delta\ndata: ").append(delta).append("\n\n");
        }
        sse.append("event: done\ndata: {}\n\n");
        return new StubServer.Raw(200, "text/event-stream; charset=utf-8", sse.toString().getBytes(StandardCharsets.UTF_8));
    }
}
