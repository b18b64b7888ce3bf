package com.norrenex.app.model.note;

import androidx.annotation.Keep;

import com.norrenex.app.model.container.list.ContainerType;

/**
 * Read-only contract; implementers such as ContainerInfoVO may add setters that this interface
 * does not expose.
 */
@Keep
public interface IContainerBase {
    public abstract String getCoverImg();

    public abstract long getCreateTime();

    public abstract String getDescription();

    public abstract String getId();

    public abstract String getMainColor();

    public abstract String getTitle();

    public abstract ContainerType getType();

    public abstract long getUpdateTime();

    public abstract int getContentCount();
}
