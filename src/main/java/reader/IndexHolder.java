/*
 * Holds one immutable int index set at construction.
 */
package reader;

public final class IndexHolder {
    public final int index;

    public IndexHolder(int i, Object obj) {
        this.index = i;
    }
}
