/*
 * Function0 body whose type picks one of three actions on an AiSkillsDialogFragment for one skill.
 * Type 0 shows an AuthDialog naming the skill, whose negative action runs a ClickActionHandler of
 * type 3. Type 1 deletes the skill through the SkillChatClient service and passes the result on.
 * Any other type opens showSkillEditDialog on the skill.
 */
package app.reader;

import android.content.Context;

import app.dialog.AuthDialog;
import app.dispatch.SkillChatClient;
import app.util.ResponseResult;
import app.util.ResponseUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SkillAction implements Function0 {

    public final int type;
    public final AiSkillsDialogFragment owner;
    public final AiSkillEntry skill;

    public SkillAction(AiSkillsDialogFragment aiSkillsDialogFragment, AiSkillEntry aiSkillEntry, int type) {
        this.type = type;
        this.owner = aiSkillsDialogFragment;
        this.skill = aiSkillEntry;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                AiSkillsDialogFragment aiSkillsDialogFragment = this.owner;
                Context context = aiSkillsDialogFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                AuthDialog authDialog = new AuthDialog(context);
                authDialog.setHeaderRes(2131951775);
                AiSkillEntry aiSkillEntry = this.skill;
                // The skill name fills the format argument of the message string.
                String string = aiSkillsDialogFragment.getString(2131952197, aiSkillEntry.name);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                authDialog.setMessageText(string);
                // The same string resource serves as both the dialog header and the negative
                // button label.
                authDialog.setNegativeAction(2131951775, new ClickActionHandler(aiSkillsDialogFragment, 3, aiSkillEntry));
                authDialog.show();
                break;

            case 1:
                AiSkillsDialogFragment aiSkillsDialogFragment2 = this.owner;
                SkillChatClient skillChatClient = aiSkillsDialogFragment2.lifecycleHelper;
                String skillId = this.skill.skillId;
                skillChatClient.getClass();
                // An id that is blank after trimming yields the error result and skips
                // deleteSkill.
                String trimmedId = StringsKt.trim(skillId).toString();
                ResponseResult result = StringsKt.isBlank(trimmedId) ? new ResponseResult(null, "参数错误") : ResponseUtils.parseDataResponse(skillChatClient.getService().deleteSkill(trimmedId));
                if (result.data != null) {
                    // A successful delete calls getSkillConfigData(true) right away, while
                    // SaveSkillAction only nulls the cache.
                    skillChatClient.getSkillConfigData(true);
                }
                // SkillUpdateAction of type 0 receives the result whether the delete succeeded or
                // failed.
                ResponseUtils.runIfAttached(aiSkillsDialogFragment2, new SkillUpdateAction(aiSkillsDialogFragment2, result, 0));
                break;

            default:
                this.owner.showSkillEditDialog(this.skill);
                break;
        }
        return Unit.INSTANCE;
    }
}
