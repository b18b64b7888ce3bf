package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * The reader's side of the server: the note's page that the reader loads (base URL, note id, "?"),
 * and the note's read-aloud audio, which the note's detail names in its audioInfo. The audio is
 * silence as long as the note takes to read at four characters a second (the pace that
 * /api/note/audio/timestamp counts in). Stand-in server part; see StubServer.
 */
final class ReaderRoutes {
    static final String AUDIO_PREFIX = "/audio/";
    private static final int RATE = 8000;

    private ReaderRoutes() {
    }

    /** A GET that no route takes: a note's page for its owner, or a note's audio; null for any other path. */
    static StubServer.Raw serve(StubServer.Req req) {
        String id = req.path.substring(1);
        if (req.path.startsWith(AUDIO_PREFIX)) {
            Store.Note n = req.store.notes.get(req.path.substring(AUDIO_PREFIX.length()).replace(".wav", ""));
            return n == null || n.deleted ? null : new StubServer.Raw(200, "audio/wav", wav(seconds(n)));
        }
        Store.Note n = id.contains("/") || req.user == null ? null : req.store.notes.get(id);
        if (n == null || n.deleted || !n.owner.equals(req.user.id)) {
            return null;
        }
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(n.title) + "</title></head><body><h1>"
                + escape(n.title) + "</h1>" + body(n) + "</body></html>";
        return new StubServer.Raw(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /** The audioInfo of a note's detail: one voice reading the note, at this server's audio address. */
    static JsonObject audioInfo(Store store, StubServer.Req req, Store.Note n) {
        JsonObject voice = new JsonObject();
        voice.addProperty("name", "标准");
        voice.addProperty("voiceType", 0);
        JsonObject audio = new JsonObject();
        audio.addProperty("url", req.base + AUDIO_PREFIX.substring(1) + n.id + ".wav");
        audio.addProperty("encoding", "wav");
        audio.add("voice", voice);
        audio.addProperty("duration", seconds(n) * 1000L);
        JsonArray list = new JsonArray();
        list.add(audio);
        Store.Container c = n.containerId == null ? null : store.containers.get(n.containerId);
        JsonObject info = new JsonObject();
        info.addProperty("id", n.id);
        info.addProperty("title", n.title);
        info.addProperty("coverImg", n.coverImg);
        info.addProperty("author", n.author);
        info.addProperty("containerTitle", c == null ? null : c.title);
        info.add("audioList", list);
        return info;
    }

    /** The note's text as the page shows it: its cards, or else its description. */
    private static String body(Store.Note n) {
        String html = Views.html(n);
        if (!html.isEmpty()) {
            return html;
        }
        StringBuilder out = new StringBuilder();
        for (String line : n.description.split("\n")) {
            if (!line.trim().isEmpty()) {
                out.append("<p>").append(escape(line)).append("</p>");
            }
        }
        return out.toString();
    }

    private static int seconds(Store.Note n) {
        String text = Views.text(n.cardContent);
        return Math.max(1, (n.title + (text.isEmpty() ? n.description : text)).length() / 4);
    }

    /** Silence of that length: 8-bit mono PCM in a WAV file. */
    private static byte[] wav(int seconds) {
        int size = RATE * seconds;
        ByteBuffer b = ByteBuffer.allocate(44 + size).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + size).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        b.putInt(16).putShort((short) 1).putShort((short) 1).putInt(RATE).putInt(RATE).putShort((short) 1).putShort((short) 8);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(size);
        while (b.hasRemaining()) {
            b.put((byte) 0x80);
        }
        return b.array();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
