/*
 * Receives messages from a WebView's JavaScript and routes them to the reader. Each message is a
 * JSON string carrying id and name; postLog only logs, a common.showToast message is shown
 * directly, and other names go to the ReaderFragment behind the handler, handed to ResponseUtils
 * by postMessage or run at once by postMessageSync, whose result returns as JSON. Any parse or
 * handling failure is logged and answered with an empty string.
 */
package com.norrenex.app.home.bridge.jsapi;

import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import app.callbacks.DimenUtils;

import app.ui.ToastUtils;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

import bridge.JsHandler;

import app.util.ResponseUtils;

import reader.ReaderActionTask;
import reader.ReaderFragment;

@Keep
public class ReaderJsInterface {

    private final JsHandler handler;

    public ReaderJsInterface(JsHandler handler) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        this.handler = handler;
    }

    /**
     * Handles messages every screen shares and returns true when it consumed one, so callers stop
     * there. A showToast message without data.msg throws JSONException, which the callers' catch
     * turns into "". Blank text shows a fixed placeholder toast instead.
     */
    private final boolean isCommonAndHandled(String name, JSONObject json, String params) throws JSONException {
        if (Intrinsics.areEqual(name, "common.showToast")) {
            String msg = json.getJSONObject("data").getString("msg");
            if (msg == null || StringsKt.isBlank(msg)) {
                ToastUtils.showPlainToast("JS空内容");
            } else {
                ToastUtils.showInfoToast(msg);
            }
            return true;
        }

        return false;
    }

    public final JsHandler getHandler() {
        return handler;
    }

    @JavascriptInterface
    public final void postLog(String log) {
        Intrinsics.checkNotNullParameter(log, "log");
        DimenUtils.logInfo(this, "J->A L: ".concat(log));
    }

    /**
     * 异步执行的方法
     */
    @JavascriptInterface
    public final String postMessage(String params) {
        Intrinsics.checkNotNullParameter(params, "params");

        try {
            JSONObject jSONObject = new JSONObject(params);
            String id = jSONObject.getString("id");
            String name = jSONObject.getString("name");
            Intrinsics.checkNotNull(name);

            if (isCommonAndHandled(name, jSONObject, params)) {
                return "";
            }

            JsHandler jsHandler = this.handler;
            Intrinsics.checkNotNull(id);
            // The handler is cast to ReaderFragment, so any other JsHandler raises a
            // ClassCastException that the catch logs.
            ReaderFragment readerFragment = (ReaderFragment) jsHandler;
            readerFragment.getClass();
            ResponseUtils.runInFragment(readerFragment, new ReaderActionTask(name, readerFragment, params, id, 0));

            // postMessage returns "" after handing the task to runInFragment, without waiting on
            // any value from it.
            return "";
        } catch (Exception e) {
            DimenUtils.logError(this, e, "");
            return "";
        }
    }

    /**
     * 同步执行的方法
     */
    @JavascriptInterface
    public final String postMessageSync(String params) {
        String json;
        Intrinsics.checkNotNullParameter(params, "params");

        try {
            JSONObject jSONObject = new JSONObject(params);
            String id = jSONObject.getString("id");
            String name = jSONObject.getString("name");
            Intrinsics.checkNotNull(name);

            if (isCommonAndHandled(name, jSONObject, params)) {
                return "";
            }

            JsHandler jsHandler = this.handler;
            Intrinsics.checkNotNull(id);
            // Runs on the thread that called postMessageSync; its return value becomes data in a
            // JsResult with code 0 and an empty message.
            Object handleJsBridgeCall = ((ReaderFragment) jsHandler).handleJsBridgeCall(id, name, params);
            JsResult jsResult = new JsResult(id, name, 0, "", handleJsBridgeCall);
            json = new Gson().toJson(jsResult);
            Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
            return json;
        } catch (Exception e) {
            DimenUtils.logError(this, e, "");
            return "";
        }
    }
}
