// The kind of app.callbacks2.ItemLongClickListener that nothing in the project creates and whose class keeps its members
// closed, kept apart as it stood: a tag row's long press (kind 1: TagViewHolder keeps its adapter and context-menu action
// private and wires the long press itself). The class in ItemLongClickListener.java keeps the kinds that the screens
// create; this class stays out of the build.
package app.callbacks2.unusedkinds;

import android.view.View;

import app.tag.ui.TagViewHolder;

public final class ItemLongClickListenerUnusedKinds implements View.OnLongClickListener {
    public final Object owner;
    public final int kind;

    public ItemLongClickListenerUnusedKinds(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onLongClick(View view) {
        Object owner = this.owner;
        switch (this.kind) {
            case 1: {
                TagViewHolder ming1 = (TagViewHolder) owner;
                // Without an adapter nothing is shown, but the press is still consumed.
                if (ming1.adapter != null) {
                    ming1.showContextMenu.invoke(ming1.getBean());
                }
                return true;
            }
            default:
                return false;
        }
    }
}
