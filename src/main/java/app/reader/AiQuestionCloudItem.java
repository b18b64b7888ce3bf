/*
 * Immutable pair of a question string and a ContentItemBinder weight. withQuestion copies an item
 * with a new question and keeps its weight. equals compares the question by value but the weight
 * by reference, and toString prints both fields.
 */
package app.reader;

import kotlin.jvm.internal.Intrinsics;

public final class AiQuestionCloudItem {
    public final String question;
    public final ContentItemBinder weight;

    public AiQuestionCloudItem(String question, ContentItemBinder weight) {
        this.question = question;
        this.weight = weight;
    }

    /**
     * item.weight is read before the question is checked, so a null item throws before a null
     * question is reported by checkNotNullParameter.
     */
    public static AiQuestionCloudItem withQuestion(AiQuestionCloudItem item, String question) {
        ContentItemBinder weight = item.weight;
        Intrinsics.checkNotNullParameter(question, "question");
        return new AiQuestionCloudItem(question, weight);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AiQuestionCloudItem)) {
            return false;
        }
        AiQuestionCloudItem item = (AiQuestionCloudItem) obj;
        return Intrinsics.areEqual(this.question, item.question) && this.weight == item.weight;
    }

    @Override
    public final int hashCode() {
        return (this.question.hashCode() * 31) + (this.weight == null ? 0 : this.weight.hashCode());
    }

    @Override
    public final String toString() {
        return "AiQuestionCloudItem(question=" + this.question + ", weight=" + this.weight + ")";
    }
}
