package app.net;

import android.content.Context;
import android.os.Build;

import app.base.AppContext;

import net.talrarel.b0_2;
import net.talrarel.c0_2;
import net.talrarel.j0_2;
import net.talrarel.k0_2;
import net.talrarel.o0_2;
import net.talrarel.p0_2;
import net.talrarel.q0_2;
import net.talrarel.t_2;
import net.talrarel.u0_2;

import java.io.IOException;
import java.net.ProtocolException;

import connection.l_2;

import ti.z_2;

/**
 * One class serves two roles chosen by kind. ApiHolder installs kind 0.
 */
public final class CallInterceptor implements c0_2 {
    public final int kind;

    public CallInterceptor(int kind) {
        this.kind = kind;
    }

    // kind 0 adds the client headers; any other kind writes the request and reads the response.
    @Override
    public final q0_2 intercept(b0_2 chain) {
        // Any throwable, checked ones included, goes through rethrow unchanged, so intercept needs
        // no throws clause.
        try {
            switch (kind) {
                case 0: {
                    q0_2 response;

                    li.e_2 accessInterceptorChain = (li.e_2) chain;
                    final k0_2 request = accessInterceptorChain.e;
                    j0_2 builder = request.a();
                    builder.c("x-client", "Android");
                    Context context = AppContext.getAppContext();
                    // getPackageInfo can throw the checked NameNotFoundException. The outer catch
                    // passes it on.
                    String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                    // A null versionName is sent as "No version" so the header always has a value.
                    builder.c("x-version", version == null ? "No version" : version);
                    builder.c("x-system", "Android " + Build.VERSION.RELEASE);
                    builder.c("x-model", Build.BRAND + " " + Build.MODEL);
                    builder.c("x-channel", "Channel");

                    k0_2 newRequest = builder.b();
                    // The chain continues with the rebuilt request, not the one it received.
                    response = accessInterceptorChain.b(newRequest);

                    return response;
                }
                default: {
                    li.e_2 accessInterceptorChain = (li.e_2) chain;
                    ki.e_2 exchange = accessInterceptorChain.d;
                    eh.j.b(exchange);
                    li.c_2 codec = (li.c_2) exchange.g;
                    l_2 connection = (l_2) exchange.h;
                    t_2 eventListener = (t_2) exchange.e;
                    ki.j call = (ki.j) exchange.d;
                    k0_2 request = accessInterceptorChain.e;
                    o0_2 requestBody = request.d;
                    // Taken before anything is written. It is stored on the response builder as k,
                    // with l as the receive time.
                    long sentRequestMillis = System.currentTimeMillis();
                    // invokeStartEvent is 1 while responseHeadersStart has not fired.
                    // nextInvokeStartEvent carries that state into the outer catch.
                    int invokeStartEvent = 1;
                    int nextInvokeStartEvent = 0;
                    p0_2 responseBuilder = null;
                    IOException sendRequestException;
                    try {
                        try {
                            eventListener.requestHeadersStart(call);
                            codec.f(request);
                            eventListener.requestHeadersEnd(call, request);
                        } catch (IOException e) {
                            nextInvokeStartEvent = invokeStartEvent;
                            responseBuilder = null;
                            eventListener.requestFailed(call, e);
                            exchange.o(e);
                            throw e;
                        }
                        nextInvokeStartEvent = invokeStartEvent;
                        responseBuilder = null;
                        if (oi.d_2.M(request.b) && requestBody != null) {
                            // With "Expect: 100-continue", headers are read before any body. A
                            // null builder means the body is written; a non-null one skips it.
                            if ("100-continue".equalsIgnoreCase(request.c.a("Expect"))) {
                                try {
                                    // lets the checked catch compile; the call may throw IOException undeclared
                                    if (false) {
                                        throw (IOException) null;
                                    }
                                    codec.c();
                                } catch (IOException e) {
                                    nextInvokeStartEvent = invokeStartEvent;
                                    responseBuilder = null;
                                    eventListener.requestFailed(call, e);
                                    exchange.o(e);
                                    throw e;
                                }
                                responseBuilder = exchange.k(true);
                                eventListener.responseHeadersStart(call);
                                nextInvokeStartEvent = 0;
                            } else {
                                nextInvokeStartEvent = 1;
                                responseBuilder = null;
                            }
                            if (responseBuilder == null) {
                                // Duplex bodies are written after codec.c() to a stream opened
                                // with true and are not closed here. Other bodies are closed right
                                // after writing.
                                if (requestBody.isDuplex()) {
                                    try {
                                        if (false) {
                                            throw (IOException) null;
                                        }
                                        codec.c();
                                    } catch (IOException e) {
                                        eventListener.requestFailed(call, e);
                                        exchange.o(e);
                                        throw e;
                                    }
                                    requestBody.writeTo(oi.d_2.c(exchange.c(request, true)));
                                } else {
                                    z_2 bufferedRequestBody = oi.d_2.c(exchange.c(request, false));
                                    requestBody.writeTo(bufferedRequestBody);
                                    bufferedRequestBody.close();
                                }
                            } else {
                                // The body is skipped because a response already arrived.
                                call.i(exchange, true, false, null);
                                if (connection.g == null) {
                                    invokeStartEvent = 0;
                                }
                                if (invokeStartEvent == 0) {
                                    codec.h().k();
                                }
                            }
                            invokeStartEvent = nextInvokeStartEvent;
                        } else {
                            call.i(exchange, true, false, null);
                            responseBuilder = null;
                        }
                        // Duplex bodies keep streaming after the response starts, so codec.b() is
                        // skipped for them.
                        if (requestBody == null || !requestBody.isDuplex()) {
                            try {
                                if (false) {
                                    throw (IOException) null;
                                }
                                codec.b();
                            } catch (IOException e) {
                                nextInvokeStartEvent = invokeStartEvent;
                                eventListener.requestFailed(call, e);
                                exchange.o(e);
                                throw e;
                            }
                        }
                        sendRequestException = null;
                    } catch (IOException e) {
                        // ni.a_2 failures, and any failure when exchange.c is false, propagate at
                        // once. Otherwise the send failure is kept and the response is still read.
                        invokeStartEvent = nextInvokeStartEvent;
                        if (e instanceof ni.a_2) {
                            throw e;
                        }
                        if (!exchange.c) {
                            throw e;
                        }
                        sendRequestException = e;
                    }
                    try {
                        if (responseBuilder == null) {
                            responseBuilder = exchange.k(false);
                            eh.j.b(responseBuilder);
                            if (invokeStartEvent != 0) {
                                eventListener.responseHeadersStart(call);
                                invokeStartEvent = 0;
                            }
                        }
                        responseBuilder.a = request;
                        responseBuilder.e = connection.e;
                        responseBuilder.k = sentRequestMillis;
                        responseBuilder.l = System.currentTimeMillis();
                        q0_2 response = responseBuilder.a();
                        int code = response.d;
                        // Codes 100 and 102 to 199 are interim, and exactly one more header block
                        // is read. 101 is returned as the final response, and a second interim
                        // response is returned as is.
                        if (code == 100 || 102 <= code && code < 200) {
                            p0_2 nextResponseBuilder = exchange.k(false);
                            eh.j.b(nextResponseBuilder);
                            // Fires only if no earlier step already fired it.
                            if (invokeStartEvent != 0) {
                                eventListener.responseHeadersStart(call);
                            }
                            nextResponseBuilder.a = request;
                            nextResponseBuilder.e = connection.e;
                            nextResponseBuilder.k = sentRequestMillis;
                            nextResponseBuilder.l = System.currentTimeMillis();
                            response = nextResponseBuilder.a();
                            code = response.d;
                        }
                        eventListener.responseHeadersEnd(call, response);
                        p0_2 bodyBuilder = response.h();
                        bodyBuilder.g = exchange.j(response);
                        q0_2 result = bodyBuilder.a();
                        // "close" in either the request or the response Connection header leads to
                        // codec.h().k().
                        if ("close".equalsIgnoreCase(result.a.c.a("Connection"))
                                || "close".equalsIgnoreCase(q0_2.c(result, "Connection"))) {
                            codec.h().k();
                        }
                        // 204 and 205 must have no body. A positive length fails, while a null
                        // body or -1 (unknown length) passes.
                        if (code == 204 || code == 205) {
                            u0_2 body = result.g;
                            if ((body != null ? body.contentLength() : -1L) > 0L) {
                                u0_2 responseBody;
                                throw new ProtocolException(new StringBuilder("HTTP ").append(code)
                                        .append(" had non-zero Content-Length: ")
                                        .append((responseBody = result.g) != null ? Long.valueOf(responseBody.contentLength()) : null)
                                        .toString());
                            }
                        }
                        return result;
                    } catch (IOException e) {
                        // If reading fails after a kept send failure, both go to e0.h_2.e and the
                        // send failure is thrown.
                        if (sendRequestException != null) {
                            e0.h_2.e(sendRequestException, e);
                            throw sendRequestException;
                        }
                        throw e;
                    }
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
