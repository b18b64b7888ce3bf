/*
 * Holds the pair of identifiers for one streamed assistant reply as an immutable value with
 * field-by-field equality, so two instances with the same session and message ids compare and hash
 * alike.
 */
package app.reader;

import camera.StringFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class AiStreamMeta {
    public final String sessionId;
    public final String assistantMsgId;

    public AiStreamMeta(String sessionId, String assistantMsgId) {
        this.sessionId = sessionId;
        this.assistantMsgId = assistantMsgId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AiStreamMeta other)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sessionId, other.sessionId)) return false;
        if (!Intrinsics.areEqual(this.assistantMsgId, other.assistantMsgId)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        String value = this.sessionId;
        // Null fields count as 0, so the hash is 31 times the session hash plus the message hash,
        // and two null fields give 0.
        int result = (value == null ? 0 : value.hashCode()) * 31;
        value = this.assistantMsgId;
        return result + (value == null ? 0 : value.hashCode());
    }

    @Override
    public final String toString() {
        return StringFormatter.concat("AiStreamMeta(sessionId=", this.sessionId, ", assistantMsgId=", this.assistantMsgId, ")");
    }
}
