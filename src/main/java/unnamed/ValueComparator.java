/*
 * Orders kotlin Pair objects by their second value. Each second value must be a Number and is
 * compared as a long, so any fraction is dropped first.
 */
package unnamed;

import java.util.Comparator;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

// Compares pairs by their second value: ascending for kind 0, descending for kind 1
public final class ValueComparator<T> implements Comparator<T> {
    public final int kind;

    public ValueComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(T a, T b) {
        switch(this.kind) {
            case 1:
                // The arguments are swapped to reverse the order: seconds of 5 for a and 9 for b
                // give a positive result, so 9 sorts first.
                return ComparisonsKt.compareValues(Long.valueOf(((Number)((Pair)b).getSecond()).longValue()),
                        Long.valueOf(((Number)((Pair)a).getSecond()).longValue()));
            case 0:
                return ComparisonsKt.compareValues(Long.valueOf(((Number)((Pair)a).getSecond()).longValue()),
                        Long.valueOf(((Number)((Pair)b).getSecond()).longValue()));
            default:
                throw null;
        }

    }

}
