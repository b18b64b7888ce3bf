package stub.server;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the home's modules read beside the routes of their lists: the daily record of the reading
 * tab's answer (the week's days, which of them had a note read or written, and today's events).
 * Stand-in server part; see StubServer.
 */
final class ModuleRoutes {
    private ModuleRoutes() {
    }

    private static LocalDate day(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** DailyRecordV2VO: this week from Monday, and today's events, the last first, as the timeline gives them. */
    static Map<String, Object> dailyRecord(Store store, Store.User user) {
        LocalDate today = LocalDate.now();
        List<Store.Event> all = store.eventsOf(user.id);
        List<Object> week = new ArrayList<>();
        for (LocalDate d = today.minusDays(today.getDayOfWeek().getValue() - 1); week.size() < 7; d = d.plusDays(1)) {
            LocalDate on = d;
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("date", d.toString());
            info.put("dayOfWeek", "一二三四五六日".substring(week.size(), week.size() + 1));
            info.put("read", all.stream().anyMatch(e -> day(e.time).equals(on)));
            info.put("today", d.equals(today));
            week.add(info);
        }
        List<Object> events = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            Store.Event e = all.get(i);
            Store.Note n = e.noteId == null ? null : store.notes.get(e.noteId);
            if (!day(e.time).equals(today) || n == null) {
                continue;
            }
            Map<String, Object> event = new LinkedHashMap<>();
            event.put("id", e.id);
            event.put("event", e.event);
            event.put("eventDesc", TimelineRoutes.describe(e.event));
            event.put("eventContentTitle", n.title);
            event.put("eventContentDesc", n.description);
            event.put("eventTime", Views.dateTime(e.time));
            event.put("objectData", Views.item(store, n));
            event.put("clickData", Map.of("noteId", n.id));
            event.put("audioDuration", n.voiceLength);
            event.put("imageList", n.coverImg.isEmpty() ? new ArrayList<>() : List.of(n.coverImg));
            event.put("richTextContent", Views.html(n));
            event.put("children", new ArrayList<>());
            events.add(event);
        }
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("todayRecord", events);
        record.put("weekDayInfo", week);
        return record;
    }
}
