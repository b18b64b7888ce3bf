/*
 * Wraps an int array as a value with content-based equality, hashing and printing. The constructor
 * stores the given array itself rather than a copy, and size is fixed at its length then.
 */
package util.ints;

import java.io.Serializable;

import helpers.ImageLoader;

public final class ImmutableIntArray implements Serializable {
    public static final int ZERO;
    public final int[] values;
    public final int size;

    public ImmutableIntArray(int[] iArr) {
        int length = iArr.length;
        this.values = iArr;
        this.size = length;
    }

    /**
     * Equal only to another ImmutableIntArray of the same size holding the same ints in the same
     * order. The identity check returns true first.
     */
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof ImmutableIntArray) {
                ImmutableIntArray immutableIntArray = (ImmutableIntArray) obj;
                int i = immutableIntArray.size;
                int i2 = this.size;
                if (i2 == i) {
                    for (int i3 = 0; i3 < i2; i3++) {
                        ImageLoader.checkIndex(i3, i2);
                        int i4 = this.values[i3];
                        ImageLoader.checkIndex(i3, i);
                        if (i4 != immutableIntArray.values[i3]) {
                            return false;
                        }
                    }
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Uses the 31-multiplier polynomial hash. For example, [1, 2] gives (31·1+1)·31+2 = 994, so
     * equal arrays always hash alike.
     */
    public final int hashCode() {
        int i = 1;
        for (int i2 = 0; i2 < this.size; i2++) {
            i = (i * 31) + this.values[i2];
        }
        return i;
    }

    public final String toString() {
        int i = this.size;
        if (i == 0) {
            return "[]";
        }
        // The buffer is pre-sized at five characters per element to limit regrowth.
        StringBuilder stringBuilder = new StringBuilder(i * 5);
        stringBuilder.append('[');
        int[] iArr = this.values;
        // The first element is appended before the loop so that ", " goes only between elements.
        stringBuilder.append(iArr[0]);
        for (int i2 = 1; i2 < i; i2++) {
            stringBuilder.append(", ");
            stringBuilder.append(iArr[i2]);
        }
        stringBuilder.append(']');
        return stringBuilder.toString();
    }

    static {
        ZERO = 0;
        new ImmutableIntArray(new int[0]);
    }
}
