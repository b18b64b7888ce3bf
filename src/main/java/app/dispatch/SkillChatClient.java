package app.dispatch;

import android.view.View;

import kotlin.NoWhenBranchMatchedException;

import app.api.AiService;

import app.base.AppServiceProvider;

import app.callbacks.DimenUtils;

import app.common.KeySelectors;

import app.reader.AiChatMessage;
import app.reader.AiSkillEntry;
import app.reader.AiStreamMeta;
import app.reader.SkillScope;

import app.util.ResponseResult;
import app.util.ResponseUtils;


import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import com.google.gson.JsonParser;

import kotlin.collections.builders.ListBuilder;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.io.CloseableKt;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;

import kotlin.sequences.DistinctSequence;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.FlatteningSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import kotlin.Result.Failure;
import kotlin.Result;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.text.StringsKt;

import okhttp3.ResponseBody;

import okio.BufferedSource;

import retrofit2.Call;
import retrofit2.Response;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Implements FlowProvider by returning the state flow that the View constructor stored.
 */
public final class SkillChatClient implements FlowProvider {
    /**
     * Raw JSON text of the last skill configuration fetched from the network. It is static, so
     * every instance reads and overwrites the same copy, and volatile, so a write on one thread is
     * seen by reads on others. Null or blank means there is no cached config.
     */
    public static volatile String skillConfigCache;
    /**
     * With the no-argument constructor this holds a kotlin Lazy that yields the AiService. The
     * View constructor stores a View here instead, and getService casts the field to Lazy, so
     * service calls need an instance built by the no-argument constructor.
     */
    public final Object serviceLazy;
    /**
     * Holds the Retrofit call in flight while sendMessage or regenerate runs, and is set back to
     * null when they finish. The View constructor stores a MutableStateFlow here, which flow()
     * returns.
     */
    public volatile Object activeRequest;

    public SkillChatClient() {
        // The provider is only the initializer given to LazyKt.lazy. The service value is produced
        // the first time getService reads the lazy.
        AppServiceProvider provider = new AppServiceProvider(1);
        serviceLazy = LazyKt.lazy(provider);
    }

    public SkillChatClient(View view, MutableStateFlow stateFlow) {
        // Reuses both fields with different meanings: a View in place of the lazy service and a
        // state flow in place of the active call.
        this.serviceLazy = view;
        this.activeRequest = stateFlow;
    }

    /**
     * Returns null for any non-object, including null input, JsonNull, arrays and primitives, so
     * callers need only one null check.
     */
    public static JsonObject asJsonObject(JsonElement element) {
        if (element instanceof JsonObject) {
            return element.getAsJsonObject();
        }
        return null;
    }

    /**
     * Finds the text fragment of a streamed chunk. It tries the top-level string keys delta,
     * content, text, message, answer and displayText in that order, then the same keys inside
     * data, then the choices arrays. The first key holding a string ends the search at its level,
     * so {"delta":"","content":"x"} never reaches content and moves on to data, because an empty
     * string counts as no result there. The result is never null: it is the empty string when
     * nothing matches.
     */
    public static String extractContent(JsonObject json, JsonObject data) {
        String text = getString(json, "delta");
        if (text == null && (text = getString(json, "content")) == null && (text = getString(json, "text")) == null && (text = getString(json, "message")) == null && (text = getString(json, "answer")) == null) {
            text = getString(json, "displayText");
        }
        if (text != null && text.length() != 0) {
            return text;
        }
        String dataText = data != null ? getString(data, "delta") : null;
        if (dataText == null) {
            dataText = data != null ? getString(data, "content") : null;
            if (dataText == null) {
                dataText = data != null ? getString(data, "text") : null;
                if (dataText == null) {
                    dataText = data != null ? getString(data, "message") : null;
                    if (dataText == null) {
                        dataText = data != null ? getString(data, "answer") : null;
                        if (dataText == null) {
                            dataText = data != null ? getString(data, "displayText") : null;
                        }
                    }
                }
            }
        }
        if (dataText != null && dataText.length() != 0) {
            return dataText;
        }
        // Only the first choice is inspected. A choices array under data is used only when the top
        // level has none. Example: {"choices":[{"delta":{"content":"Hi"}}]} yields Hi.
        JsonArray choices = getArray(json, "choices");
        if (choices == null && data != null) {
            choices = getArray(data, "choices");
        }
        JsonElement firstChoice;
        JsonObject choice = (choices == null || (firstChoice = (JsonElement) CollectionsKt.firstOrNull(choices)) == null) ? null : asJsonObject(firstChoice);
        JsonElement delta = choice != null ? choice.get("delta") : null;
        JsonObject deltaObject = delta instanceof JsonObject ? delta.getAsJsonObject() : null;
        // A content string in the first choice's delta is returned even when empty, so the
        // choice's text is read only when delta.content is absent or is not a string.
        if (deltaObject != null) {
            String content = getString(deltaObject, "content");
            if (content != null) {
                return content;
            }
        }
        String choiceText = choice != null ? getString(choice, "text") : null;
        return choiceText == null ? "" : choiceText;
    }

    /**
     * Returns null both when the key is missing and when it holds a non-array value, including
     * JsonNull.
     */
    public static JsonArray getArray(JsonObject json, String key) {
        JsonElement element = json.get(key);
        if (element == null || !(element instanceof JsonArray)) {
            return null;
        }
        return element.getAsJsonArray();
    }

    /**
     * Only string primitives count: numbers and booleans give null rather than their text, so
     * getString on {"id":7} with key id returns null.
     */
    public static String getString(JsonObject json, String key) {
        JsonElement element = json.get(key);
        if (element == null || !(element instanceof JsonPrimitive) || !(element.getAsJsonPrimitive().isString())) {
            return null;
        }
        return element.getAsString();
    }

    /**
     * Decides whether a skill belongs to a scope. A non-empty scopes array is decisive: the skill
     * matches when any string entry, trimmed and upper-cased, equals the upper-cased scope key,
     * and otherwise fails even if defaultValue is true. Without such an array, a non-blank scope
     * string is compared in the same way; with neither, defaultValue decides. Example: scopes ["
     * abc "] matches a key of Abc, while an empty scopes array falls through to the scope field.
     */
    public static boolean matchesScope(JsonObject json, SkillScope skillScope, boolean defaultValue) {
        // The root locale keeps upper-casing independent of the device language.
        String upperCase = skillScope.getKey().toUpperCase(Locale.ROOT);
        JsonArray scopes = getArray(json, "scopes");
        if (scopes != null && scopes.size() > 0) {
            for (Object item : scopes) {
                JsonElement element = (JsonElement) item;
                String value = (element instanceof JsonPrimitive && element.getAsJsonPrimitive().isString()) ? element.getAsString() : null;
                if (value != null) {
                    String trim = StringsKt.trim(value).toString();
                    if (trim != null) {
                        String upperCase2 = trim.toUpperCase(Locale.ROOT);
                        if (upperCase2.equals(upperCase)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        String scope = getString(json, "scope");
        String upperCase3 = null;
        if (scope != null) {
            String trim = StringsKt.trim(scope).toString();
            if (trim != null) {
                upperCase3 = trim.toUpperCase(Locale.ROOT);
            }
        }
        if (upperCase3 != null && !StringsKt.isBlank(upperCase3)) {
            return upperCase3.equals(upperCase);
        }
        return defaultValue;
    }

    // Handles one server-sent event: the accumulated data lines and the event name.
    public static final void handleEvent(Function0 onDone, BooleanRef finished, SkillChatClient skillChatClient, Function1 onMeta, Function1 onDelta, Function1 onError, String data, String event) {
        // A done event, compared trimmed and case-insensitively, ends the stream whatever its
        // data. onDone runs and finished is set, so readStream stops reading and does not call
        // onDone again.
        if (StringsKt.trim(event).toString().toLowerCase(Locale.ROOT).equals("done")) {
            onDone.invoke();
            finished.element = true;
        } else if (data.length() != 0) {
            Object result;
            try {
                // The data is parsed as JSON first. A string primitive and an object are handled
                // below; numbers, arrays and JSON null fall through with no callback.
                JsonElement element = JsonParser.parseString(data);
                String lowerCase = StringsKt.trim(event).toString().toLowerCase(Locale.ROOT);
                // Default error text, used when an error event carries no usable message.
                String errorMessage = "处理AI聊天失败";
                if ((element instanceof JsonPrimitive) && (element.getAsJsonPrimitive().isString())) {
                    String text = element.getAsString();
                    String trimmed = StringsKt.trim(text).toString();
                    // For a string payload, an error event reports the trimmed text, or the
                    // default when that is blank. A delta event or an unnamed one passes on the
                    // untrimmed text, so surrounding spaces in a fragment survive. Empty text and
                    // the literal markers done or [done], in any case, are skipped.
                    if (lowerCase.equals("error")) {
                        onError.invoke(!StringsKt.isBlank(trimmed) ? trimmed : errorMessage);
                    } else if ((lowerCase.equals("delta") || StringsKt.isBlank(lowerCase)) && text.length() > 0 && !StringsKt.equals(trimmed, "done", true) && !StringsKt.equals(trimmed, "[done]", true)) {
                        onDelta.invoke(text);
                    }
                } else if (element instanceof JsonObject) {
                    JsonObject json = element.getAsJsonObject();
                    JsonElement dataElement = json.get("data");
                    JsonObject dataObject = (dataElement == null || !(dataElement instanceof JsonObject)) ? null : dataElement.getAsJsonObject();
                    // Content is extracted before the event name is examined, but only delta
                    // events and unnamed events use it.
                    String content = extractContent(json, dataObject);
                    if (!StringsKt.isBlank(lowerCase)) {
                        // Dispatch switches on the string hash, and each case confirms the name
                        // with equals. Only the exact lower-cased names done, meta, delta and
                        // error act; any other named event is dropped without a callback.
                        switch (lowerCase.hashCode()) {
                            case 3089282:
                                if (lowerCase.equals("done") && !finished.element) {
                                    onDone.invoke();
                                    finished.element = true;
                                }
                                break;
                            case 3347973:
                                if (lowerCase.equals("meta")) {
                                    // The session id and the assistant message id are each looked
                                    // up at the top level first and then under data. For the
                                    // message id, assistantMsgId, aiMsgId and assistantMessageId
                                    // are tried in that order at each level. Either id may be null
                                    // in the AiStreamMeta passed on.
                                    String sessionId = getString(json, "sessionId");
                                    if (sessionId == null && dataObject != null) {
                                        sessionId = getString(dataObject, "sessionId");
                                    }
                                    String assistantMsgId = getString(json, "assistantMsgId");
                                    if (assistantMsgId == null && (assistantMsgId = getString(json, "aiMsgId")) == null && (assistantMsgId = getString(json, "assistantMessageId")) == null) {
                                        assistantMsgId = dataObject != null ? getString(dataObject, "assistantMsgId") : null;
                                        if (assistantMsgId == null) {
                                            assistantMsgId = dataObject != null ? getString(dataObject, "aiMsgId") : null;
                                            if (assistantMsgId == null) {
                                                assistantMsgId = dataObject != null ? getString(dataObject, "assistantMessageId") : null;
                                            }
                                        }
                                    }
                                    onMeta.invoke(new AiStreamMeta(sessionId, assistantMsgId));
                                }
                                break;
                            case 95468472:
                                // A chunk whose extracted content is empty produces no callback.
                                if (lowerCase.equals("delta") && content.length() > 0) {
                                    onDelta.invoke(content);
                                }
                                break;
                            case 96784904:
                                if (lowerCase.equals("error")) {
                                    // For an object error event only its top-level error string is
                                    // used, and only if it is non-blank. The content and data
                                    // fields are not consulted.
                                    String error = getString(json, "error");
                                    if (error != null) {
                                        String message = StringsKt.isBlank(error) ? null : error;
                                        if (message != null) {
                                            errorMessage = message;
                                        }
                                    }
                                    onError.invoke(errorMessage);
                                }
                                break;
                            default:
                                break;
                        }
                    } else if (content.length() > 0) {
                        onDelta.invoke(content);
                    }
                }
                // Exceptions from parsing and from the callbacks themselves are captured as a
                // Result failure instead of propagating.
                result = Unit.INSTANCE;
            } catch (Throwable th2) {
                result = ResultKt.createFailure(th2);
            }
            // A failure is logged and reported once through onError with a fixed parse-failure
            // message. finished stays unchanged, so readStream goes on to the next event.
            Throwable error = result instanceof Failure ? ((Failure) result).exception : null;
            if (error != null) {
                Exception exc = error instanceof Exception ? (Exception) error : null;
                DimenUtils.logError(skillChatClient, exc == null ? new Exception(error) : exc, "");
                onError.invoke("解析响应失败");
            }
        }
    }

    /**
     * Prefers skillId over id, but only a string skillId shadows id. {"skillId":"  ","id":"7"}
     * gives null, because the blank skillId is chosen and then rejected, while
     * {"skillId":5,"id":"7"} gives 7. A returned id is trimmed and never blank.
     */
    public static String getSkillId(JsonObject json) {
        String id = getString(json, "skillId");
        if (id == null) {
            id = getString(json, "id");
        }
        if (id != null) {
            String trim = StringsKt.trim(id).toString();
            if (trim != null && !StringsKt.isBlank(trim)) {
                return trim;
            }
        }
        return null;
    }

    /**
     * Builds an entry only when name is a non-blank string. The name is trimmed, a missing prompt
     * becomes the empty string, and icon stays null when it is absent or not a string.
     */
    public static AiSkillEntry toSkillEntry(JsonObject json, String id) {
        String name = getString(json, "name");
        String trim = name != null ? StringsKt.trim(name).toString() : null;
        if (trim == null || StringsKt.isBlank(trim)) {
            return null;
        }
        String prompt = getString(json, "prompt");
        if (prompt == null) {
            prompt = "";
        }
        return new AiSkillEntry(id, trim, prompt, getString(json, "icon"));
    }

    @Override
    public StateFlow flow() {
        // Returns the state flow stored by the View constructor.
        return (MutableStateFlow) this.activeRequest;
    }

    /**
     * Loads a session's messages. A blank session id returns the empty list without a request, and
     * so does missing response data. The message array may be the response itself or may sit under
     * messages, list or data, tried in that order. A failure while parsing is logged and gives the
     * empty list, never a partial one.
     */
    public List fetchChatHistory(String sessionId) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        EmptyList empty = EmptyList.INSTANCE;
        Object obj = empty;
        if (!StringsKt.isBlank(sessionId)) {
            // Only the data field of the result is read. When it is null, any error text is not
            // reported.
            JsonElement data = (JsonElement) ResponseUtils.execute(getService().getChatHistory(sessionId)).data;
            if (data != null) {
                Object parsed;
                try {
                    JsonObject json = asJsonObject(data);
                    JsonArray messages;
                    if (json == null && data instanceof JsonArray) {
                        messages = data.getAsJsonArray();
                    } else if (json != null) {
                        messages = getArray(json, "messages");
                        if (messages == null) {
                            messages = getArray(json, "list");
                            if (messages == null) {
                                messages = getArray(json, "data");
                            }
                        }
                    } else {
                        messages = null;
                    }
                    if (messages == null) {
                        parsed = obj;
                    } else {
                        ArrayList list = new ArrayList<>();
                        parsed = list;
                        for (Object item : messages) {
                            JsonObject message = asJsonObject((JsonElement) item);
                            AiChatMessage chatMessage = null;
                            if (message != null) {
                                // Text comes from the first of displayText, content and message
                                // that holds a string, even an empty one. Messages with none of
                                // them are dropped.
                                String text = getString(message, "displayText");
                                if (text != null || (text = getString(message, "content")) != null || (text = getString(message, "message")) != null) {
                                    String role = getString(message, "role");
                                    if (role == null) {
                                        role = "";
                                    }
                                    String lowerCase = role.toLowerCase(Locale.ROOT);
                                    boolean isUser = lowerCase.equals("user");
                                    // Only the user and assistant roles, compared
                                    // case-insensitively, are kept; any other or missing role is
                                    // skipped. isUser is true only for user.
                                    if (lowerCase.equals("user") || lowerCase.equals("assistant")) {
                                        // The message id falls back through assistantMsgId,
                                        // aiMsgId, assistantMessageId, msgId and id, so a message
                                        // that has only an id still gets one.
                                        String msgId = getString(message, "assistantMsgId");
                                        if (msgId == null && (msgId = getString(message, "aiMsgId")) == null && (msgId = getString(message, "assistantMessageId")) == null && (msgId = getString(message, "msgId")) == null) {
                                            msgId = getString(message, "id");
                                        }
                                        String selectedText = getString(message, "selectedText");
                                        String selectedImageNoteElementId = getString(message, "selectedImageNoteElementId");
                                        String selectedImageUrl = getString(message, "selectedImageUrl");
                                        // createTime may be a JSON number or a numeric string:
                                        // {"createTime":"1700"} gives 1700. A non-numeric string,
                                        // another type or a missing value gives null, and the
                                        // message is then stamped with the current time.
                                        JsonElement createTimeElement = message.get("createTime");
                                        Long createTime;
                                        if (createTimeElement != null && createTimeElement instanceof JsonPrimitive) {
                                            JsonPrimitive primitive = createTimeElement.getAsJsonPrimitive();
                                            Object value = primitive.isNumber() ? (Object) primitive.getAsNumber() : primitive.isString() ? primitive.getAsString() : null;
                                            if (value instanceof Number) {
                                                createTime = value instanceof Number ? primitive.getAsNumber().longValue() : Long.parseLong(primitive.getAsString());
                                            } else if (value instanceof String) {
                                                createTime = StringsKt.toLongOrNull(primitive.getAsString());
                                            } else {
                                                createTime = null;
                                            }
                                        } else {
                                            createTime = null;
                                        }
                                        chatMessage = new AiChatMessage(text, isUser, msgId, selectedText, selectedImageNoteElementId, selectedImageUrl,
                                                createTime != null ? createTime.longValue() : System.currentTimeMillis(), 4);
                                    }
                                }
                            }
                            if (chatMessage != null) {
                                list.add(chatMessage);
                            }
                        }
                    }
                } catch (Throwable th2) {
                    parsed = ResultKt.createFailure(th2);
                }
                Throwable error = parsed instanceof Failure ? ((Failure) parsed).exception : null;
                if (error == null) {
                    obj = parsed;
                } else {
                    DimenUtils.logError(this, error instanceof Exception ? (Exception) error : new Exception(error), "");
                }
                return (List) obj;
            }
        }
        return empty;
    }

    /**
     * Returns the session id of the first listed session for a note, taking the list order as the
     * server sends it. It returns null when the note id is blank, no data comes back, the list is
     * empty, the first entry is not an object or has neither a string sessionId nor a string id,
     * or parsing fails.
     */
    public String fetchLatestSessionId(String noteId) {
        Intrinsics.checkNotNullParameter(noteId, "noteId");
        Object obj = null;
        if (!StringsKt.isBlank(noteId)) {
            JsonElement data = (JsonElement) ResponseUtils.execute(getService().getChatSessions(noteId)).data;
            if (data != null) {
                Object parsed;
                try {
                    JsonObject json = asJsonObject(data);
                    JsonArray sessions;
                    // The sessions array is either the response itself or the first of sessions,
                    // list and data found in a response object.
                    if (json == null && data instanceof JsonArray) {
                        sessions = data.getAsJsonArray();
                    } else if (json != null) {
                        sessions = getArray(json, "sessions");
                        if (sessions == null) {
                            sessions = getArray(json, "list");
                            if (sessions == null) {
                                sessions = getArray(json, "data");
                            }
                        }
                    } else {
                        sessions = null;
                    }
                    parsed = null;
                    if (sessions != null) {
                        JsonElement first = (JsonElement) CollectionsKt.firstOrNull(sessions);
                        if (first != null) {
                            JsonObject session = asJsonObject(first);
                            if (session != null) {
                                parsed = getString(session, "sessionId");
                                if (parsed == null) {
                                    parsed = getString(session, "id");
                                }
                            }
                        }
                    }
                } catch (Throwable th2) {
                    parsed = ResultKt.createFailure(th2);
                }
                Throwable error = parsed instanceof Failure ? ((Failure) parsed).exception : null;
                if (error == null) {
                    obj = parsed;
                } else {
                    DimenUtils.logError(this, error instanceof Exception ? (Exception) error : new Exception(error), "");
                }
                return (String) obj;
            }
        }
        return null;
    }

    /**
     * Builds the ordered skill list for one scope from the skill configuration, whether cached or
     * fetched. Skills explicitly listed for the scope come first, followed by other skills whose
     * scope fields match, with each id appearing once. A missing config or any failure gives the
     * empty list.
     */
    public List fetchSkillEntries(SkillScope skillScope, boolean forceRefresh) {
        Intrinsics.checkNotNullParameter(skillScope, "scope");
        DimenUtils.logDebug(this, "fetchSkillEntries start scope=" + skillScope + " forceRefresh=" + forceRefresh);
        JsonElement config = getSkillConfigData(forceRefresh);
        EmptyList empty = EmptyList.INSTANCE;
        Object obj = empty;
        if (config == null) {
            return empty;
        }
        Object parsed;
        try {
            JsonObject configObject = asJsonObject(config);
            if (configObject == null) {
                parsed = obj;
            } else {
                JsonArray skills = getArray(configObject, "skills");
                JsonArray skillItems = skills == null ? new JsonArray() : skills;
                // Index of skills by trimmed id. When an id repeats, it keeps its first position,
                // but the later object replaces the earlier one.
                LinkedHashMap skillsById = new LinkedHashMap<>();
                for (Object item : skillItems) {
                    JsonObject skill = asJsonObject((JsonElement) item);
                    if (skill == null) {
                        continue;
                    }
                    String id = getSkillId(skill);
                    if (id == null) {
                        continue;
                    }
                    skillsById.put(id, skill);
                }
                // Ordinal 0 reads fullTextSkillIds and ordinal 1 reads selectedSkillIds. Any
                // further SkillScope constant throws here, and the surrounding catch logs it and
                // returns the empty list.
                int ordinal = skillScope.ordinal();
                boolean includeUnscoped = true;
                JsonArray idsArray;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    idsArray = getArray(configObject, "selectedSkillIds");
                } else {
                    idsArray = getArray(configObject, "fullTextSkillIds");
                }
                JsonArray ids = idsArray == null ? new JsonArray() : idsArray;
                Set seen = new LinkedHashSet<>();
                // Skills listed explicitly for the scope come first, in the listed order.
                ListBuilder orderedBuilder = new ListBuilder(10);
                // seen is updated before the lookup, so a listed id that is unknown or has no
                // usable name is also excluded from the scope pass below. Repeated ids in the list
                // are taken once. List entries are not trimmed while map keys are, so an entry of
                // " x" does not find skill x.
                for (Object item : ids) {
                    JsonElement element = (JsonElement) item;
                    String id = (element instanceof JsonPrimitive && element.getAsJsonPrimitive().isString()) ? element.getAsString() : null;
                    if (id == null || !seen.add(id)) {
                        continue;
                    }
                    JsonObject skill = (JsonObject) skillsById.get(id);
                    if (skill == null) {
                        continue;
                    }
                    AiSkillEntry entry = toSkillEntry(skill, id);
                    if (entry == null) {
                        continue;
                    }
                    orderedBuilder.add(entry);
                }
                List ordered = CollectionsKt.build(orderedBuilder);
                // When the config lists any ids for this scope, even ids that resolve to nothing,
                // skills with neither scopes nor scope no longer qualify. Unscoped skills count as
                // matching only when the id list is empty or missing.
                if (ids.size() != 0) {
                    includeUnscoped = false;
                }
                ListBuilder scopedBuilder = new ListBuilder(10);
                // The second pass keeps config order. Example: listed ids [b, a] and skills a, b
                // and c, where a and c match the scope, give b, a, c. A skill d with no scope
                // fields is left out because the list is non-empty.
                for (Object item : skillItems) {
                    JsonObject skill = asJsonObject((JsonElement) item);
                    if (skill == null) {
                        continue;
                    }
                    String id = getSkillId(skill);
                    if (id == null || seen.contains(id) || !matchesScope(skill, skillScope, includeUnscoped)) {
                        continue;
                    }
                    AiSkillEntry entry = toSkillEntry(skill, id);
                    if (entry == null) {
                        continue;
                    }
                    seen.add(id);
                    scopedBuilder.add(entry);
                }
                // The final pass drops any repeated skillId and keeps the first occurrence.
                List combined = CollectionsKt.plus((java.util.Collection) ordered, (Iterable) CollectionsKt.build(scopedBuilder));
                HashSet hashSet = new HashSet<>();
                ArrayList arrayList = new ArrayList<>();
                parsed = arrayList;
                for (Object entry : combined) {
                    if (hashSet.add(((AiSkillEntry) entry).skillId)) {
                        arrayList.add(entry);
                    }
                }
            }
        } catch (Throwable th2) {
            parsed = ResultKt.createFailure(th2);
        }
        Throwable error = parsed instanceof Failure ? ((Failure) parsed).exception : null;
        if (error == null) {
            obj = parsed;
        } else {
            DimenUtils.logError(this, error instanceof Exception ? (Exception) error : new Exception(error), "");
        }
        List list = (List) obj;
        // Only forced refreshes log the resulting count and items.
        if (forceRefresh) {
            int size = list.size();
            String items = CollectionsKt.joinToString(list, ", ", "", "", -1, "...", new SkillChatFunctions(2));
            DimenUtils.logDebug(this, "fetchSkillEntries(forceRefresh) scope=" + skillScope + " count=" + size + " items=" + items);
        }
        return list;
    }

    public AiService getService() {
        return (AiService) ((kotlin.Lazy) this.serviceLazy).getValue();
    }

    /**
     * Returns the skill configuration JSON. Without forceRefresh, a non-blank cache is parsed and
     * returned with no network call; if that cached text fails to parse, the result is null and
     * the network is not tried. Otherwise the config is requested, and null data returns null and
     * leaves the cache unchanged.
     */
    public JsonElement getSkillConfigData(boolean forceRefresh) {
        if (!forceRefresh) {
            String cached = skillConfigCache;
            if (cached != null && !StringsKt.isBlank(cached)) {
                DimenUtils.logDebug(this, "getSkillConfigData use cache");
                Object parsed;
                try {
                    parsed = JsonParser.parseString(cached);
                } catch (Throwable th2) {
                    parsed = ResultKt.createFailure(th2);
                }
                return (JsonElement) (!(parsed instanceof Failure) ? parsed : null);
            }
        }
        DimenUtils.logDebug(this, "getSkillConfigData request network forceRefresh=" + forceRefresh);
        ResponseResult responseResult = ResponseUtils.execute(getService().getSkillConfig());
        JsonElement data = (JsonElement) responseResult.data;
        if (data == null) {
            String error = responseResult.error;
            DimenUtils.logDebug(this, "getSkillConfigData empty data forceRefresh=" + forceRefresh + " error=" + (error != null ? error : ""));
            return null;
        }
        // The cache is written before the summary logging, so a failure while building the log
        // line cannot lose it. The data is returned whatever the logging outcome.
        skillConfigCache = data.toString();
        String source = forceRefresh ? "force_refresh" : "network";
        Object result;
        try {
            JsonObject json = asJsonObject(data);
            if (json != null) {
                JsonArray skills = getArray(json, "skills");
                if (skills == null) {
                    skills = new JsonArray();
                }
                JsonArray fullTextIds = getArray(json, "fullTextSkillIds");
                int fullTextCount = fullTextIds != null ? fullTextIds.size() : 0;
                JsonArray selectedIds = getArray(json, "selectedSkillIds");
                int selectedCount = selectedIds != null ? selectedIds.size() : 0;
                // Builds an id:name summary used only for the debug log. Skills without a usable
                // id are left out, and a missing name shows as empty.
                ListBuilder builder = new ListBuilder(10);
                for (Object item : skills) {
                    JsonObject skill = asJsonObject((JsonElement) item);
                    if (skill == null) {
                        continue;
                    }
                    String id = getSkillId(skill);
                    if (id == null) {
                        continue;
                    }
                    String name = getString(skill, "name");
                    if (name == null) {
                        name = "";
                    }
                    builder.add(id + ":" + name);
                }
                String items = CollectionsKt.joinToString(CollectionsKt.build(builder), ", ", "", "", -1, "...", null);
                DimenUtils.logDebug(this, "getSkillConfigData source=" + source + " skills=" + skills.size() + " fullIds=" + fullTextCount + " selectedIds=" + selectedCount + " items=[" + items + "]");
            }
            result = Unit.INSTANCE;
        } catch (Throwable th3) {
            result = ResultKt.createFailure(th3);
        }
        Throwable error = result instanceof Failure ? ((Failure) result).exception : null;
        if (error != null) {
            DimenUtils.logError(this, error instanceof Exception ? (Exception) error : new Exception(error), "");
        }
        return data;
    }

    /**
     * Collects every candidate question array from a loosely shaped response. First comes the
     * element itself when it is an array, then top-level questionCloud, questionItems, questions,
     * list and data, then the same keys under a data object, with items in place of data. The
     * arrays are flattened in that order through SkillChatFunctions(this), filtered by
     * SkillChatFunctions(4) and made distinct by a KeySelectors key, keeping the first occurrence
     * of each key. Failures are logged and give the empty list.
     */
    public List parseQuestionGroups(JsonElement element) {
        Object result;
        try {
            JsonObject json = asJsonObject(element);
            ArrayList arrayList = new ArrayList<>();
            if (element instanceof JsonArray) {
                arrayList.add(element.getAsJsonArray());
            }
            if (json != null) {
                JsonArray questionCloud = getArray(json, "questionCloud");
                if (questionCloud != null) {
                    arrayList.add(questionCloud);
                }
            }
            if (json != null) {
                JsonArray questionItems = getArray(json, "questionItems");
                if (questionItems != null) {
                    arrayList.add(questionItems);
                }
            }
            if (json != null) {
                JsonArray questions = getArray(json, "questions");
                if (questions != null) {
                    arrayList.add(questions);
                }
            }
            if (json != null) {
                JsonArray list = getArray(json, "list");
                if (list != null) {
                    arrayList.add(list);
                }
            }
            if (json != null) {
                JsonArray dataArray = getArray(json, "data");
                if (dataArray != null) {
                    arrayList.add(dataArray);
                }
            }
            // A data value is either an array or an object, so only one of the two data branches
            // can contribute.
            if (json != null) {
                JsonElement dataElement = json.get("data");
                JsonObject dataObject = (dataElement == null || !(dataElement instanceof JsonObject)) ? null : dataElement.getAsJsonObject();
                if (dataObject != null) {
                    JsonArray questionCloud = getArray(dataObject, "questionCloud");
                    if (questionCloud != null) {
                        arrayList.add(questionCloud);
                    }
                    JsonArray questionItems = getArray(dataObject, "questionItems");
                    if (questionItems != null) {
                        arrayList.add(questionItems);
                    }
                    JsonArray questions = getArray(dataObject, "questions");
                    if (questions != null) {
                        arrayList.add(questions);
                    }
                    JsonArray list = getArray(dataObject, "list");
                    if (list != null) {
                        arrayList.add(list);
                    }
                    JsonArray items = getArray(dataObject, "items");
                    if (items != null) {
                        arrayList.add(items);
                    }
                }
            }
            // Sequences are lazy, so the mapping, filtering and any exception they throw happen
            // inside toList, which is within the try.
            Sequence sequence = CollectionsKt.asSequence(arrayList);
            SkillChatFunctions flatten = new SkillChatFunctions(this);
            Sequence filtered = SequencesKt.filter(SequencesKt.flatMap(sequence, flatten), new SkillChatFunctions(4));
            KeySelectors keySelector = new KeySelectors(10);
            result = SequencesKt.toList(new DistinctSequence(filtered, keySelector));
        } catch (Throwable th2) {
            result = ResultKt.createFailure(th2);
        }
        Throwable error = result instanceof Failure ? ((Failure) result).exception : null;
        if (error != null) {
            DimenUtils.logError(this, error instanceof Exception ? (Exception) error : new Exception(error), "");
            result = EmptyList.INSTANCE;
        }
        return (List) result;
    }

    // Reads the server-sent event stream line by line; a blank line ends one event.
    public void readStream(ResponseBody body, Function1 onMeta, Function1 onDelta, Function0 onDone, Function1 onError) throws IOException {
        // Shared with handleEvent, so a done event seen there stops the read loop and suppresses
        // the final onDone.
        BooleanRef finished = new BooleanRef();
        stream: {
            try {
                BufferedSource source = body.source();
                // Data lines of the event being assembled. They are joined with newlines when the
                // event is dispatched.
                ArrayList arrayList = new ArrayList<>();
                // Current event name. It stays empty for events without an event: line, which
                // handleEvent treats as deltas.
                String event = "";
                while (true) {
                    if (!source.exhausted()) {
                        String line = source.readUtf8Line();
                        if (line != null) {
                            // The prefix checks are case-sensitive, so lines such as Event: or
                            // DATA: fall through to the skipped branch.
                            if (StringsKt.startsWith(line, "event:", false)) {
                                event = StringsKt.trim(StringsKt.removePrefix(line, "event:")).toString();
                                continue;
                            }
                            if (StringsKt.startsWith(line, "data:", false)) {
                                String value = StringsKt.removePrefix(line, "data:");
                                // Exactly one space after the colon is removed, so a data line
                                // with two spaces after the colon keeps one leading space.
                                if (StringsKt.startsWith(value, " ", false)) {
                                    value = StringsKt.drop(value, 1);
                                }
                                arrayList.add(value);
                            } else if (StringsKt.isBlank(line)) {
                                handleEvent(onDone, finished, this, onMeta, onDelta, onError, CollectionsKt.joinToString(arrayList, "\n", "", "", -1, "...", null), event);
                                arrayList.clear();
                                // After a done event the loop stops at once, and any later bytes
                                // stay unread; the body is still closed below.
                                if (finished.element) {
                                    break;
                                }
                                // The name is reset only after dispatch, so each event name
                                // applies only to its own data lines.
                                event = "";
                            }
                            continue;
                        }
                    }
                    // At end of input, data left without a closing blank line is still dispatched,
                    // unless done was already seen.
                    if (!arrayList.isEmpty() && !finished.element) {
                        handleEvent(onDone, finished, this, onMeta, onDelta, onError, CollectionsKt.joinToString(arrayList, "\n", "", "", -1, "...", null), event);
                    }
                    // A normal end of input leaves through this label, which closes the body and
                    // calls onDone if no done event arrived. With the done path below, this keeps
                    // onDone to at most one call per stream.
                    break stream;
                }
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(body, th);
                }
            }
            // Reached after a done event broke the loop; handleEvent has already called onDone.
            body.close();
            return;
        }
        body.close();
        if (!finished.element) {
            onDone.invoke();
        }
    }

    /**
     * Sends a chat message and streams the reply into the callbacks on the calling thread,
     * returning only after the stream ends or fails. A blank message is rejected through onError
     * without a request. displayText, message and noteId are always sent; sessionId, selectedText,
     * selectedImageNoteElementId and source are sent only when non-blank.
     */
    public void sendMessage(String noteId, String displayText, String message, String sessionId, String selectedText, String selectedImageNoteElementId, String source, Function1 onMeta, Function1 onDelta, Function0 onDone, Function1 onError) {
        Intrinsics.checkNotNullParameter(noteId, "noteId");
        Intrinsics.checkNotNullParameter(displayText, "displayText");
        Intrinsics.checkNotNullParameter(message, "message");
        if (StringsKt.isBlank(message)) {
            onError.invoke("消息不能为空");
            return;
        }
        Object result;
        try {
            JsonObject json = new JsonObject();
            json.addProperty("displayText", displayText);
            json.addProperty("message", message);
            json.addProperty("noteId", noteId);
            if (sessionId != null && !StringsKt.isBlank(sessionId)) {
                json.addProperty("sessionId", sessionId);
            }
            if (selectedText != null && !StringsKt.isBlank(selectedText)) {
                json.addProperty("selectedText", selectedText);
            }
            if (selectedImageNoteElementId != null && !StringsKt.isBlank(selectedImageNoteElementId)) {
                json.addProperty("selectedImageNoteElementId", selectedImageNoteElementId);
            }
            if (source != null && !StringsKt.isBlank(source)) {
                json.addProperty("source", source);
            }
            Call<ResponseBody> call = getService().sendChatMessage(json);
            // The call is stored before execute, so the volatile field shows the in-flight request
            // for the whole of the request and the stream.
            this.activeRequest = call;
            Response response = call.execute();
            // A non-2xx status reports its numeric code through onError and reads no body. A
            // successful response with a null body gets its own message.
            if (!response.isSuccessful()) {
                onError.invoke("网络错误:" + response.code());
            } else {
                ResponseBody body = (ResponseBody) response.body();
                if (body == null) {
                    onError.invoke("服务器返回空");
                } else {
                    readStream(body, onMeta, onDelta, onDone, onError);
                }
            }
            result = Unit.INSTANCE;
        } catch (Throwable th2) {
            result = ResultKt.createFailure(th2);
        }
        // Any exception, whether from the request, the stream or a callback, is logged and
        // reported with a generic retry message. onError can therefore follow callbacks that
        // already ran for the same request, such as some deltas.
        Throwable error = result instanceof Failure ? ((Failure) result).exception : null;
        if (error != null) {
            DimenUtils.logError(this, error instanceof Exception ? (Exception) error : new Exception(error), "");
            onError.invoke("请求失败，请稍后重试");
        }
        // Reset after both success and caught failures. Only the early blank-message return skips
        // it, and that return comes before any call is stored.
        this.activeRequest = null;
    }

    /** sendMessage under the name that the note request task sends by. */
    public void sendNoteMessage(String noteId, String displayText, String message, String sessionId, String selectedText, String selectedImageNoteElementId, String source, Function1 onMeta, Function1 onDelta, Function0 onDone, Function1 onError) {
        // Passes every argument through unchanged, so validation, activeRequest handling and
        // callback order match sendMessage exactly.
        sendMessage(noteId, displayText, message, sessionId, selectedText, selectedImageNoteElementId, source, onMeta, onDelta, onDone, onError);
    }

    /**
     * Asks the server to regenerate an assistant reply and streams it the same way as sendMessage.
     * Both ids must be non-blank; otherwise onError is called and no request is made. Status,
     * empty-body and exception handling mirror sendMessage.
     */
    public void regenerate(String sessionId, String assistantMsgId, Function1 onMeta, Function1 onDelta, Function0 onDone, Function1 onError) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(assistantMsgId, "assistantMsgId");
        if (StringsKt.isBlank(sessionId) || StringsKt.isBlank(assistantMsgId)) {
            onError.invoke("缺少重生成参数");
            return;
        }
        Object result;
        try {
            JsonObject json = new JsonObject();
            json.addProperty("sessionId", sessionId);
            json.addProperty("assistantMsgId", assistantMsgId);
            Call<ResponseBody> call = getService().regenerateChatMessage(json);
            // Stored for the duration of the request and stream, then cleared at the end, as in
            // sendMessage.
            this.activeRequest = call;
            Response response = call.execute();
            if (!response.isSuccessful()) {
                onError.invoke("网络错误:" + response.code());
            } else {
                ResponseBody body = (ResponseBody) response.body();
                if (body == null) {
                    onError.invoke("服务器返回空");
                } else {
                    readStream(body, onMeta, onDelta, onDone, onError);
                }
            }
            result = Unit.INSTANCE;
        } catch (Throwable th2) {
            result = ResultKt.createFailure(th2);
        }
        Throwable error = result instanceof Failure ? ((Failure) result).exception : null;
        if (error != null) {
            DimenUtils.logError(this, error instanceof Exception ? (Exception) error : new Exception(error), "");
            onError.invoke("请求失败，请稍后重试");
        }
        this.activeRequest = null;
    }
}
