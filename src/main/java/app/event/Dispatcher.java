package app.event;

/** Hands a dispatch code and its payload to the listener that it was made with (app.reader.TaskRunnable's dispatch kind). */
public final class Dispatcher {
    public interface Listener {
        void dispatch(int code, Object payload);
    }

    public final Listener listener;

    public Dispatcher(Listener listener) {
        this.listener = listener;
    }
}
