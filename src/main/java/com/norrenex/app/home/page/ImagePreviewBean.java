/*
 * Holds the image URLs to preview and the index of the one shown first; the list must be non-null,
 * and currentIndex is not checked against its size.
 */
package com.norrenex.app.home.page;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

@Keep
public final class ImagePreviewBean {
    private final int currentIndex;
    private final ArrayList<String> url;

    public ImagePreviewBean(int currentIndex, ArrayList<String> url) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.currentIndex = currentIndex;
        this.url = url;
    }

    public final int getCurrentIndex() {
        return this.currentIndex;
    }

    public final ArrayList<String> getUrl() {
        return this.url;
    }
}
