package app.viewmodel;

import app.api.IntegrationService;
import app.net.ApiHolder;
import app.network.api.NoteApi;
import app.network.api.NoteEditApi;

/**
 * The note screens' access to the server: the note service (read as api or service), the note
 * editing service and the integration service. The note view models hold one each.
 */
public final class NoteRepository {
    public final NoteApi api;
    public final NoteApi service;
    public final NoteEditApi editService;
    public final IntegrationService integrationService;

    /**
     * @param defaults the mask of the constructor arguments left at their defaults; every service
     *                 here is the default one, built by ApiHolder.
     */
    public NoteRepository(int defaults) {
        NoteApi note = ApiHolder.api.create(NoteApi.class);
        this.api = note;
        this.service = note;
        this.editService = ApiHolder.api.create(NoteEditApi.class);
        this.integrationService = ApiHolder.api.create(IntegrationService.class);
    }
}
