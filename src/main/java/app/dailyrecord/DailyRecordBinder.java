/*
 * Acts as a one-argument callback for the daily record module fragment, with caseIndex choosing
 * what it does. Case 2 receives a DailyRecordV2VO: null hides the module; otherwise the header
 * gets the week days, the fragment's shared items list is cleared and refilled, and the adapter is
 * told to redraw. The list gets one TimelineEvent per today record, or two placeholders when there
 * are none. Every other index only asks the fragment to reload its content. Each record passes
 * through text, card text, icon, audio, cover and image selection before its TimelineEvent is
 * built.
 */
package app.dailyrecord;

import kotlin.text.StringsKt;
import android.view.View;

import com.norrenex.app.R;
import com.norrenex.app.model.timeline.TimeLineEventVO;
import com.norrenex.app.model.timeline.TimelineEventType;
import com.norrenex.app.model.timeline.TimelineObjectPayload;
import com.norrenex.app.model.timeline.TimelinePayloadParser;
import com.norrenex.app.ui.container.module.daily_record.DailyRecordHeaderView;
import com.norrenex.app.ui.container.module.daily_record.DailyRecordModuleFragment;
import com.norrenex.app.ui.container.module.daily_record.DailyRecordV2VO;
import com.norrenex.app.ui.container.module.daily_record.WeekDayInfo;

import app.binding.DailyRecordBinding;
import app.timeline2.TimelineEvent;
import app.timeline2.TimelineEventUi;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import app.timeline.TimelineEventTypes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class DailyRecordBinder implements Function1 {
    /**
     * Picks the branch in invoke: 2 renders data, and any other value reloads.
     */
    public final int caseIndex;
    public final DailyRecordModuleFragment fragment;

    /**
     * The fragment comes first and the case index second; both stay fixed for the life of the
     * instance.
     */
    public DailyRecordBinder(DailyRecordModuleFragment fragment, int i) {
        this.caseIndex = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cases 0 and 1 and the default do the same reload and ignore the argument.
        switch (caseIndex) {
            case 0:
                fragment.reloadContent();
                break;
            case 1:
                fragment.reloadContent();
                break;
            case 2:
                DailyRecordV2VO dailyRecordV2VO = (DailyRecordV2VO) obj;
                DailyRecordModuleFragment dailyRecordModuleFragment = fragment;
                // A null result hides the whole module root and leaves items and the adapter
                // untouched.
                if (dailyRecordV2VO == null) {
                    View root = ((DailyRecordBinding) dailyRecordModuleFragment.getB()).root;
                    root.setVisibility(View.GONE);
                } else {
                    DailyRecordHeaderView dailyRecordHeaderView = ((DailyRecordBinding) dailyRecordModuleFragment.getB()).headerView;
                    ArrayList<WeekDayInfo> weekDayInfo = dailyRecordV2VO.getWeekDayInfo();
                    // A missing week list is replaced by a new empty list, so the header is never
                    // given null.
                    dailyRecordHeaderView.setData(weekDayInfo == null ? new ArrayList<>() : weekDayInfo);
                    View root2 = ((DailyRecordBinding) dailyRecordModuleFragment.getB()).root;
                    // Showing the root and the content view while hiding the placeholder view
                    // takes the module out of its empty state.
                    root2.setVisibility(View.VISIBLE);
                    ((DailyRecordBinding) dailyRecordModuleFragment.getB()).placeholderView.setVisibility(View.GONE);
                    ((DailyRecordBinding) dailyRecordModuleFragment.getB()).contentView.setVisibility(View.VISIBLE);
                    List todayRecord = dailyRecordV2VO.getTodayRecord();
                    // One shared EmptyList stands in for a missing record list and later for an
                    // event with no images.
                    EmptyList emptyList = EmptyList.INSTANCE;
                    if (todayRecord == null) {
                        todayRecord = emptyList;
                    }
                    // items is the fragment's own list, read by its adapter. It is cleared before
                    // refilling, so rows never pile up across calls, and the adapter is notified
                    // only after the whole list is rebuilt.
                    ArrayList items = dailyRecordModuleFragment.items;
                    items.clear();
                    if (todayRecord.isEmpty()) {
                        // With no records, exactly two placeholder rows are shown. The first has
                        // an empty time, the no-record text as description and the empty title as
                        // content title. The second has "00:00" as both time and description and
                        // the empty-description text as content title. Both use the eye icon and
                        // carry no event type, payload, images or click data.
                        TimelineEvent[] placeholders = new TimelineEvent[2];
                        String noRecordText = dailyRecordModuleFragment.getString(R.string.timeline_empty_no_timeline_record);
                        String emptyTitle = dailyRecordModuleFragment.getString(R.string.timeline_empty_title);
                        placeholders[0] = new TimelineEvent(new TimelineEventUi("", noRecordText, emptyTitle, null, null, R.drawable.ic_daily_record_module_eye, null, null, null, null, null, null, null, 32664), false, null, null, 30);
                        String emptyDesc = dailyRecordModuleFragment.getString(R.string.timeline_empty_desc);
                        placeholders[1] = new TimelineEvent(new TimelineEventUi("00:00", "00:00", emptyDesc, null, null, R.drawable.ic_daily_record_module_eye, null, null, null, null, null, null, null, 32664), false, null, null, 30);
                        items.addAll(CollectionsKt.listOf(placeholders));
                    } else {
                        // The cast is unchecked, so an element that is not a TimeLineEventVO fails
                        // with ClassCastException when it is read.
                        for (TimeLineEventVO timeLineEventVO : (List<TimeLineEventVO>) todayRecord) {
                            // findByValue may return null for an unknown event code; a payload is
                            // still built from the objectData, and later steps give a null type
                            // the index -1, which matches no case.
                            TimelineEventType eventType = TimelineEventTypes.findByValue(timeLineEventVO.getEvent());
                            TimelineObjectPayload payload = TimelinePayloadParser.buildPayload(eventType, timeLineEventVO.getObjectData());
                            // plainText is searched in a fixed order: the note's rich text, the
                            // note's card text, the event's rich text, objectData
                            // "richTextContent", then the paragraph blocks of objectData
                            // "cardContent". Any candidate that is null or accepted by StringsKt.isBlank
                            // is dropped.
                            boolean isNote = payload instanceof TimelineObjectPayload.Note;
                            String plainText = null;
                            // Only note payloads contribute their own text, and the note's rich
                            // text wins over its card text.
                            if (isNote) {
                                String richTextContent = ((TimelineObjectPayload.Note) payload).getRichTextContent();
                                if (richTextContent == null) {
                                    plainText = richTextContent;
                                } else {
                                    // extractPlainText turns rich text into plain text; a blank
                                    // result counts as missing, so the search goes on.
                                    plainText = DailyRecordModuleFragment.extractPlainText(richTextContent);
                                }
                                if (plainText == null || StringsKt.isBlank(plainText)) {
                                    plainText = null;
                                }
                                if (plainText == null) {
                                    String cardText = ((TimelineObjectPayload.Note) payload).getCardText();
                                    if (cardText == null || StringsKt.isBlank(cardText)) {
                                        cardText = null;
                                    }
                                    plainText = cardText;
                                }
                            }
                            // Example: a note whose rich text yields only spaces but whose card
                            // text is "Hi" gets "Hi" and skips this block, while a non-note event
                            // comes straight here to its own rich text.
                            if (plainText == null) {
                                String richTextContent2 = timeLineEventVO.getRichTextContent();
                                if (richTextContent2 == null) {
                                    plainText = richTextContent2;
                                } else {
                                    plainText = DailyRecordModuleFragment.extractPlainText(richTextContent2);
                                }
                                // The event's rich text is tried only when the note path found
                                // nothing usable or the payload is not a note.
                                if (plainText == null || StringsKt.isBlank(plainText)) {
                                    plainText = null;
                                }
                                if (plainText == null) {
                                    Map<String, Object> objectData = timeLineEventVO.getObjectData();
                                    // When objectData is null, both objectData lookups yield null;
                                    // a value that is not a String is ignored.
                                    Object richValue = objectData != null ? objectData.get("richTextContent") : null;
                                    String richText = richValue instanceof String ? (String) richValue : null;
                                    if (richText == null) {
                                        plainText = richText;
                                    } else {
                                        plainText = DailyRecordModuleFragment.extractPlainText(richText);
                                    }
                                    // The same blank rule applies; if the text is still empty, the
                                    // paragraph blocks are the last source.
                                    if (plainText == null || StringsKt.isBlank(plainText)) {
                                        plainText = null;
                                    }
                                    if (plainText == null) {
                                        Object cardContent = objectData != null ? objectData.get("cardContent") : null;
                                        List blocks = cardContent instanceof List ? (List) cardContent : null;
                                        if (blocks != null) {
                                            ArrayList paragraphs = new ArrayList();
                                            Iterator iterator = blocks.iterator();
                                            while (iterator.hasNext()) {
                                                Object block = iterator.next();
                                                // A block adds nothing if it is not a map, has no
                                                // String type, or has a type other than paragraph in
                                                // any letter case.
                                                Map map = block instanceof Map ? (Map) block : null;
                                                String paragraph = null;
                                                if (map != null) {
                                                    Object typeValue = map.get("type");
                                                    String blockType = typeValue instanceof String ? (String) typeValue : null;
                                                    if (blockType != null) {
                                                        Locale locale = Locale.getDefault();
                                                        // toLowerCase uses the device's default locale, so
                                                        // the comparison with "paragraph" depends on that
                                                        // locale.
                                                        String lowerType = blockType.toLowerCase(locale);
                                                        if (lowerType.equals("paragraph")) {
                                                            Object childrenValue = map.get("children");
                                                            List children = childrenValue instanceof List ? (List) childrenValue : null;
                                                            if (children != null) {
                                                                // Example: children " Hi " and "there" join to " Hi
                                                                // there", which trims to "Hi there". Children that
                                                                // are not maps or lack a String text are skipped.
                                                                ArrayList texts = new ArrayList();
                                                                for (Object child : children) {
                                                                    Map childMap = child instanceof Map ? (Map) child : null;
                                                                    Object textValue = childMap != null ? childMap.get("text") : null;
                                                                    String text = textValue instanceof String ? (String) textValue : null;
                                                                    if (text != null) {
                                                                        texts.add(text);
                                                                    }
                                                                }
                                                                // Child texts pass through CollectionsKt.joinToString with "" and then
                                                                // StringsKt.trim. A paragraph accepted by StringsKt.isBlank is
                                                                // left out.
                                                                paragraph = StringsKt.trim(CollectionsKt.joinToString(texts, "", "", "", -1, "...", null)).toString();
                                                                if (StringsKt.isBlank(paragraph)) {
                                                                    paragraph = null;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                // A paragraph block that yields nothing adds no
                                                // empty line to the result.
                                                if (paragraph != null) {
                                                    paragraphs.add(paragraph);
                                                }
                                            }
                                            // Paragraphs are combined with "\n". If the result is
                                            // accepted by StringsKt.isBlank, plainText stays null.
                                            String joined = StringsKt.trim(CollectionsKt.joinToString(paragraphs, "\n", "", "", -1, "...", null)).toString();
                                            plainText = StringsKt.isBlank(joined) ? null : joined;
                                        }
                                        if (plainText == null || StringsKt.isBlank(plainText)) {
                                            plainText = null;
                                        }
                                    }
                                }
                            }
                            // Only listen and audio-creation events carry an audio duration.
                            boolean isAudio = eventType == TimelineEventType.NOTE_LISTEN || eventType == TimelineEventType.NOTE_CREATE_AUDIO;
                            // typeIndex is the TimelineEventTypeSwitchMap entry for the type's
                            // ordinal, or -1 when the type is unknown; the cover, text-card and
                            // icon choices below all test this index.
                            int typeIndex = eventType != null ? TimelineEventTypeSwitchMap.$SwitchMap$com$norrenex$app$model$timeline$TimelineEventType[eventType.ordinal()] : -1;
                            // Indexes 1 to 5 are the events that may show a cover.
                            boolean hasCover = typeIndex == 1 || typeIndex == 2 || typeIndex == 3 || typeIndex == 4 || typeIndex == 5;
                            // Highlight, annotation, rich-text and document creation events may
                            // show images.
                            boolean hasImages = eventType == TimelineEventType.NOTE_CREATE_HIGHLIGHT || eventType == TimelineEventType.NOTE_CREATE_ANNOTATION || eventType == TimelineEventType.NOTE_CREATE_RICH_TEXT || eventType == TimelineEventType.NOTE_CREATE_DOCUMENT;
                            // A missing time becomes an empty string, while the description,
                            // content title and content description are passed on even when null.
                            String strEventTime = timeLineEventVO.getEventTime();
                            if (strEventTime == null) {
                                strEventTime = "";
                            }
                            String strEventDesc = timeLineEventVO.getEventDesc();
                            String strEventContentTitle = timeLineEventVO.getEventContentTitle();
                            String strEventContentDesc = timeLineEventVO.getEventContentDesc();
                            // Text-card events use the extracted plain text as their card text;
                            // all other events take the content description.
                            boolean isTextCard = typeIndex == 11 || typeIndex == 12 || typeIndex == 15 || typeIndex == 16;
                            String cardText2;
                            // For text cards the order is plainText, then the note's card text,
                            // then the content description, then the content title, and the result
                            // may still be null. Example: a non-note text card with no text
                            // anywhere except a content title shows that title.
                            if (!isTextCard) {
                                cardText2 = timeLineEventVO.getEventContentDesc();
                            } else if (plainText != null) {
                                cardText2 = plainText;
                            } else {
                                cardText2 = isNote ? ((TimelineObjectPayload.Note) payload).getCardText() : null;
                                if (cardText2 == null) {
                                    cardText2 = timeLineEventVO.getEventContentDesc();
                                }
                                if (cardText2 == null) {
                                    cardText2 = timeLineEventVO.getEventContentTitle();
                                }
                            }
                            TimelineEventType iconType = TimelineEventTypes.findByValue(timeLineEventVO.getEvent());
                            int iconIndex = iconType != null ? TimelineEventTypeSwitchMap.$SwitchMap$com$norrenex$app$model$timeline$TimelineEventType[iconType.ordinal()] : -1;
                            // icon shown for the event type
                            int icon;
                            // Index values not listed, including -1 for an unknown event, get the
                            // same eye drawable the placeholders use; indexes 1 to 5 share one
                            // icon with 31 and 32.
                            switch (iconIndex) {
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 31:
                                case 32:
                                    icon = 2131231358;
                                    break;
                                case 9:
                                    icon = 2131231362;
                                    break;
                                case 10:
                                case 13:
                                    icon = 2131231364;
                                    break;
                                case 11:
                                case 15:
                                case 16:
                                case 17:
                                case 30:
                                    icon = 2131231361;
                                    break;
                                case 12:
                                    icon = 2131231360;
                                    break;
                                case 14:
                                    icon = 2131231357;
                                    break;
                                default:
                                    icon = R.drawable.ic_daily_record_module_eye;
                                    break;
                            }
                            // Non-audio events get null rather than any duration the record holds.
                            Long audioDuration = isAudio ? timeLineEventVO.getAudioDuration() : null;
                            String coverUrl = null;
                            // Events outside indexes 1 to 5 get no cover.
                            if (!hasCover) {
                                coverUrl = null;
                            } else if (payload instanceof TimelineObjectPayload.Compilation) {
                                coverUrl = ((TimelineObjectPayload.Compilation) payload).getCoverUrl();
                                // A null cover url stays null, and a string that is not a url is
                                // discarded.
                                if (coverUrl != null && !DailyRecordModuleFragment.isUrl(coverUrl)) {
                                    coverUrl = null;
                                }
                            } else {
                                Map<String, Object> coverData = timeLineEventVO.getObjectData();
                                if (coverData != null) {
                                    // first of these keys holding a valid url
                                    Iterator keys = CollectionsKt.listOf(new String[]{"coverImg", "cover", "coverUrl", "coverImage"}).iterator();
                                    while (keys.hasNext()) {
                                        // Example: objectData with no coverImg, a cover that fails
                                        // isUrl and a valid coverUrl yields that coverUrl, and
                                        // coverImage is never checked.
                                        Object value = coverData.get((String) keys.next());
                                        String candidate = value instanceof String ? (String) value : null;
                                        if (candidate != null && DailyRecordModuleFragment.isUrl(candidate)) {
                                            coverUrl = candidate;
                                            break;
                                        }
                                    }
                                }
                            }
                            // images: the note's urls, else the event's image list, else image blocks of the card content
                            List imageUrls = emptyList;
                            // Events outside the four image types keep the empty list.
                            if (hasImages) {
                                ArrayList validImages = new ArrayList();
                                if (isNote) {
                                    // Each note url is cast to String and kept only if isUrl
                                    // accepts it.
                                    for (Object url : ((TimelineObjectPayload.Note) payload).getImageUrls()) {
                                        if (DailyRecordModuleFragment.isUrl((String) url)) {
                                            validImages.add(url);
                                        }
                                    }
                                }
                                // The event's image list is consulted only when the note gave no
                                // valid url, which includes every non-note payload.
                                if (validImages.isEmpty()) {
                                    List imageList = timeLineEventVO.getImageList();
                                    // A missing image list counts as empty.
                                    if (imageList == null) {
                                        imageList = emptyList;
                                    }
                                    for (Object url : imageList) {
                                        if (DailyRecordModuleFragment.isUrl((String) url)) {
                                            validImages.add(url);
                                        }
                                    }
                                }
                                // Urls from the first two sources keep their order, duplicates
                                // included; only card-content urls are de-duplicated.
                                if (!validImages.isEmpty()) {
                                    imageUrls = validImages;
                                } else {
                                    Map<String, Object> contentData = timeLineEventVO.getObjectData();
                                    if (contentData != null) {
                                        Object content = contentData.get("cardContent");
                                        List contentBlocks = content instanceof List ? (List) content : null;
                                        if (contentBlocks != null) {
                                            ArrayList contentImages = new ArrayList();
                                            Iterator blockIterator = contentBlocks.iterator();
                                            while (blockIterator.hasNext()) {
                                                Object block = blockIterator.next();
                                                Map blockMap = block instanceof Map ? (Map) block : null;
                                                String imageUrl = null;
                                                if (blockMap != null) {
                                                    Object typeValue = blockMap.get("type");
                                                    String blockType = typeValue instanceof String ? (String) typeValue : null;
                                                    if (blockType != null) {
                                                        Locale locale = Locale.getDefault();
                                                        String lowerType = blockType.toLowerCase(locale);
                                                        // Only blocks typed image in any letter case, whose
                                                        // String url isUrl accepts, contribute.
                                                        if (lowerType.equals("image")) {
                                                            Object urlValue = blockMap.get("url");
                                                            String url = urlValue instanceof String ? (String) urlValue : null;
                                                            // An image block whose url fails isUrl is dropped,
                                                            // not replaced.
                                                            imageUrl = url != null && DailyRecordModuleFragment.isUrl(url) ? url : null;
                                                        }
                                                    }
                                                }
                                                if (imageUrl != null) {
                                                    contentImages.add(imageUrl);
                                                }
                                            }
                                            // distinct keeps the first occurrence of each url in
                                            // order, so a, b, a gives a, b; an empty result leaves
                                            // the shared empty list in place.
                                            List collected = CollectionsKt.distinct(contentImages);
                                            if (!collected.isEmpty()) {
                                                imageUrls = collected;
                                            }
                                        }
                                    }
                                }
                            }
                            // clickData is handed over as it is, null included.
                            Map<String, Object> clickData = timeLineEventVO.getClickData();
                            // The built row holds every value chosen above, plus the raw payload
                            // and plainText.
                            items.add(new TimelineEvent(new TimelineEventUi(strEventTime, strEventDesc, strEventContentTitle, strEventContentDesc, cardText2, icon, eventType, audioDuration, coverUrl, imageUrls, plainText, payload, clickData, 24576), false, null, null, 28));
                        }
                    }
                    // This is reached only for non-null data, after either the placeholder branch
                    // or the record branch.
                    dailyRecordModuleFragment.adapter.notifyDataSetChanged();
                }
                // Case 2 returns here, so it never falls into the default reload.
                return Unit.INSTANCE;
            default:
                fragment.reloadContent();
                break;
        }
        return Unit.INSTANCE;
    }
}
