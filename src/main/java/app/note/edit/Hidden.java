/*
 * Stateless preview item: every Hidden equals every other Hidden, so INSTANCE can stand for all of
 * them.
 */
package app.note.edit;

public final class Hidden extends PreviewItem {
    public static final Hidden INSTANCE = new Hidden(0);

    public Hidden(int i) {
        super(i);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Hidden)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A fixed hash keeps hashCode consistent with equals, which treats all instances as equal.
        return 31797654;
    }

    @Override
    public String toString() {
        return "Hidden";
    }
}
