/*
 * Abstract PreviewItem subtype that passes its kind code straight through.
 */
package app.menu;

import app.note.edit.PreviewItem;

public abstract class KindBase extends PreviewItem {
    public KindBase(int kind) {
        super(kind);
    }
}
