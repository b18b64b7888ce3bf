/*
 * Holds everything about one note: identity, text, tags, its container, author and source, reading
 * figures, times and flags. Most fields are fixed at construction. Only title, noteAbstract,
 * coverImg and tagList have setters, so edits to those four change the object in place. The second
 * constructor replaces up to two arguments with defaults, chosen by a bitmask, before delegating
 * to the first.
 */
package com.norrenex.app.model.note;

import androidx.annotation.Keep;

import com.norrenex.app.home.data.AudioInfo;
import com.norrenex.app.model.tag.CardTagVOV2;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public final class NoteInfoVO {
    private final String id;
    private String title;
    private String noteAbstract;
    private String coverImg;
    private List<CardTagVOV2> tagList;
    /**
     * The reference is final, but ContainerInfoVO has setters, so its title, description, cover,
     * color, pin and group type can still change while this note holds it.
     */
    private final ContainerInfoVO container;
    private final String location;
    private final String author;
    private final String authorAvatar;
    private final long wordNumber;
    private final long wordNumberReadTime;
    /**
     * A boxed Long, unlike the other times, so it may be null; the mask constructor forces it to
     * null when bit 2048 is set.
     */
    private final Long publishDate;
    private final long collectDate;
    private final double readProgress;
    private final long readingDuration;
    private final String origin;
    private final String sourceWebsiteName;
    private final String sourceWebsite;
    private final String superType;
    private final String cardContentHTMLString;
    private final long editTime;
    private final long createTime;
    private final boolean oneself;
    private final AudioInfo audioInfo;
    private final boolean translate;
    private final boolean favorite;
    private final long annotationCount;
    private final String authorAvatarColor;
    private final long estimatedReadingTime;
    private final String linkMd5;
    private final String noteType;
    private final String rootContainerID;
    private final boolean subscribe;

    /**
     * Stores every argument as given, with no null checks and no copies, so tagList keeps the
     * caller's own list.
     */
    public NoteInfoVO(String id, String title, String noteAbstract, String coverImg, List<CardTagVOV2> tagList, ContainerInfoVO container, String location, String author, String authorAvatar, long wordNumber, long wordNumberReadTime, Long publishDate, long collectDate, double readProgress, long readingDuration, String origin, String sourceWebsiteName, String sourceWebsite, String superType, String cardContentHTMLString, long editTime, long createTime, boolean oneself, AudioInfo audioInfo, boolean translate, boolean favorite, long annotationCount, String authorAvatarColor, long estimatedReadingTime, String linkMd5, String noteType, String rootContainerID, boolean subscribe) {
        this.id = id;
        this.title = title;
        this.noteAbstract = noteAbstract;
        this.coverImg = coverImg;
        this.tagList = tagList;
        this.container = container;
        this.location = location;
        this.author = author;
        this.authorAvatar = authorAvatar;
        this.wordNumber = wordNumber;
        this.wordNumberReadTime = wordNumberReadTime;
        this.publishDate = publishDate;
        this.collectDate = collectDate;
        this.readProgress = readProgress;
        this.readingDuration = readingDuration;
        this.origin = origin;
        this.sourceWebsiteName = sourceWebsiteName;
        this.sourceWebsite = sourceWebsite;
        this.superType = superType;
        this.cardContentHTMLString = cardContentHTMLString;
        this.editTime = editTime;
        this.createTime = createTime;
        this.oneself = oneself;
        this.audioInfo = audioInfo;
        this.translate = translate;
        this.favorite = favorite;
        this.annotationCount = annotationCount;
        this.authorAvatarColor = authorAvatarColor;
        this.estimatedReadingTime = estimatedReadingTime;
        this.linkMd5 = linkMd5;
        this.noteType = noteType;
        this.rootContainerID = rootContainerID;
        this.subscribe = subscribe;
    }

    // Bits in defaultMask mark parameters that take their default value.
    public NoteInfoVO(String id, String title, String noteAbstract, String coverImg, List<CardTagVOV2> tagList, ContainerInfoVO container, String location, String author, String authorAvatar, long wordNumber, long wordNumberReadTime, Long publishDate, long collectDate, double readProgress, long readingDuration, String origin, String sourceWebsiteName, String sourceWebsite, String superType, String cardContentHTMLString, long editTime, long createTime, boolean oneself, AudioInfo audioInfo, boolean translate, boolean favorite, long annotationCount, String authorAvatarColor, long estimatedReadingTime, String linkMd5, String noteType, String rootContainerID, boolean subscribe, int defaultMask, int extraDefaultMask, DefaultConstructorMarker marker) {
        // The constructor checks only two bits. Bit 2048 (parameter position 11, publishDate)
        // forces publishDate to null, and bit 33554432 (position 25, favorite) forces favorite to
        // false. For example, defaultMask 2048 with publishDate 5L passes null, while 33556480
        // sets both bits and so applies both defaults. Every other argument is passed through
        // unchanged.
        this(id, title, noteAbstract, coverImg, tagList, container, location, author, authorAvatar, wordNumber, wordNumberReadTime, (defaultMask & 2048) != 0 ? null : publishDate, collectDate, readProgress, readingDuration, origin, sourceWebsiteName, sourceWebsite, superType, cardContentHTMLString, editTime, createTime, oneself, audioInfo, translate, (defaultMask & 33554432) != 0 ? false : favorite, annotationCount, authorAvatarColor, estimatedReadingTime, linkMd5, noteType, rootContainerID, subscribe);
    }


    public final String getId() {
        return id;
    }


    public final ContainerInfoVO getContainer() {
        return container;
    }


    public final String getLocation() {
        return location;
    }


    public final String getAuthor() {
        return author;
    }


    public final String getAuthorAvatar() {
        return authorAvatar;
    }


    public final long getWordNumber() {
        return wordNumber;
    }


    public final long getWordNumberReadTime() {
        return wordNumberReadTime;
    }


    public final Long getPublishDate() {
        return publishDate;
    }


    public final long getCollectDate() {
        return collectDate;
    }


    public final double getReadProgress() {
        return readProgress;
    }


    public final long getReadingDuration() {
        return readingDuration;
    }


    public final String getOrigin() {
        return origin;
    }


    public final String getSourceWebsiteName() {
        return sourceWebsiteName;
    }


    public final String getSourceWebsite() {
        return sourceWebsite;
    }


    public final String getSuperType() {
        return superType;
    }


    public final String getCardContentHTMLString() {
        return cardContentHTMLString;
    }


    public final long getEditTime() {
        return editTime;
    }


    public final long getCreateTime() {
        return createTime;
    }


    public final boolean getOneself() {
        return oneself;
    }


    public final AudioInfo getAudioInfo() {
        return audioInfo;
    }


    public final boolean getTranslate() {
        return translate;
    }


    public final boolean getFavorite() {
        return favorite;
    }


    public final long getAnnotationCount() {
        return annotationCount;
    }


    public final String getAuthorAvatarColor() {
        return authorAvatarColor;
    }


    public final long getEstimatedReadingTime() {
        return estimatedReadingTime;
    }


    public final String getLinkMd5() {
        return linkMd5;
    }


    public final String getNoteType() {
        return noteType;
    }


    public final String getRootContainerID() {
        return rootContainerID;
    }


    public final boolean getSubscribe() {
        return subscribe;
    }


    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }


    public final String getNoteAbstract() {
        return noteAbstract;
    }

    public final void setNoteAbstract(String noteAbstract) {
        this.noteAbstract = noteAbstract;
    }


    public final String getCoverImg() {
        return coverImg;
    }

    public final void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }


    public final List<CardTagVOV2> getTagList() {
        // Returns the held list itself, so any change made through it shows up in this note.
        return tagList;
    }

    /**
     * Replaces the stored reference only; the previous list is left as it was.
     */
    public final void setTagList(List<CardTagVOV2> tagList) {
        this.tagList = tagList;
    }
}
