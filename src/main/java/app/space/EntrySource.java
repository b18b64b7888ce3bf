package app.space;

/**
 * An item that sizes itself from its list's width, told by LayoutWidthListener once the list is
 * laid out.
 */
public interface EntrySource {
    void onWidthMeasured(int width);
}
