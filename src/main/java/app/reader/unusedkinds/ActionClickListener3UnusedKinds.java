// The kinds of ActionClickListener3 that nothing in the project creates and whose classes the tree does not hold or keeps
// closed, kept apart as they stood: an import task row's action (kind 3, app.imports.TaskItemHolder, which no list binds:
// the import task rows use TaskViewHolder and TaskItemClickListener), a tag row's expand click (kind 9: TagViewHolder keeps
// its expand action private and wires the click itself) and an export progress dialog's button (kind 17,
// app.export.ExportProgressDialog: the export runs under the loading screen of ExportLauncher). The class in
// ActionClickListener3.java keeps the kinds that the screens create; this class stays out of the build.
package app.reader.unusedkinds;

import app.imports.TaskItemHolder;
import app.export.ExportProgressDialog;

public final class ActionClickListener3UnusedKinds implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener3UnusedKinds(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void onClick(View v) {
        switch (this.kind) {
            case 3: {
                ((TaskItemHolder) this.target).action.invoke();
                break;
            }
            case 9: {
                ((TagViewHolder) this.target).onExpandClick.invoke((TagViewHolder) this.target);
                break;
            }
            case 17: {
                TaskRunner pendingCallback = ((ExportProgressDialog) this.target).callback;
                // When no callback is set, the click does nothing.
                if (pendingCallback != null) pendingCallback.invoke();
                break;
            }
        }
    }
}
