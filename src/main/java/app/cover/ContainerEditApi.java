/*
 * Sends a container's edited name, description, colour and cover to
 * ContainerService.updateContainer and parses the reply with ResponseUtils. The service comes from
 * a lazy value that is created on first use.
 */
package app.cover;

import com.norrenex.app.model.container.edit.ContainerEditBean;

import app.api.ContainerService;
import app.base.AppServiceProvider;
import kotlin.Lazy;
import app.util.ResponseResult;
import app.util.ResponseUtils;

public final class ContainerEditApi {
    public static final ContainerEditApi INSTANCE = new ContainerEditApi();
    public static final Lazy api = kotlin.LazyKt.lazy(new AppServiceProvider(12));

    public static ResponseResult saveContainerEdit(String collectionId, String name, String description, String color, String coverUri) {
        // ContainerEditBean receives coverUri before color, the reverse of this method's parameter
        // order.
        return ResponseUtils.parseDataResponse(getApi().updateContainer(
                new ContainerEditBean(collectionId, name, description, coverUri, color)));
    }

    public static ContainerService getApi() {
        return (ContainerService) api.getValue();
    }
}
