/*
 * Function0 body that creates or updates an AI skill through the SkillChatClient service. The
 * request carries the skill's icon, name, prompt and a scopes array holding one key. Inputs are
 * trimmed and validated first: a blank name or prompt gives an error result without any service
 * call. Each request that is sent logs its outcome. A result with data clears the static skill
 * config cache, and every result, success or error, is passed to ResponseUtils.runIfAttached
 * inside a BackgroundTask of type 1.
 */
package app.reader;

import app.base.BackgroundTask;
import app.callbacks.DimenUtils;
import app.dispatch.SkillChatClient;
import app.util.ResponseResult;
import app.util.ResponseUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class SaveSkillAction implements Function0 {

    /**
     * A blank value selects create. Any other value is trimmed and sent as skillId in an update.
     */
    public final String skillId;
    public final AiSkillsDialogFragment owner;
    public final SkillScope scope;
    /**
     * icon may be null. name and prompt are trimmed without a null check.
     */
    public final String icon, name, prompt;

    public SaveSkillAction(String skillId, AiSkillsDialogFragment aiSkillsDialogFragment, SkillScope skillScope, String icon, String name, String prompt) {
        this.skillId = skillId;
        this.owner = aiSkillsDialogFragment;
        this.scope = skillScope;
        this.icon = icon;
        this.name = name;
        this.prompt = prompt;
    }

    @Override
    public final Object invoke() {
        ResponseResult result;
        String skillId = this.skillId;
        AiSkillsDialogFragment aiSkillsDialogFragment = this.owner;
        SkillScope skillScope = this.scope;
        String icon = this.icon;
        String name = this.name;
        String prompt = this.prompt;
        // A blank skill id means a new skill is created, otherwise the existing one is updated
        if (StringsKt.isBlank(skillId)) {
            SkillChatClient skillChatClient = aiSkillsDialogFragment.lifecycleHelper;
            // getClass() serves only to force a null check on the client.
            skillChatClient.getClass();
            // A null icon becomes an empty string, and a blank icon is then left out of the
            // request.
            String trimmedIcon = icon != null ? StringsKt.trim(icon).toString() : null;
            if (trimmedIcon == null) {
                trimmedIcon = "";
            }
            String trimmedName = StringsKt.trim(name).toString();
            String trimmedPrompt = StringsKt.trim(prompt).toString();
            // The check runs after trimming, so a name of only spaces counts as blank and yields
            // the error result without calling createSkill.
            if (StringsKt.isBlank(trimmedName) || StringsKt.isBlank(trimmedPrompt)) {
                result = new ResponseResult(null, "参数错误");
            } else {
                com.google.gson.JsonObject jsonObject = new com.google.gson.JsonObject();
                if (!StringsKt.isBlank(trimmedIcon)) {
                    jsonObject.addProperty("icon", trimmedIcon);
                }
                jsonObject.addProperty("name", trimmedName);
                jsonObject.addProperty("prompt", trimmedPrompt);
                com.google.gson.JsonArray jsonArray = new com.google.gson.JsonArray();
                // The scopes array always holds exactly one entry, the key of the given scope.
                String scopeKey = skillScope.getKey();
                jsonArray.add(new com.google.gson.JsonPrimitive(scopeKey));
                jsonObject.add("scopes", jsonArray);
                result = ResponseUtils.parseDataResponse(skillChatClient.getService().createSkill(jsonObject));
                // success feeds only the log line; later code checks result.data directly.
                boolean success = !result.hasNoData();
                String error = result.error;
                // Nulls become empty strings so the log shows empty values rather than the word
                // null.
                if (error == null) {
                    error = "";
                }
                com.google.gson.JsonElement data = (com.google.gson.JsonElement) result.data;
                String dataText = data != null ? data.toString() : null;
                String dataString = dataText == null ? "" : dataText;
                DimenUtils.logDebug(skillChatClient, "createSkill scope=" + skillScope + " name=" + trimmedName + " success=" + success + " error=" + error + " data=" + dataString);
            }
        } else {
            SkillChatClient skillChatClient2 = aiSkillsDialogFragment.lifecycleHelper;
            skillChatClient2.getClass();
            String trimmedId = StringsKt.trim(skillId).toString();
            String trimmedIcon2 = icon != null ? StringsKt.trim(icon).toString() : null;
            if (trimmedIcon2 == null) {
                trimmedIcon2 = "";
            }
            String trimmedName2 = StringsKt.trim(name).toString();
            String trimmedPrompt2 = StringsKt.trim(prompt).toString();
            if (StringsKt.isBlank(trimmedId) || StringsKt.isBlank(trimmedName2) || StringsKt.isBlank(trimmedPrompt2)) {
                result = new ResponseResult(null, "参数错误");
            } else {
                com.google.gson.JsonObject jsonObject2 = new com.google.gson.JsonObject();
                // The update body carries skillId along with the same fields that create sends.
                jsonObject2.addProperty("skillId", trimmedId);
                if (!StringsKt.isBlank(trimmedIcon2)) {
                    jsonObject2.addProperty("icon", trimmedIcon2);
                }
                jsonObject2.addProperty("name", trimmedName2);
                jsonObject2.addProperty("prompt", trimmedPrompt2);
                com.google.gson.JsonArray jsonArray2 = new com.google.gson.JsonArray();
                String scopeKey2 = skillScope.getKey();
                jsonArray2.add(new com.google.gson.JsonPrimitive(scopeKey2));
                jsonObject2.add("scopes", jsonArray2);
                result = ResponseUtils.parseDataResponse(skillChatClient2.getService().updateSkill(jsonObject2));
                boolean success2 = !result.hasNoData();
                String error2 = result.error;
                if (error2 == null) {
                    error2 = "";
                }
                com.google.gson.JsonElement data2 = (com.google.gson.JsonElement) result.data;
                String dataText2 = data2 != null ? data2.toString() : null;
                String dataString2 = dataText2 == null ? "" : dataText2;
                DimenUtils.logDebug(skillChatClient2, "updateSkill scope=" + skillScope + " skillId=" + trimmedId + " name=" + trimmedName2 + " success=" + success2 + " error=" + error2 + " data=" + dataString2);
            }
        }
        // Only a result that carries data resets the shared static skillConfigCache to null; a
        // failed save leaves the cache as it was.
        if (result.data != null) {
            aiSkillsDialogFragment.lifecycleHelper.getClass();
            SkillChatClient.skillConfigCache = null;
        }
        ResponseUtils.runIfAttached(aiSkillsDialogFragment, new BackgroundTask(aiSkillsDialogFragment, result, skillScope, 1));
        return Unit.INSTANCE;
    }
}
