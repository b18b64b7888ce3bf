/*
 * Immutable request body holding one code string, which the constructor rejects if it is null.
 */
package com.norrenex.app.model.sub;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class SubRequestBean {
    private final String code;

    public SubRequestBean(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }
}
