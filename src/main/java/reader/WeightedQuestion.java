/*
 * Value type pairing a question string with an int weight and an index, compared and hashed on all
 * three fields.
 */
package reader;

import app.annotation.list.ListUtils;
import camera.StringFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class WeightedQuestion {
    public final String question;
    public final int weight;
    public final int index;

    public WeightedQuestion(String question, int weight, int index) {
        this.question = question;
        this.weight = weight;
        this.index = index;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WeightedQuestion)) {
            return false;
        }
        WeightedQuestion weightedQuestion = (WeightedQuestion) obj;
        // Fields are compared in the order question, weight, index, and Intrinsics.areEqual treats
        // two null questions as equal.
        if (!Intrinsics.areEqual(this.question, weightedQuestion.question)) {
            return false;
        }
        if (this.weight != weightedQuestion.weight) {
            return false;
        }
        return this.index == weightedQuestion.index;
    }

    @Override
    public final int hashCode() {
        // question.hashCode() throws NullPointerException for a null question, so any instance
        // that is hashed needs a non-null question. The index hash is added to ListUtils'
        // combination of the weight and the question hash.
        return Integer.hashCode(this.index) + ListUtils.hashCombineInt(this.weight, this.question.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WeightedQuestion(question=");
        sb.append(this.question);
        sb.append(", weight=");
        sb.append(this.weight);
        sb.append(", index=");
        return StringFormatter.formatIndex(sb, this.index, ")");
    }
}
