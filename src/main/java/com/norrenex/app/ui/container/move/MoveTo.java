/*
 * Holds a ContainerType paired with a container id string; both are fixed at construction, are
 * only read through getters, and are stored without null checks.
 */
package com.norrenex.app.ui.container.move;

import androidx.annotation.Keep;

import com.norrenex.app.ui.edit_content.ContainerType;

@Keep
public final class MoveTo {
    private final ContainerType type;
    private final String containerId;

    public MoveTo(ContainerType type, String containerId) {
        this.type = type;
        this.containerId = containerId;
    }

    public final String getContainerId() {
        return this.containerId;
    }

    public final ContainerType getType() {
        return this.type;
    }
}
