/*
 * Carries the values a note editor starts from and passes them between components as a Parcelable.
 * These cover the note being edited, its card contents, quoted text or a quoted note with title,
 * description and cover, audio details, a container id, proofread text, and js callback and action
 * fields. The static factory methods hand off to TextNoteParamsFactory, and getHasQuote asks
 * PreviewFactory whether a quote preview would show. writeToParcel flattens every field in a fixed
 * order, which TextNoteParamsCreator has to read back identically. Final fields are set once by
 * the constructor, while the quote, audio, note type and proofread fields can change later through
 * setters.
 */
package com.norrenex.app.home.view.edit;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.norrenex.app.home.data.edit.IdeaBean;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

import app.note.edit.Hidden;
import app.note.edit.PreviewFactory;
import app.note.edit.TextNoteParamsCreator;
import app.note.edit.TextNoteParamsFactory;

/**
 * Keep marks the class to survive minification, since parcels find it and its CREATOR at runtime.
 */
@Keep
public final class TextNoteParams implements Parcelable {
    public static final TextNoteParamsFactory Companion = new TextNoteParamsFactory();
    /**
     * Parcelable needs this static CREATOR, which rebuilds an instance from exactly the values
     * writeToParcel writes, in the same order.
     */
    public static final Parcelable.Creator<TextNoteParams> CREATOR = new TextNoteParamsCreator();

    /** Params for a new, empty note (the editor's start when no params are handed in). */
    public static TextNoteParams createEmpty() {
        return TextNoteParamsFactory.createEmpty();
    }

    /** Params for a note that quotes a link note: its id, title, description and cover. */
    public static TextNoteParams createForLink(String linkNoteId, String linkTitle, String linkDescription, String linkImage) {
        return TextNoteParamsFactory.createForLink(linkNoteId, linkTitle, linkDescription, linkImage);
    }

    /** Params for a note that quotes another note, shown under that note's title. */
    public static TextNoteParams createForAnotherNote(String anotherNoteId, String title) {
        // The factory takes only the note id, so the title is applied afterwards through the
        // setter on the returned instance.
        TextNoteParams params = TextNoteParamsFactory.createForAnotherNote(anotherNoteId);
        params.setQuoteNoteTitle(title);
        return params;
    }
    /**
     * Each non-final field has a setter and may change after construction. The final ones are
     * fixed by the constructor.
     */
    private final List<IdeaBean> cardContent;
    private final String containerId;
    private final boolean isNewForJsAnnotation;
    private final String jsActionName;
    private final String jsCallbackId;
    private final String noteId;
    private final String originId;
    private String proofreadContent;
    private String quoteNoteId;
    private boolean quoteShowNoteInfo;
    private String quoteString;
    private String noteType;
    /**
     * Boxed so that null means no duration. writeToParcel gives it its own presence flag.
     */
    private Double audioDurationSeconds;
    private String audioTitle;
    private String quoteNoteTitle;
    private String quoteNoteDescription;
    private String quoteNoteCoverImg;
    private final boolean quoteShowIcon;
    private final boolean quoteIsTitle;

    /**
     * Stores each argument as given. The card list is kept by reference, not copied, so later
     * changes by the caller show through.
     */
    public TextNoteParams(String originId, List<IdeaBean> cardContent, String noteId, String quoteString, String quoteNoteId, boolean quoteShowNoteInfo, String quoteNoteTitle, String quoteNoteDescription, String quoteNoteCoverImg, String noteType, Double audioDurationSeconds, String audioTitle, String containerId, boolean quoteShowIcon, boolean quoteIsTitle, boolean isNewForJsAnnotation, String jsCallbackId, String jsActionName, String proofreadContent) {
        this.originId = originId;
        this.cardContent = cardContent;
        this.noteId = noteId;
        this.quoteString = quoteString;
        this.quoteNoteId = quoteNoteId;
        this.quoteShowNoteInfo = quoteShowNoteInfo;
        this.quoteNoteTitle = quoteNoteTitle;
        this.quoteNoteDescription = quoteNoteDescription;
        this.quoteNoteCoverImg = quoteNoteCoverImg;
        this.noteType = noteType;
        this.audioDurationSeconds = audioDurationSeconds;
        this.audioTitle = audioTitle;
        this.containerId = containerId;
        this.quoteShowIcon = quoteShowIcon;
        this.quoteIsTitle = quoteIsTitle;
        this.isNewForJsAnnotation = isNewForJsAnnotation;
        this.jsCallbackId = jsCallbackId;
        this.jsActionName = jsActionName;
        this.proofreadContent = proofreadContent;
    }

    // Applies default values for the parameters whose bits are set in the mask
    public TextNoteParams(String originId, List list, String noteId, String quoteString, String quoteNoteId, boolean quoteShowNoteInfo, String quoteNoteTitle, String quoteNoteDescription, String quoteNoteCoverImg, String noteType, Double audioDurationSeconds, String audioTitle, String containerId, boolean quoteShowIcon, boolean quoteIsTitle, boolean isNewForJsAnnotation, String jsCallbackId, String jsActionName, String proofreadContent, int mask, DefaultConstructorMarker marker) {
        // Bit k of mask selects the argument at zero-based position k. Bits 32 to 2048 cover
        // quoteShowNoteInfo through audioTitle, and 262144 covers proofreadContent. A set bit
        // replaces the argument with false or null, every other argument passes through unchanged,
        // and marker is not read. Example: mask 96 clears quoteShowNoteInfo and quoteNoteTitle.
        this(originId, list, noteId, quoteString, quoteNoteId,
                (mask & 32) != 0 ? false : quoteShowNoteInfo,
                (mask & 64) != 0 ? null : quoteNoteTitle,
                (mask & 128) != 0 ? null : quoteNoteDescription,
                (mask & 256) != 0 ? null : quoteNoteCoverImg,
                (mask & 512) != 0 ? null : noteType,
                (mask & 1024) != 0 ? null : audioDurationSeconds,
                (mask & 2048) != 0 ? null : audioTitle,
                containerId, quoteShowIcon, quoteIsTitle, isNewForJsAnnotation, jsCallbackId, jsActionName,
                (mask & 262144) != 0 ? null : proofreadContent);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    public final Double getAudioDurationSeconds() {
        return this.audioDurationSeconds;
    }

    public final String getAudioTitle() {
        return this.audioTitle;
    }

    public final List<IdeaBean> getCardContent() {
        return this.cardContent;
    }

    public final String getContainerId() {
        return this.containerId;
    }

    public final boolean getHasQuote() {
        // Builds a fresh preview on every call and reports a quote whenever that preview is
        // anything other than the hidden one.
        return !PreviewFactory.create(this).equals(Hidden.INSTANCE);
    }

    public final String getJsActionName() {
        return this.jsActionName;
    }

    public final String getJsCallbackId() {
        return this.jsCallbackId;
    }

    public final String getNoteId() {
        return this.noteId;
    }

    public final String getNoteType() {
        return this.noteType;
    }

    public final String getOriginId() {
        return this.originId;
    }

    public final String getProofreadContent() {
        return this.proofreadContent;
    }

    public final boolean getQuoteIsTitle() {
        return this.quoteIsTitle;
    }

    public final String getQuoteNoteCoverImg() {
        return this.quoteNoteCoverImg;
    }

    public final String getQuoteNoteDescription() {
        return this.quoteNoteDescription;
    }

    public final String getQuoteNoteId() {
        return this.quoteNoteId;
    }

    public final String getQuoteNoteTitle() {
        return this.quoteNoteTitle;
    }

    public final boolean getQuoteShowIcon() {
        return this.quoteShowIcon;
    }

    public final boolean getQuoteShowNoteInfo() {
        return this.quoteShowNoteInfo;
    }

    public final String getQuoteString() {
        return this.quoteString;
    }

    public final boolean isEditMode() {
        String originId = this.originId;
        if (originId != null) {
            // True only for a non-null originId with at least one non-whitespace character. Null,
            // empty or whitespace-only ids give false.
            return !StringsKt.isBlank(originId);
        }
        return false;
    }

    public final boolean isForAnotherNote() {
        String noteId = this.noteId;
        if (noteId != null) {
            // Same test on noteId: "abc" gives true, while null or a blank string gives false.
            return !StringsKt.isBlank(noteId);
        }
        return false;
    }

    public final boolean isNewForJsAnnotation() {
        return this.isNewForJsAnnotation;
    }

    public final void setAudioDurationSeconds(Double audioDurationSeconds) {
        this.audioDurationSeconds = audioDurationSeconds;
    }

    public final void setAudioTitle(String audioTitle) {
        this.audioTitle = audioTitle;
    }

    public final void setNoteType(String noteType) {
        this.noteType = noteType;
    }

    public final void setProofreadContent(String proofreadContent) {
        this.proofreadContent = proofreadContent;
    }

    public final void setQuoteNoteCoverImg(String quoteNoteCoverImg) {
        this.quoteNoteCoverImg = quoteNoteCoverImg;
    }

    public final void setQuoteNoteDescription(String quoteNoteDescription) {
        this.quoteNoteDescription = quoteNoteDescription;
    }

    public final void setQuoteNoteId(String quoteNoteId) {
        this.quoteNoteId = quoteNoteId;
    }

    public final void setQuoteNoteTitle(String quoteNoteTitle) {
        this.quoteNoteTitle = quoteNoteTitle;
    }

    public final void setQuoteShowNoteInfo(boolean quoteShowNoteInfo) {
        this.quoteShowNoteInfo = quoteShowNoteInfo;
    }

    public final void setQuoteString(String quoteString) {
        this.quoteString = quoteString;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        // Write order is the wire format: every field is written once, in this order. A new field
        // must be added at the same position here and in the creator's reads.
        dest.writeString(this.originId);
        List<IdeaBean> list = this.cardContent;
        // A leading 0 or 1 tells a null list apart from an empty one. Null writes just 0, while an
        // empty list writes 1 and then a size of 0.
        if (list == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(list.size());
            Iterator<IdeaBean> it = list.iterator();
            while (it.hasNext()) {
                // Each IdeaBean writes itself straight after the count, so the reader takes size
                // entries back in the same order.
                it.next().writeToParcel(dest, flags);
            }
        }
        // writeString accepts null, so the string fields need no presence flag.
        dest.writeString(this.noteId);
        dest.writeString(this.quoteString);
        dest.writeString(this.quoteNoteId);
        // Booleans travel as int 1 or 0.
        dest.writeInt(this.quoteShowNoteInfo ? 1 : 0);
        dest.writeString(this.quoteNoteTitle);
        dest.writeString(this.quoteNoteDescription);
        dest.writeString(this.quoteNoteCoverImg);
        dest.writeString(this.noteType);
        Double duration = this.audioDurationSeconds;
        // Null writes only a 0. A value writes 1 and then the double, so 12.5 seconds becomes int
        // 1 followed by 12.5.
        if (duration == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeDouble(duration.doubleValue());
        }
        dest.writeString(this.audioTitle);
        dest.writeString(this.containerId);
        dest.writeInt(this.quoteShowIcon ? 1 : 0);
        dest.writeInt(this.quoteIsTitle ? 1 : 0);
        dest.writeInt(this.isNewForJsAnnotation ? 1 : 0);
        dest.writeString(this.jsCallbackId);
        dest.writeString(this.jsActionName);
        dest.writeString(this.proofreadContent);
    }
}
