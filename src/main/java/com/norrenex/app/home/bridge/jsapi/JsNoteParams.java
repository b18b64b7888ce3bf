/*
 * Holds the id and name of a note call together with optional AudioInfo data; id and name are
 * checked non-null at construction, while data may be null, so readers of getData must handle its
 * absence.
 */
package com.norrenex.app.home.bridge.jsapi;

import androidx.annotation.Keep;

import com.norrenex.app.home.data.AudioInfo;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class JsNoteParams {

    private final String id;
    private final String name;
    private final AudioInfo data;

    public JsNoteParams(String id, String name, AudioInfo data) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.data = data;
    }

    public final AudioInfo getData() {
        return this.data;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }
}
