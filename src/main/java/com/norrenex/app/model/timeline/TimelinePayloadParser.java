/*
 * Turns loosely typed timeline maps, where a value may be a String, Number, Boolean, List or Map,
 * into typed payloads. The scalar helpers toBooleanOrNull, toStringOrNull and firstNonBlank
 * normalise single values, and toIdeaChildren builds nested rich-text children recursively from
 * them. buildPayload picks one payload shape from the event type and reads its fields from
 * objectData with key fallbacks. Input it cannot read turns into null, an empty list or a default
 * instead of an exception, except where a cast in an unshown class could fail.
 */
package com.norrenex.app.model.timeline;

import app.dispatch.DialogCancelAction;

import com.norrenex.app.home.data.edit.IdeaBean;
import com.norrenex.app.home.data.edit.IdeaChildrenBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;



/**
 * Abstract with only static methods, so it serves as a namespace and is never instantiated.
 */
public abstract class TimelinePayloadParser {
    /**
     * Returns null for null, for any type other than Boolean, Number or String, and for strings it
     * does not recognise, so callers can tell "absent" from false.
     */
    public static Boolean toBooleanOrNull(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            // Numbers are truncated to int before the zero test, so 0.5 gives false and 2 or -1
            // give true.
            return ((Number) value).intValue() != 0;
        }
        if (value instanceof String) {
            // Surrounding whitespace is dropped and case is folded before matching, so " YES " and
            // "True" are both accepted.
            String trimmed = StringsKt.trim((String) value).toString();
            Locale locale = Locale.getDefault();
            String s = trimmed.toLowerCase(locale);
            // The switch picks a branch by hash code and then checks the exact text with equals,
            // so another string with a matching hash still falls through to null.
            switch (s.hashCode()) {
                case 48:
                    if (s.equals("0")) {
                        return false;
                    }
                    break;
                case 49:
                    if (!s.equals("1")) {
                        break;
                    } else {
                        return true;
                    }
                case 110:
                    if (!s.equals("n")) {
                        break;
                    }
                    return false;
                case 121:
                    if (!s.equals("y")) {
                        break;
                    } else {
                        return true;
                    }
                case 3521:
                    if (!s.equals("no")) {
                        break;
                    }
                    return false;
                case 119527:
                    if (!s.equals("yes")) {
                        break;
                    } else {
                        return true;
                    }
                case 3569038:
                    if (!s.equals("true")) {
                        break;
                    } else {
                        return true;
                    }
                case 97196323:
                    if (!s.equals("false")) {
                        break;
                    }
                    return false;
            }
            // Reached for any string outside 0/1/y/n/yes/no/true/false, for example "on" or the
            // empty string.
            return null;
        }
        return null;
    }

    /**
     * Blank or whitespace-only strings become null and non-blank strings come back trimmed.
     * Numbers and Booleans use their toString form, so 3 becomes "3" and 2.0 becomes "2.0". Lists,
     * maps and other objects give null.
     */
    public static String toStringOrNull(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof String) {
            String trim = StringsKt.trim((String) value).toString();
            if (StringsKt.isBlank(trim)) {
                return null;
            }
            return trim;
        } else if (!(value instanceof Number) && !(value instanceof Boolean)) {
            return null;
        } else {
            return value.toString();
        }
    }

    /**
     * Returns the first argument that is neither null nor blank, unchanged and not trimmed, or
     * null if none qualifies or no arguments are given; argument order sets the fallback priority.
     */
    public static String firstNonBlank(String... values) {
        for (String it : values) {
            if (it != null && !StringsKt.isBlank(it)) {
                return it;
            }
        }
        return null;
    }

    /**
     * Recursive: each map element may hold its own "children" list, so the nesting depth follows
     * the input. A value that is not a List gives an empty list, and elements that are not maps
     * are skipped.
     */
    public static List toIdeaChildren(Object value) {
        Iterable childrenList = (Iterable) null;
        if (value instanceof List) {
            childrenList = (List) value;
        }
        if (childrenList == null) {
            return CollectionsKt.emptyList();
        }
        ArrayList beans = new ArrayList();
        for (Object element : childrenList) {
            // A non-map element becomes null here and is left out of the result instead of causing
            // a cast failure.
            Map map = (Map) (!(element instanceof Map) ? null : element);
            IdeaChildrenBean ideaChildrenBean = null;
            if (map != null) {
                String text_ = toStringOrNull(map.get("text"));
                // Missing or blank text defaults to "", but type, tagId and url stay nullable.
                String text = text_ == null ? "" : text_;
                String type = toStringOrNull(map.get("type"));
                Boolean bold_ = toBooleanOrNull(map.get("bold"));
                // An unreadable or missing bold flag counts as false.
                boolean bold = bold_ != null ? bold_.booleanValue() : false;
                String tagId = toStringOrNull(map.get("tagId"));
                List nestedChildren = toIdeaChildren(map.get("children"));
                List nestedOrNull;
                // An empty nested result is passed on as null, so leaves carry null children
                // instead of an empty list.
                if (!nestedChildren.isEmpty()) {
                    nestedOrNull = nestedChildren;
                } else {
                    nestedOrNull = null;
                }
                ideaChildrenBean = new IdeaChildrenBean(text, type, bold, tagId, nestedOrNull, toStringOrNull(map.get("url")));
            }
            if (ideaChildrenBean != null) {
                beans.add(ideaChildrenBean);
            }
        }
        return beans;
    }

    /**
     * Returns None for a null or empty map. Note-like, container and tag types each map to their
     * own payload, and a null or unlisted type wraps the raw map in Unknown. The three switches
     * are tried in order, and only matching cases return, so each default break passes control to
     * the next check.
     */
    public static TimelineObjectPayload buildPayload(TimelineEventType type, Map objectData) {
        if (objectData == null || objectData.isEmpty()) {
            return TimelineObjectPayload.None.INSTANCE;
        }
        if (type != null) {
            switch (type) {
                case NOTE_READ:
                case NOTE_LISTEN:
                case NOTE_CREATE_ANNOTATION:
                case NOTE_CREATE_HIGHLIGHT:
                case NOTE_CREATE_AUDIO:
                case NOTE_CREATE_LINK:
                case NOTE_CREATE_RICH_TEXT:
                case NOTE_CREATE_DOCUMENT:
                case NOTE_FAVORITE:
                case NOTE_SUBSCRIBE_EMAIL:
                case NOTE_SUBSCRIBE_COLLECT:
                case NOTE_DELETE:
                case NOTE_MULTI_DELETE:
                case NOTE_DELETE_RECOVER:
                case NOTE_MULTI_DELETE_RECOVER:
                case NOTE_IMPORT:
                case NOTE_UPDATE_INFO:
                case NOTE_UPDATE_TAG:
                case NOTE_UPDATE_CONTAINER:
                case NOTE_MULTI_UPDATE_CONTAINER:
                case NOTE_ARCHIVE:
                case NOTE_MULTI_ARCHIVE:
                case NOTE_UNARCHIVE:
                case NOTE_MULTI_UNARCHIVE:
                case SPACE_NOTE_MODULE_CONTENT_UPDATE: {
                    // Collect paragraph text and image URLs from the card blocks
                    String title_ = null;
                    // Holds the joined paragraph text, or null, together with the image URLs
                    // gathered from the same cardContent list.
                    Pair cardContent;
                    Iterable cardList = (Iterable) null;
                    // A cardContent value that is not a List gives null text and no images instead
                    // of failing.
                    Object it = objectData.get("cardContent");
                    if (it instanceof List) {
                        cardList = (List) it;
                    }
                    if (cardList == null) {
                        cardContent = new Pair(null, CollectionsKt.emptyList());
                    } else {
                        ArrayList textBlocks = new ArrayList();
                        ArrayList images = new ArrayList();
                        for (Object block : cardList) {
                            Map map = (Map) (!(block instanceof Map) ? null : block);
                            if (map != null) {
                                String blockType = toStringOrNull(map.get("type"));
                                if (blockType != null) {
                                    // Lowercasing with Locale.ROOT makes "Paragraph" and "IMAGE"
                                    // match regardless of device locale. Blocks of other types are
                                    // ignored for text and images, though they still count as
                                    // ideas below.
                                    String lowerCase = blockType.toLowerCase(Locale.ROOT);
                                    if (lowerCase.equals("paragraph")) {
                                        Object children_ = map.get("children");
                                        List paragraphChildren = null;
                                        if (children_ instanceof List) {
                                            paragraphChildren = (List) children_;
                                        }
                                        if (paragraphChildren != null) {
                                            // Each paragraph's children are joined with no
                                            // separator, using the transform given as the last
                                            // argument, then trimmed; a paragraph that ends up
                                            // blank adds nothing.
                                            String paragraph = StringsKt.trim(CollectionsKt.joinToString(paragraphChildren, "", "", "", -1, "...", new DialogCancelAction(7))).toString();
                                            if (!StringsKt.isBlank(paragraph)) {
                                                textBlocks.add(paragraph);
                                            }
                                        }
                                    } else if (lowerCase.equals("image")) {
                                        // Image blocks without a usable url are skipped.
                                        String url = toStringOrNull(map.get("url"));
                                        if (url != null) {
                                            if (StringsKt.isBlank(url)) {
                                                url = null;
                                            }
                                            if (url != null) {
                                                images.add(url);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Paragraphs are joined one per line, so paragraphs "A" and "B" give
                        // "A\nB". If every paragraph is blank or absent the text stays null.
                        String text = StringsKt.trim(CollectionsKt.joinToString(textBlocks, "\n", "", "", -1, "...", null)).toString();
                        if (!StringsKt.isBlank(text)) {
                            title_ = text;
                        }
                        cardContent = new Pair(title_, CollectionsKt.toList(images));
                    }
                    String cardText = (String) cardContent.getFirst();
                    List cardImages = (List) cardContent.getSecond();
                    // id and noteId are read once here and used below as mutual fallbacks.
                    String id_ = toStringOrNull(objectData.get("id"));
                    String noteId = toStringOrNull(objectData.get("noteId"));
                    Boolean quoteShowNoteInfo_ = toBooleanOrNull(objectData.get("quoteShowNoteInfo"));
                    boolean quoteShowNoteInfo = quoteShowNoteInfo_ != null ? quoteShowNoteInfo_.booleanValue() : false;

                    List ideas;
                    // The same cardContent list is read a second time, turning every map block
                    // into an IdeaBean whatever its type, unlike the text pass above.
                    Iterable ideaBlocks = (Iterable) null;
                    Object cardValue = objectData.get("cardContent");
                    if (cardValue instanceof List) {
                        ideaBlocks = (List) cardValue;
                    }
                    if (ideaBlocks == null) {
                        ideas = CollectionsKt.emptyList();
                    } else {
                        ArrayList ideaBeans = new ArrayList();
                        for (Object element : ideaBlocks) {
                            Map map2 = (Map) (!(element instanceof Map) ? null : element);
                            IdeaBean ideaBean = null;
                            if (map2 != null) {
                                String ideaType_ = toStringOrNull(map2.get("type"));
                                // A block without a readable type defaults to "paragraph", and its
                                // type is kept in its original case.
                                String ideaType = ideaType_ == null ? "paragraph" : ideaType_;
                                String ideaUrl = toStringOrNull(map2.get("url"));
                                List childrenList = toIdeaChildren(map2.get("children"));
                                String tagId = toStringOrNull(map2.get("tagId"));
                                // Duration may come as a number or as numeric text, so 12 and
                                // "12.5" give 12.0 and 12.5, while "abc" or a missing value give
                                // null.
                                Object durationValue = map2.get("duration");
                                Double duration = null;
                                if (durationValue instanceof Number) {
                                    duration = ((Number) durationValue).doubleValue();
                                } else if (durationValue instanceof String) {
                                    String durationText = (String) durationValue;
                                    try {
                                        if (StringsKt.toDoubleOrNull(durationText) != null) {
                                            duration = Double.parseDouble(durationText);
                                        }
                                    } catch (NumberFormatException e) {
                                        duration = null;
                                    }
                                }
                                ideaBean = new IdeaBean(ideaType, ideaUrl, childrenList, tagId, duration);
                            }
                            if (ideaBean != null) {
                                ideaBeans.add(ideaBean);
                            }
                        }
                        ideas = ideaBeans;
                    }

                    // A numeric audio duration is truncated to a long, so 12.9 becomes 12. A
                    // string must be a whole number, so "12" gives 12 while "12.9" gives null.
                    Object audioValue = objectData.get("audioDuration");
                    Long audioDuration;
                    if (audioValue instanceof Number) {
                        audioDuration = ((Number) audioValue).longValue();
                    } else if (audioValue instanceof String) {
                        audioDuration = StringsKt.toLongOrNull((String) audioValue);
                    } else {
                        audioDuration = null;
                    }
                    // Fields are passed by position. The first id prefers id over noteId and the
                    // second prefers noteId over id. The source id tries sourceNoteId, relateId,
                    // originNoteId, then noteId. The cover tries coverImg, cover, coverUrl, then
                    // coverImage. quoteShowNoteInfo defaults to false, while oneself stays null
                    // when unreadable.
                    return new TimelineObjectPayload.Note(firstNonBlank(id_, noteId), firstNonBlank(noteId, id_), firstNonBlank(toStringOrNull(objectData.get("sourceNoteId")), toStringOrNull(objectData.get("relateId")), toStringOrNull(objectData.get("originNoteId")), noteId), toStringOrNull(objectData.get("noteType")), toStringOrNull(objectData.get("superType")), toStringOrNull(objectData.get("title")), toStringOrNull(objectData.get("desc")), toStringOrNull(objectData.get("link")), toStringOrNull(objectData.get("position")), toBooleanOrNull(objectData.get("oneself")), toStringOrNull(objectData.get("quoteString")), toStringOrNull(objectData.get("quoteNoteId")), quoteShowNoteInfo, toStringOrNull(objectData.get("quoteNoteTitle")), toStringOrNull(objectData.get("quoteNoteDescription")), toStringOrNull(objectData.get("quoteNoteCoverImg")), ideas, firstNonBlank(toStringOrNull(objectData.get("coverImg")), toStringOrNull(objectData.get("cover")), toStringOrNull(objectData.get("coverUrl")), toStringOrNull(objectData.get("coverImage"))), toStringOrNull(objectData.get("richTextContent")), cardText, CollectionsKt.toList(cardImages), audioDuration);
                }
                default:
                    break;
            }
        }
        if (type != null) {
            switch (type) {
                case CONTAINER_CREATE:
                case CONTAINER_UPDATE:
                case CONTAINER_DELETE:
                case CONTAINER_DELETE_RECOVER:
                case CONTAINER_PIN:
                case CONTAINER_UNPIN:
                case SPACE_CONTAINER_MODULE_CONTENT_UPDATE:
                    // The id falls back to containerId only when id is missing, blank or not a
                    // scalar; the cover uses the same four-key fallback as notes.
                    String id = toStringOrNull(objectData.get("id"));
                    String name = toStringOrNull(objectData.get("name"));
                    return new TimelineObjectPayload.Compilation(id == null ? toStringOrNull(objectData.get("containerId")) : id, name, firstNonBlank(toStringOrNull(objectData.get("coverImg")), toStringOrNull(objectData.get("cover")), toStringOrNull(objectData.get("coverUrl")), toStringOrNull(objectData.get("coverImage"))));
                default:
                    break;
            }
        }
        if (type != null) {
            switch (type) {
                case TAG_CREATE:
                case TAG_UPDATE:
                case TAG_DELETE:
                case TAG_PIN:
                case TAG_UNPIN:
                    // As for containers, the id falls back to tagId when id is unreadable, and a
                    // tag carries only an id and a name.
                    String id2 = toStringOrNull(objectData.get("id"));
                    return new TimelineObjectPayload.Tag(id2 == null ? toStringOrNull(objectData.get("tagId")) : id2, toStringOrNull(objectData.get("name")));
                default:
                    break;
            }
        }
        // Reached for a null type or any type outside the three groups above; the original map is
        // handed on whole so nothing is lost.
        return new TimelineObjectPayload.Unknown(objectData);
    }
}
