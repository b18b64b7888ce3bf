/*
 * Matches each request against the registered routes by exact path and method, in registration
 * order. A request with no matching route goes to the font, file and reader handlers, and gets a
 * 404 or 405 only if none of them answers. Routes added with on need a session cookie that maps to
 * a user, or the reply is a not-login or token-overdue envelope. A handler's result is wrapped in
 * the JSON envelope with code 200 unless it is Raw, and an ApiError from a handler becomes a
 * failed envelope with its code. Any other runtime error gives a plain-text HTTP 500.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's own server (stubs/server): a small working replacement, not the real
 * service. It answers the endpoints that the app's Retrofit interfaces declare, with the same
 * JSON envelope ({code, success, msg, data}) and field names that the app's models read, from an
 * in-memory store. It listens on 127.0.0.1 only, at the port given by the system property
 * norrenex.stub.port (or the first argument); the app is pointed at it with the system property
 * norrenex.baseUrl=http://127.0.0.1:PORT/.
 */
public final class StubServer {
    public static final int CODE_OK = 200;
    public static final int CODE_FAILED = 500;
    public static final int CODE_NOT_LOGIN = 3334;
    /** The answer to a session that has run out (Store.expireSessions). */
    public static final int CODE_TOKEN_OVERDUE = 3335;
    public static final String SESSION_COOKIE = "SESSION";

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** One request as the handlers see it. */
    public interface Handler {
        Object handle(Req req) throws IOException;
    }

    /** A reply written as is, outside the JSON envelope (files, event streams, static JSON). */
    public static final class Raw {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        public Raw(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    /** A failure that the envelope carries with success false. */
    public static final class ApiError extends RuntimeException {
        final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public ApiError(String msg) {
            this(CODE_FAILED, msg);
        }
    }

    private static final class Route {
        final String method;
        final String path;
        final boolean open;
        final Handler handler;

        Route(String method, String path, boolean open, Handler handler) {
            this.method = method;
            this.path = path;
            this.open = open;
            this.handler = handler;
        }
    }

    public final Store store = new Store();
    /** The headers of the last request on each path, as the client sent them (its x- headers, its cookies). */
    public final Map<String, com.sun.net.httpserver.Headers> lastHeaders = new java.util.concurrent.ConcurrentHashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;

    public StubServer() {
        UserRoutes.register(this);
        NoteRoutes.register(this);
        ContainerRoutes.register(this);
        AnnotationRoutes.register(this);
        TagRoutes.register(this);
        SpaceRoutes.register(this);
        SearchRoutes.register(this);
        TimelineRoutes.register(this);
        WasteBasketRoutes.register(this);
        SubscribeRoutes.register(this);
        ImportRoutes.register(this);
        IntegrationRoutes.register(this);
        AiRoutes.register(this);
        UploadRoutes.register(this);
        VersionRoutes.register(this);
    }

    /** A route that needs a signed-in session. */
    void on(String method, String path, Handler handler) {
        routes.add(new Route(method, path, false, handler));
    }

    /** A route open without a session (sign-in, codes, static files). */
    void open(String method, String path, Handler handler) {
        routes.add(new Route(method, path, true, handler));
    }

    public StubServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    public static void main(String[] args) throws IOException {
        String given = System.getProperty("norrenex.stub.port", args.length > 0 ? args[0] : null);
        if (given == null) {
            System.err.println("usage: -Dnorrenex.stub.port=PORT stub.server.StubServer (or the port as argument)");
            System.exit(2);
        }
        StubServer stub = new StubServer().start(Integer.parseInt(given));
        System.out.println("stub server listening at " + stub.baseUrl());
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            if (!path.startsWith("/")) {
                path = "/" + path;
            }
            Route route = null;
            boolean pathKnown = false;
            for (Route r : routes) {
                if (r.path.equals(path)) {
                    pathKnown = true;
                    if (r.method.equals(method)) {
                        route = r;
                        break;
                    }
                }
            }
            if (route == null) {
                if (path.startsWith(UploadRoutes.FONT_PREFIX) && "GET".equals(method)) {
                    write(exchange, UploadRoutes.font(path));
                    return;
                }
                if (path.startsWith(UploadRoutes.FILE_PREFIX)) {
                    write(exchange, UploadRoutes.file(this, method, path, readAll(exchange.getRequestBody())));
                    return;
                }
                Raw reader = "GET".equals(method) ? ReaderRoutes.serve(new Req(this, exchange, new byte[0])) : null;
                if (reader != null) {
                    write(exchange, reader);
                    return;
                }
                write(exchange, new Raw(pathKnown ? 405 : 404, "text/plain; charset=utf-8",
                        ((pathKnown ? "method not allowed: " : "not found: ") + method + " " + path).getBytes(StandardCharsets.UTF_8)));
                return;
            }
            lastHeaders.put(path, exchange.getRequestHeaders());
            Req req = new Req(this, exchange, readAll(exchange.getRequestBody()));
            Object result;
            if (!route.open && req.user == null) {
                result = envelope(CODE_NOT_LOGIN, false, "请先登录", JsonNull.INSTANCE);
                if (req.store.isExpired(req.token)) {
                    result = envelope(CODE_TOKEN_OVERDUE, false, "登录已过期", JsonNull.INSTANCE);
                }
            } else {
                try {
                    Object data = route.handler.handle(req);
                    result = data instanceof Raw ? data : envelope(CODE_OK, true, "ok", GSON.toJsonTree(data));
                } catch (ApiError e) {
                    result = envelope(e.code, false, e.getMessage(), JsonNull.INSTANCE);
                }
            }
            for (Map.Entry<String, String> h : req.replyHeaders.entrySet()) {
                exchange.getResponseHeaders().add(h.getKey(), h.getValue());
            }
            if (result instanceof Raw) {
                write(exchange, (Raw) result);
            } else {
                write(exchange, new Raw(200, "application/json; charset=utf-8",
                        GSON.toJson((JsonElement) result).getBytes(StandardCharsets.UTF_8)));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            write(exchange, new Raw(500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8)));
        } finally {
            exchange.close();
        }
    }

    static JsonObject envelope(int code, boolean success, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("success", success);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    private static void write(HttpExchange exchange, Raw raw) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", raw.contentType);
        for (Map.Entry<String, String> h : raw.headers.entrySet()) {
            exchange.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        exchange.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
        if (raw.body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(raw.body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        in.transferTo(buffer);
        return buffer.toByteArray();
    }

    /** The parsed request: query, JSON body and the signed-in user, if any. */
    public static final class Req {
        public final String method;
        public final String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final JsonElement body;
        public final byte[] rawBody;
        public final Store.User user;
        /** The session cookie's token, or null. */
        public final String token;
        public final Store store;
        /** This server's address as the client reached it, ending in "/". */
        public final String base;
        final Map<String, String> replyHeaders = new LinkedHashMap<>();

        Req(StubServer server, HttpExchange exchange, byte[] rawBody) {
            this.store = server.store;
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getPath();
            this.rawBody = rawBody;
            String host = exchange.getRequestHeaders().getFirst("Host");
            this.base = "http://" + (host != null ? host : "127.0.0.1:" + server.port()) + "/";
            String q = exchange.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    int eq = pair.indexOf('=');
                    String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                    String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                    query.put(k, v);
                }
            }
            JsonElement parsed = JsonNull.INSTANCE;
            String text = new String(rawBody, StandardCharsets.UTF_8).trim();
            if (!text.isEmpty()) {
                try {
                    parsed = JsonParser.parseString(text);
                } catch (RuntimeException e) {
                    throw new ApiError("请求体不是 JSON");
                }
            }
            this.body = parsed;
            String token = null;
            List<String> cookies = exchange.getRequestHeaders().get("Cookie");
            if (cookies != null) {
                for (String header : cookies) {
                    for (String part : header.split(";")) {
                        String p = part.trim();
                        if (p.startsWith(SESSION_COOKIE + "=")) {
                            token = p.substring(SESSION_COOKIE.length() + 1);
                        }
                    }
                }
            }
            this.user = store.userForSession(token);
            this.token = token;
        }

        public String q(String name) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? null : v;
        }

        public int qi(String name, int fallback) {
            String v = q(name);
            if (v == null) {
                return fallback;
            }
            try {
                return Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw new ApiError("参数错误: " + name);
            }
        }

        public boolean qb(String name) {
            return "true".equalsIgnoreCase(q(name));
        }

        public String need(String name) {
            String v = q(name);
            if (v == null) {
                throw new ApiError("缺少参数: " + name);
            }
            return v;
        }

        public JsonObject obj() {
            if (!body.isJsonObject()) {
                throw new ApiError("缺少请求体");
            }
            return body.getAsJsonObject();
        }

        public String str(String field) {
            JsonElement e = obj().get(field);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        public String needStr(String field) {
            String v = str(field);
            if (v == null || v.trim().isEmpty()) {
                throw new ApiError("缺少参数: " + field);
            }
            return v;
        }

        public boolean bool(String field) {
            JsonElement e = obj().get(field);
            return e != null && !e.isJsonNull() && e.getAsBoolean();
        }

        public List<String> strings(String field) {
            List<String> out = new ArrayList<>();
            JsonElement e = obj().get(field);
            if (e != null && e.isJsonArray()) {
                for (JsonElement item : e.getAsJsonArray()) {
                    out.add(item.getAsString());
                }
            }
            return out;
        }

        public void setCookie(String value) {
            replyHeaders.put("Set-Cookie", value);
        }
    }
}
