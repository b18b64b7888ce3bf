package app.settings.notify;

import app.base.WindowBackgroundActivity;

public abstract class SettingsBaseVm extends WindowBackgroundActivity {
}
