/*
 * Shows one day's timeline of events in a vertical RecyclerView and starts follow-up screens for
 * individual events. onViewCreated sets up the list and calls requestTimeline with the date from
 * resolveDate. requestTimeline runs a SwitchTask in the background, and while the loading flag is
 * set it only remembers the latest requested date. addTimelineEvent flattens each event tree
 * depth-first into rows, recording each row's top-level root in titleById and marking top-level
 * events with four or more children in collapsibleIds. rebuildRows then refills displayItems, the
 * list handed to the adapter, hiding children of roots in collapsedIds and attaching expand or
 * collapse actions. playNoteAudio and openDetailPage open audio playback or a reader page for an
 * event, and publishSummary posts an event count and a date to the parent FragmentManager.
 */
package app.timeline2;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.AppServiceProvider;
import app.binding.ActionBarBinding;
import app.binding.MultiPanelCardBinding;
import app.binding.CardItemBinding;
import app.binding.FragmentTimelineBinding;
import app.callbacks2.SwitchTask;
import app.callbacks2.TaskRunner;
import app.coroutine.MediaSessionCache;
import app.imports.ItemActionHandler;
import app.integration2.ActionDispatcher;
import app.nav.BaseBindingFragment;
import reader.ReaderFragment;
import app.reader2.ReaderParams;
import app.timeline.TimelineEventTypes;
import app.transition.MultiPurposeHandler;
import app.util.ResponseUtils;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;

import com.norrenex.app.HomeActivity;
import com.norrenex.app.HomeHelper;
import com.norrenex.app.home.data.AudioInfo;
import com.norrenex.app.home.data.AudioItem;
import com.norrenex.app.home.data.VoiceItem;
import com.norrenex.app.home.data.edit.IdeaBean;
import com.norrenex.app.home.view.reader.audio.AudioPlayerActivity;
import com.norrenex.app.model.timeline.TimeLineEventVO;
import com.norrenex.app.model.timeline.TimelineEventType;
import com.norrenex.app.model.timeline.TimelineObjectPayload;
import com.norrenex.app.model.timeline.TimelinePayloadParser;

import kotlin.Pair;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.google.gson.JsonParser;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import kotlin.sequences.SequencesKt;
import helpers.ContentUtils;
import kotlin.text.StringsKt;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Extends BaseBindingFragment; getB() is cast to FragmentTimelineBinding wherever the layout is
 * touched, which supplies the state layout and the rvTimeline list.
 */
public final class TimelineFragment extends BaseBindingFragment {

    /**
     * requestTimeline sets this before starting background work; while it is true, further
     * requests are parked in pendingDate instead of starting another task.
     */
    public boolean loading;
    /**
     * Holds the date of a request that arrived during a load; each new request overwrites it, so
     * only the most recent one is kept.
     */
    public String pendingDate;
    public boolean initialized;
    /**
     * The list given to the adapter at construction; rebuildRows clears and refills this same
     * object rather than replacing it, so the adapter keeps its reference.
     */
    public final ArrayList displayItems;
    /**
     * Every event row in depth-first pre-order (a parent directly before its descendants), filled
     * by addTimelineEvent and used as the source for each rebuild of displayItems.
     */
    public final ArrayList rows;
    /**
     * Ids of top-level rows that had at least four children; only these receive an expand or
     * collapse action in rebuildRows.
     */
    public final LinkedHashSet collapsibleIds;
    /**
     * Root ids whose child rows rebuildRows leaves out of displayItems.
     */
    public final LinkedHashSet collapsedIds;
    /**
     * Maps each row id to the id of its top-level ancestor (a top-level row maps to itself);
     * rebuildRows groups rows by this value.
     */
    public final HashMap titleById;
    public final NoteContentAdapter adapter;
    public final Lazy lazyLineLimit;
    /**
     * Base bottom padding for the list, computed once on first use and added to the bottom inset
     * each time insets are applied.
     */
    public final Lazy lazyBottomPadding;
    /**
     * Insertion-ordered set of four type strings; "ANNOTATION" also appears in highlightTypes.
     */
    public final Set richTextTypes;
    public final Set highlightTypes;

    public TimelineFragment() {
        super(TimelineDatePageBindingInflater.INSTANCE);
        this.displayItems = new ArrayList();
        this.rows = new ArrayList();
        this.collapsibleIds = new LinkedHashSet();
        this.collapsedIds = new LinkedHashSet();
        this.titleById = new HashMap();
        // Each callback is given this fragment, its class, a method name and its JVM descriptor,
        // naming onTimelineCollapseButtonClick(String, boolean) and
        // onTimelineEventClick(TimelineEventUi) as the adapter's two callbacks.
        this.adapter = new NoteContentAdapter(this.displayItems, new EmptyTransitionCallback(2, this, TimelineFragment.class, "onTimelineCollapseButtonClick", "onTimelineCollapseButtonClick(Ljava/lang/String;Z)V", 0, 0), new ItemActionHandler(1, this, TimelineFragment.class, "onTimelineEventClick", "onTimelineEventClick(Lcom/norrenex/app/ui/timeline/TimelineEventUi;)V", 0, 0, 3));
        this.lazyLineLimit = LazyKt.lazy(new AppServiceProvider(20));
        this.lazyBottomPadding = LazyKt.lazy(new TaskRunner(10, this));
        Set<String> richTextTypes = new LinkedHashSet<>();
        richTextTypes.add("RICH_TEXT");
        richTextTypes.add("ANNOTATION");
        richTextTypes.add("TEXT");
        richTextTypes.add("IMAGE");
        this.richTextTypes = richTextTypes;
        Set<String> highlightTypes = new LinkedHashSet<>();
        highlightTypes.add("HIGHLIGHT");
        highlightTypes.add("ANNOTATION");
        this.highlightTypes = highlightTypes;
    }

    /**
     * Walks a JSON tree depth-first and appends every non-blank "text" string value to builder,
     * one per line. Arrays recurse into each element in order; an object first contributes its own
     * "text" and then recurses into its other members in entry order; primitives and nulls reached
     * elsewhere add nothing. Example: {"text":" A ","children":[{"text":"B"}]} appends "A", then
     * "\nB".
     */
    public static void collectText(JsonElement node, StringBuilder builder) {
        String text = null;
        if (node == null || (node instanceof JsonNull)) {
            return;
        }
        if (node instanceof JsonArray) {
            for (Object o : node.getAsJsonArray()) {
                collectText((JsonElement) o, builder);
            }
            return;
        }
        if (node instanceof JsonObject) {
            JsonObject o = node.getAsJsonObject();
            JsonElement node2 = o.get("text");
            if (node2 != null) {
                // A "text" member that is an object or array is dropped here, and the member loop
                // below also skips the "text" key, so anything nested under it is never collected.
                if (!(node2 instanceof JsonPrimitive)) {
                    node2 = null;
                }
                if (node2 != null) {
                    text = node2.getAsString();
                }
            }

            String str = text != null ? text : "";
            if (!StringsKt.isBlank(str)) {
                // A newline is added only between fragments, so the first fragment starts the
                // builder without a leading line break.
                if (builder.length() > 0) {
                    if (builder.length() == 0) {
                        throw new NoSuchElementException("Char sequence is empty.");
                    }

                    if (builder.charAt(StringsKt.getLastIndex(builder)) != '\n') {
                        builder.append('\n');
                    }
                }

                builder.append(StringsKt.trim(str).toString());
            }

            for (Object e : o.entrySet()) {
                Map.Entry entry = (Map.Entry) e;
                String k = (String) entry.getKey();
                JsonElement v = (JsonElement) entry.getValue();
                if (!"text".equals(k)) {
                    collectText(v, builder);
                }
            }

        }
    }

    public static boolean isHttpUrl(String value) {
        Object text = StringsKt.trim(value).toString();
        if (!StringsKt.isBlank((CharSequence) text) && !((String) text).equalsIgnoreCase("null") && !((String) text).equalsIgnoreCase("undefined")) {
            return StringsKt.startsWith((String) text, "http://", false) || StringsKt.startsWith((String) text, "https://", false);
        } else {
            return false;
        }
    }

    // Turns rich text JSON into plain text; anything else is returned trimmed.
    public static String toPlainText(String value) {
        String trimmed = StringsKt.trim(value).toString();
        Object original = trimmed;
        if (StringsKt.isBlank(trimmed)) {
            return "";
        }
        // Only text starting with "{" or "[" is treated as JSON; plain text such as "hello" is
        // returned trimmed without parsing.
        if (!StringsKt.startsWith(trimmed, "{", false) && !StringsKt.startsWith(trimmed, "[", false)) {
            return trimmed;
        }
        Object result;
        try {
            StringBuilder builder = new StringBuilder();
            collectText(JsonParser.parseString(trimmed), builder);
            String collected = builder.toString();
            // Runs of three or more newlines shrink to exactly two, leaving at most one empty line
            // between paragraphs.
            Pattern pattern = Pattern.compile("[\\n]{3,}");
            String collapsed = pattern.matcher(collected).replaceAll("\n\n");
            result = StringsKt.trim(collapsed).toString();
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        // Example: '[{"text":"Hi"},{"text":" there "}]' yields "Hi\nthere"; a failed parse yields
        // the trimmed original.
        return (String) (!(result instanceof Result.Failure) ? result : original);
    }

    /**
     * No bottom selection bar or toolbar binding is supplied for this screen; both getters return
     * null.
     */
    @Override
    public final MultiPanelCardBinding getLayoutBottomSelectionBarBinding() {
        return null;
    }

    /**
     * The state layout and the scrollable view both come from the timeline binding.
     */
    @Override
    public final CardItemBinding getLayoutStateBinding() {
        return ((FragmentTimelineBinding) getB()).layoutState;
    }

    @Override
    public final ActionBarBinding getLayoutToolbarBinding() {
        return null;
    }

    @Override
    public final View getScrollableView() {
        return ((FragmentTimelineBinding) getB()).rvTimeline;
    }

    /**
     * Builds one TimelineEventUi for vo, appends it to rows and then recurses into the children
     * with depth + 1, so rows ends up in pre-order. path names the row's position and is used to
     * build an id when vo has none; inheritedRootId is null for a top-level call; parentNoteId is
     * passed down to descendants.
     */
    public final void addTimelineEvent(TimeLineEventVO vo, int depth, String path, String inheritedRootId, String parentNoteId) {
        TimelineEventType type = TimelineEventTypes.findByValue(vo.getEvent());
        TimelineObjectPayload payload = TimelinePayloadParser.buildPayload(type, vo.getObjectData());
        boolean isNote = payload instanceof TimelineObjectPayload.Note;
        String noteText;
        // Text is resolved in priority order: the note payload's rich text, the note's card text,
        // vo's rich text, a "richTextContent" string in objectData, and finally the paragraphs of
        // objectData's "cardContent". The first non-blank candidate wins; if every candidate is
        // blank, noteText stays null.
        resolveNoteText:
        {
            if (isNote) {
                TimelineObjectPayload.Note note = (TimelineObjectPayload.Note) payload;
                String richTextContent = note.getRichTextContent();
                // toPlainText never returns null, so a result that is blank after conversion is
                // what counts as missing here.
                if (richTextContent == null || (noteText = toPlainText(richTextContent)) == null || StringsKt.isBlank(noteText)) {
                    noteText = null;
                }
                if (noteText != null) {
                    break resolveNoteText;
                }
                noteText = note.getCardText();
                if (noteText == null || StringsKt.isBlank(noteText)) {
                    noteText = null;
                }
                if (noteText != null) {
                    break resolveNoteText;
                }
            }
            String richTextContent = vo.getRichTextContent();
            if (richTextContent == null || (noteText = toPlainText(richTextContent)) == null || StringsKt.isBlank(noteText)) {
                noteText = null;
            }
            if (noteText == null) {
                Map<String, Object> objectData = vo.getObjectData();
                Object richTextAny;
                if (objectData != null) {
                    richTextAny = objectData.get("richTextContent");
                } else {
                    richTextAny = null;
                }
                String objectRichText;
                if (richTextAny instanceof String) {
                    objectRichText = (String) richTextAny;
                } else {
                    objectRichText = null;
                }
                if (objectRichText == null || (noteText = toPlainText(objectRichText)) == null || StringsKt.isBlank(noteText)) {
                    noteText = null;
                }
                if (noteText == null) {
                    Object card;
                    if (objectData != null) {
                        card = objectData.get("cardContent");
                    } else {
                        card = null;
                    }
                    Iterable cardList;
                    if (card instanceof List) {
                        cardList = (List) card;
                    } else {
                        cardList = null;
                    }
                    // Each map block whose "type" lower-cases to "paragraph" contributes the
                    // "text" strings of its children, joined without a separator and trimmed;
                    // paragraphs are then joined with newlines. Example: [{type:"Paragraph",
                    // children:[{text:"Hel"},{text:"lo"}]}, {type:"image"}] gives "Hello".
                    if (cardList != null) {
                        ArrayList paragraphs = new ArrayList<>();
                        for (Object next : cardList) {
                            Map block;
                            if (next instanceof Map) {
                                block = (Map) next;
                            } else {
                                block = null;
                            }
                            String paragraphText;
                            if (block != null) {
                                Object typeAny = block.get("type");
                                String blockType;
                                if (typeAny instanceof String) {
                                    blockType = (String) typeAny;
                                } else {
                                    blockType = null;
                                }
                                if (blockType != null) {
                                    Locale locale = Locale.getDefault();
                                    String lowerType = blockType.toLowerCase(locale);
                                    if (lowerType.equals("paragraph")) {
                                        Object childrenAny = block.get("children");
                                        Iterable paragraphChildren;
                                        if (childrenAny instanceof List) {
                                            paragraphChildren = (List) childrenAny;
                                        } else {
                                            paragraphChildren = null;
                                        }
                                        if (paragraphChildren != null) {
                                            ArrayList texts = new ArrayList<>();
                                            for (Object item : paragraphChildren) {
                                                Map itemMap;
                                                if (item instanceof Map) {
                                                    itemMap = (Map) item;
                                                } else {
                                                    itemMap = null;
                                                }
                                                Object textAny;
                                                if (itemMap != null) {
                                                    textAny = itemMap.get("text");
                                                } else {
                                                    textAny = null;
                                                }
                                                String textStr;
                                                if (textAny instanceof String) {
                                                    textStr = (String) textAny;
                                                } else {
                                                    textStr = null;
                                                }
                                                if (textStr != null) {
                                                    texts.add(textStr);
                                                }
                                            }
                                            // A limit of -1 means joinToString never truncates, so
                                            // the "..." marker is never added.
                                            paragraphText = StringsKt.trim(CollectionsKt.joinToString(texts, "", "", "", -1, "...", null)).toString();
                                            if (StringsKt.isBlank(paragraphText)) {
                                                paragraphText = null;
                                            }
                                        } else {
                                            paragraphText = null;
                                        }
                                    } else {
                                        paragraphText = null;
                                    }
                                } else {
                                    paragraphText = null;
                                }
                            } else {
                                paragraphText = null;
                            }
                            if (paragraphText != null) {
                                paragraphs.add(paragraphText);
                            }
                        }
                        noteText = StringsKt.trim(CollectionsKt.joinToString(paragraphs, "\n", "", "", -1, "...", null)).toString();
                        if (StringsKt.isBlank(noteText)) {
                            noteText = null;
                        }
                    } else {
                        noteText = null;
                    }
                    if (noteText == null || StringsKt.isBlank(noteText)) {
                        noteText = null;
                    }
                }
            }
        }

        // Only these two event types read an audio duration further down.
        boolean hasAudio = (type == TimelineEventType.NOTE_LISTEN) || (type == TimelineEventType.NOTE_CREATE_AUDIO);

        int coverIndex;
        if (type == null) {
            coverIndex = -1;
        } else {
            coverIndex = WhenMappings.$SwitchMap$com$norrenex$app$model$timeline$TimelineEventType[type.ordinal()];
        }
        // Types whose switch-map case number is 1 to 5 may show a cover image; a null type maps to
        // -1 and never does.
        boolean hasCover = coverIndex == 1 || coverIndex == 2 || coverIndex == 3 || coverIndex == 4 || coverIndex == 5;

        // Image URLs are collected only for these four note-creation types.
        boolean needImage = (type == TimelineEventType.NOTE_CREATE_HIGHLIGHT) || (type == TimelineEventType.NOTE_CREATE_ANNOTATION)
                || (type == TimelineEventType.NOTE_CREATE_RICH_TEXT) || (type == TimelineEventType.NOTE_CREATE_DOCUMENT);

        String timeText = vo.getEventTime();
        if (timeText == null) {
            timeText = "";
        }

        String eventDesc = vo.getEventDesc();
        String eventContentTitle = vo.getEventContentTitle();
        String eventContentDesc = vo.getEventContentDesc();
        String cardText;
        // For note payloads whose type is at switch case 11, 12, 15 or 16, the card shows
        // noteText, falling back to the note's card text, then the content description, then the
        // content title. Other notes and all other types show eventContentDesc, except that
        // non-note events of those four types use noteText or fall back to the description and
        // then the title.
        resolveCardText:
        {
            if (isNote) {
                int noteIndex;
                if (type == null) {
                    noteIndex = -1;
                } else {
                    noteIndex = WhenMappings.$SwitchMap$com$norrenex$app$model$timeline$TimelineEventType[type.ordinal()];
                }
                if (noteIndex == 11 || noteIndex == 12 || noteIndex == 15 || noteIndex == 16) {
                    if (noteText == null) {
                        cardText = ((TimelineObjectPayload.Note) payload).getCardText();
                        if (cardText == null) {
                            cardText = vo.getEventContentDesc();
                            if (cardText == null) {
                                cardText = vo.getEventContentTitle();
                            }
                        }
                        break resolveCardText;
                    }
                    cardText = noteText;
                    break resolveCardText;
                }
            }
            int textIndex;
            if (type == null) {
                textIndex = -1;
            } else {
                textIndex = WhenMappings.$SwitchMap$com$norrenex$app$model$timeline$TimelineEventType[type.ordinal()];
            }
            if (textIndex != 11 && textIndex != 12 && textIndex != 15 && textIndex != 16) {
                cardText = vo.getEventContentDesc();
            } else if (noteText == null) {
                cardText = vo.getEventContentDesc();
                if (cardText == null) {
                    cardText = vo.getEventContentTitle();
                }
            } else {
                cardText = noteText;
            }
        }

        TimelineEventType iconType = TimelineEventTypes.findByValue(vo.getEvent());
        int iconIndex;
        if (iconType == null) {
            iconIndex = -1;
        } else {
            iconIndex = WhenMappings.$SwitchMap$com$norrenex$app$model$timeline$TimelineEventType[iconType.ordinal()];
        }
        int iconResId;
        resolveIcon:
        {
            useCoverIcon:
            {
                // Icon choice by switch case: 1 to 5, 31 and 32 share the drawable set at the end;
                // 9, 12 and 14 each have their own; 10 and 13 keep the initial value; 11, 15, 16,
                // 17 and 30 share another. Every remaining case, including -1 for an unknown type,
                // gets the default branch's drawable.
                if (iconIndex != 1 && iconIndex != 2 && iconIndex != 3 && iconIndex != 4 && iconIndex != 5) {
                    iconResId = 2131231364;
                    switch (iconIndex) {
                        case 9:
                            iconResId = 2131231362;
                            break resolveIcon;
                        case 10:
                        case 13:
                            break resolveIcon;
                        case 11:
                        case 15:
                        case 16:
                        case 17:
                            break;
                        case 12:
                            iconResId = 2131231360;
                            break resolveIcon;
                        case 14:
                            iconResId = 2131231357;
                            break resolveIcon;
                        default:
                            switch (iconIndex) {
                                case 30:
                                    break;
                                case 31:
                                case 32:
                                    // Leaving the useCoverIcon block lands on the same assignment
                                    // used for cases 1 to 5.
                                    break useCoverIcon;
                                default:
                                    iconResId = 2131231359;
                                    break resolveIcon;
                            }
                            break;
                    }
                    iconResId = 2131231361;
                    break resolveIcon;
                }
            }
            iconResId = 2131231358;
        }

        Long audio;
        // The duration is read only for audio event types; every other row carries a null
        // duration.
        if (hasAudio) {
            audio = vo.getAudioDuration();
        } else {
            audio = null;
        }

        String coverUrl;
        resolveCover:
        {
            noCover:
            {
                if (hasCover) {
                    if (payload instanceof TimelineObjectPayload.Compilation) {
                        coverUrl = ((TimelineObjectPayload.Compilation) payload).getCoverUrl();
                        if (coverUrl != null && isHttpUrl(coverUrl)) {
                            break resolveCover;
                        }
                    } else {
                        Map<String, Object> objectData = vo.getObjectData();
                        if (objectData != null) {
                            Iterator iterator = CollectionsKt.listOf(new String[]{"coverImg", "cover", "coverUrl", "coverImage"})
                                    .iterator();
                            do {
                                if (!iterator.hasNext()) {
                                    break noCover;
                                }
                                Object candidate = objectData.get((String) iterator.next());
                                if (candidate instanceof String) {
                                    coverUrl = (String) candidate;
                                } else {
                                    coverUrl = null;
                                }
                                if (coverUrl == null || !isHttpUrl(coverUrl)) {
                                    coverUrl = null;
                                }
                            } while (coverUrl == null);
                            break resolveCover;
                        }
                    }
                }
            }
            coverUrl = null;
        }

        // Starts as the shared empty list and is replaced only when a non-empty source is found.
        List imageUrls = EmptyList.INSTANCE;
        resolveImages:
        {
            if (needImage) {
                if (isNote) {
                    Iterable noteImageUrls = ((TimelineObjectPayload.Note) payload).getImageUrls();
                    ArrayList httpImageUrls = new ArrayList<>();
                    for (Object item : noteImageUrls) {
                        if (isHttpUrl((String) item)) {
                            httpImageUrls.add(item);
                        }
                    }
                    // The note's own http(s) image URLs win when there is at least one; otherwise
                    // image blocks in objectData's "cardContent" are used.
                    if (!httpImageUrls.isEmpty()) {
                        imageUrls = httpImageUrls;
                        break resolveImages;
                    }
                }
                Map<String, Object> objectData = vo.getObjectData();
                if (objectData != null) {
                    Object cards = objectData.get("cardContent");
                    Iterable cardList;
                    if (cards instanceof List) {
                        cardList = (List) cards;
                    } else {
                        cardList = null;
                    }
                    List list;
                    if (cardList == null) {
                        list = imageUrls;
                    } else {
                        ArrayList urls = new ArrayList<>();
                        for (Object next : cardList) {
                            Map block;
                            if (next instanceof Map) {
                                block = (Map) next;
                            } else {
                                block = null;
                            }
                            String url;
                            if (block != null) {
                                Object typeAny = block.get("type");
                                String blockType;
                                if (typeAny instanceof String) {
                                    blockType = (String) typeAny;
                                } else {
                                    blockType = null;
                                }
                                if (blockType != null) {
                                    Locale locale = Locale.getDefault();
                                    String lowerType = blockType.toLowerCase(locale);
                                    if (lowerType.equals("image")) {
                                        Object urlAny = block.get("url");
                                        if (urlAny instanceof String) {
                                            url = (String) urlAny;
                                        } else {
                                            url = null;
                                        }
                                        if (url == null || !isHttpUrl(url)) {
                                            url = null;
                                        }
                                    } else {
                                        url = null;
                                    }
                                } else {
                                    url = null;
                                }
                            } else {
                                url = null;
                            }
                            if (url != null) {
                                urls.add(url);
                            }
                        }
                        // distinct keeps the first occurrence of each URL in its original order,
                        // so a repeated image block appears once.
                        list = CollectionsKt.distinct(urls);
                    }
                    if (!list.isEmpty()) {
                        imageUrls = list;
                    }
                }
            }
        }

        Map<String, Object> clickData = vo.getClickData();
        TimelineEventUi eventUi = new TimelineEventUi(timeText, eventDesc, eventContentTitle, eventContentDesc, cardText, iconResId, type,
                audio, coverUrl, imageUrls, noteText, payload, clickData, depth, parentNoteId);
        // A missing or blank id becomes "timeline-path:" plus path; a child's path is its parent's
        // path plus "." and its index, so the second child of path "3" becomes
        // "timeline-path:3.1".
        String id = vo.getId();
        if (id != null) {
            if (StringsKt.isBlank(id)) {
                id = null;
            }
            if (id == null) {
                id = "timeline-path:".concat(path);
            }
        } else {
            id = "timeline-path:".concat(path);
        }
        String rootId;
        // A top-level row is its own root; descendants carry the root id passed down from the top.
        if (inheritedRootId == null) {
            rootId = id;
        } else {
            rootId = inheritedRootId;
        }
        // A repeated id overwrites the earlier entry, so the group of the last row added under
        // that id is what rebuildRows sees.
        this.titleById.put(id, rootId);
        // Only top-level rows can collapse, and only with four or more children; a root with three
        // children never gets an expand or collapse action.
        if (depth == 0) {
            ArrayList<TimeLineEventVO> children = vo.getChildren();
            if ((children != null ? children.size() : 0) >= 4) {
                this.collapsibleIds.add(id);
            }
        }
        TimelineEvent timelineEvent = new TimelineEvent(eventUi, depth > 0, id, rootId, 16);
        this.rows.add(timelineEvent);

        // Descendants receive this row's note id when it is a note that has one; otherwise the
        // inherited parentNoteId passes through unchanged.
        TimelineObjectPayload.Note note = (payload instanceof TimelineObjectPayload.Note) ? (TimelineObjectPayload.Note) payload : null;
        String childParentNoteId;
        if (note == null || (childParentNoteId = note.getId()) == null) {
            childParentNoteId = parentNoteId;
        }

        ArrayList<TimeLineEventVO> children = vo.getChildren();
        if (children != null) {
            int size = children.size();
            int index = 0;
            int position = 0;
            while (position < size) {
                Object child = children.get(position);
                position++;
                int nextIndex = index + 1;
                // The counter can become negative only by wrapping past Integer.MAX_VALUE, and
                // throwIndexOverflow throws in that case.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                addTimelineEvent((TimeLineEventVO) child, depth + 1, path + "." + index, rootId, childParentNoteId);
                index = nextIndex;
            }
        }

    }

    /**
     * Posts a result bundle under "result_timeline_summary" to the parent FragmentManager. A null
     * or blank date is replaced by resolveDate(), and a negative count is clamped to 0; for
     * example, publishSummary(-2, " ") posts the argument or today's date with a count of 0.
     */
    public final void publishSummary(int count, String date) {
        String sourceDate;
        if (date != null) {
            String nonBlankDate = !StringsKt.isBlank(date) ? date : null;
            sourceDate = nonBlankDate;
            if (nonBlankDate == null) {
                sourceDate = resolveDate();
            }
        } else {
            sourceDate = resolveDate();
        }

        FragmentManager fm = getParentFragmentManager();
        Bundle result = new Bundle();
        result.putString("result_key_date", sourceDate);
        result.putInt("result_key_count", count < 0 ? 0 : count);
        fm.setFragmentResult("result_timeline_summary", result);
    }

    /**
     * Starts at most one load at a time. A call made during a load only records its date in
     * pendingDate and returns; otherwise the loading flag is set, setLoading() is called and a
     * SwitchTask carrying the date is run through ResponseUtils.runInBackground.
     */
    public final void requestTimeline(String date) {
        if (loading) {
            pendingDate = date;
            return;
        }

        loading = true;
        setLoading();
        ResponseUtils.runInBackground(new SwitchTask(this, 29, date));
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Left, top and right padding are kept, and the bottom is rebuilt from the lazy base each
        // time, so repeated inset passes never add up. Example: a base of 24 px with a 48 px
        // bottom inset gives 72 px.
        Insets bars = insets.getInsets(7);
        ((FragmentTimelineBinding) getB()).rvTimeline
                .setPadding(((FragmentTimelineBinding) getB()).rvTimeline.getPaddingLeft(),
                        ((FragmentTimelineBinding) getB()).rvTimeline.getPaddingTop(),
                        ((FragmentTimelineBinding) getB()).rvTimeline.getPaddingRight(),
                        ((Number) lazyBottomPadding.getValue()).intValue() + bars.bottom);
        // The base class still receives the insets, and the same insets object is returned
        // unchanged.
        super.onApplyWindowInsets(view, insets);
        return insets;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        RecyclerView recyclerView = ((FragmentTimelineBinding) getB()).rvTimeline;
        Context context = requireContext();
        // The list is vertical and not reversed, so rows appear top to bottom in displayItems
        // order.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        ((FragmentTimelineBinding) getB()).rvTimeline.setAdapter(adapter);
        // The first load starts as soon as the list and adapter are in place, for the date from
        // the arguments or for today.
        requestTimeline(resolveDate());
    }

    /**
     * Returns true after starting the audio player for the event, and false when no note id can be
     * found or no audio item can be built. Values come from the event's clickData first and then
     * from the note payload; either may be null.
     */
    public final boolean playNoteAudio(TimelineEventUi event, TimelineObjectPayload.Note note) {
        Map clickData = event.clickData;
        TimelineAudioPlaybackTarget target = null;
        // Candidate ids in priority order: clickData keys noteId, id, sourceNoteId, originNoteId
        // and relateId, then the note's noteId, id and sourceNoteId.
        String noteId = ValueParser.firstNonBlank(ValueParser.toNonBlankString(clickData != null ? clickData.get("noteId") : null),
                ValueParser.toNonBlankString(clickData != null ? clickData.get("id") : null),
                ValueParser.toNonBlankString(clickData != null ? clickData.get("sourceNoteId") : null),
                ValueParser.toNonBlankString(clickData != null ? clickData.get("originNoteId") : null),
                ValueParser.toNonBlankString(clickData != null ? clickData.get("relateId") : null),
                note != null ? note.getNoteId() : null,
                note != null ? note.getId() : null,
                note != null ? note.getSourceNoteId() : null);
        if (noteId != null) {
            TimelineAudioDetail audio;
            // Detail fields are read only from a non-empty clickData; the whole detail is dropped
            // when no URL is found under "url" or "audioUrl".
            if (clickData != null && !clickData.isEmpty()) {
                Object voiceAny = clickData.get("voice");
                Map voiceMap;
                if (voiceAny instanceof Map) {
                    voiceMap = (Map) voiceAny;
                } else {
                    voiceMap = null;
                }
                Map voice;
                // Copies the "voice" sub-map, keeping only entries whose key is a String; entries
                // with other key types are dropped.
                if (voiceMap == null || voiceMap.isEmpty()) {
                    voice = null;
                } else {
                    Iterable entries = voiceMap.entrySet();
                    ArrayList pairs = new ArrayList<>();
                    for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
                        Object key = entry.getKey();
                        Object value = entry.getValue();
                        String name;
                        if (key instanceof String) {
                            name = (String) key;
                        } else {
                            name = null;
                        }
                        Pair pair;
                        if (name == null) {
                            pair = null;
                        } else {
                            pair = new Pair(name, value);
                        }
                        if (pair != null) {
                            pairs.add(pair);
                        }
                    }
                    voice = MapsKt.toMap(pairs);
                }
                String url = ValueParser.firstNonBlank(
                        ValueParser.toNonBlankString(clickData.get("url")),
                        ValueParser.toNonBlankString(clickData.get("audioUrl")));
                String encoding = ValueParser.toNonBlankString(clickData.get("encoding"));
                // The voice type is looked for in clickData "voiceType", then "toneType", then the
                // voice map's "voiceType".
                Integer voiceType = (Integer) ValueParser.firstNonNull(new Integer[]{
                        ValueParser.toInteger(clickData.get("voiceType")),
                        ValueParser.toInteger(clickData.get("toneType")),
                        ValueParser.toInteger(voice != null ? voice.get("voiceType") : null)});
                String voiceName = ValueParser.firstNonBlank(ValueParser.toNonBlankString(clickData.get("voiceName")),
                        ValueParser.toNonBlankString(voice != null ? voice.get("name") : null),
                        ValueParser.toNonBlankString(clickData.get("name")));
                Long duration = (Long) ValueParser.firstNonNull(new Long[]{
                        ValueParser.toLong(clickData.get("duration")),
                        ValueParser.toLong(voice != null ? voice.get("duration") : null)});
                Double seconds = (Double) ValueParser.firstNonNull(new Double[]{
                        ValueParser.toDouble(clickData.get("seconds")),
                        ValueParser.toDouble(clickData.get("startSeconds")),
                        ValueParser.toDouble(clickData.get("audioSeconds"))});
                audio = new TimelineAudioDetail(url, encoding, voiceType, voiceName, duration, seconds);
                if (url == null || StringsKt.isBlank(url)) {
                    audio = null;
                }
            } else {
                audio = null;
            }

            List fallback = EmptyList.INSTANCE;
            List audioItems;
            // A usable detail URL yields exactly one AudioItem; a VoiceItem is attached only when
            // a voice type is known, paired with the voice name.
            if (audio != null) {
                String url = audio.url;
                if (url != null) {
                    if (StringsKt.isBlank(url)) {
                        url = null;
                    }
                    if (url != null) {
                        String encoding = audio.encoding;
                        Number voiceTypeNumber = audio.voiceType;
                        VoiceItem voiceItem;
                        if (voiceTypeNumber != null) {
                            int intValue = voiceTypeNumber.intValue();
                            String voiceName = audio.voiceName;
                            voiceItem = new VoiceItem(voiceName, intValue);
                        } else {
                            voiceItem = null;
                        }
                        Long duration = audio.duration;
                        audioItems = CollectionsKt.listOf(new AudioItem(url, encoding, voiceItem, duration));
                    } else {
                        audioItems = null;
                    }
                } else {
                    audioItems = null;
                }
                if (audioItems == null) {
                    audioItems = fallback;
                }
            } else {
                audioItems = fallback;
            }

            // With no item from clickData, the note's card-content blocks are passed through an
            // ActionDispatcher filter and an ActionDispatcher mapping, and null results are
            // discarded; a missing note yields an empty list.
            if (audioItems.isEmpty()) {
                List<IdeaBean> cardContent;
                if (note != null) {
                    cardContent = note.getCardContent();
                } else {
                    cardContent = null;
                }
                audioItems = SequencesKt.toList(SequencesKt.mapNotNull(SequencesKt.filter(CollectionsKt.asSequence(cardContent != null ? cardContent : fallback), new ActionDispatcher(20)),
                        new ActionDispatcher(21)));
            }

            if (!audioItems.isEmpty()) {
                Integer voiceType;
                // The voice type from clickData takes precedence; otherwise the first item's voice
                // is used, and it may stay null.
                if (audio == null || (voiceType = audio.voiceType) == null) {
                    AudioItem firstItem = (AudioItem) CollectionsKt.firstOrNull(audioItems);
                    if (firstItem != null) {
                        VoiceItem voice = firstItem.getVoice();
                        if (voice != null) {
                            voiceType = voice.getVoiceType();
                        } else {
                            voiceType = null;
                        }
                    } else {
                        voiceType = null;
                    }
                }
                // Podcast voices (type 0) are played under a prefixed media id.
                String mediaId = voiceType != null && voiceType.intValue() == 0 && !StringsKt.startsWith(noteId, "Podcast-", false)
                        ? "Podcast-".concat(noteId) : noteId;
                // The start position in milliseconds comes from the first of five clickData keys
                // that yields a value; a negative value is discarded.
                Long startPosition = (Long) ValueParser.firstNonNull(new Long[]{
                        ValueParser.toLong(clickData != null ? clickData.get("startPositionMs") : null),
                        ValueParser.toLong(clickData != null ? clickData.get("audioPosition") : null),
                        ValueParser.toLong(clickData != null ? clickData.get("audioProgress") : null),
                        ValueParser.toLong(clickData != null ? clickData.get("currentPosition") : null),
                        ValueParser.toLong(clickData != null ? clickData.get("seekTo") : null)});
                if (startPosition == null || startPosition.longValue() < 0L) {
                    startPosition = null;
                }
                // Without a millisecond value, seconds are taken from the detail or from clickData
                // "seconds" or "audioTime" and multiplied by 1000 and truncated: 12.5 s gives
                // 12500 ms, while a negative value leaves no start position.
                if (startPosition == null) {
                    Double durationSeconds = (Double) ValueParser.firstNonNull(new Double[]{
                            audio != null ? audio.seconds : null,
                            ValueParser.toDouble(clickData != null ? clickData.get("seconds") : null),
                            ValueParser.toDouble(clickData != null ? clickData.get("audioTime") : null)});
                    if (durationSeconds != null) {
                        double doubleValue = durationSeconds;
                        if (!(doubleValue < 0.0)) {
                            startPosition = (long) (doubleValue * 1000L);
                        } else {
                            startPosition = null;
                        }
                    } else {
                        startPosition = null;
                    }
                }
                // The title is the note's title, falling back to its description; both are null
                // when there is no note.
                String title = ValueParser.firstNonBlank(note != null ? note.getTitle() : null, note != null ? note.getDesc() : null);
                String coverUrl = note != null ? note.getCoverUrl() : null;
                AudioInfo audioInfo = new AudioInfo(title, coverUrl, null, null, audioItems, null, mediaId);
                target = new TimelineAudioPlaybackTarget(mediaId, startPosition, voiceType, audioInfo);
            }
        }

        if (target == null) {
            return false;
        }
        String mediaId = target.mediaId;
        // The info is stored under mediaId before the player is started with that same id.
        MediaSessionCache.saveAudioInfo(mediaId, target.audioInfo, true);
        int playerDefault = AudioPlayerActivity.DEFAULT_STATE;
        FragmentActivity activity = requireActivity();
        MultiPurposeHandler.startAudioPlayerDefault(activity, mediaId, target.startPositionMs, target.voiceType, 16);
        return true;
    }

    /**
     * Opens a ReaderFragment for idea_id. The URL is the base URL, then idea_id, "?", and the
     * position, so idea "42" with position "p1" gives base + "42?p1", and a null or blank position
     * leaves a trailing "?". The reader params carry all four arguments.
     */
    public final void openDetailPage(String idea_id, String related_id, String pv_position, boolean disable_recover_pos) {
        // requireContext() throws IllegalStateException when the fragment is not attached.
        requireContext();
        ReaderParams params = new ReaderParams(idea_id, related_id, pv_position, disable_recover_pos, null, 112);
        String position = pv_position != null && !StringsKt.isBlank(pv_position) ? pv_position : "";
        String url = ContentUtils.getBaseUrl() + idea_id + "?" + position;
        boolean homeActive = HomeActivity.defaultValue;
        ReaderFragment fragment = new ReaderFragment();
        fragment.setParams(params, url, false);
        HomeHelper.showFragment(fragment, true);
    }

    /**
     * Refills displayItems from rows in two passes. The first pass copies each visible row with
     * NoAction, grouping rows by their root and skipping child rows whose root is collapsed. The
     * second pass gives each collapsible root's recorded row an ExpandAction when collapsed or a
     * CollapseAction otherwise.
     */
    public final void rebuildRows() {
        ArrayList items = this.displayItems;
        items.clear();
        HashMap pos = new HashMap<>();
        ArrayList rows = this.rows;
        int size = rows.size();
        int i = 0;
        AbstractCollection collapsed;
        while (true) {
            collapsed = this.collapsedIds;
            if (i >= size) {
                break;
            }
            Object o = rows.get(i);
            i++;
            TimelineEvent event = (TimelineEvent) o;
            // Rows built by addTimelineEvent always have an entry here; rootId, and then the row's
            // own id when rootId is blank, serve only for rows without one.
            String id = (String) this.titleById.get(event.id);
            if (id == null) {
                id = event.rootId;
                if (StringsKt.isBlank(id)) {
                    id = event.id;
                }
            }
            if (event.isChild && collapsed.contains(id)) {
                continue;
            }
            items.add(TimelineEvent.copyWithAction(event, NoAction.INSTANCE));
            // Every visible row overwrites its group's entry, so pos ends up holding the group's
            // last visible row. Example: root R with children a, b, c, d expanded gives [R, a, b,
            // c, d] and pos[R] = 4, so d carries CollapseAction(R); collapsed, the list is [R],
            // pos[R] = 0, and R carries ExpandAction(R).
            pos.put(id, CollectionsKt.getLastIndex(items));
        }

        for (String next : (LinkedHashSet<String>) this.collapsibleIds) {
            Integer position = (Integer) pos.get(next);
            // A collapsible id with no visible row is skipped.
            if (position != null) {
                int index = position;
                Object item = items.get(index);
                TimelineEvent event;
                if (item instanceof TimelineEvent) {
                    event = (TimelineEvent) item;
                } else {
                    event = null;
                }
                if (event == null) {
                    continue;
                }
                items.set(index, TimelineEvent.copyWithAction(event, collapsed.contains(next) ? new ExpandAction(next) : new CollapseAction(next)));
            }
        }

    }

    /**
     * Returns the "arg_date" argument normalised to ISO yyyy-MM-dd. A missing argument, a blank
     * value, or one that fails to parse (for example a month of 13) returns today's date from the
     * system clock in the default time zone, in the same format.
     */
    public final String resolveDate() {
        BaseBundle arguments = getArguments();
        String date;
        if (arguments != null) {
            date = arguments.getString("arg_date");
        } else {
            date = null;
        }

        if (date == null) {
            date = "";
        }

        if (StringsKt.isBlank(date)) {
            String today = LocalDate.now().format(DateTimeFormatter.ISO_LOCAL_DATE);
            return today;
        } else {
            try {
                DateTimeFormatter formatter = DateTimeFormatter.ISO_LOCAL_DATE;
                String parsed = LocalDate.parse(date, formatter).format(formatter);
                return parsed;
            } catch (DateTimeParseException e) {
                String fallback = LocalDate.now().format(DateTimeFormatter.ISO_LOCAL_DATE);
                return fallback;
            }
        }
    }

    /** The case numbers of the event types in this screen's switches (see TimelineEventTypeMap). */
    static final class WhenMappings {
        /**
         * Indexed by TimelineEventType.ordinal(); the case numbers that addTimelineEvent compares
         * for covers, card text and icons are read from this array.
         */
        static final int[] $SwitchMap$com$norrenex$app$model$timeline$TimelineEventType =
                TimelineEventTypeMap.$SwitchMap$com$norrenex$app$model$timeline$TimelineEventType;
    }
}
