package stub.server;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * /api/image/upload-token and /api/file/upload-token, and the file store they point at: a token
 * names one key under /cos/, where the client PUTs the file and anyone GETs it back. This stands in
 * for the cloud storage the app uploads to. Stand-in server part; see StubServer.
 */
final class UploadRoutes {
    static final String FILE_PREFIX = "/cos/";
    /** Where the reader's fonts are downloaded from. */
    static final String FONT_PREFIX = "/client/font/";
    private static final long TOKEN_MILLIS = 30 * 60 * 1000L;

    /** Keys handed out, to their tokens' expiry times. */
    private static final Map<String, Long> ISSUED = new ConcurrentHashMap<>();

    private UploadRoutes() {
    }

    static void register(StubServer s) {
        s.on("POST", "/api/image/upload-token", req -> token(req, "images"));
        s.on("POST", "/api/file/upload-token", req -> token(req, "files"));
    }

    private static Object token(StubServer.Req req, String folder) {
        String format = req.q("format") == null ? "bin" : req.q("format").replaceAll("[^A-Za-z0-9]", "");
        String id = req.store.newId();
        String key = folder + "/" + req.user.id + "/" + id + "." + format;
        long start = Store.now();
        ISSUED.put(key, start + TOKEN_MILLIS);
        Map<String, Object> token = new LinkedHashMap<>();
        token.put("expireTime", start + TOKEN_MILLIS);
        token.put("id", id);
        token.put("key", key);
        token.put("path", FILE_PREFIX + key);
        token.put("startTime", start);
        token.put("token", Integer.toHexString((key + start).hashCode()));
        token.put("uri", req.base + FILE_PREFIX.substring(1) + key);
        return token;
    }

    /** PUT stores a file under an issued key; GET gives it back. */
    static StubServer.Raw file(StubServer server, String method, String path, byte[] body) {
        String key = path.substring(FILE_PREFIX.length());
        if ("PUT".equals(method) || "POST".equals(method)) {
            Long expiry = ISSUED.get(key);
            if (expiry == null || expiry < Store.now()) {
                return new StubServer.Raw(403, "text/plain; charset=utf-8", "no valid upload token for this key".getBytes(StandardCharsets.UTF_8));
            }
            server.store.files.put(key, body);
            StubServer.Raw stored = new StubServer.Raw(200, "text/plain; charset=utf-8", new byte[0]);
            // Storage clients read the stored object's tag from the reply.
            stored.headers.put("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)) + "\"");
            return stored;
        }
        byte[] file = server.store.files.get(key);
        if (file == null) {
            return new StubServer.Raw(404, "text/plain; charset=utf-8", ("no file " + key).getBytes(StandardCharsets.UTF_8));
        }
        String type = key.endsWith(".png") ? "image/png" : key.endsWith(".jpg") || key.endsWith(".jpeg") ? "image/jpeg"
                : key.endsWith(".md") || key.endsWith(".txt") ? "text/plain; charset=utf-8" : "application/octet-stream";
        return new StubServer.Raw(200, type, file);
    }

    /**
     * A reader font: the file of that name in the folder the system property norrenex.stub.fontDir
     * names, or else a font that this machine has, under the asked name.
     */
    static StubServer.Raw font(String path) throws IOException {
        String name = Paths.get(path.substring(FONT_PREFIX.length())).getFileName().toString();
        String dir = System.getProperty("norrenex.stub.fontDir");
        Path file = dir == null ? null : Paths.get(dir, name);
        if (file == null || !Files.isRegularFile(file)) {
            file = null;
            for (String root : new String[]{"/usr/share/fonts", System.getProperty("java.home") + "/lib/fonts"}) {
                if (file == null && Files.isDirectory(Paths.get(root))) {
                    try (Stream<Path> found = Files.walk(Paths.get(root))) {
                        file = found.filter(p -> p.toString().endsWith(".ttf") || p.toString().endsWith(".otf")).sorted().findFirst().orElse(null);
                    }
                }
            }
        }
        if (file == null) {
            return new StubServer.Raw(404, "text/plain; charset=utf-8", ("no font " + name).getBytes(StandardCharsets.UTF_8));
        }
        return new StubServer.Raw(200, "font/ttf", Files.readAllBytes(file));
    }
}
