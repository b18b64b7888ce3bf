/*
 * Immutable result holding a container id, cover image, main colour and title, all strings checked
 * non-null at construction. mainColor is only returned as stored text and is never parsed in this
 * class.
 */
package com.norrenex.app.model.sub;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class SubResultBean {
    private final String containerId;
    private final String coverImg;
    private final String mainColor;
    private final String title;

    /**
     * Throws a NullPointerException naming the first null argument, checking them in the order
     * containerId, coverImg, mainColor, title.
     */
    public SubResultBean(String containerId, String coverImg, String mainColor, String title) {
        Intrinsics.checkNotNullParameter(containerId, "containerId");
        Intrinsics.checkNotNullParameter(coverImg, "coverImg");
        Intrinsics.checkNotNullParameter(mainColor, "mainColor");
        Intrinsics.checkNotNullParameter(title, "title");
        this.containerId = containerId;
        this.coverImg = coverImg;
        this.mainColor = mainColor;
        this.title = title;
    }

    public final String getContainerId() {
        return this.containerId;
    }

    public final String getCoverImg() {
        return this.coverImg;
    }

    public final String getMainColor() {
        return this.mainColor;
    }

    public final String getTitle() {
        return this.title;
    }
}
