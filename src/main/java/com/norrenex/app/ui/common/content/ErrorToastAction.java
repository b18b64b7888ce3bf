/*
 * Shows a text toast for a failed response, built from its status code.
 */
package com.norrenex.app.ui.common.content;


import app.ui.ToastUtils;

import retrofit2.Response;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Shows the HTTP status code of a failed response.
public final class ErrorToastAction implements Function0 {
    /**
     * Chooses only the toast prefix; ContainerItemAction posts action 1.
     */
    public final int action;
    public final Response response;

    public ErrorToastAction(Response response, int action) {
        this.action = action;
        this.response = response;
    }

    @Override
    public final Object invoke() {
        // Actions 0, 1, 2, 4 and every unlisted value print "HTTP:" plus the code, so a 404 with
        // action 1 reads "HTTP:404".
        switch (action) {
            case 0:
                {
                    ToastUtils.showText("HTTP:" + response.code());
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ToastUtils.showText("HTTP:" + response.code());
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    ToastUtils.showText("HTTP:" + response.code());
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // Action 3 is the one branch with a different prefix, for example "a2lf
                    // doCopyContent:500".
                    ToastUtils.showText("a2lf doCopyContent:" + response.code());
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    ToastUtils.showText("HTTP:" + response.code());
                    return Unit.INSTANCE;
                }
            default:
                {
                    ToastUtils.showText("HTTP:" + response.code());
                    return Unit.INSTANCE;
                }
        }
    }
}
