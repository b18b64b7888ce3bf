package repository;

import app.api.IntegrationService;
import app.api.UserApi;
import app.net.ApiHolder;

/**
 * The account screens' access to the server: the user service (sign-in, codes, binds, the
 * account itself) and the integration service. LoginViewModel holds one; its callers read the
 * user service as api, userApi or service.
 */
public final class AccountRepository {
    public final UserApi api;
    public final UserApi userApi;
    public final UserApi service;
    public final IntegrationService integrationService;

    /**
     * @param defaults the mask of the constructor arguments left at their defaults; every service
     *                 here is the default one, built by ApiHolder.
     */
    public AccountRepository(int defaults) {
        UserApi user = ApiHolder.api.create(UserApi.class);
        this.api = user;
        this.userApi = user;
        this.service = user;
        this.integrationService = ApiHolder.api.create(IntegrationService.class);
    }
}
