package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The "change WeChat" button of the account settings: asks WeChat for an authorisation to bind
 * another WeChat account; WXEntryActivity sends the answer on to the server.
 */
public final class ChangeWxBindAction implements Function0 {
    public final AccountSettingsFragment fragment;

    public ChangeWxBindAction(AccountSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        AccountSettingsFragment.sendWxBindRequest();
        return Unit.INSTANCE;
    }
}
