package app.viewmodel;

import app.net.ApiHolder;
import app.network.api.VersionApi;

/**
 * The home screen's access to the release information on the server (read as api).
 */
public final class VersionRepository {
    public final VersionApi api = ApiHolder.api.create(VersionApi.class);
}
