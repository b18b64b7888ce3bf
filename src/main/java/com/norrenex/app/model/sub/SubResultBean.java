package com.norrenex.app.model.sub;

import androidx.annotation.Keep;

import eh.Intrinsics;

@Keep
public final class SubResultBean {
    /**
     * All four fields are checked in the constructor and are final. mainColor stays a raw string
     * and is never parsed here.
     */
    private final String containerId;
    private final String coverImg;
    private final String mainColor;
    private final String title;

    public SubResultBean(String containerId, String coverImg, String mainColor, String title) {
        Intrinsics.e(containerId, "containerId");
        Intrinsics.e(coverImg, "coverImg");
        Intrinsics.e(mainColor, "mainColor");
        Intrinsics.e(title, "title");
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
