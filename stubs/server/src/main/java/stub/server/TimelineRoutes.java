package stub.server;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * /api/timeline and /api/user/statistics: the day's events (notes written, read, tagged, moved,
 * deleted...) and the heat maps and today's figures counted from them. Stand-in server part; see
 * StubServer.
 */
final class TimelineRoutes {
    private TimelineRoutes() {
    }

    private static LocalDate day(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    static void register(StubServer s) {
        Store store = s.store;
        s.on("GET", "/api/timeline/daily", req -> {
            String date = req.q("date") == null ? LocalDate.now().toString() : req.q("date");
            List<Object> events = new ArrayList<>();
            List<Store.Event> all = store.eventsOf(req.user.id);
            for (int i = all.size() - 1; i >= 0; i--) {
                Store.Event e = all.get(i);
                if (!day(e.time).toString().equals(date)) {
                    continue;
                }
                Store.Note n = e.noteId == null ? null : store.notes.get(e.noteId);
                Map<String, Object> event = new LinkedHashMap<>();
                event.put("audioDuration", n == null ? null : n.voiceLength);
                event.put("children", new ArrayList<>());
                Map<String, Object> click = new LinkedHashMap<>();
                click.put("noteId", e.noteId);
                event.put("clickData", click);
                event.put("event", e.event);
                event.put("eventContentDesc", n == null ? "" : n.description);
                event.put("eventContentTitle", n == null ? "" : n.title);
                event.put("eventDesc", describe(e.event));
                event.put("eventTime", Views.dateTime(e.time));
                event.put("id", e.id);
                event.put("imageList", n == null || n.coverImg.isEmpty() ? new ArrayList<>() : List.of(n.coverImg));
                event.put("objectData", n == null ? new LinkedHashMap<>() : Views.item(store, n));
                event.put("richTextContent", n == null ? "" : Views.html(n));
                events.add(event);
            }
            Map<String, Object> daily = new LinkedHashMap<>();
            daily.put("date", date);
            daily.put("timeLine", events);
            return daily;
        });
        s.on("GET", "/api/user/statistics/year-heat-map", req -> {
            Map<LocalDate, Integer> counts = counts(store, req.user);
            LocalDate today = LocalDate.now();
            List<Object> records = new ArrayList<>();
            for (LocalDate d = today.minusDays(364); !d.isAfter(today); d = d.plusDays(1)) {
                records.add(record(d, counts, today));
            }
            return records;
        });
        s.on("GET", "/api/user/statistics/heat-map", req -> {
            Map<LocalDate, Integer> counts = counts(store, req.user);
            LocalDate today = LocalDate.now();
            // as HeatMapView draws them: the last nine weeks, one a column, Monday to Sunday down it
            List<Object> weeks = new ArrayList<>();
            for (LocalDate first = today.minusDays(today.getDayOfWeek().getValue() - 1).minusWeeks(8); !first.isAfter(today); first = first.plusWeeks(1)) {
                List<Object> records = new ArrayList<>();
                int month = first.getMonthValue();
                boolean beginsMonth = false;
                for (LocalDate d = first; d.isBefore(first.plusWeeks(1)) && !d.isAfter(today); d = d.plusDays(1)) {
                    Map<String, Object> r = record(d, counts, today);
                    r.put("iconResId", null);
                    records.add(r);
                    if (d.getDayOfMonth() == 1) {
                        beginsMonth = true;
                        month = d.getMonthValue();
                    }
                }
                Map<String, Object> week = new LinkedHashMap<>();
                week.put("containBeginOfMonth", beginsMonth);
                week.put("month", month);
                week.put("records", records);
                weeks.add(week);
            }
            return weeks;
        });
        s.on("GET", "/api/user/statistics/today-reading", req -> {
            LocalDate today = LocalDate.now();
            int reads = 0;
            for (Store.Event e : store.eventsOf(req.user.id)) {
                if ("NOTE_READ".equals(e.event) && day(e.time).equals(today)) {
                    reads++;
                }
            }
            long seconds = 0;
            for (Store.Note n : store.notesOf(req.user.id, n -> day(n.editTime).equals(today))) {
                seconds += n.readingDuration;
            }
            Map<String, Object> figures = new LinkedHashMap<>();
            figures.put("readCount", reads);
            figures.put("noteCount", store.notesOf(req.user.id, n -> !n.deleted && day(n.createTime).equals(today)).size());
            figures.put("readTime", (int) (seconds / 60));
            return figures;
        });
    }

    /** Notes written per day. */
    private static Map<LocalDate, Integer> counts(Store store, Store.User user) {
        Map<LocalDate, Integer> counts = new LinkedHashMap<>();
        for (Store.Note n : store.notesOf(user.id, n -> !n.deleted)) {
            counts.merge(day(n.createTime), 1, Integer::sum);
        }
        return counts;
    }

    private static Map<String, Object> record(LocalDate d, Map<LocalDate, Integer> counts, LocalDate today) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("beginOfMonth", d.getDayOfMonth() == 1);
        r.put("count", counts.getOrDefault(d, 0));
        r.put("date", d.toString());
        r.put("today", d.equals(today));
        return r;
    }

    static String describe(String event) {
        switch (event) {
            case "NOTE_READ":
                return "阅读了";
            case "NOTE_CREATE_ANNOTATION":
                return "写下批注";
            case "NOTE_CREATE_LINK":
                return "收藏了链接";
            case "NOTE_CREATE_RICH_TEXT":
                return "记录了想法";
            case "NOTE_FAVORITE":
                return "收藏了";
            case "NOTE_DELETE":
            case "NOTE_MULTI_DELETE":
                return "删除了";
            case "NOTE_DELETE_RECOVER":
            case "NOTE_MULTI_DELETE_RECOVER":
                return "恢复了";
            case "NOTE_UPDATE_TAG":
                return "修改了标签";
            case "NOTE_UPDATE_CONTAINER":
            case "NOTE_MULTI_UPDATE_CONTAINER":
                return "移动了";
            case "NOTE_IMPORT":
                return "导入了";
            case "NOTE_ARCHIVE":
            case "NOTE_MULTI_ARCHIVE":
                return "归档了";
            case "NOTE_UNARCHIVE":
            case "NOTE_MULTI_UNARCHIVE":
                return "取消归档了";
            default:
                return "更新了";
        }
    }
}
