/*
 * Predicate that tells whether a list row is the container named by a ContainerDelete event,
 * comparing ids with Intrinsics.areEqual, which treats two null ids as equal.
 */
package app.collection;

import com.norrenex.app.model.container.list.ListContainerVOV2;
import com.norrenex.app.model.note.ContainerInfoVO;
import com.norrenex.app.utils.NlEvents;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ContainerDeleteMatcher implements Function1 {
    /**
     * Code 0 expects ListContainerVOV2 group rows and any other code expects ContainerInfoVO child
     * rows, so each row type needs its own instance.
     */
    public final int action;
    public final NlEvents.ContainerDelete delete;

    public ContainerDeleteMatcher(NlEvents.ContainerDelete containerDelete, int action) {
        this.action = action;
        this.delete = containerDelete;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean matches;
        switch (this.action) {
            case 0: {
                ListContainerVOV2 listContainerVOV2 = (ListContainerVOV2) obj;
                Intrinsics.checkNotNullParameter(listContainerVOV2, "it");
                matches = Intrinsics.areEqual(listContainerVOV2.getId(), delete.getContainerId());
                break;
            }
            default: {
                ContainerInfoVO containerInfoVO = (ContainerInfoVO) obj;
                Intrinsics.checkNotNullParameter(containerInfoVO, "it");
                matches = Intrinsics.areEqual(containerInfoVO.getId(), delete.getContainerId());
                break;
            }
        }
        // The boolean is boxed, so callers receive a Boolean object.
        return matches;
    }
}
