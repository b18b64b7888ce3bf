/*
 * Immutable display data for one timeline record: time and description texts, titles, icon, event
 * type, media such as audio length, cover and images, rich text, the object payload, click data,
 * nesting level and parent note id. The full constructor sets every field. The mask-driven
 * constructor replaces selected arguments with defaults and always uses level 0 and no parent.
 * equals and hashCode cover all fifteen fields, so two records are equal only when each field
 * matches.
 */
package app.timeline2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrenex.app.model.timeline.TimelineEventType;
import com.norrenex.app.model.timeline.TimelineObjectPayload;

import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

/**
 * 用于显示一条时光记录的 UI 信息。
 */
public final class TimelineEventUi {

    /**
     * Must not be null: hashCode calls eventTime.hashCode() without a null check.
     */
    @NonNull
    public final String eventTime;
    @Nullable
    public final String eventDesc;
    @Nullable
    public final String title;

    /**
     * 副标题。
     */
    @Nullable
    public final String subtitle;

    /**
     * 富文本记录的内容。
     */
    @Nullable
    public final String richTextContent;

    /**
     * Must not be null; the full constructor checks it, and the mask constructor substitutes
     * TimelineObjectPayload.None when bit 0x800 is set.
     */
    @NonNull
    public final TimelineObjectPayload objectPayload;
    @Nullable
    public final String content;

    /**
     * 图标资源id。
     */
    public final int iconResId;

    @Nullable
    public final TimelineEventType eventType;
    /**
     * Nullable boxed length; it is compared with equals, so two boxes holding the same value
     * match.
     */
    @Nullable
    public final Long audioDuration;

    /**
     * 封面图片的 url。
     */
    @Nullable
    public final String coverUrl;

    /**
     * 图片 url 列表。
     */
    @NonNull
    public final List<String> imageUrls;

    /**
     * 记录层级。
     */
    public final int level;

    /**
     * Optional data carried with the card; it uses Map equality, so two maps with the same entries
     * match.
     */
    @Nullable
    public final Map<String, Object> clickData;

    /**
     * 父笔记 id。
     */
    @Nullable
    public final String parentNoteId;

    /**
     * Only imageUrls and objectPayload are null-checked. parentNoteId is stored before those
     * checks, which makes no difference because a failed check throws and no object is returned.
     */
    public TimelineEventUi(
            @NonNull String eventTime,
            @Nullable String eventDesc,
            @Nullable String title,
            @Nullable String subtitle,
            @Nullable String content,
            int iconResId,
            @Nullable TimelineEventType eventType,
            @Nullable Long audioDuration,
            @Nullable String coverUrl,
            @NonNull List<String> imageUrls,
            @Nullable String richTextContent,
            @NonNull TimelineObjectPayload objectPayload,
            @Nullable Map<String, Object> clickData,
            int level,
            @Nullable String parentNoteId) {
        this.parentNoteId = parentNoteId;
        Intrinsics.checkNotNullParameter(imageUrls, "imageUrls");
        Intrinsics.checkNotNullParameter(objectPayload, "objectPayload");
        this.eventTime = eventTime;
        this.eventDesc = eventDesc;
        this.title = title;
        this.subtitle = subtitle;
        this.content = content;
        this.iconResId = iconResId;
        this.eventType = eventType;
        this.audioDuration = audioDuration;
        this.coverUrl = coverUrl;
        this.imageUrls = imageUrls;
        this.richTextContent = richTextContent;
        this.objectPayload = objectPayload;
        this.clickData = clickData;
        this.level = level;
    }

    // mask 中置位的参数取默认值
    public TimelineEventUi(
            @NonNull String eventTime,
            @Nullable String eventDesc,
            @Nullable String title,
            @Nullable String subtitle,
            @Nullable String content,
            int iconResId,
            @Nullable TimelineEventType eventType,
            @Nullable Long audioDuration,
            @Nullable String coverUrl,
            @Nullable List<String> imageUrls,
            @Nullable String richTextContent,
            @Nullable TimelineObjectPayload objectPayload,
            @Nullable Map<String, Object> clickData,
            int mask) {
        // Each set bit swaps its argument for a default. Bits 0x8 subtitle, 0x10 content, 0x80
        // audioDuration, 0x100 coverUrl, 0x400 richTextContent and 0x1000 clickData become null;
        // 0x200 gives an empty imageUrls list and 0x800 the None payload. Other bits change
        // nothing. For example, mask 0x208 clears subtitle and empties imageUrls. level is always
        // 0 and parentNoteId null.
        this(eventTime, eventDesc, title,
                (mask & 8) != 0 ? null : subtitle,
                (mask & 0x10) != 0 ? null : content,
                iconResId,
                eventType,
                (mask & 0x80) != 0 ? null : audioDuration,
                (mask & 0x100) != 0 ? null : coverUrl,
                (mask & 0x200) != 0 ? (List) EmptyList.INSTANCE : imageUrls,
                (mask & 0x400) != 0 ? null : richTextContent,
                (mask & 0x800) != 0 ? TimelineObjectPayload.None.INSTANCE : objectPayload,
                (mask & 0x1000) != 0 ? null : clickData, 0, null);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TimelineEventUi)) return false;
        TimelineEventUi that = (TimelineEventUi) other;
        if (!Intrinsics.areEqual(this.eventTime, that.eventTime)) return false;
        if (!Intrinsics.areEqual(this.eventDesc, that.eventDesc)) return false;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (!Intrinsics.areEqual(this.subtitle, that.subtitle)) return false;
        if (!Intrinsics.areEqual(this.content, that.content)) return false;
        if (this.iconResId != that.iconResId) return false;
        // eventType is compared by reference, the usual test for enum constants.
        if (this.eventType != that.eventType) return false;
        if (!Intrinsics.areEqual(this.audioDuration, that.audioDuration)) return false;
        if (!Intrinsics.areEqual(this.coverUrl, that.coverUrl)) return false;
        // List equality compares imageUrls element by element, in order.
        if (!Intrinsics.areEqual(this.imageUrls, that.imageUrls)) return false;
        if (!Intrinsics.areEqual(this.richTextContent, that.richTextContent)) return false;
        if (!Intrinsics.areEqual(this.objectPayload, that.objectPayload)) return false;
        if (!Intrinsics.areEqual(this.clickData, that.clickData)) return false;
        if (this.level != that.level) return false;
        return Intrinsics.areEqual(this.parentNoteId, that.parentNoteId);
    }

    @Override
    public final int hashCode() {
        // Starts from eventTime and, for each later field in equals order, multiplies by 31 and
        // adds that field's hash, counting a null field as 0. imageUrls and objectPayload are
        // hashed without a null check because they are required.
        int result = this.eventTime.hashCode();
        result = 31 * result + (this.eventDesc != null ? this.eventDesc.hashCode() : 0);
        result = 31 * result + (this.title != null ? this.title.hashCode() : 0);
        result = 31 * result + (this.subtitle != null ? this.subtitle.hashCode() : 0);
        result = 31 * result + (this.content != null ? this.content.hashCode() : 0);
        result = 31 * result + Integer.hashCode(this.iconResId);
        result = 31 * result + (this.eventType != null ? this.eventType.hashCode() : 0);
        result = 31 * result + (this.audioDuration != null ? this.audioDuration.hashCode() : 0);
        result = 31 * result + (this.coverUrl != null ? this.coverUrl.hashCode() : 0);
        result = 31 * result + this.imageUrls.hashCode();
        result = 31 * result + (this.richTextContent != null ? this.richTextContent.hashCode() : 0);
        result = 31 * result + this.objectPayload.hashCode();
        result = 31 * result + (this.clickData != null ? this.clickData.hashCode() : 0);
        result = 31 * result + Integer.hashCode(this.level);
        result = 31 * result + (this.parentNoteId != null ? this.parentNoteId.hashCode() : 0);
        return result;
    }

    @NonNull
    @Override
    public final String toString() {
        // Prints every field in equals order; a null field appears as the word null.
        StringBuilder sb = new StringBuilder("TimelineEventUi(eventTime=");
        sb.append(this.eventTime);
        sb.append(", eventDesc=");
        sb.append(this.eventDesc).append(", title=").append(this.title).append(", subtitle=");
        sb.append(this.subtitle).append(", content=").append(this.content).append(", iconResId=");
        sb.append(this.iconResId);
        sb.append(", eventType=");
        sb.append(this.eventType);
        sb.append(", audioDuration=");
        sb.append(this.audioDuration);
        sb.append(", coverUrl=");
        sb.append(this.coverUrl);
        sb.append(", imageUrls=");
        sb.append(this.imageUrls);
        sb.append(", richTextContent=");
        sb.append(this.richTextContent);
        sb.append(", objectPayload=");
        sb.append(this.objectPayload);
        sb.append(", clickData=");
        sb.append(this.clickData);
        sb.append(", level=");
        sb.append(this.level);
        sb.append(", parentNoteId=");
        sb.append(this.parentNoteId);
        sb.append(")");
        return sb.toString();
    }
}
