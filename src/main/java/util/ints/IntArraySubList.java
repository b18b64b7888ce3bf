/*
 * A fixed-size List of Integers viewing values[start, end) of a shared int array. Reads box ints
 * on demand, and set writes straight into the array, so every view over the same array sees the
 * change. Indices passed in and returned are relative to start.
 */
package util.ints;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

import helpers.ImageLoader;

public final class IntArraySubList extends AbstractList implements RandomAccess, Serializable {
    public final int[] values;
    public final int start;
    public final int end;

    /**
     * The arguments are start, end, then the array, and none of them are validated here.
     */
    public IntArraySubList(int i, int i2, int[] iArr) {
        this.values = iArr;
        this.start = i;
        this.end = i2;
    }

    public final boolean contains(Object obj) {
        return (obj instanceof Integer) && indexOf(obj) != -1;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Another IntArraySubList is compared int by int. Any other list falls back to
        // AbstractList's element-wise comparison.
        if (!(obj instanceof IntArraySubList)) {
            return super.equals(obj);
        }
        IntArraySubList intArraySubList = (IntArraySubList) obj;
        int size = size();
        if (intArraySubList.size() != size) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            if (this.values[this.start + i] != intArraySubList.values[intArraySubList.start + i]) {
                return false;
            }
        }
        return true;
    }

    public final Object get(int i) {
        ImageLoader.checkIndex(i, size());
        return Integer.valueOf(this.values[this.start + i]);
    }

    /**
     * Matches List.hashCode, because Integer's hash is its value. The result therefore agrees with
     * the super.equals fallback for other lists.
     */
    public final int hashCode() {
        int i = 1;
        for (int i2 = this.start; i2 < this.end; i2++) {
            i = (i * 31) + this.values[i2];
        }
        return i;
    }

    /**
     * Scans forward and converts the absolute position to a relative one. For example, with
     * start=2 and a match at values[4], the result is 2.
     */
    public final int indexOf(Object obj) {
        if (obj instanceof Integer) {
            int i = ((Integer) obj).intValue();
            int i2 = this.start;
            int i3 = -1;
            int i4 = i2;
            while (i4 < this.end) {
                if (this.values[i4] == i) {
                    break;
                }
                i4++;
            }
            if (i4 >= this.end) {
                i4 = -1;
            }
            if (i4 >= 0) {
                i3 = i4 - i2;
            }
            return i3;
        }
        return -1;
    }

    /**
     * Reports non-empty without looking at size. subList returns Collections.EMPTY_LIST rather
     * than a zero-length instance.
     */
    public final boolean isEmpty() {
        return false;
    }

    /**
     * Scans from end-1 backwards, so the last match wins.
     */
    public final int lastIndexOf(Object obj) {
        if (obj instanceof Integer) {
            int intValue = ((Integer) obj).intValue();
            int i = this.end - 1;
            int i2 = -1;
            while (i >= this.start) {
                if (this.values[i] == intValue) {
                    i2 = i;
                    break;
                }
                i--;
            }
            return i2 >= 0 ? i2 - this.start : -1;
        }
        return -1;
    }

    /**
     * The old value is read before the null check on num. A null element therefore throws before
     * anything is written, and the array is left unchanged.
     */
    public final Object set(int i, Object obj) {
        Integer num = (Integer) obj;
        ImageLoader.checkIndex(i, size());
        i += this.start;
        int i2 = this.values[i];
        num.getClass();
        this.values[i] = num.intValue();
        return Integer.valueOf(i2);
    }

    public final int size() {
        return this.end - this.start;
    }

    /**
     * The bounds are checked against this view's size and then shifted by start. For example, with
     * start=3, subList(1, 4) views [4, 7) of the same array.
     */
    public final List subList(int i, int i2) {
        ImageLoader.checkRange(i, i2, size());
        if (i == i2) {
            return Collections.EMPTY_LIST;
        }
        int[] iArr = this.values;
        int offset = this.start;
        return new IntArraySubList(offset + i, offset + i2, iArr);
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder(size() * 5);
        stringBuilder.append('[');
        int[] iArr = this.values;
        // The first element is read before the loop, so this relies on the range holding at least
        // one value.
        stringBuilder.append(iArr[this.start]);
        for (int i = this.start + 1; i < this.end; i++) {
            stringBuilder.append(", ");
            stringBuilder.append(iArr[i]);
        }
        stringBuilder.append(']');
        return stringBuilder.toString();
    }
}
