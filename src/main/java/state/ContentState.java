package state;

/**
 * The object that ContainerViewHolder takes up where it wires a row's click and long-click
 * listeners. It holds no state and no members of its own.
 */
public final class ContentState {
    public static final ContentState INSTANCE = new ContentState();

    private ContentState() {
    }
}
