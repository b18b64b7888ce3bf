package app.imports;

import retrofit2.Call;

/**
 * The import-result notes list's request in flight, if any; the list cancels it when it closes.
 */
public final class ImportListPresenter {
    public Call<?> call;

    public final void cancel() {
        Call<?> running = this.call;
        this.call = null;
        if (running != null) {
            running.cancel();
        }
    }
}
