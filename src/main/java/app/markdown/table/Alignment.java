/*
 * Immutable wrapper around one integer alignment value.
 */
package app.markdown.table;

public final class Alignment {

    public final int alignment;

    public Alignment(int align) {
        this.alignment = align;
    }
}
