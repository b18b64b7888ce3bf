/*
 * Static helpers that build a TextNoteParams for five cases: an existing card's content, another
 * note's ID, a link, an annotation, or nothing at all. Each helper fills the same nineteen
 * constructor fields in the same order and leaves the ones it has no data for null or false. Each
 * then passes a trailing int and null to the constructor, and that int differs between helpers.
 */
package app.note.edit;

import kotlin.jvm.internal.Intrinsics;
import com.norrenex.app.home.view.edit.TextNoteParams;

import java.util.List;

/**
 * 创建 TextNoteParams 的工厂方法
 */
public final class TextNoteParamsFactory {

    public static TextNoteParams create(String originId, List cardContent, String linkedTitle, String noteId, boolean isLink, String linkTitle, String linkDescription, String linkImage, String subtitle, Double rating, String proofreadText, boolean isPublic, boolean isReadOnly) {
        // Only originId and cardContent must be non-null; all other strings and rating may be
        // null.
        Intrinsics.checkNotNullParameter(originId, "originId");
        Intrinsics.checkNotNullParameter(cardContent, "cardContent");
        // The third and thirteenth fields and the last three are left null, and the sixteenth
        // flag, read back as isAnnotation by the creator, is false.
        return new TextNoteParams(originId, cardContent, null, linkedTitle, noteId, isLink, linkTitle, linkDescription, linkImage, subtitle, rating, proofreadText, null, isPublic, isReadOnly, false, null, null, null, 262144, null);
    }

    public static TextNoteParams createCopy(TextNoteParamsFactory noteParamsFactory, String originId, List cardContent, String linkedTitle, String noteId, boolean isLink, String linkTitle, String linkDescription, String linkImage, String subtitle, String proofreadText, boolean isPublic, boolean isReadOnly) {
        noteParamsFactory.getClass();
        // This is create with rating forced to null. The factory argument is only dereferenced,
        // through getClass, and is otherwise unused.
        return create(originId, cardContent, linkedTitle, noteId, isLink, linkTitle, linkDescription, linkImage, subtitle, null, proofreadText, isPublic, isReadOnly);
    }

    public static TextNoteParams createForAnotherNote(String anotherNoteId) {
        Intrinsics.checkNotNullParameter(anotherNoteId, "anotherNoteId");
        // The one ID fills both the third and fifth fields. The first of the trailing booleans is
        // true, and the other two are false.
        return new TextNoteParams(null, null, anotherNoteId, null, anotherNoteId, false, null, null, null, null, null, null, null, true, false, false, null, null, null, 266208, null);
    }

    public static TextNoteParams createForLink(String linkNoteId, String linkTitle, String linkDescription, String linkImage) {
        Intrinsics.checkNotNullParameter(linkNoteId, "linkNoteId");
        Intrinsics.checkNotNullParameter(linkTitle, "linkTitle");
        // linkNoteId fills the third and fifth fields, linkTitle fills the fourth and seventh, and
        // the sixth flag is true. For example, createForLink("n1", "T", null, null) gives the
        // fields "n1", "T", "n1" and true in those positions.
        return new TextNoteParams(null, null, linkNoteId, linkTitle, linkNoteId, true, linkTitle, linkDescription, linkImage, null, null, null, null, false, true, false, null, null, null, 265728, null);
    }

    public static TextNoteParams createForAnnotation(String linkNoteId, String annotationSourceText, String tagId, String tagName) {
        Intrinsics.checkNotNullParameter(linkNoteId, "linkNoteId");
        Intrinsics.checkNotNullParameter(annotationSourceText, "annotationSourceText");
        // The annotation flag is true, and the tag ID and tag name, which may be null, fill the
        // two fields after it. The source text goes in the fourth field.
        return new TextNoteParams(null, null, linkNoteId, annotationSourceText, linkNoteId, false, null, null, null, null, null, null, null, false, false, true, tagId, tagName, null, 266208, null);
    }

    public static TextNoteParams createEmpty() {
        // Every field is null or false.
        return new TextNoteParams(null, null, null, null, null, false, null, null, null, null, null, null, null, false, false, false, null, null, null, 266208, null);
    }
}
