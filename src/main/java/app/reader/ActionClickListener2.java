/*
 * Click listener for the AI pager fragment: kind 0 invokes the fragment's panelModel callable, and
 * any other kind invokes selectionModel. The callable is read when the click happens, so one
 * assigned after the listener was built is still used. A null callable makes the click do nothing.
 */
package app.reader;

import android.view.View;

import app.note.split.PanelActionCallable;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int kind;
    public final NoteAiPagerFragment fragment;

    public ActionClickListener2(NoteAiPagerFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PanelActionCallable panelActionCallable = this.fragment.panelModel;
                if (panelActionCallable != null) {
                    panelActionCallable.invoke();
                }
                break;
            default:
                PanelActionCallable panelActionCallable2 = this.fragment.selectionModel;
                if (panelActionCallable2 != null) {
                    panelActionCallable2.invoke();
                }
                break;
        }
    }
}
