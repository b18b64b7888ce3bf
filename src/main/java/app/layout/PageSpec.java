package app.layout;

public final class PageSpec {
    public final int columns;
    public final boolean enabled;
    public final int gap;
    public final int rows;

    public PageSpec(int columns, int rows, int gap, int flags) {
        // Bit 16 of flags turns enabled off; other flag bits are ignored.
        boolean enabled = (flags & 16) == 0;
        this.columns = columns;
        this.rows = rows;
        this.gap = gap;
        this.enabled = enabled;
    }

    /**
     * A menu item given by id, icon and text alone: the other settings are at their defaults, as
     * the four-argument form gets them with flags 24.
     */
    public PageSpec(int columns, int rows, int gap) {
        this(columns, rows, gap, 24);
    }
}
