package app.reader;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import app.dispatch.SkillChatClient;
import app.util.ResponseResult;
import app.util.ResponseUtils;

/**
 * The AI skill manager's reads and writes: the skill list of a scope and the skill config come
 * through the dialog's SkillChatClient and its cache; a new order goes to the server. Each call
 * blocks, so it runs off the main thread.
 */
public final class SkillRepository {
    public final SkillChatClient client;

    public SkillRepository(SkillChatClient client) {
        this.client = client;
    }

    /** Sends the new order of the scope's skills, given as skill ids. */
    public ResponseResult saveSkills(List skillIds, SkillScope scope) {
        JsonArray ids = new JsonArray();
        for (Object id : skillIds) {
            if (id != null) {
                ids.add((String) id);
            }
        }
        JsonObject body = new JsonObject();
        body.add("skillIds", ids);
        body.addProperty("scope", scope.getKey());
        return ResponseUtils.parseDataResponse(this.client.getService().sortSkills(body));
    }

    /** The skill config, from the cache unless forceRefresh is set; a forced fetch refills the cache. */
    public JsonElement fetchSkillConfig(boolean forceRefresh) {
        return this.client.getSkillConfigData(forceRefresh);
    }

    public List loadSkills(SkillScope scope, boolean forceRefresh) {
        return this.client.fetchSkillEntries(scope, forceRefresh);
    }
}
