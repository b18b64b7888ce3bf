/*
 * Orders WeightedQuestion values by weight, highest first, so weight 5 sorts before weight 3.
 */
package reader;

import java.util.Comparator;



public final class WeightedQuestionComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return Integer.compare(((WeightedQuestion) obj2).weight, ((WeightedQuestion) obj).weight);
    }
}
