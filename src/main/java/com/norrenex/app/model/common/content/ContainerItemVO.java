/*
 * Models one content list entry as a Parcelable that also implements ContentItem for list display.
 * Most fields are fixed at construction, while title, description, coverImg, favorite, progress,
 * tagList, cardContent and the selection flag can change later through setters.
 * getContainerItemType, isProcessing and getAudioDurationSeconds recompute their answers from the
 * string codes and the card and audio lists on each call, so a setter change shows in their next
 * result. writeToParcel flattens every constructor field in constructor parameter order, using
 * presence flags for nullable objects and lists.
 */
package com.norrenex.app.model.common.content;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import kotlin.collections.CollectionsKt;

import com.norrenex.app.home.data.AudioInfo;
import com.norrenex.app.home.data.AudioItem;
import com.norrenex.app.home.data.edit.IdeaBean;
import com.norrenex.app.home.data.edit.IdeaChildrenBean;
import com.norrenex.app.model.tag.CardTagVOV2;
import com.norrenex.app.ui.common.content.ContainerItemType;
import com.norrenex.app.ui.common.content.ContentItem;

import parcel.ParcelCreator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.text.StringsKt;

import java.util.Iterator;
import java.util.List;

@Keep
public final class ContainerItemVO implements Parcelable, ContentItem {
    /**
     * Reads a parcel back; it must consume values in the same order and with the same null flags
     * that writeToParcel produces.
     */
    public static final Parcelable.Creator<ContainerItemVO> CREATOR = new ParcelCreator(9);
    private final boolean archived;
    private final AudioInfo audioInfo;
    private final String author;
    private final boolean autoReParse;
    /**
     * Never null: the constructor and setCardContent both reject null, so getAudioDurationSeconds
     * and writeToParcel iterate it without a check.
     */
    private List<IdeaBean> cardContent;
    private final List<String> copyContent;
    private String coverImg;
    private final long createTime;
    private String description;
    private boolean favorite;
    private final String id;
    private final String itemType;
    private final String itemTypeIcon;
    private final String link;
    private final String location;
    private final String noteType;
    /**
     * Three states, null, true or false; writeToParcel keeps null distinct from false with a
     * presence flag.
     */
    private final Boolean oneself;
    private final List<CardTagVOV2> originTagList;
    private double progress;
    private final List<IdeaChildrenBean> quote;
    private final String quoteNoteCoverImg;
    private final String quoteNoteDescription;
    private final String quoteNoteId;
    private final String quoteNoteTitle;
    private final boolean quoteShowNoteInfo;
    private final String quoteString;
    private final String sourceWebsite;
    /**
     * Read by isProcessing, where only SUCCESS and FAILED count as finished.
     */
    private final String status;
    private final String superType;
    private List<CardTagVOV2> tagList;
    private String title;
    /**
     * Last fallback for getAudioDurationSeconds, which applies the same zero and 100000 rules to
     * it as to the other sources.
     */
    private final long voiceLength;
    /**
     * Selection state for ContentItem; it is not a constructor parameter and writeToParcel does
     * not write it, so a parceled copy loses the selection.
     */
    private boolean isSelected;

    /**
     * Empty body: exists only as a place for the matching property's annotations and has no effect
     * when called.
     */
    public static void getAudioDurationSeconds$annotations() {
    }

    public static void getNoteType$annotations() {
    }

    public static void getOriginTagList$annotations() {
    }

    public static void isLinkNote$annotations() {
    }

    public static void isSelected$annotations() {
    }

    public static void isTextNote$annotations() {
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    /**
     * Nine references are checked non-null here; copyContent, tagList, originTagList, quote,
     * audioInfo, oneself and the remaining strings may be null. Lists are stored by reference, so
     * later changes to a caller's list show through the getters.
     */
    public ContainerItemVO(String id, String superType, String noteType, String itemType, boolean archived, boolean favorite, boolean autoReParse, List<IdeaBean> cardContent, List<String> copyContent, String coverImg, long createTime, String description, String itemTypeIcon, String link, Boolean oneself, String location, List<CardTagVOV2> originTagList, double progress, List<IdeaChildrenBean> quote, String quoteString, String quoteNoteId, boolean quoteShowNoteInfo, String quoteNoteTitle, String quoteNoteDescription, String quoteNoteCoverImg, String status, String sourceWebsite, List<CardTagVOV2> tagList, String title, long voiceLength, String author, AudioInfo audioInfo) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(superType, "superType");
        Intrinsics.checkNotNullParameter(noteType, "noteType");
        Intrinsics.checkNotNullParameter(itemType, "itemType");
        Intrinsics.checkNotNullParameter(cardContent, "cardContent");
        Intrinsics.checkNotNullParameter(itemTypeIcon, "itemTypeIcon");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.superType = superType;
        this.noteType = noteType;
        this.itemType = itemType;
        this.archived = archived;
        this.favorite = favorite;
        this.autoReParse = autoReParse;
        this.cardContent = cardContent;
        this.copyContent = copyContent;
        this.coverImg = coverImg;
        this.createTime = createTime;
        this.description = description;
        this.itemTypeIcon = itemTypeIcon;
        this.link = link;
        this.oneself = oneself;
        this.location = location;
        this.originTagList = originTagList;
        this.progress = progress;
        this.quote = quote;
        this.quoteString = quoteString;
        this.quoteNoteId = quoteNoteId;
        this.quoteShowNoteInfo = quoteShowNoteInfo;
        this.quoteNoteTitle = quoteNoteTitle;
        this.quoteNoteDescription = quoteNoteDescription;
        this.quoteNoteCoverImg = quoteNoteCoverImg;
        this.status = status;
        this.sourceWebsite = sourceWebsite;
        this.tagList = tagList;
        this.title = title;
        this.voiceLength = voiceLength;
        this.author = author;
        this.audioInfo = audioInfo;
    }

    @Override // com.norrenex.app.ui.common.content.ContentItem
    public String getId() {
        return this.id;
    }

    public final String getSuperType() {
        return this.superType;
    }

    public final String getNoteType() {
        return this.noteType;
    }

    public final String getItemType() {
        return this.itemType;
    }

    public final boolean getArchived() {
        return this.archived;
    }

    public final boolean getFavorite() {
        return this.favorite;
    }

    public final void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public final boolean getAutoReParse() {
        return this.autoReParse;
    }

    public final List<IdeaBean> getCardContent() {
        return this.cardContent;
    }

    public final void setCardContent(List<IdeaBean> cardContent) {
        // Null is rejected here to keep cardContent non-null for the iterations that rely on it.
        Intrinsics.checkNotNullParameter(cardContent, "<set-?>");
        this.cardContent = cardContent;
    }

    public final List<String> getCopyContent() {
        return this.copyContent;
    }

    public final String getCoverImg() {
        return this.coverImg;
    }

    public final void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getItemTypeIcon() {
        return this.itemTypeIcon;
    }

    public final String getLink() {
        return this.link;
    }

    public final Boolean getOneself() {
        return this.oneself;
    }

    public final String getLocation() {
        return this.location;
    }

    public final List<CardTagVOV2> getOriginTagList() {
        return this.originTagList;
    }

    public final double getProgress() {
        return this.progress;
    }

    public final void setProgress(double progress) {
        this.progress = progress;
    }

    public final List<IdeaChildrenBean> getQuote() {
        return this.quote;
    }

    public final String getQuoteString() {
        return this.quoteString;
    }

    public final String getQuoteNoteId() {
        return this.quoteNoteId;
    }

    public final boolean getQuoteShowNoteInfo() {
        return this.quoteShowNoteInfo;
    }

    public final String getQuoteNoteTitle() {
        return this.quoteNoteTitle;
    }

    public final String getQuoteNoteDescription() {
        return this.quoteNoteDescription;
    }

    public final String getQuoteNoteCoverImg() {
        return this.quoteNoteCoverImg;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getSourceWebsite() {
        return this.sourceWebsite;
    }

    public final List<CardTagVOV2> getTagList() {
        return this.tagList;
    }

    public final void setTagList(List<CardTagVOV2> tagList) {
        this.tagList = tagList;
    }

    @Override // com.norrenex.app.ui.common.content.ContentItem
    public boolean isSelected() {
        return this.isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public final boolean isTextNote() {
        // Looks only at superType; getContainerItemType can still report SuperRichText from
        // noteType when this returns false.
        return Intrinsics.areEqual("SUPER_RICH_TEXT", this.superType);
    }

    public final boolean isLinkNote() {
        // Checks superType alone, so an item with noteType LINK or DOCUMENT and a different
        // superType gets SuperLink from getContainerItemType yet false here.
        return Intrinsics.areEqual("SUPER_LINK", this.superType);
    }

    @Override // com.norrenex.app.ui.common.content.ContentItem
    public ContainerItemType getContainerItemType() {
        // Checks run in priority order: itemType CONTAINER wins over any superType, superType wins
        // over noteType, and noteType is consulted last. Example: itemType not CONTAINER,
        // superType empty and noteType DOCUMENT gives SuperLink; the same with a blank noteType
        // gives Unknow.
        if (Intrinsics.areEqual("CONTAINER", this.itemType)) {
            return ContainerItemType.Container;
        }
        if (Intrinsics.areEqual("SUPER_LINK", this.superType)) {
            return ContainerItemType.SuperLink;
        }
        if (Intrinsics.areEqual("SUPER_RICH_TEXT", this.superType)) {
            return ContainerItemType.SuperRichText;
        }
        // Reached only when neither itemType nor superType matched; a blank noteType, empty or
        // whitespace only, maps to Unknow, and any other value outside LINK and DOCUMENT maps to
        // SuperRichText.
        if (!Intrinsics.areEqual("LINK", this.noteType) && !Intrinsics.areEqual("DOCUMENT", this.noteType)) {
            return StringsKt.isBlank(this.noteType) ? ContainerItemType.Unknow : ContainerItemType.SuperRichText;
        }
        return ContainerItemType.SuperLink;
    }

    public final boolean isProcessing() {
        // Anything other than exactly SUCCESS or FAILED counts as still processing, including an
        // empty or unrecognised status; the comparison is case-sensitive.
        String str = this.status;
        return !Intrinsics.areEqual(str, "SUCCESS") && !Intrinsics.areEqual(str, "FAILED");
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final AudioInfo getAudioInfo() {
        return this.audioInfo;
    }

    public final String getAuthor() {
        return this.author;
    }

    public final long getVoiceLength() {
        return this.voiceLength;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // Write order mirrors constructor parameter order and must match the reader exactly;
        // adding or moving a field means changing both sides together.
        parcel.writeString(this.id);
        parcel.writeString(this.superType);
        parcel.writeString(this.noteType);
        parcel.writeString(this.itemType);
        // Booleans go out as ints, 1 for true and 0 for false.
        parcel.writeInt(this.archived ? 1 : 0);
        parcel.writeInt(this.favorite ? 1 : 0);
        parcel.writeInt(this.autoReParse ? 1 : 0);
        List<IdeaBean> cardContent = this.cardContent;
        // cardContent is non-null, so it is written as a bare count followed by each element, with
        // no presence flag.
        parcel.writeInt(cardContent.size());
        for (IdeaBean ideaBean : cardContent) {
            ideaBean.writeToParcel(parcel, i);
        }
        // writeStringList records a null list itself, so copyContent needs no extra flag.
        parcel.writeStringList(this.copyContent);
        parcel.writeString(this.coverImg);
        parcel.writeLong(this.createTime);
        parcel.writeString(this.description);
        parcel.writeString(this.itemTypeIcon);
        parcel.writeString(this.link);
        Boolean oneself = this.oneself;
        // Nullable values get a presence int first: 0 means null and nothing follows, 1 means the
        // value follows. For example, oneself false writes 1 then 0, and oneself null writes only
        // 0.
        if (oneself == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(oneself.booleanValue() ? 1 : 0);
        }
        parcel.writeString(this.location);
        List<CardTagVOV2> originTagList = this.originTagList;
        // A null list writes only the 0 flag, while an empty list writes 1 and then a size of 0,
        // so the reader can tell the two apart.
        if (originTagList == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(originTagList.size());
            for (CardTagVOV2 cardTagVOV2 : originTagList) {
                cardTagVOV2.writeToParcel(parcel, i);
            }
        }
        parcel.writeDouble(this.progress);
        List<IdeaChildrenBean> quote = this.quote;
        if (quote == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(quote.size());
            for (IdeaChildrenBean ideaChildrenBean : quote) {
                ideaChildrenBean.writeToParcel(parcel, i);
            }
        }
        parcel.writeString(this.quoteString);
        parcel.writeString(this.quoteNoteId);
        parcel.writeInt(this.quoteShowNoteInfo ? 1 : 0);
        parcel.writeString(this.quoteNoteTitle);
        parcel.writeString(this.quoteNoteDescription);
        parcel.writeString(this.quoteNoteCoverImg);
        parcel.writeString(this.status);
        parcel.writeString(this.sourceWebsite);
        List<CardTagVOV2> tagList = this.tagList;
        if (tagList == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(tagList.size());
            for (CardTagVOV2 tag : tagList) {
                tag.writeToParcel(parcel, i);
            }
        }
        parcel.writeString(this.title);
        parcel.writeLong(this.voiceLength);
        parcel.writeString(this.author);
        AudioInfo audioInfo = this.audioInfo;
        // audioInfo is the last field, so the early return after its 0 flag ends the write for a
        // null value.
        if (audioInfo == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        audioInfo.writeToParcel(parcel, i);
    }

    // Prefers the audio card's duration, then the first audio item with a duration, then voiceLength;
    // values of 100000 or more are taken as milliseconds.
    public final Double getAudioDurationSeconds() {
        Double cardDuration;
        List<AudioItem> audioList;
        Object found;
        // Finds the first card whose type equals audio, ignoring case; only that first match is
        // consulted, so a later audio card is never read even when the first has no duration.
        Iterator<IdeaBean> iterator = this.cardContent.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
            if (StringsKt.equals(((IdeaBean) found).getType(), "audio", true)) {
                break;
            }
        }
        IdeaBean ideaBean = (IdeaBean) found;
        Double audioDuration = null;
        if (ideaBean != null) {
            // A null duration here leaves cardDuration null and lets the audio list decide.
            cardDuration = ideaBean.getDuration();
        } else {
            cardDuration = null;
        }
        AudioInfo audioInfo = this.audioInfo;
        // A missing audioInfo or audio list is treated as empty, so the loop below does not run.
        if (audioInfo == null || (audioList = audioInfo.getAudioList()) == null) {
            audioList = CollectionsKt.emptyList();
        }
        Iterator<AudioItem> audioIterator = audioList.iterator();
        // Stops at the first item with a non-null duration; items with null durations are skipped,
        // and if none has one, audioDuration stays null.
        while (true) {
            if (!audioIterator.hasNext()) {
                break;
            }
            Long duration = ((AudioItem) audioIterator.next()).getDuration();
            Double previous = audioDuration;
            audioDuration = duration != null ? Double.valueOf((double) duration.longValue()) : null;
            if (audioDuration != null) {
                break;
            } else {
                audioDuration = previous;
            }
        }
        // Precedence: card duration, then audio list duration, then voiceLength, which is a
        // primitive and so always supplies a value.
        double doubleValue = cardDuration != null ? cardDuration.doubleValue() : audioDuration != null ? audioDuration.doubleValue() : (double) this.voiceLength;
        // Zero or negative means no known duration, so callers get null rather than 0; voiceLength
        // 0 with no other source returns null.
        if (doubleValue <= 0.0d) {
            return null;
        }
        // Example: 250000 becomes 250.0, while 99999 is returned unchanged as 99999.0, so a value
        // below 100000 is never divided.
        if (doubleValue >= 100000.0d) {
            return Double.valueOf(doubleValue / 1000.0d);
        }
        return Double.valueOf(doubleValue);
    }

    // Each set bit of mask leaves the matching parameter at its default value.
    public ContainerItemVO(String id, String superType, String noteType, String itemType, boolean archived, boolean favorite, boolean autoReParse, List cardContent, List copyContent, String coverImg, long createTime, String description, String itemTypeIcon, String link, Boolean oneself, String location, List originTagList, double progress, List quote, String quoteString, String quoteNoteId, boolean quoteShowNoteInfo, String quoteNoteTitle, String quoteNoteDescription, String quoteNoteCoverImg, String status, String sourceWebsite, List tagList, String title, long voiceLength, String author, AudioInfo audioInfo, int mask, DefaultConstructorMarker marker) {
        // Bit n of mask stands for the parameter at position n counting from zero: 32 is bit 5 for
        // favorite, 524288 through 16777216 are bits 19 to 24 for the six quote fields, and
        // 0x80000000 is bit 31 for audioInfo, so any negative mask nulls audioInfo. Parameters
        // without a bit test pass through unchanged.
        this(id, superType, noteType, itemType, archived, (mask & 32) != 0 ? false : favorite, autoReParse, cardContent, copyContent, coverImg, createTime, description, itemTypeIcon, link, oneself, location, originTagList, progress, quote, (524288 & mask) != 0 ? null : quoteString, (1048576 & mask) != 0 ? null : quoteNoteId, (2097152 & mask) != 0 ? false : quoteShowNoteInfo, (4194304 & mask) != 0 ? null : quoteNoteTitle, (8388608 & mask) != 0 ? null : quoteNoteDescription, (16777216 & mask) != 0 ? null : quoteNoteCoverImg, status, sourceWebsite, tagList, title, voiceLength, author, (mask & 0x80000000) != 0 ? null : audioInfo);
    }
}
