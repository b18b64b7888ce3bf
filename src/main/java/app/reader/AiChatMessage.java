/*
 * Immutable message of the AI follow-up chat. It holds the text, the sender, a loading state, an
 * id, the selected text or image it refers to, and a time. copy and the masked constructor fill
 * fields from bit masks. normalizeText cleans text for display, and getPreviewText gives a short
 * label for the selection. equals, hashCode and toString cover the eight constructor fields.
 */
package app.reader;

import java.util.regex.Pattern;

import app.annotation.list.ListUtils;
import app.callbacks.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AiChatMessage {

    public final String text;

    public final boolean isUser;

    public final boolean isLoading;

    public final String messageId;

    public final String selectedText;

    public final String selectedImageNoteElementId;

    public final String selectedImageUrl;

    public final long timeMillis;

    /**
     * Matches each 『...』 block whose body starts with 延伸提问 and an ASCII or full-width colon.
     * Matching is lazy and spans line breaks, so two blocks are removed separately and the text
     * between them survives. This field takes no part in equals or hashCode.
     */
    public final kotlin.text.Regex stripPattern = new kotlin.text.Regex("『延伸提问[:：].*?』", kotlin.collections.SetsKt.setOf(kotlin.text.RegexOption.DOT_MATCHES_ALL));

    public AiChatMessage(String text, boolean isUser, boolean isLoading, String messageId, String selectedText, String selectedImageNoteElementId, String selectedImageUrl, long timeMillis) {
        this.text = text;
        this.isUser = isUser;
        this.isLoading = isLoading;
        this.messageId = messageId;
        this.selectedText = selectedText;
        this.selectedImageNoteElementId = selectedImageNoteElementId;
        this.selectedImageUrl = selectedImageUrl;
        this.timeMillis = timeMillis;
    }

    // Bits in mask mark the arguments that keep the message's own value.
    public static AiChatMessage copy(AiChatMessage message, String text, boolean isLoading, String messageId, int mask) {
        // Bit 1 keeps text, bit 4 keeps isLoading and bit 8 keeps messageId. isUser, the selection
        // fields and the time are always copied. With mask 9, text and messageId stay and only
        // isLoading takes the argument.
        if ((mask & 1) != 0) {
            text = message.text;
        }
        String newText = text;
        boolean isUser = message.isUser;

        if ((mask & 4) != 0) {
            isLoading = message.isLoading;
        }

        boolean newIsLoading = isLoading;

        if ((mask & 8) != 0) {
            messageId = message.messageId;
        }

        String newMessageId = messageId;
        String selectedText = message.selectedText;
        String noteElementId = message.selectedImageNoteElementId;
        String imageUrl = message.selectedImageUrl;
        long time = message.timeMillis;
        return new AiChatMessage(newText, isUser, newIsLoading, newMessageId, selectedText, noteElementId, imageUrl, time);
    }

    /**
     * Blank text is returned unchanged. Otherwise every stripPattern block is removed, then
     * trailing whitespace, so "Answer『延伸提问：more』\n" becomes "Answer".
     */
    public final String normalizeText() {
        String text = this.text;
        if (kotlin.text.StringsKt.isBlank(text)) {
            return text;
        }

        String replaceAll = this.stripPattern.toPattern().matcher(text).replaceAll("");

        Pattern compile = Pattern.compile("\\s+$");
        String replaceAll2 = compile.matcher(replaceAll).replaceAll("");
        return replaceAll2;
    }

    public final String getPreviewText() {
        String selected = this.selectedText;
        // A null or all-whitespace selection counts as no selected text.
        String trimmed = selected != null ? kotlin.text.StringsKt.trim(selected).toString() : null;

        if (trimmed == null) {
            trimmed = "";
        }
        // With no text, a non-blank image URL or note element id yields a fixed bracketed label;
        // with none of the three, the result is null.
        if (kotlin.text.StringsKt.isBlank(trimmed)) {
            String imageUrl = this.selectedImageUrl;
            if (imageUrl == null || kotlin.text.StringsKt.isBlank(imageUrl)) {
                String noteElementId = this.selectedImageNoteElementId;
                if (noteElementId == null || kotlin.text.StringsKt.isBlank(noteElementId)) {
                    return null;
                }
            }
            return "[\u56fe\u7247]";
        }
        return trimmed;
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof AiChatMessage)) {
            return false;
        }

        // The eight constructor fields are compared one by one; stripPattern is built the same way
        // for every instance and is skipped.
        AiChatMessage aiChatMessage = (AiChatMessage) that;
        if (!Intrinsics.areEqual(this.text, aiChatMessage.text)) {
            return false;
        }
        if (this.isUser != aiChatMessage.isUser) {
            return false;
        }
        if (this.isLoading != aiChatMessage.isLoading) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageId, aiChatMessage.messageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedText, aiChatMessage.selectedText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedImageNoteElementId, aiChatMessage.selectedImageNoteElementId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedImageUrl, aiChatMessage.selectedImageUrl)) {
            return false;
        }
        return this.timeMillis == aiChatMessage.timeMillis;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order, with a multiply by 31 before each next field.
        // Null strings add 0, but text is hashed directly, so it must not be null here.
        int result = ListUtils.hashCombineBoolean(ListUtils.hashCombineBoolean(this.text.hashCode() * 31, 31, this.isUser), 31, this.isLoading);
        String id = this.messageId;
        int hashCode = (result + (id == null ? 0 : id.hashCode())) * 31;
        String selected = this.selectedText;
        int hashCode2 = (hashCode + (selected == null ? 0 : selected.hashCode())) * 31;
        String noteElementId = this.selectedImageNoteElementId;
        int hashCode3 = (hashCode2 + (noteElementId == null ? 0 : noteElementId.hashCode())) * 31;
        String imageUrl = this.selectedImageUrl;
        return Long.hashCode(this.timeMillis) + ((hashCode3 + (imageUrl != null ? imageUrl.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AiChatMessage(text=");
        sb.append(this.text);
        sb.append(", isUser=");
        sb.append(this.isUser);
        sb.append(", isLoading=");
        sb.append(this.isLoading);
        sb.append(", messageId=");
        sb.append(this.messageId);
        sb.append(", selectedText=");
        AppUtils.appendPairs(sb, this.selectedText, ", selectedImageNoteElementId=", this.selectedImageNoteElementId, ", selectedImageUrl=");
        return sb.append(this.selectedImageUrl).append(", timeMillis=").append(this.timeMillis).append(")").toString();
    }

    public AiChatMessage(String text, boolean isUser, String messageId, String selectedText, String selectedImageNoteElementId, String selectedImageUrl, long timeMillis, int mask) {
        // Bit 4 set gives isLoading false, and bit 4 clear gives true. Bits 8, 16, 32 and 64
        // replace messageId, selectedText, the element id and the image URL with null. Bit 128
        // replaces the time with the current clock. For example, mask 132 (4 | 128) makes a
        // message that is not loading and is stamped now. Bits 1 and 2 have no effect.
        this(text, isUser, (mask & 4) == 0, (mask & 8) != 0 ? null : messageId, (mask & 16) != 0 ? null : selectedText,
                (mask & 32) != 0 ? null : selectedImageNoteElementId, (mask & 64) != 0 ? null : selectedImageUrl,
                (mask & 128) != 0 ? System.currentTimeMillis() : timeMillis);
    }
}
