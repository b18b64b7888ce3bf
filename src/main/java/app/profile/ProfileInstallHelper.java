/*
 * Handles side-selection and Kindle-bind callbacks, though only a successful bind response does
 * anything: it reads the bind flag from the response body and saves it in the user session
 * preferences under "kindle_bind". A static helper also rejects paths whose names end in ".class".
 */
package app.profile;

public final class ProfileInstallHelper implements app.layout.side.SideListener, app.account.net.KindleBindListener {
    // Selects which of the shared behaviours the callbacks below run.
    public final int variant;

    public ProfileInstallHelper(int variant) {
        this.variant = variant;
    }

    /**
     * The suffix check ignores letter case, so "A.CLASS" gives false and "a.txt" gives true.
     */
    public static final boolean isNotClassFile(okio.Path path) {
        okio.Path root = ui.EntrySource.rootPath;
        return !kotlin.text.StringsKt.endsWith(path.name(), ".class", true);
    }

    private final void placeholder() {
    }

    private final void placeholderWithArg(int code, java.lang.Object data) {
    }

    @Override
    public void onSideDeselected(int index) {
    }

    @Override
    public void onSideSelected(int index) {
    }

    @Override
    public void onKindleBindResponse(retrofit2.Call call, retrofit2.Response response) {
        com.norrenex.app.base.network.BaseResponse baseResponse = (com.norrenex.app.base.network.BaseResponse) response.body();
        // A missing body, a failed result or absent data returns early, so the stored flag keeps
        // its earlier value.
        if (baseResponse == null || !baseResponse.getSuccess() || baseResponse.getData() == null) {
            return;
        }
        com.google.gson.Gson jsonConverter = app.account.ui.UserSession.gson;
        // The cast requires the data to be a KindleBindVO; any other type throws
        // ClassCastException here.
        boolean bind = ((com.norrenex.app.model.integration.KindleBindVO) baseResponse.getData()).getBind();
        app.account.ui.UserSession.preferences.putBoolean2("kindle_bind", bind);
    }

    @Override
    public void onKindleBindFailure(retrofit2.Call call, java.lang.Throwable e) {
    }
}
