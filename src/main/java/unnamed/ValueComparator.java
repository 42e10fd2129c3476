package unnamed;

import java.util.Comparator;

import p.c_2;

import app.coroutines.CoroutineUtils;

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
                // The arguments are swapped to sort descending. Both second values must be
                // Numbers. They are compared as longs, so any fractional part is dropped.
                return CoroutineUtils.compareValues(Long.valueOf(((Number)((c_2)b).b).longValue()),
                        Long.valueOf(((Number)((c_2)a).b).longValue()));
            case 0:
                return CoroutineUtils.compareValues(Long.valueOf(((Number)((c_2)a).b).longValue()),
                        Long.valueOf(((Number)((c_2)b).b).longValue()));
            default:
                throw null;
        }

    }

}
