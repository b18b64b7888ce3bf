package com.norrenex.app.model.sub;

import androidx.annotation.Keep;

import eh.Intrinsics;

@Keep
public final class SubRequestBean {
    /**
     * Set once in the constructor; there is no setter.
     */
    private final String code;

    public SubRequestBean(String code) {
        Intrinsics.e(code, "code");
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }
}
