package support;

import app.api.ContainerService;
import app.net.ApiHolder;
import app.network.api.NoteApi;
import app.network.api.TagApi;

import kotlin.jvm.functions.Function0;

/**
 * Creates a server API on first use, by kind: 9 the collections service, 10 the tag service,
 * 11 the note service. The content lists hold them lazily.
 */
public final class ApiLazyInitializer implements Function0 {
    public final int kind;

    public ApiLazyInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 9:
                return ApiHolder.client.create(ContainerService.class);
            case 10:
                return ApiHolder.client.create(TagApi.class);
            case 11:
                return ApiHolder.client.create(NoteApi.class);
            default:
                throw new IllegalArgumentException("unknown api kind " + kind);
        }
    }
}
