/*
 * Generic reply envelope echoing a call's id and name with a numeric code, message and typed
 * payload. ReaderJsInterface fills it with code 0 and an empty message and serializes it with
 * Gson; id, name and msg must be non-null, while data may be null.
 */
package com.norrenex.app.home.bridge.jsapi;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class JsResult<T> {

    private final String id;
    private final String name;
    private final int code;
    private final String msg;
    private final T data;

    public JsResult(String id, String name, int code, String msg, T data) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.id = id;
        this.name = name;
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public final int getCode() {
        return this.code;
    }

    public final T getData() {
        return this.data;
    }

    public final String getId() {
        return this.id;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final String getName() {
        return this.name;
    }
}
