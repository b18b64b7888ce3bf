package app.common;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Keys that list items are told apart by, picked by kind: kind 10 keys a question text by its
 * trimmed form, so " A " and "A" count as one question.
 */
public final class KeySelectors implements Function1 {
    public final int kind;

    public KeySelectors(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 10:
                return StringsKt.trim((String) obj).toString();
            default:
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }
}
