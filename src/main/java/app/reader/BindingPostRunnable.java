/*
 * Calls the dialog's refreshViews when run, for example after being posted to a view; every kind,
 * including 0, makes that same single call.
 */
package app.reader;

public final class BindingPostRunnable implements Runnable {
    public final ReaderSettingsDialog owner;
    public final int kind;
    @Override
    public final void run() {
        switch (this.kind) {
            default: {

                owner.refreshViews();
                break;
            }

            case 0:
                owner.refreshViews();
                break;
        }
    }
    public BindingPostRunnable(ReaderSettingsDialog readerSettingsDialog, int kind) {
        this.owner = readerSettingsDialog;
        this.kind = kind;
    }
}
