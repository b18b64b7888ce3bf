package stub.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * /api/note/review: the review's card stack, the user's own writing (rich text, annotations, text
 * and image notes) of the asked time range, the ones left longest untouched first. Stand-in server
 * part; see StubServer.
 */
final class ReviewRoutes {
    private static final Set<String> TYPES = Set.of("RICH_TEXT", "ANNOTATION", "TEXT", "IMAGE");

    private ReviewRoutes() {
    }

    static void register(StubServer s) {
        Store store = s.store;
        s.on("GET", "/api/note/review", req -> {
            long since = since(req.q("timeRange"));
            String first = req.q("id");
            int count = req.q("count") == null ? 10 : Integer.parseInt(req.q("count"));
            List<Store.Note> notes = new ArrayList<>(store.notesOf(req.user.id,
                    n -> !n.deleted && TYPES.contains(n.noteType) && n.createTime >= since));
            // the note asked for leads, then the ones left untouched longest
            notes.sort(Comparator.comparing((Store.Note n) -> !n.id.equals(first)).thenComparingLong(n -> n.editTime));
            List<Object> cards = new ArrayList<>();
            for (Store.Note n : notes.subList(0, Math.min(count, notes.size()))) {
                cards.add(NoteRoutes.card(store, n));
            }
            Map<String, Object> review = new LinkedHashMap<>();
            review.put("list", cards);
            return review;
        });
    }

    /** The earliest creation time of the range: lastMonth, lastQuarter, lastHalfYear, lastYear or allTime. */
    private static long since(String range) {
        int months = "lastMonth".equals(range) ? 1 : "lastQuarter".equals(range) ? 3
                : "lastHalfYear".equals(range) ? 6 : "lastYear".equals(range) ? 12 : 0;
        return months == 0 ? Long.MIN_VALUE
                : java.time.ZonedDateTime.now().minusMonths(months).toInstant().toEpochMilli();
    }
}
