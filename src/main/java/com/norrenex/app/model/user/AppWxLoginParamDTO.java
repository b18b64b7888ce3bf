package com.norrenex.app.model.user;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class AppWxLoginParamDTO {
    private final String code;

    /**
     * Creates an instance of {@code AppWxLoginParamDTO}.
     *
     * @param code Parameter is WX login authorization code
     */
    public AppWxLoginParamDTO(final String code) {
        super();
        // A null code is rejected at construction, so getCode never returns null.
        Intrinsics.checkNotNullParameter(code, "code");
        this.code = code;
    }


    public final String getCode() {
        return this.code;
    }
}
