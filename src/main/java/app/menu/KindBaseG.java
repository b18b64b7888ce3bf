/*
 * Abstract PreviewItem subtype that passes its kind code straight through.
 */
package app.menu;

import app.note.edit.PreviewItem;

public abstract class KindBaseG extends PreviewItem {
    public KindBaseG(int kind) {
        super(kind);
    }
}
