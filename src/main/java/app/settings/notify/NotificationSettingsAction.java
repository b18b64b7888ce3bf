/*
 * Runs one step of the notification settings flow, picked by the kind passed with the fragment.
 * Kind 0 fetches the user's settings through the fragment's settings service. When the parsed
 * result is non-null, kind 0 hands it to a WidgetActionTask through ResponseUtils.runIfAttached.
 * Kinds 1 and 2 send the fragment's current review-push or collect-push switch values and then
 * queue a follow-up action. Kind 3 calls the fragment's onBindingReady.
 */
package app.settings.notify;

import com.norrenex.app.model.user.PushReviewSwitchParamDTO;
import com.norrenex.app.model.user.PushSwitchParamDTO;
import com.norrenex.app.model.user.UserSettingsVO;
import com.norrenex.app.settings.notification.SettingsNotificationFragment;

import app.util.ResponseUtils;
import app.widget.WidgetActionTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotificationSettingsAction implements Function0 {
    public final SettingsNotificationFragment fragment;
    /**
     * Selects the branch in invoke: 0 fetches, 1 updates review push, 2 updates collect push and 3
     * signals the binding is ready. Any other value, such as 4 or 5, schedules a kind 0 fetch in
     * the background.
     */
    public final int kind;

    public NotificationSettingsAction(final SettingsNotificationFragment fragment, final int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case (0) :
                final SettingsNotificationFragment f = this.fragment;
                final UserSettingsVO value0 = (UserSettingsVO) ResponseUtils.consumeResultInFragment(
                    ResponseUtils.parseDataResponse(f.settingsService.fetchUserSettings()), f);
                // A null result skips the hand-off, so nothing is passed on when
                // consumeResultInFragment yields no value.
                if (value0 != null) {
                    ResponseUtils.runIfAttached(f, new WidgetActionTask(f,3,value0));
                }
                return Unit.INSTANCE;
            case (1) :
                final SettingsNotificationFragment f1 = this.fragment;
                ResponseUtils.consumeResultInFragment(
                    ResponseUtils.parseDataResponse(f1.settingsService.updateReviewPush(
                        new PushReviewSwitchParamDTO(
                            f1.settings.getEnableReviewPush(),
                            f1.settings.getReviewPushHour()))),
                    f1);
                // Kind 5 has no case of its own and takes the default branch, so each push update
                // ends with a background kind 0 re-fetch; the collect-push path reaches the same
                // fetch through kind 4.
                ResponseUtils.runIfAttached(f1, new NotificationSettingsAction(f1,5));
                break;

            case (2) :
                final SettingsNotificationFragment f2 = this.fragment;
                ResponseUtils.consumeResultInFragment(
                    ResponseUtils.parseDataResponse(f2.settingsService.updatePushSwitch(
                        new PushSwitchParamDTO(f2.settings.getEnableCollectPush()))),
                    f2);
                ResponseUtils.runIfAttached(f2, new NotificationSettingsAction(f2,4));
                break;

            case (3):
                SettingsNotificationFragment f3 = this.fragment;
                f3.onBindingReady();
                break;

            case (4):
                SettingsNotificationFragment f4 = this.fragment;
                ResponseUtils.runInBackground(new NotificationSettingsAction(f4, 0));
                break;

            default :
                ResponseUtils.runInBackground(new NotificationSettingsAction(this.fragment, 0));
                break;
        }

        return Unit.INSTANCE;
    }
}
