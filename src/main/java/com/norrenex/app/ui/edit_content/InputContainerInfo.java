/*
 * Holds a container's cover image and title next to a fixed id; only cover and title have setters,
 * so an instance is changed in place while its id stays the same.
 */
package com.norrenex.app.ui.edit_content;

import androidx.annotation.Keep;

@Keep
public final class InputContainerInfo {

    private String coverImg;
    private final String id;
    private String title;

    public InputContainerInfo(String coverImg, String id, String title) {
        this.coverImg = coverImg;
        this.id = id;
        this.title = title;
    }

    public final String getCoverImg() {
        return this.coverImg;
    }

    public final String getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setCoverImg(String str) {
        this.coverImg = str;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
