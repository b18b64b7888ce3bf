package app.dispatch;

import app.reader.AiSkillEntry;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

/**
 * The small functions SkillChatClient hands to collection calls, picked by kind: the client's own
 * instance turns a JSON array of questions into a sequence of their texts, kind 2 names a skill
 * entry for the log as "id:name", kind 4 keeps only texts that are not blank.
 */
public final class SkillChatFunctions implements Function1 {
    public final int kind;
    public final SkillChatClient client;

    public SkillChatFunctions(int kind) {
        this.kind = kind;
        this.client = null;
    }

    public SkillChatFunctions(SkillChatClient client) {
        this.kind = 0;
        this.client = client;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // A question is a bare string or an object carrying its text under one of the keys
                // below; anything else gives null, which kind 4 then drops.
                Sequence elements = CollectionsKt.asSequence((JsonArray) obj);
                return SequencesKt.map(elements, element -> questionText((JsonElement) element));
            case 2:
                AiSkillEntry entry = (AiSkillEntry) obj;
                return entry.skillId + ":" + entry.name;
            case 4:
                String text = (String) obj;
                return text != null && !StringsKt.isBlank(text);
            default:
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }

    public static String questionText(JsonElement element) {
        if (element != null && element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            return element.getAsString();
        }
        JsonObject json = SkillChatClient.asJsonObject(element);
        if (json == null) {
            return null;
        }
        String text = SkillChatClient.getString(json, "question");
        if (text == null && (text = SkillChatClient.getString(json, "text")) == null && (text = SkillChatClient.getString(json, "content")) == null) {
            text = SkillChatClient.getString(json, "title");
        }
        return text;
    }
}
