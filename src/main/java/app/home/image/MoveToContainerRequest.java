/*
 * Value object for moving one note into a container. The note id is required, while the container
 * type and container id may be null. Equality and hashing cover all three fields, so two requests
 * for the same note and the same target compare equal.
 */
package app.home.image;

import com.norrenex.app.model.container.list.ContainerType;


import kotlin.jvm.internal.Intrinsics;

public final class MoveToContainerRequest {
    public final String containerId;
    public final String noteId;
    public final ContainerType containerType;

    /**
     * The arguments run noteId, type, containerId, which is not the field order; only noteId is
     * null-checked.
     */
    public MoveToContainerRequest(String str, ContainerType containerType, String str2) {
        Intrinsics.checkNotNullParameter(str, "noteId");
        this.noteId = str;
        this.containerType = containerType;
        this.containerId = str2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MoveToContainerRequest)) {
            return false;
        }
        MoveToContainerRequest moveToContainerRequest = (MoveToContainerRequest) obj;
        // areEqual treats two null container ids as equal, and a null on one side only as unequal;
        // the type is compared by reference.
        return this.noteId.equals(moveToContainerRequest.noteId) && this.containerType == moveToContainerRequest.containerType && Intrinsics.areEqual(this.containerId, moveToContainerRequest.containerId);
    }

    public final int hashCode() {
        // Uses the same fields as equals: (noteId*31 + type)*31 + containerId, with 0 for a null
        // type or containerId. Keep it in step with equals.
        return (this.containerId == null ? 0 : this.containerId.hashCode()) + (((this.containerType == null ? 0 : this.containerType.hashCode()) + (this.noteId.hashCode() * 31)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("MoveToContainer(noteId=");
        sb.append(this.noteId);
        sb.append(", type=");
        sb.append(this.containerType);
        sb.append(", containerId=");
        return sb.append(this.containerId).append(")").toString();
    }
}
