package sheet;

/**
 * The state a selection sheet loads with: the data it was opened for (the mail box info) and
 * whether that data was loaded. The sheet keeps it to reload its list after a container is
 * created.
 */
public final class SheetState {
    public final Object data;
    public final boolean success;

    public SheetState(Object data, boolean success) {
        this.data = data;
        this.success = success;
    }
}
